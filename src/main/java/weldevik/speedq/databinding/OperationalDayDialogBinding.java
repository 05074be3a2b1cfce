/*
 * Wraps the operational_day_dialog layout, rooted at a RelativeLayout. It holds two buttons, a
 * checkbox with its label, two container layouts, a title and a list. inflate builds the tree, and
 * bind resolves the children by id and builds the object. The root is bound twice, once as the
 * private rootView and once as the public rlParent, and both refer to the same view. As in the
 * other bindings, the first absent id aborts with an exception.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class OperationalDayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbSame;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout llCheckBox;

  /**
   * Not a child: bind fills it from the root view itself. Changes made through rlParent therefore
   * act on the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvOperationalDayData;

  @NonNull
  public final TextView tvMakeSame;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies the found children and passes the root both as rootView and as
   * rlParent.
   */
  private OperationalDayDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnOk, @NonNull CheckBox cbSame, @NonNull LinearLayout header,
      @NonNull LinearLayout llCheckBox, @NonNull RelativeLayout rlParent,
      @NonNull RecyclerView rvOperationalDayData, @NonNull TextView tvMakeSame,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnOk = btnOk;
    this.cbSame = cbSame;
    this.header = header;
    this.llCheckBox = llCheckBox;
    this.rlParent = rlParent;
    this.rvOperationalDayData = rvOperationalDayData;
    this.tvMakeSame = tvMakeSame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationalDayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationalDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root that bind expects.
    View root = inflater.inflate(R.layout.operational_day_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationalDayDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Looks up eight ids in order and stops at the first missing one. If cb_same and tv_title are
    // both absent, only cb_same is reported.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_same;
      CheckBox cbSame = rootView.findViewById(id);
      if (cbSame == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = rootView.findViewById(id);
      if (llCheckBox == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step has no missing-view check. A root that
      // is not a RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_operational_day_data;
      RecyclerView rvOperationalDayData = rootView.findViewById(id);
      if (rvOperationalDayData == null) {
        break missingId;
      }

      id = R.id.tv_make_same;
      TextView tvMakeSame = rootView.findViewById(id);
      if (tvMakeSame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Repeats the cast done for rlParent. By this point it cannot fail, since the earlier cast
      // already succeeded on the same object.
      return new OperationalDayDialogBinding((RelativeLayout) rootView, btnAdd, btnOk, cbSame,
          header, llCheckBox, rlParent, rvOperationalDayData, tvMakeSame, tvTitle);
    }
    // Builds the message from the package:id/name form of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
