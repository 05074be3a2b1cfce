/*
 * Binds the site sign-in layout: a sign-in button, email and password fields, an image, and three
 * text views under a RelativeLayout root. inflate builds the tree and hands it to bind. bind looks
 * up all seven views in a fixed order and, at the first one missing, throws a NullPointerException
 * naming its id. Otherwise it returns a binding with fixed references.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivitySignInSiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvHere;

  @NonNull
  public final TextView tvSignInType;

  @NonNull
  public final TextView tvSignUp;

  private ActivitySignInSiteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignIn,
      @NonNull EditText edtEmail, @NonNull EditText edtPass, @NonNull ImageView img,
      @NonNull TextView tvHere, @NonNull TextView tvSignInType, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.edtEmail = edtEmail;
    this.edtPass = edtPass;
    this.img = img;
    this.tvHere = tvHere;
    this.tvSignInType = tvSignInType;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps adding to parent under this method's own
    // control. attachToParent true with a null parent fails in the add.
    View root = inflater.inflate(R.layout.activity_sign_in_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInSiteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The lookups run in field order, and each failure exits the block before the next lookup is
      // tried.
      id = R.id.btnSignIn;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPass;
      EditText edtPass = rootView.findViewById(id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_here;
      // tvHere, tvSignInType and tvSignUp are all required. Any one of them missing makes the
      // whole bind call throw.
      TextView tvHere = rootView.findViewById(id);
      if (tvHere == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_type;
      TextView tvSignInType = rootView.findViewById(id);
      if (tvSignInType == null) {
        break missingId;
      }

      id = R.id.tv_signUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The constructor receives the children in the same order as the fields it fills.
      return new ActivitySignInSiteBinding((RelativeLayout) rootView, btnSignIn, edtEmail, edtPass,
          img, tvHere, tvSignInType, tvSignUp);
    }
    // If, for example, both edtPass and img are missing, only edtPass is reported, because its
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
