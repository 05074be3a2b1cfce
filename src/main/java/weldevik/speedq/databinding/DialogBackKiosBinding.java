/*
 * Gives typed access to the dialog_back_kios layout: a LinearLayout root holding two Buttons, an
 * EditText, a LinearLayout and a TextView. inflate builds R.layout.dialog_back_kios and hands its
 * root to bind, and bind can also wrap a tree built elsewhere. bind looks up the five IDs in order
 * and either builds the binding or throws NullPointerException naming the first ID it did not
 * find.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class DialogBackKiosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancelBack;

  @NonNull
  public final Button btConfirmBack;

  @NonNull
  public final EditText etPassKios;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView tvTitleConfirm;

  /**
   * Plain field assignment. btCancelBack and btConfirmBack share the type Button, so swapping them
   * in bind's call would compile but wire each field to the other view.
   */
  private DialogBackKiosBinding(@NonNull LinearLayout rootView, @NonNull Button btCancelBack,
      @NonNull Button btConfirmBack, @NonNull EditText etPassKios, @NonNull LinearLayout header,
      @NonNull TextView tvTitleConfirm) {
    this.rootView = rootView;
    this.btCancelBack = btCancelBack;
    this.btConfirmBack = btConfirmBack;
    this.etPassKios = etPassKios;
    this.header = header;
    this.tvTitleConfirm = tvTitleConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackKiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackKiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout root, then added to parent only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_back_kios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackKiosBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_cancel_back;
      Button btCancelBack = rootView.findViewById(id);
      if (btCancelBack == null) {
        break missingId;
      }

      id = R.id.bt_confirm_back;
      Button btConfirmBack = rootView.findViewById(id);
      if (btConfirmBack == null) {
        break missingId;
      }

      id = R.id.et_pass_kios;
      EditText etPassKios = rootView.findViewById(id);
      if (etPassKios == null) {
        break missingId;
      }

      id = R.id.header;
      // R.id.header must name a LinearLayout or a subclass; any other view class under this ID
      // fails with ClassCastException at this assignment, before the null check.
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_title_confirm;
      TextView tvTitleConfirm = rootView.findViewById(id);
      if (tvTitleConfirm == null) {
        break missingId;
      }

      // Runs only after all five views were found; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogBackKiosBinding((LinearLayout) rootView, btCancelBack, btConfirmBack,
          etPassKios, header, tvTitleConfirm);
    }
    // For example, a layout missing et_pass_kios gives a message ending in id/et_pass_kios, and
    // the header and tv_title_confirm lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
