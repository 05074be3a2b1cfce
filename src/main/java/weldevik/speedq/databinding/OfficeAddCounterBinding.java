/*
 * Wraps an inflated office_add_counter view tree: its root LinearLayout plus fifteen required
 * views, among them the text inputs, an image with a loading spinner, a toolbar and a scrolling
 * container. inflate creates the tree and delegates to bind, which resolves each ID in declaration
 * order and throws on the first one it cannot find, so a returned instance never holds a null
 * view. Fields are final and public except the root, which is reached through getRoot.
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
public final class OfficeAddCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView counterInitial;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtNama;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtPersonName;

  @NonNull
  public final EditText edtReqInfo;

  @NonNull
  public final EditText edtRetypePass;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final CircleImageView ivCounter;

  @NonNull
  public final ProgressBar loaderImg;

  /**
   * A ScrollView found below the root, distinct from rootView, which is the LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final ScrollView rlParent;

  /**
   * Referenced by its full name, so it is the AndroidX AppCompat Toolbar rather than the platform
   * android.widget.Toolbar; a view of another class under this ID causes a ClassCastException in
   * bind.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvServiceEstimation;

  @NonNull
  public final TextView tvTitle;

  private OfficeAddCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView counterInitial, @NonNull EditText edtDescription,
      @NonNull EditText edtNama, @NonNull EditText edtPass, @NonNull EditText edtPersonName,
      @NonNull EditText edtReqInfo, @NonNull EditText edtRetypePass,
      @NonNull EditText edtUsername, @NonNull CircleImageView ivCounter,
      @NonNull ProgressBar loaderImg, @NonNull ScrollView rlParent,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull TextView tvServiceEstimation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.counterInitial = counterInitial;
    this.edtDescription = edtDescription;
    this.edtNama = edtNama;
    this.edtPass = edtPass;
    this.edtPersonName = edtPersonName;
    this.edtReqInfo = edtReqInfo;
    this.edtRetypePass = edtRetypePass;
    this.edtUsername = edtUsername;
    this.ivCounter = ivCounter;
    this.loaderImg = loaderImg;
    this.rlParent = rlParent;
    this.toolbar = toolbar;
    this.tvServiceEstimation = tvServiceEstimation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeAddCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeAddCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps the returned view as the layout's root instead of the
    // parent, while still giving it layout params matched to that parent.
    View root = inflater.inflate(R.layout.office_add_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeAddCounterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for all failures: each null check jumps past the return
    // to the shared throw below.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.counter_initial;
      TextView counterInitial = rootView.findViewById(id);
      if (counterInitial == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      // findViewById is generic, so the result is cast to EditText on assignment; a differently
      // typed view with this ID throws ClassCastException rather than breaking out.
      EditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtNama;
      EditText edtNama = rootView.findViewById(id);
      if (edtNama == null) {
        break missingId;
      }

      id = R.id.edtPass;
      EditText edtPass = rootView.findViewById(id);
      if (edtPass == null) {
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

      id = R.id.edtRetypePass;
      EditText edtRetypePass = rootView.findViewById(id);
      if (edtRetypePass == null) {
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
      ScrollView rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_service_estimation;
      TextView tvServiceEstimation = rootView.findViewById(id);
      if (tvServiceEstimation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast back to LinearLayout,
      // which fails if the layout's top element is any other class.
      return new OfficeAddCounterBinding((LinearLayout) rootView, btnAdd, counterInitial,
          edtDescription, edtNama, edtPass, edtPersonName, edtReqInfo, edtRetypePass, edtUsername,
          ivCounter, loaderImg, rlParent, toolbar, tvServiceEstimation, tvTitle);
    }
    // getResourceName yields the full name, for example package:id/tvTitle when tvTitle is the
    // missing view, and throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
