/*
 * Assigns Login's two button fields from its view tree and clears them again on unbind.
 */
package weldevik.speedq.login;

import android.view.View;
import android.widget.Button;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  public Login_ViewBinding(Login target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(Login target, View source) {
    this.target = target;

    target.btnsignIn = Utils.findRequiredViewAsType(source, R.id.btnsignIn, "field 'btnsignIn'", Button.class);
    target.btnCreateAcc = Utils.findRequiredViewAsType(source, R.id.btnCreateAcc, "field 'btnCreateAcc'", Button.class);
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnsignIn = null;
    target.btnCreateAcc = null;
  }
}
