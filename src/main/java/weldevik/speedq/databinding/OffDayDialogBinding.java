/*
 * Inflates or binds the off_day_dialog layout and exposes eight children of its LinearLayout root:
 * two Buttons, a CheckBox, two inner LinearLayouts, a RecyclerView and two TextViews. Both inflate
 * overloads pass the unattached root to bind. bind checks every child before calling the private
 * constructor, so no public field is null. The binding only holds references and sets up no
 * adapter or listener.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class OffDayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final RecyclerView rvOffDay;

  @NonNull
  public final TextView tvMakeSame;

  @NonNull
  public final TextView tvTitle;

  private OffDayDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnOk, @NonNull CheckBox cbSame, @NonNull LinearLayout header,
      @NonNull LinearLayout llCheckBox, @NonNull RecyclerView rvOffDay,
      @NonNull TextView tvMakeSame, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnOk = btnOk;
    this.cbSame = cbSame;
    this.header = header;
    this.llCheckBox = llCheckBox;
    this.rvOffDay = rvOffDay;
    this.tvMakeSame = tvMakeSame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffDayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added to parent only when attachToParent is
    // true, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.off_day_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffDayDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, from btn_add to tv_title, and the first one that returns
    // null breaks out with id still set. For example, if header is missing, the first three
    // lookups have succeeded, id equals R.id.header, and the message reports that name.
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

      id = R.id.rv_off_day;
      RecyclerView rvOffDay = rootView.findViewById(id);
      if (rvOffDay == null) {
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

      return new OffDayDialogBinding((LinearLayout) rootView, btnAdd, btnOk, cbSame, header,
          llCheckBox, rvOffDay, tvMakeSame, tvTitle);
    }
    // getResourceName turns the stored integer ID into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
