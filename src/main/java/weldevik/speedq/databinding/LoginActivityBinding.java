/*
 * Inflates or binds the login_activity layout, whose RelativeLayout root holds two Buttons and an
 * ImageView, and exposes them as final fields. Both inflate overloads end in bind, which returns a
 * binding only after it finds all three children.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateAcc;

  @NonNull
  public final Button btnsignIn;

  @NonNull
  public final ImageView mv2;

  private LoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreateAcc,
      @NonNull Button btnsignIn, @NonNull ImageView mv2) {
    this.rootView = rootView;
    this.btnCreateAcc = btnCreateAcc;
    this.btnsignIn = btnsignIn;
    this.mv2 = mv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true it is then added to parent
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order btnCreateAcc, btnsignIn, mv2. The first null result
    // breaks out of the block with id naming that view, and later views are not searched.
    missingId: {
      id = R.id.btnCreateAcc;
      Button btnCreateAcc = rootView.findViewById(id);
      if (btnCreateAcc == null) {
        break missingId;
      }

      id = R.id.btnsignIn;
      Button btnsignIn = rootView.findViewById(id);
      if (btnsignIn == null) {
        break missingId;
      }

      id = R.id.mv2;
      ImageView mv2 = rootView.findViewById(id);
      if (mv2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new LoginActivityBinding((RelativeLayout) rootView, btnCreateAcc, btnsignIn, mv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
