/*
 * Maps the sign_up_office_activity layout, whose root is a RelativeLayout, to twenty-five typed
 * child views. These are a button, a checkbox, seven text fields, an image button, five image
 * views, three LinearLayout containers and eight text views. inflate builds the tree and always
 * routes it through bind. bind fetches every view by ID and throws on the first that is missing,
 * so an instance never has a null field. Screens use the public fields to read and set the form
 * directly and call getRoot to show it.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class SignUpOfficeActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSignUp;

    @NonNull
    public final CheckBox checkTermservice;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtKet;

    @NonNull
    public final EditText edtNama;

    @NonNull
    public final EditText edtPass;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final EditText edtRetypePass;

    @NonNull
    public final EditText etAddress;

    /**
     * imgBtnPickLocation is typed as ImageButton, while the five imgSite fields are plain
     * ImageView. The layout must declare matching widget types, or the assignment in bind fails.
     */
    @NonNull
    public final ImageButton imgBtnPickLocation;

    @NonNull
    public final ImageView imgSite1;

    @NonNull
    public final ImageView imgSite2;

    @NonNull
    public final ImageView imgSite3;

    @NonNull
    public final ImageView imgSite4;

    @NonNull
    public final ImageView imgSite5;

    /**
     * llForm, llForms and llTitle are container layouts bound as fields of their own, so their
     * children are also reachable through the other fields.
     */
    @NonNull
    public final LinearLayout llForm;

    @NonNull
    public final LinearLayout llForms;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvDistrict;

    @NonNull
    public final TextView tvHere;

    @NonNull
    public final TextView tvJenis;

    @NonNull
    public final TextView tvProvinsi;

    @NonNull
    public final TextView tvSignIn;

    @NonNull
    public final TextView tvTermservice;

    @NonNull
    public final TextView tvTitle;

    private SignUpOfficeActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignUp,
            @NonNull CheckBox checkTermservice, @NonNull EditText edtEmail, @NonNull EditText edtKet,
            @NonNull EditText edtNama, @NonNull EditText edtPass, @NonNull EditText edtPhone,
            @NonNull EditText edtRetypePass, @NonNull EditText etAddress,
            @NonNull ImageButton imgBtnPickLocation, @NonNull ImageView imgSite1,
            @NonNull ImageView imgSite2, @NonNull ImageView imgSite3, @NonNull ImageView imgSite4,
            @NonNull ImageView imgSite5, @NonNull LinearLayout llForm, @NonNull LinearLayout llForms,
            @NonNull LinearLayout llTitle, @NonNull TextView tvDistrict, @NonNull TextView tvHere,
            @NonNull TextView tvJenis, @NonNull TextView tvProvinsi, @NonNull TextView tvSignIn,
            @NonNull TextView tvTermservice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSignUp = btnSignUp;
        this.checkTermservice = checkTermservice;
        this.edtEmail = edtEmail;
        this.edtKet = edtKet;
        this.edtNama = edtNama;
        this.edtPass = edtPass;
        this.edtPhone = edtPhone;
        this.edtRetypePass = edtRetypePass;
        this.etAddress = etAddress;
        this.imgBtnPickLocation = imgBtnPickLocation;
        this.imgSite1 = imgSite1;
        this.imgSite2 = imgSite2;
        this.imgSite3 = imgSite3;
        this.imgSite4 = imgSite4;
        this.imgSite5 = imgSite5;
        this.llForm = llForm;
        this.llForms = llForms;
        this.llTitle = llTitle;
        this.tvDistrict = tvDistrict;
        this.tvHere = tvHere;
        this.tvJenis = tvJenis;
        this.tvProvinsi = tvProvinsi;
        this.tvSignIn = tvSignIn;
        this.tvTermservice = tvTermservice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignUpOfficeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no LayoutParams. The caller
        // must supply them when attaching getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpOfficeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false fits the LayoutParams to parent while deferring attachment.
        // addView then attaches the root only when attachToParent is true, and parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.sign_up_office_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignUpOfficeActivityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: the first lookup that returns null breaks out with id naming that view,
        // skipping the remaining lookups and the constructor. Only one missing view is ever
        // reported per call.
        missingId: {
            id = R.id.btnSignUp;
            // findViewById is generic, so the result is cast to the declared type on assignment. A
            // view of the wrong class under this ID throws ClassCastException instead of returning
            // null.
            Button btnSignUp = rootView.findViewById(id);
            if (btnSignUp == null) {
                break missingId;
            }

            id = R.id.check_termservice;
            CheckBox checkTermservice = rootView.findViewById(id);
            if (checkTermservice == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edtKet;
            EditText edtKet = rootView.findViewById(id);
            if (edtKet == null) {
                break missingId;
            }

            id = R.id.edtNama;
            EditText edtNama = rootView.findViewById(id);
            if (edtNama == null) {
                break missingId;
            }

            id = R.id.edtPass;
            EditText edtPass = rootView.findViewById(id);
            if (edtPass == null) {
                break missingId;
            }

            // The layout IDs mix styles, so a field name is not always the ID, for example
            // edtPhone is looked up as edt_phone but edtEmail as edtEmail. Renaming an ID in the
            // layout means changing the matching R.id reference here.
            id = R.id.edt_phone;
            EditText edtPhone = rootView.findViewById(id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edtRetypePass;
            EditText edtRetypePass = rootView.findViewById(id);
            if (edtRetypePass == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.imgBtnPickLocation;
            ImageButton imgBtnPickLocation = rootView.findViewById(id);
            if (imgBtnPickLocation == null) {
                break missingId;
            }

            // The five imgSite lookups are separate and each one is required. A layout holding
            // only four of them fails at the missing one.
            id = R.id.imgSite1;
            ImageView imgSite1 = rootView.findViewById(id);
            if (imgSite1 == null) {
                break missingId;
            }

            id = R.id.imgSite2;
            ImageView imgSite2 = rootView.findViewById(id);
            if (imgSite2 == null) {
                break missingId;
            }

            id = R.id.imgSite3;
            ImageView imgSite3 = rootView.findViewById(id);
            if (imgSite3 == null) {
                break missingId;
            }

            id = R.id.imgSite4;
            ImageView imgSite4 = rootView.findViewById(id);
            if (imgSite4 == null) {
                break missingId;
            }

            id = R.id.imgSite5;
            ImageView imgSite5 = rootView.findViewById(id);
            if (imgSite5 == null) {
                break missingId;
            }

            // ll_form and ll_forms are distinct IDs, and both must be present.
            id = R.id.ll_form;
            LinearLayout llForm = rootView.findViewById(id);
            if (llForm == null) {
                break missingId;
            }

            id = R.id.ll_forms;
            LinearLayout llForms = rootView.findViewById(id);
            if (llForms == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_district;
            TextView tvDistrict = rootView.findViewById(id);
            if (tvDistrict == null) {
                break missingId;
            }

            id = R.id.tv_here;
            TextView tvHere = rootView.findViewById(id);
            if (tvHere == null) {
                break missingId;
            }

            id = R.id.tv_jenis;
            TextView tvJenis = rootView.findViewById(id);
            if (tvJenis == null) {
                break missingId;
            }

            id = R.id.tv_provinsi;
            TextView tvProvinsi = rootView.findViewById(id);
            if (tvProvinsi == null) {
                break missingId;
            }

            id = R.id.tv_sign_in;
            TextView tvSignIn = rootView.findViewById(id);
            if (tvSignIn == null) {
                break missingId;
            }

            id = R.id.tv_termservice;
            TextView tvTermservice = rootView.findViewById(id);
            if (tvTermservice == null) {
                break missingId;
            }

            // This looks up R.id.tv_title, not the R.id.tvTitle used in SentenceLanguageBinding.
            // The two are different resources despite the shared field name.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeeded. The cast requires the layout
            // root to be a RelativeLayout.
            return new SignUpOfficeActivityBinding((RelativeLayout) rootView, btnSignUp,
                    checkTermservice, edtEmail, edtKet, edtNama, edtPass, edtPhone, edtRetypePass,
                    etAddress, imgBtnPickLocation, imgSite1, imgSite2, imgSite3, imgSite4, imgSite5,
                    llForm, llForms, llTitle, tvDistrict, tvHere, tvJenis, tvProvinsi, tvSignIn,
                    tvTermservice, tvTitle);
        }
        // getResourceName gives the package:type/entry form of the failed ID, for example
        // weldevik.speedq:id/edt_phone when the phone field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
