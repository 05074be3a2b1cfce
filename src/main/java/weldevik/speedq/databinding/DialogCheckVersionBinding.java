/*
 * Binds the dialog_check_version layout to typed fields. inflate builds the tree from that layout
 * and hands it to bind, which looks up two buttons and four text views by id. It returns them,
 * together with the root LinearLayout, as public final fields of one holder. The caller then sets
 * getRoot as the dialog content and works with the widgets through the fields; no state is kept
 * outside each holder.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class DialogCheckVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTextForm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateList;

  private DialogCheckVersionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpdate, @NonNull TextView tvSize, @NonNull TextView tvTextForm,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.tvSize = tvSize;
    this.tvTextForm = tvTextForm;
    this.tvTitle = tvTitle;
    this.tvUpdateList = tvUpdateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached, and its XML layout params have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_version, parent, false);
    // The inflater is always told not to attach, and the addView here does the attaching, so a
    // null parent is only allowed when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckVersionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // findViewById searches the root and all its descendants, so these ids may sit at any depth in
    // the layout. Only the first id found missing is named in the error.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_text_form;
      TextView tvTextForm = rootView.findViewById(id);
      if (tvTextForm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_list;
      TextView tvUpdateList = rootView.findViewById(id);
      if (tvUpdateList == null) {
        break missingId;
      }

      return new DialogCheckVersionBinding((LinearLayout) rootView, btnCancel, btnUpdate, tvSize,
          tvTextForm, tvTitle, tvUpdateList);
    }
    // getResourceName turns the int id into its full resource name, for example
    // weldevik.speedq:id/btn_update, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
