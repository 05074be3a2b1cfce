/*
 * Binds the kios_dialog_ok layout, a LinearLayout with one OK button and a title and message text,
 * to typed fields. inflate creates the view tree and delegates to bind, which resolves the three
 * views by ID. It returns them in a binding or throws for the first one it cannot find.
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

public final class KiosDialogOkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btOk;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private KiosDialogOkBinding(LinearLayout rootView, Button btOk, TextView tvMessage,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static KiosDialogOkBinding inflate(LayoutInflater inflater) {
    // The root is returned detached, since no parent is passed and attachToParent is false.
    return inflate(inflater, null, false);
  }

  public static KiosDialogOkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent for its LayoutParams but not attached. The attach
    // happens below only when asked for, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.kios_dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KiosDialogOkBinding bind(View rootView) {
    // On a missing view, id still holds the ID that was not found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so id always matches the view most recently looked
      // for when the loop of checks breaks out.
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

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups pass.
      return new KiosDialogOkBinding((LinearLayout) rootView, btOk, tvMessage, tvTitle);
    }
    // For example, if tv_message is missing, this resolves R.id.tv_message to its name in the form
    // package:id/tv_message for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
