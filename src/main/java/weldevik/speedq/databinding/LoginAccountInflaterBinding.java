/*
 * Inflates or binds the login_account_inflater layout and exposes its LinearLayout root with two
 * Buttons, two EditTexts, an inner LinearLayout and a TextView. Both inflate overloads reach bind.
 * bind resolves each child by ID in a fixed order and builds the binding only when all six are
 * found; otherwise it throws, naming the first missing ID.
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

public final class LoginAccountInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final LinearLayout layInput;

  @NonNull
  public final TextView tvType;

  private LoginAccountInflaterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtPass, @NonNull EditText edtUsername,
      @NonNull LinearLayout layInput, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtPass = edtPass;
    this.edtUsername = edtUsername;
    this.layInput = layInput;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAccountInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the layout's own root rather than
    // parent. Adding the root is left to the next branch.
    View root = inflater.inflate(R.layout.login_account_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountInflaterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so it always names the view just searched. For
    // example, when btn_ok is missing, id equals R.id.btn_ok at the break and the message carries
    // that name.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtPass;
      EditText edtPass = rootView.findViewById(id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.lay_input;
      LinearLayout layInput = rootView.findViewById(id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout.
      return new LoginAccountInflaterBinding((LinearLayout) rootView, btnCancel, btnOk, edtPass,
          edtUsername, layInput, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
