/*
 * Maps the office_setting_other layout onto fourteen typed child references plus the root.
 * Inflation and binding are separate steps: inflate creates the views, then delegates to bind.
 * bind resolves every required id or throws, so no partly filled object ever exists. The resulting
 * fields are final and shared with whoever holds the instance, and any listeners or state they set
 * apply to the live views on screen.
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

public final class OfficeSettingOtherBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot with the LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout, not a Button. Click handling must be attached to the layout
   * container.
   */
  @NonNull
  public final LinearLayout btnSentence;

  @NonNull
  public final Switch cameraCheckin;

  @NonNull
  public final Switch inputKiosKSw;

  @NonNull
  public final Switch onlyUniqueOffice;

  /**
   * Held as a container layout, distinct from tvStaticform. Showing or hiding it affects all of
   * its children at once.
   */
  @NonNull
  public final LinearLayout staticFormLayout;

  @NonNull
  public final Switch swAutocheckout;

  @NonNull
  public final Switch swDynamicQrcode;

  @NonNull
  public final Switch swGuestbook;

  @NonNull
  public final Switch swShowQlimit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvStaticform;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUniqueID;

  /**
   * Callers cannot construct this directly. Every argument comes from a non-null lookup in bind,
   * and the root from the cast there.
   */
  private OfficeSettingOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSentence, @NonNull Switch cameraCheckin,
      @NonNull Switch inputKiosKSw, @NonNull Switch onlyUniqueOffice,
      @NonNull LinearLayout staticFormLayout, @NonNull Switch swAutocheckout,
      @NonNull Switch swDynamicQrcode, @NonNull Switch swGuestbook, @NonNull Switch swShowQlimit,
      @NonNull Toolbar toolbar, @NonNull TextView tvGreeting, @NonNull TextView tvStaticform,
      @NonNull TextView tvTitle, @NonNull TextView tvUniqueID) {
    this.rootView = rootView;
    this.btnSentence = btnSentence;
    this.cameraCheckin = cameraCheckin;
    this.inputKiosKSw = inputKiosKSw;
    this.onlyUniqueOffice = onlyUniqueOffice;
    this.staticFormLayout = staticFormLayout;
    this.swAutocheckout = swAutocheckout;
    this.swDynamicQrcode = swDynamicQrcode;
    this.swGuestbook = swGuestbook;
    this.swShowQlimit = swShowQlimit;
    this.toolbar = toolbar;
    this.tvGreeting = tvGreeting;
    this.tvStaticform = tvStaticform;
    this.tvTitle = tvTitle;
    this.tvUniqueID = tvUniqueID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeSettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container and without attaching. Equivalent to
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeSettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the call returns the inflated root rather than the parent.
    // The optional attach happens on the next lines instead.
    View root = inflater.inflate(R.layout.office_setting_other, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps bind working on the new root whichever way attachToParent is
      // set. A true value with a null parent cannot be honoured.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeSettingOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each missing check jumps past the return to the error code below. Because of the order, a
    // layout lacking both btn_sentence and tvUniqueID reports btn_sentence. Later ids are not
    // checked after the first failure.
    missingId: {
      id = R.id.btn_sentence;
      LinearLayout btnSentence = rootView.findViewById(id);
      if (btnSentence == null) {
        break missingId;
      }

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

      id = R.id.only_unique_office;
      Switch onlyUniqueOffice = rootView.findViewById(id);
      if (onlyUniqueOffice == null) {
        break missingId;
      }

      id = R.id.staticFormLayout;
      LinearLayout staticFormLayout = rootView.findViewById(id);
      if (staticFormLayout == null) {
        break missingId;
      }

      id = R.id.sw_autocheckout;
      Switch swAutocheckout = rootView.findViewById(id);
      if (swAutocheckout == null) {
        break missingId;
      }

      id = R.id.sw_dynamic_qrcode;
      Switch swDynamicQrcode = rootView.findViewById(id);
      if (swDynamicQrcode == null) {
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

      id = R.id.tv_staticform;
      TextView tvStaticform = rootView.findViewById(id);
      if (tvStaticform == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUniqueID;
      TextView tvUniqueID = rootView.findViewById(id);
      if (tvUniqueID == null) {
        break missingId;
      }

      // Narrowing to LinearLayout assumes the layout's top-level element is one. A root of another
      // type throws ClassCastException here, after all the lookups have passed.
      return new OfficeSettingOtherBinding((LinearLayout) rootView, btnSentence, cameraCheckin,
          inputKiosKSw, onlyUniqueOffice, staticFormLayout, swAutocheckout, swDynamicQrcode,
          swGuestbook, swShowQlimit, toolbar, tvGreeting, tvStaticform, tvTitle, tvUniqueID);
    }
    // Turns the numeric id into its readable package:id/name form, so the exception text names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
