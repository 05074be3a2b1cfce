/*
 * Binds the view_user_list2 layout: a LinearLayout root holding an image container, a
 * CircleImageView and three TextViews. inflate builds the tree and passes it to bind. bind looks
 * up the five child views by ID in order and either hands them to the private constructor or
 * throws, naming the first one missing.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewUserList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id constants as the view_user_list binding for img_container, iv_user,
   * tv_initial_user, tv_name and tv_status, so both layouts must define these IDs.
   */
  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvInitialUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind after all five lookups have returned non-null.
   */
  private ViewUserList2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout imgContainer,
      @NonNull CircleImageView ivUser, @NonNull TextView tvInitialUser, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
    this.ivUser = ivUser;
    this.tvInitialUser = tvInitialUser;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; false
    // is passed to the inflater so that attaching happens only here.
    View root = inflater.inflate(R.layout.view_user_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // After a break, id holds the first ID that was not found; for example, a layout missing both
    // tv_name and tv_status reports tv_name, since it is checked first.
    missingId: {
      id = R.id.img_container;
      FrameLayout imgContainer = rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_user;
      // The result is assigned to CircleImageView, so the element with iv_user must be that type
      // or a subclass, or the assignment throws ClassCastException.
      CircleImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_initial_user;
      TextView tvInitialUser = rootView.findViewById(id);
      if (tvInitialUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException only after every
      // lookup has passed.
      return new ViewUserList2Binding((LinearLayout) rootView, imgContainer, ivUser, tvInitialUser,
          tvName, tvStatus);
    }
    // getResourceName returns the full name in package:id/entry form, which the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
