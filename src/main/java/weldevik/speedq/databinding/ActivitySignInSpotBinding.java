/*
 * Binds the spot sign-in layout: a sign-in button, username and password fields, an image, an
 * input LinearLayout, and three text views under a RelativeLayout root. inflate builds the tree
 * and hands it to bind. bind checks the eight views in turn and throws a NullPointerException with
 * the first missing id's resource name. Many of its ids match those of the site sign-in binding,
 * but this set and its order differ, and the class adds layInput.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivitySignInSpotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layInput;

  @NonNull
  public final TextView tvHere;

  @NonNull
  public final TextView tvSignInType;

  @NonNull
  public final TextView tvSignUp;

  private ActivitySignInSpotBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignIn,
      @NonNull EditText edtPass, @NonNull EditText edtUsername, @NonNull ImageView img,
      @NonNull LinearLayout layInput, @NonNull TextView tvHere, @NonNull TextView tvSignInType,
      @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.edtPass = edtPass;
    this.edtUsername = edtUsername;
    this.img = img;
    this.layInput = layInput;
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
  public static ActivitySignInSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens below, and only if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_sign_in_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInSpotBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The check order is the button, password, username, image, input layout, then the three
      // text views. This order decides which id is named when several are missing.
      id = R.id.btnSignIn;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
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

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lay_input;
      // layInput must be a LinearLayout; a different view type under this id fails with a
      // ClassCastException rather than the null path.
      LinearLayout layInput = rootView.findViewById(id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.tv_here;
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

      // Every child has been found at this point; the root still has to be a RelativeLayout for
      // the cast to succeed.
      return new ActivitySignInSpotBinding((RelativeLayout) rootView, btnSignIn, edtPass,
          edtUsername, img, layInput, tvHere, tvSignInType, tvSignUp);
    }
    // If, for example, only tvSignUp is missing, all seven earlier lookups succeed and the message
    // names R.id.tv_signUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
