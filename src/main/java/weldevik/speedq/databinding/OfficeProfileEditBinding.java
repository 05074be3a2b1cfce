/*
 * Holds typed references to the views of the office_profile_edit layout, whose root is a
 * NestedScrollView. inflate builds the layout and hands it to bind, and bind can also be used
 * alone on an existing tree. bind looks up the thirty-one child views by id in a fixed order,
 * reuses the root itself as bottomSheet, and passes everything to the private constructor. A
 * failed lookup stops the sequence and throws a NullPointerException naming the first missing id,
 * so a partly filled binding is never returned.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

/**
 * Instances do not change after construction: the root and all thirty-two public view fields are
 * final and are set once by the constructor.
 */
public final class OfficeProfileEditBinding implements ViewBinding {
  /**
   * Same object as bottomSheet; getRoot returns it with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout EdProfileLay;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field and getRoot() are one
   * view, and changes made through either reference affect the same object.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final Button btnAddOperationalDay;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnPickHariLibur;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveImg;

  @NonNull
  public final Switch cameraCheckin;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtDeskripsi;

  @NonNull
  public final EditText edtNama;

  @NonNull
  public final EditText edtNewPass;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtRetypeNewPass;

  @NonNull
  public final EditText edtRunningText;

  @NonNull
  public final EditText edtUniqueID;

  @NonNull
  public final ImageButton imgBtnPickLocation;

  @NonNull
  public final Switch inputKiosKSw;

  @NonNull
  public final Switch invisibleUniqueSw;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final LinearLayout profileGone;

  @NonNull
  public final LinearLayout profileTexts;

  /**
   * Bound as a Spinner here, whereas OfficeProfileDataSettingBinding binds the same id name as a
   * TextView, so the two fields need different handling.
   */
  @NonNull
  public final Spinner spJenisSite;

  @NonNull
  public final LinearLayout staticFormLayout;

  /**
   * Not to be confused with staticFormLayout just above: this is the Switch bound from
   * R.id.staticform, while that field is the LinearLayout from R.id.staticFormLayout.
   */
  @NonNull
  public final Switch staticform;

  @NonNull
  public final Switch swAutocheckout;

  @NonNull
  public final Switch swGuestbook;

  @NonNull
  public final Switch swShowQlimit;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvProvinsi;

