/*
 * Binds the location screen's layout to typed fields so callers can reach its views without
 * looking them up by id. The two inflate overloads build the view tree and pass its root to bind.
 * bind resolves the eight child views by id and stops at the first one that is missing, throwing a
 * NullPointerException that names it. The root is stored twice: once as the private root returned
 * by getRoot, and once as confirmAddressMapWrapper.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns both from the one root reference
   * instead of looking this view up.
   */
  @NonNull
  public final RelativeLayout confirmAddressMapWrapper;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final Button fab;

  @NonNull
  public final CardView foot;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final TextView koordinat;

  @NonNull
  public final TextView loc;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout confirmAddressMapWrapper, @NonNull ImageView cross,
      @NonNull Button fab, @NonNull CardView foot, @NonNull ImageView ivMyLocation,
      @NonNull TextView koordinat, @NonNull TextView loc, @NonNull ImageView marker,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmAddressMapWrapper = confirmAddressMapWrapper;
    this.cross = cross;
    this.fab = fab;
    this.foot = foot;
    this.ivMyLocation = ivMyLocation;
    this.koordinat = koordinat;
    this.loc = loc;
    this.marker = marker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root for that parent
    // without adding it. Any add happens only in the next step, so a caller passing true must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // No lookup and no missing-id check here: the root itself serves as this view. If the root
      // is not a RelativeLayout, this cast fails with a ClassCastException before any child is
      // checked.
      RelativeLayout confirmAddressMapWrapper = (RelativeLayout) rootView;

      id = R.id.cross;
      ImageView cross = rootView.findViewById(id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.fab;
      Button fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.foot;
      CardView foot = rootView.findViewById(id);
      if (foot == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.koordinat;
      TextView koordinat = rootView.findViewById(id);
      if (koordinat == null) {
        break missingId;
      }

      id = R.id.loc;
      TextView loc = rootView.findViewById(id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = rootView.findViewById(id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLocationBinding((RelativeLayout) rootView, confirmAddressMapWrapper, cross,
          fab, foot, ivMyLocation, koordinat, loc, marker, toolbar);
    }
    // If, for example, only marker is absent, id still holds R.id.marker when the block is left.
    // The message then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
