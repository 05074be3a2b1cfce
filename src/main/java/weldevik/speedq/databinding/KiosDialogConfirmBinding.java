/*
 * Binds the kios_dialog_confirm layout, a LinearLayout with cancel and OK buttons plus a title and
 * message text, to typed fields. inflate builds the tree and hands its root to bind. bind checks
 * each required view in turn and returns a binding holding all four, or throws naming the first
 * missing one. Wiring the buttons is left to whoever holds the binding.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class KiosDialogConfirmBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * btCancel and btOk are separate fields found by separate IDs, and neither is null in a returned
   * binding.
   */
  public final Button btCancel;

  public final Button btOk;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private KiosDialogConfirmBinding(LinearLayout rootView, Button btCancel, Button btOk,
      TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static KiosDialogConfirmBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and must be placed in a dialog or
    // container by the caller.
    return inflate(inflater, null, false);
  }

  public static KiosDialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Attaching is done
    // below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.kios_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KiosDialogConfirmBinding bind(View rootView) {
    // On a missing view, id still holds the ID that was not found.
    int id;
    missingId: {
      // The order bt_cancel, bt_ok, tv_message, tv_title decides which ID is reported when several
      // views are absent; only the first is named.
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four views are found, so a different root
      // type surfaces as ClassCastException rather than the missing-view error.
      return new KiosDialogConfirmBinding((LinearLayout) rootView, btCancel, btOk, tvMessage,
          tvTitle);
    }
    // For example, if only bt_ok is absent, id is R.id.bt_ok here and the message ends with
    // package:id/bt_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
