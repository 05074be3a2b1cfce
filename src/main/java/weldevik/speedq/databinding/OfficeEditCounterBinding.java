/*
 * Wraps an inflated office_edit_counter view tree: a root LinearLayout and thirteen required
 * views, including text inputs, an update button, an image with a loading spinner and a toolbar.
 * inflate builds the tree and delegates to bind, which resolves every ID in order and fails with a
 * NullPointerException on the first one absent, so an instance is created only when all are
 * present. The fields are set once and never reassigned.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * DON'T EDIT THIS FILE!
 */
public final class OfficeEditCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, so in bind the view with ID btn_update must be a TextView or a subclass; otherwise
   * the implicit cast throws ClassCastException.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtNama;

  @NonNull
  public final EditText edtNewPass;

  @NonNull
  public final EditText edtPersonName;

  @NonNull
  public final EditText edtReqInfo;

  @NonNull
  public final EditText edtRetypeNewPass;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final CircleImageView ivCounter;

  @NonNull
  public final ProgressBar loaderImg;

  @NonNull
  public final ScrollView rlParent;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvInitialCounter;

  /**
   * Receives only views bind has already checked; there is no other constructor and no setter.
   */
  private OfficeEditCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull EditText edtDescription, @NonNull EditText edtNama, @NonNull EditText edtNewPass,
      @NonNull EditText edtPersonName, @NonNull EditText edtReqInfo,
      @NonNull EditText edtRetypeNewPass, @NonNull EditText edtUsername,
      @NonNull CircleImageView ivCounter, @NonNull ProgressBar loaderImg,
      @NonNull ScrollView rlParent, @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull TextView tvInitialCounter) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edtDescription = edtDescription;
    this.edtNama = edtNama;
    this.edtNewPass = edtNewPass;
    this.edtPersonName = edtPersonName;
    this.edtReqInfo = edtReqInfo;
    this.edtRetypeNewPass = edtRetypeNewPass;
    this.edtUsername = edtUsername;
    this.ivCounter = ivCounter;
    this.loaderImg = loaderImg;
    this.rlParent = rlParent;
    this.toolbar = toolbar;
    this.tvInitialCounter = tvInitialCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeEditCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the resulting root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeEditCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // IDs such as edtDescription, iv_counter and toolbar are also used by other layouts; R.id
    // values are app-wide, and the lookups below search only this inflated tree, so matches
    // elsewhere never interfere.
    View root = inflater.inflate(R.layout.office_edit_counter, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeEditCounterBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order; for example, a tree lacking both edtNewPass and
    // tv_initial_counter reports only edtNewPass, which is checked fourth.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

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

      id = R.id.edtNewPass;
      EditText edtNewPass = rootView.findViewById(id);
      if (edtNewPass == null) {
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

      id = R.id.edtRetypeNewPass;
      EditText edtRetypeNewPass = rootView.findViewById(id);
      if (edtRetypeNewPass == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.iv_counter;
      CircleImageView ivCounter = rootView.findViewById(id);
      if (ivCounter == null) {
        break missingId;
      }

      id = R.id.loader_img;
      ProgressBar loaderImg = rootView.findViewById(id);
      if (loaderImg == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      // The ScrollView is looked up by ID like the rest; the root returned by getRoot is the
      // separate LinearLayout passed to bind.
      ScrollView rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_initial_counter;
      TextView tvInitialCounter = rootView.findViewById(id);
      if (tvInitialCounter == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout; another class raises ClassCastException
      // here rather than the missing-view exception below.
      return new OfficeEditCounterBinding((LinearLayout) rootView, btnUpdate, edtDescription,
          edtNama, edtNewPass, edtPersonName, edtReqInfo, edtRetypeNewPass, edtUsername, ivCounter,
          loaderImg, rlParent, toolbar, tvInitialCounter);
    }
    // The full resource name, e.g. package:id/btn_update, is appended to the message; the
    // exception type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