  @NonNull
  public final TextView tvRequiredField;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument,
   * each found inside the same root.
   */
  private OfficeProfileEditBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout EdProfileLay, @NonNull NestedScrollView bottomSheet,
      @NonNull Button btnAddOperationalDay, @NonNull Button btnEdit,
      @NonNull Button btnPickHariLibur, @NonNull Button btnSave, @NonNull Button btnSaveImg,
      @NonNull Switch cameraCheckin, @NonNull EditText edtAddress, @NonNull EditText edtDeskripsi,
      @NonNull EditText edtNama, @NonNull EditText edtNewPass, @NonNull EditText edtPhone,
      @NonNull EditText edtRetypeNewPass, @NonNull EditText edtRunningText,
      @NonNull EditText edtUniqueID, @NonNull ImageButton imgBtnPickLocation,
      @NonNull Switch inputKiosKSw, @NonNull Switch invisibleUniqueSw, @NonNull ImageView ivArrowUp,
      @NonNull LinearLayout profileGone, @NonNull LinearLayout profileTexts,
      @NonNull Spinner spJenisSite, @NonNull LinearLayout staticFormLayout,
      @NonNull Switch staticform, @NonNull Switch swAutocheckout, @NonNull Switch swGuestbook,
      @NonNull Switch swShowQlimit, @NonNull TextView tvDistrict, @NonNull TextView tvGreeting,
      @NonNull TextView tvProvinsi, @NonNull TextView tvRequiredField) {
    this.rootView = rootView;
    this.EdProfileLay = EdProfileLay;
    this.bottomSheet = bottomSheet;
    this.btnAddOperationalDay = btnAddOperationalDay;
    this.btnEdit = btnEdit;
    this.btnPickHariLibur = btnPickHariLibur;
    this.btnSave = btnSave;
    this.btnSaveImg = btnSaveImg;
    this.cameraCheckin = cameraCheckin;
    this.edtAddress = edtAddress;
    this.edtDeskripsi = edtDeskripsi;
    this.edtNama = edtNama;
    this.edtNewPass = edtNewPass;
    this.edtPhone = edtPhone;
    this.edtRetypeNewPass = edtRetypeNewPass;
    this.edtRunningText = edtRunningText;
    this.edtUniqueID = edtUniqueID;
    this.imgBtnPickLocation = imgBtnPickLocation;
    this.inputKiosKSw = inputKiosKSw;
    this.invisibleUniqueSw = invisibleUniqueSw;
    this.ivArrowUp = ivArrowUp;
    this.profileGone = profileGone;
    this.profileTexts = profileTexts;
    this.spJenisSite = spJenisSite;
    this.staticFormLayout = staticFormLayout;
    this.staticform = staticform;
    this.swAutocheckout = swAutocheckout;
    this.swGuestbook = swGuestbook;
    this.swShowQlimit = swShowQlimit;
    this.tvDistrict = tvDistrict;
    this.tvGreeting = tvGreeting;
    this.tvProvinsi = tvProvinsi;
    this.tvRequiredField = tvRequiredField;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent, when given, only supplies layout params;
    // attaching is done below.
    View root = inflater.inflate(R.layout.office_profile_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a view still throws, but only after its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static OfficeProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the constructor call to the error path after the block, leaving id set
    // to the lookup that failed.
    missingId: {
      id = R.id.EdProfileLay;
      LinearLayout EdProfileLay = rootView.findViewById(id);
      if (EdProfileLay == null) {
        break missingId;
      }

      // The root view itself is the bottom sheet.
      NestedScrollView bottomSheet = (NestedScrollView) rootView;

      // The cast just above runs after the EdProfileLay check. A root that is not a
      // NestedScrollView therefore throws ClassCastException there, and any later missing view is
      // never reported.
      id = R.id.btn_add_operational_day;
      Button btnAddOperationalDay = rootView.findViewById(id);
      if (btnAddOperationalDay == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when several ids are missing, the one earliest in
      // the sequence is the one named in the exception.
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_pick_hari_libur;
      Button btnPickHariLibur = rootView.findViewById(id);
      if (btnPickHariLibur == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_img;
      Button btnSaveImg = rootView.findViewById(id);
      if (btnSaveImg == null) {
        break missingId;
      }

      id = R.id.camera_checkin;
      // Switch here is the framework android.widget.Switch. A view of another class under
      // camera_checkin fails with ClassCastException on this assignment rather than at the null
      // check.
      Switch cameraCheckin = rootView.findViewById(id);
      if (cameraCheckin == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtDeskripsi;
      EditText edtDeskripsi = rootView.findViewById(id);
      if (edtDeskripsi == null) {
        break missingId;
      }

      id = R.id.edtNama;
      EditText edtNama = rootView.findViewById(id);
      if (edtNama == null) {
        break missingId;
      }

      id = R.id.edtNewPass;
      EditText edtNewPass = rootView.findViewById(id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtRetypeNewPass;
      EditText edtRetypeNewPass = rootView.findViewById(id);
      if (edtRetypeNewPass == null) {
        break missingId;
      }

      id = R.id.edtRunningText;
      EditText edtRunningText = rootView.findViewById(id);
      if (edtRunningText == null) {
        break missingId;
      }

      id = R.id.edtUniqueID;
      EditText edtUniqueID = rootView.findViewById(id);
      if (edtUniqueID == null) {
        break missingId;
      }

      id = R.id.imgBtnPickLocation;
      ImageButton imgBtnPickLocation = rootView.findViewById(id);
      if (imgBtnPickLocation == null) {
        break missingId;
      }

      id = R.id.inputKiosKSw;
      Switch inputKiosKSw = rootView.findViewById(id);
      if (inputKiosKSw == null) {
        break missingId;
      }

      id = R.id.invisible_unique_sw;
      Switch invisibleUniqueSw = rootView.findViewById(id);
      if (invisibleUniqueSw == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = rootView.findViewById(id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.profile_gone;
      LinearLayout profileGone = rootView.findViewById(id);
      if (profileGone == null) {
        break missingId;
      }

      id = R.id.profile_texts;
      LinearLayout profileTexts = rootView.findViewById(id);
      if (profileTexts == null) {
        break missingId;
      }

      id = R.id.spJenisSite;
      Spinner spJenisSite = rootView.findViewById(id);
      if (spJenisSite == null) {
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

      id = R.id.tv_district;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = rootView.findViewById(id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_provinsi;
      TextView tvProvinsi = rootView.findViewById(id);
      if (tvProvinsi == null) {
        break missingId;
      }

      id = R.id.tv_required_field;
      TextView tvRequiredField = rootView.findViewById(id);
      if (tvRequiredField == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The root is cast again, which cannot
      // fail at this point because the same cast already succeeded for bottomSheet.
      return new OfficeProfileEditBinding((NestedScrollView) rootView, EdProfileLay, bottomSheet,
          btnAddOperationalDay, btnEdit, btnPickHariLibur, btnSave, btnSaveImg, cameraCheckin,
          edtAddress, edtDeskripsi, edtNama, edtNewPass, edtPhone, edtRetypeNewPass, edtRunningText,
          edtUniqueID, imgBtnPickLocation, inputKiosKSw, invisibleUniqueSw, ivArrowUp, profileGone,
          profileTexts, spJenisSite, staticFormLayout, staticform, swAutocheckout, swGuestbook,
          swShowQlimit, tvDistrict, tvGreeting, tvProvinsi, tvRequiredField);
    }
    // For example, if sw_guestbook is absent, every earlier lookup has passed, id still holds
    // R.id.sw_guestbook, and the message ends with its full resource name in
    // package:id/sw_guestbook form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
