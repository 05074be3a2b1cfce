/*
 * Binds the views of the dialog_back_kios_ind layout to typed fields. Either inflate method builds
 * the view tree and passes its root to bind, which finds five child views by id and stores them,
 * with the root LinearLayout, in one holder. Callers reach the widgets through the public final
 * fields and use getRoot as the dialog content. Each call makes a fresh holder over the view tree
 * it was given.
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

public final class DialogBackKiosIndBinding implements ViewBinding {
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

  private DialogBackKiosIndBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancelBack, @NonNull Button btConfirmBack, @NonNull EditText etPassKios,
      @NonNull LinearLayout header, @NonNull TextView tvTitleConfirm) {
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
  public static DialogBackKiosIndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackKiosIndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and attaching
    // is left to the addView below. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_back_kios_ind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackKiosIndBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // Lookups run in this order and stop at the first miss. If bt_cancel_back exists but
    // bt_confirm_back does not, id still holds bt_confirm_back when the block exits, so that name
    // is reported and the later ids are never searched.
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
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_title_confirm;
      TextView tvTitleConfirm = rootView.findViewById(id);
      if (tvTitleConfirm == null) {
        break missingId;
      }

      return new DialogBackKiosIndBinding((LinearLayout) rootView, btCancelBack, btConfirmBack,
          etPassKios, header, tvTitleConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
