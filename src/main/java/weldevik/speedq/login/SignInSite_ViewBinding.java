/*
 * Binds the views of a SignInSite Activity, searching either its window's decor view or a root
 * passed in by the caller, and releases them once in unbind(). The lookups run in the constructor,
 * so the binding has to be created after the content view is set.
 */
package weldevik.speedq.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * This assigns SignInSite's six required views by id. A missing id or wrong view type fails at
 * bind time, and the message names the field.
 */
public class SignInSite_ViewBinding implements Unbinder {
  private SignInSite target;

  /**
   * All of an Activity's views sit under its window's decor view, so that view is used as the
   * search root.
   */
  public SignInSite_ViewBinding(SignInSite target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInSite_ViewBinding(SignInSite target, View source) {
    this.target = target;

    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edtPass, "field 'edtPass'", EditText.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_signUp, "field 'tvSignUp'", TextView.class);
    target.tvHere = Utils.findRequiredViewAsType(source, R.id.tv_here, "field 'tvHere'", TextView.class);
    target.tvSignInType = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_type, "field 'tvSignInType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the views are; a null here means unbind()
    // already ran.
    SignInSite target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Until a new binding assigns them, these fields read as null.
    target.edtEmail = null;
    target.edtPass = null;
    target.btnSignIn = null;
    target.tvSignUp = null;
    target.tvHere = null;
    target.tvSignInType = null;
  }
}
