/*
 * Binds the twelve @BindView fields of AddCounter to views in a given root, and clears them again.
 * Each field is filled through Utils.findRequiredViewAsType using its resource id, with the field
 * name passed for the error report when a view is missing or has the wrong type. unbind nulls
 * every field and the stored target, so it can run only once per binder.
 */
package weldevik.speedq.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddCounter_ViewBinding implements Unbinder {
  private AddCounter target;

  public AddCounter_ViewBinding(AddCounter target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddCounter_ViewBinding(AddCounter target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must not be private in AddCounter.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
    target.edtNama = Utils.findRequiredViewAsType(source, R.id.edtNama, "field 'edtNama'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edtPass, "field 'edtPass'", EditText.class);
    target.edtRetypePass = Utils.findRequiredViewAsType(source, R.id.edtRetypePass, "field 'edtRetypePass'", EditText.class);
    target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.edtPersonName, "field 'edtPersonName'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_req_info, "field 'edtReqInfo'", EditText.class);
    target.btnAddImage = Utils.findRequiredViewAsType(source, R.id.iv_counter, "field 'btnAddImage'", ImageView.class);
    target.counterinitialTx = Utils.findRequiredViewAsType(source, R.id.counter_initial, "field 'counterinitialTx'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCounter target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParent = null;
    target.tvTitle = null;
    target.btnAdd = null;
    target.edtNama = null;
    target.edtUsername = null;
    target.edtPass = null;
    target.edtRetypePass = null;
    target.edtPersonName = null;
    target.edtDescription = null;
    target.edtReqInfo = null;
    target.btnAddImage = null;
    target.counterinitialTx = null;
  }
}
