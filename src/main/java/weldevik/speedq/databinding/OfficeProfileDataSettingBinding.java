/*
 * Holds typed references to the views of the office_profile_data_setting layout, so callers can
 * reach each child without doing their own lookups. Callers get an instance from inflate, which
 * builds the layout and then binds it, or from bind on a view tree that already exists. Both paths
 * end in bind, which finds the sixteen child views by id and passes them, with the root, to the
 * private constructor. If any id is not found, no binding is returned and a NullPointerException
 * names the first missing id.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class OfficeProfileDataSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSave is a TextView here, while OfficeProfileEditBinding binds btn_save as a Button.
   */
  @NonNull
  public final TextView btnSave;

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
  public final ImageButton imgBtnPickLocation;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Declared as a TextView here, while OfficeProfileEditBinding binds the same id name as a
   * Spinner, so the two fields cannot be handled the same way.
   */
  @NonNull
  public final TextView spJenisSite;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvProvinsi;

  @NonNull
  public final TextView tvTitle;

  private OfficeProfileDataSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText edtAddress, @NonNull EditText edtDeskripsi, @NonNull EditText edtNama,
      @NonNull EditText edtNewPass, @NonNull EditText edtPhone, @NonNull EditText edtRetypeNewPass,
      @NonNull EditText edtRunningText, @NonNull ImageButton imgBtnPickLocation,
      @NonNull FragmentContainerView map, @NonNull TextView spJenisSite, @NonNull Toolbar toolbar,
      @NonNull TextView tvDistrict, @NonNull TextView tvEmail, @NonNull TextView tvProvinsi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.edtDeskripsi = edtDeskripsi;
    this.edtNama = edtNama;
    this.edtNewPass = edtNewPass;
    this.edtPhone = edtPhone;
    this.edtRetypeNewPass = edtRetypeNewPass;
    this.edtRunningText = edtRunningText;
    this.imgBtnPickLocation = imgBtnPickLocation;
    this.map = map;
    this.spJenisSite = spJenisSite;
    this.toolbar = toolbar;
    this.tvDistrict = tvDistrict;
    this.tvEmail = tvEmail;
    this.tvProvinsi = tvProvinsi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeProfileDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeProfileDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. A non-null parent still
    // supplies layout params, so the root is sized as that parent's child even when it is not
    // attached.
    View root = inflater.inflate(R.layout.office_profile_data_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeProfileDataSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException instead of
      // reaching the null check.
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.imgBtnPickLocation;
      ImageButton imgBtnPickLocation = rootView.findViewById(id);
      if (imgBtnPickLocation == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.spJenisSite;
      TextView spJenisSite = rootView.findViewById(id);
      if (spJenisSite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_provinsi;
      TextView tvProvinsi = rootView.findViewById(id);
      if (tvProvinsi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the root to be a
      // LinearLayout; otherwise a ClassCastException is thrown here.
      return new OfficeProfileDataSettingBinding((LinearLayout) rootView, btnSave, edtAddress,
          edtDeskripsi, edtNama, edtNewPass, edtPhone, edtRetypeNewPass, edtRunningText,
          imgBtnPickLocation, map, spJenisSite, toolbar, tvDistrict, tvEmail, tvProvinsi, tvTitle);
    }
    // For example, if the layout lacks edt_phone, id still equals R.id.edt_phone at the break, and
    // getResourceName turns it into a full package:id/edt_phone name for the message. Only the
    // first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
