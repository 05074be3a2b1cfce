/*
 * Binds the office_profile_other_setting layout to typed view references. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id and
 * hands them all to the private constructor. An instance exists only when every lookup succeeded,
 * so callers can use each public field without a null check. The fields are final, so one object
 * always points at the same views.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class OfficeProfileOtherSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object that was passed to bind,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch cameraCheckin;

  @NonNull
  public final Switch inputKiosKSw;

  @NonNull
  public final LinearLayout staticFormLayout;

  @NonNull
  public final Switch staticform;

  @NonNull
  public final Switch swAutocheckout;

  @NonNull
  public final Switch swGuestbook;

  @NonNull
  public final Switch swShowQlimit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance. This ties each instance to a
   * completed, all-found lookup.
   */
  private OfficeProfileOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch cameraCheckin, @NonNull Switch inputKiosKSw,
      @NonNull LinearLayout staticFormLayout, @NonNull Switch staticform,
      @NonNull Switch swAutocheckout, @NonNull Switch swGuestbook, @NonNull Switch swShowQlimit,
      @NonNull Toolbar toolbar, @NonNull TextView tvGreeting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cameraCheckin = cameraCheckin;
    this.inputKiosKSw = inputKiosKSw;
    this.staticFormLayout = staticFormLayout;
    this.staticform = staticform;
    this.swAutocheckout = swAutocheckout;
    this.swGuestbook = swGuestbook;
    this.swShowQlimit = swShowQlimit;
    this.toolbar = toolbar;
    this.tvGreeting = tvGreeting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeProfileOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into layout parameters.
    // The caller supplies those when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeProfileOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. With true, LayoutInflater returns the parent
    // instead of the inflated view, and bind would then search the wrong root. The parent still
    // supplies layout parameters when given.
    View root = inflater.inflate(R.layout.office_profile_other_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The caller must pass a non-null parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeProfileOtherSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both toolbar and tvTitle are
    // absent, only toolbar is reported. id always holds the id tried last.
    missingId: {
      id = R.id.camera_checkin;
      Switch cameraCheckin = rootView.findViewById(id);
      if (cameraCheckin == null) {
        break missingId;
      }

      id = R.id.inputKiosKSw;
      Switch inputKiosKSw = rootView.findViewById(id);
      if (inputKiosKSw == null) {
        break missingId;
      }

      id = R.id.staticFormLayout;
      LinearLayout staticFormLayout = rootView.findViewById(id);
      if (staticFormLayout == null) {
        break missingId;
      }

      id = R.id.staticform;
      Switch staticform = rootView.findViewById(id);
      if (staticform == null) {
        break missingId;
      }

      id = R.id.sw_autocheckout;
      Switch swAutocheckout = rootView.findViewById(id);
      if (swAutocheckout == null) {
        break missingId;
      }

      id = R.id.sw_guestbook;
      Switch swGuestbook = rootView.findViewById(id);
      if (swGuestbook == null) {
        break missingId;
      }

      id = R.id.sw_show_qlimit;
      Switch swShowQlimit = rootView.findViewById(id);
      if (swShowQlimit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout. Any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new OfficeProfileOtherSettingBinding((LinearLayout) rootView, cameraCheckin,
          inputKiosKSw, staticFormLayout, staticform, swAutocheckout, swGuestbook, swShowQlimit,
          toolbar, tvGreeting, tvTitle);
    }
    // getResourceName returns the full package:type/entry form. A missing toolbar therefore gives
    // a message ending in the package name followed by :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
