/*
 * Holds typed references to the six named child views of the counter_item layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate methods end in
 * bind, which looks each child up below the root and stops at the first absent one, throwing
 * NullPointerException with its id. Otherwise it casts the root to LinearLayout and stores
 * everything in final fields.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CounterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final CircleImageView ivCounter;

  @NonNull
  public final RelativeLayout layInfo;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvInitialCounter;

  @NonNull
  public final TextView tvPerson;

  private CounterItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imgContainer,
      @NonNull CircleImageView ivCounter, @NonNull RelativeLayout layInfo,
      @NonNull TextView tvCounter, @NonNull TextView tvInitialCounter, @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
    this.ivCounter = ivCounter;
    this.layInfo = layInfo;
    this.tvCounter = tvCounter;
    this.tvInitialCounter = tvInitialCounter;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can apply the parent's layout
    // params without adding the view. When attachToParent is true the view is added just below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.counter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_container;
      FrameLayout imgContainer = rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_counter;
      // findViewById returns the requested type, so a view under this id that is not a
      // CircleImageView throws ClassCastException here rather than taking the null path.
      CircleImageView ivCounter = rootView.findViewById(id);
      if (ivCounter == null) {
        break missingId;
      }

      id = R.id.lay_info;
      RelativeLayout layInfo = rootView.findViewById(id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_initial_counter;
      TextView tvInitialCounter = rootView.findViewById(id);
      if (tvInitialCounter == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view message.
      return new CounterItemBinding((LinearLayout) rootView, imgContainer, ivCounter, layInfo,
          tvCounter, tvInitialCounter, tvPerson);
    }
    // id still holds the last id tried, so for an absent tv_person the message ends with a name of
    // the form package:id/tv_person.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
