/*
 * Connects EditCounter's view fields to the layout's views by id, and clears them again. The
 * one-argument constructor searches the activity's decor view; the other looks up each id under
 * the given root and casts it to the field's type. unbind works once: it clears target first, so a
 * second call throws.
 */
package weldevik.speedq.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditCounter_ViewBinding implements Unbinder {
  private EditCounter target;

  public EditCounter_ViewBinding(EditCounter target) {
    // Delegates with the window's decor view as the root, so every id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditCounter_ViewBinding(EditCounter target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnSave'", TextView.class);
    target.tvInitial = Utils.findRequiredViewAsType(source, R.id.tv_initial_counter, "field 'tvInitial'", TextView.class);
    target.edtNama = Utils.findRequiredViewAsType(source, R.id.edtNama, "field 'edtNama'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edtNewPass, "field 'edtNewPass'", EditText.class);
    target.edtRetypeNewPass = Utils.findRequiredViewAsType(source, R.id.edtRetypeNewPass, "field 'edtRetypeNewPass'", EditText.class);
    target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.edtPersonName, "field 'edtPersonName'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtReqInfo = Utils.findRequiredViewAsType(source, R.id.edt_req_info, "field 'edtReqInfo'", EditText.class);
    target.ivCounter = Utils.findRequiredViewAsType(source, R.id.iv_counter, "field 'ivCounter'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditCounter target = this.target;
    // Guards against a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.tvInitial = null;
    target.edtNama = null;
    target.edtUsername = null;
    target.edtNewPass = null;
    target.edtRetypeNewPass = null;
    target.edtPersonName = null;
    target.edtDescription = null;
    target.edtReqInfo = null;
    target.ivCounter = null;
  }
}
