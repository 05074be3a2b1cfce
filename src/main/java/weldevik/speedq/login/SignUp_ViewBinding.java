/*
 * Assigns the twenty view fields of SignUp from a root view and nulls them all on unbind. The
 * fields are written directly, so SignUp must declare them with at least package access in this
 * package. Each lookup names its field in the error text, which helps where a field name differs
 * from its id.
 */
package weldevik.speedq.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SignUp_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared on unbind; null marks the bindings as released.
     */
    private SignUp target;

    public SignUp_ViewBinding(SignUp target) {
        // Uses the window's decor view, so SignUp's layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public SignUp_ViewBinding(SignUp target, View source) {
        this.target = target;

        // Lookups run in order and stop at the first missing or mistyped view, leaving the later
        // fields unset.
        target.edtNama = Utils.findRequiredViewAsType(source, R.id.edtNama, "field 'edtNama'", EditText.class);
        target.edtKet = Utils.findRequiredViewAsType(source, R.id.edtKet, "field 'edtKet'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtPass = Utils.findRequiredViewAsType(source, R.id.edtPass, "field 'edtPass'", EditText.class);
        target.edtRetypePass = Utils.findRequiredViewAsType(source, R.id.edtRetypePass, "field 'edtRetypePass'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
        // Field and id names differ here and below: checkBoxService uses check_termservice,
        // tvBoxService uses tv_termservice, etCall uses edt_phone, tvJenisSite uses tv_jenis and
        // tvProvince uses tv_provinsi, so renaming a layout id means editing the id here, not the
        // field.
        target.checkBoxService = Utils.findRequiredViewAsType(source, R.id.check_termservice, "field 'checkBoxService'",
                CheckBox.class);
        target.tvBoxService = Utils.findRequiredViewAsType(source, R.id.tv_termservice, "field 'tvBoxService'", TextView.class);
        target.tvHere = Utils.findRequiredViewAsType(source, R.id.tv_here, "field 'tvHere'", TextView.class);
        target.imgBtnPickLocation = Utils.findRequiredViewAsType(source, R.id.imgBtnPickLocation, "field 'imgBtnPickLocation'",
                ImageButton.class);
        // The five site images are separate fields with ids imgSite1 to imgSite5; adding a sixth
        // needs a field on SignUp, a lookup here and a matching null in unbind.
        target.imgSite1 = Utils.findRequiredViewAsType(source, R.id.imgSite1, "field 'imgSite1'", ImageView.class);
        target.imgSite2 = Utils.findRequiredViewAsType(source, R.id.imgSite2, "field 'imgSite2'", ImageView.class);
        target.imgSite3 = Utils.findRequiredViewAsType(source, R.id.imgSite3, "field 'imgSite3'", ImageView.class);
        target.imgSite4 = Utils.findRequiredViewAsType(source, R.id.imgSite4, "field 'imgSite4'", ImageView.class);
        target.imgSite5 = Utils.findRequiredViewAsType(source, R.id.imgSite5, "field 'imgSite5'", ImageView.class);
        target.etCall = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'etCall'", EditText.class);
        target.tvJenisSite = Utils.findRequiredViewAsType(source, R.id.tv_jenis, "field 'tvJenisSite'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_provinsi, "field 'tvProvince'", TextView.class);
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    }

    @Override
    public void unbind() {
        SignUp target = this.target;
        // A repeated unbind throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled here, twenty in all, releasing SignUp's references to
        // those views.
        target.edtNama = null;
        target.edtKet = null;
        target.edtEmail = null;
        target.edtPass = null;
        target.edtRetypePass = null;
        target.etAddress = null;
        target.btnSignUp = null;
        target.checkBoxService = null;
        target.tvBoxService = null;
        target.tvHere = null;
        target.imgBtnPickLocation = null;
        target.imgSite1 = null;
        target.imgSite2 = null;
        target.imgSite3 = null;
        target.imgSite4 = null;
        target.imgSite5 = null;
        target.etCall = null;
        target.tvJenisSite = null;
        target.tvProvince = null;
        target.tvDistrict = null;
    }
}
