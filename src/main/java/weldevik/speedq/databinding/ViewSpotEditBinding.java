/*
 * Binds the view_spot_edit layout, whose root is a FrameLayout exposing five buttons, four
 * EditText fields, an ImageView, two LinearLayout groups and a TextView. inflate creates the tree
 * and passes it to bind. bind takes the root itself as bottomSheet, then looks up the other
 * thirteen views by ID in a fixed order. Only bind creates instances through the private
 * constructor, and it throws on the first absent ID rather than return a partial binding.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewSpotEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns the cast root to both, so changes made
   * through either one affect the same FrameLayout.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnAddOperationalDay;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnPickHariLibur;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtNama;

  @NonNull
  public final EditText edtPersonName;

  @NonNull
  public final EditText edtReqInfo;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final LinearLayout profileGone;

  @NonNull
  public final LinearLayout profileTexts;

  @NonNull
  public final TextView tvRequiredField;

  /**
   * Private, so only bind constructs it; the argument order must match the call at the end of
   * bind, where rootView and bottomSheet receive the same view.
   */
  private ViewSpotEditBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomSheet,
      @NonNull Button btnAddOperationalDay, @NonNull Button btnEdit, @NonNull Button btnPhoto,
      @NonNull Button btnPickHariLibur, @NonNull Button btnSave, @NonNull EditText edtDescription,
      @NonNull EditText edtNama, @NonNull EditText edtPersonName, @NonNull EditText edtReqInfo,
      @NonNull ImageView ivArrowUp, @NonNull LinearLayout profileGone,
      @NonNull LinearLayout profileTexts, @NonNull TextView tvRequiredField) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAddOperationalDay = btnAddOperationalDay;
    this.btnEdit = btnEdit;
    this.btnPhoto = btnPhoto;
    this.btnPickHariLibur = btnPickHariLibur;
    this.btnSave = btnSave;
    this.edtDescription = edtDescription;
    this.edtNama = edtNama;
    this.edtPersonName = edtPersonName;
    this.edtReqInfo = edtReqInfo;
    this.ivArrowUp = ivArrowUp;
    this.profileGone = profileGone;
    this.profileTexts = profileTexts;
    this.tvRequiredField = tvRequiredField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpotEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpotEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build fitting layout params while attaching
    // happens only below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_spot_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpotEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // After a break, id holds the ID of the first view not found, following the order of the
    // lookups below.
    missingId: {
      // No findViewById call is made for bottomSheet; the root is used directly. Because this cast
      // runs before any lookup, a root that is not a FrameLayout throws ClassCastException before
      // any ID is checked.
      FrameLayout bottomSheet = (FrameLayout) rootView;

      id = R.id.btn_add_operational_day;
      Button btnAddOperationalDay = rootView.findViewById(id);
      if (btnAddOperationalDay == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      Button btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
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

      // These three IDs are camel case in R.id while the others use underscores; each field name
      // follows its R.id entry, so edt_req_info becomes edtReqInfo.
      id = R.id.edtDescription;
      EditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtNama;
      EditText edtNama = rootView.findViewById(id);
      if (edtNama == null) {
        break missingId;
      }

      id = R.id.edtPersonName;
      EditText edtPersonName = rootView.findViewById(id);
      if (edtPersonName == null) {
        break missingId;
      }

      id = R.id.edt_req_info;
      EditText edtReqInfo = rootView.findViewById(id);
      if (edtReqInfo == null) {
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

      id = R.id.tv_required_field;
      TextView tvRequiredField = rootView.findViewById(id);
      if (tvRequiredField == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded when
      // bottomSheet was set.
      return new ViewSpotEditBinding((FrameLayout) rootView, bottomSheet, btnAddOperationalDay,
          btnEdit, btnPhoto, btnPickHariLibur, btnSave, edtDescription, edtNama, edtPersonName,
          edtReqInfo, ivArrowUp, profileGone, profileTexts, tvRequiredField);
    }
    // getResourceName turns the stored int back into a name of the form package:id/entry; for
    // example, it ends in id/btn_save when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
