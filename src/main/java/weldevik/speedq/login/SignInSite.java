/*
 * Signs in an office account by email and password. A click validates both fields, then
 * SwitchAccount.doLoginOffice yields a login id, getProfileOffice uses that id to fetch a name,
 * and only after that are the token saved, the profile stored as "OFFICE" and MainActivity opened.
 * completeSignIn records the site sign-in in preferences and clears the task, so this screen and
 * earlier ones are gone. Views are bound in onCreate and unbound in onDestroy.
 */
package weldevik.speedq.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.whatever.StringValidate;
import weldevik.speedq.whatever.SwitchAccount;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class SignInSite extends AppCompatActivity implements StringValidate{

    @BindView(R.id.edtEmail) EditText edtEmail;
    @BindView(R.id.edtPass) EditText edtPass;
    @BindView(R.id.btnSignIn) Button btnSignIn;
    @BindView(R.id.tv_signUp) TextView tvSignUp;
    @BindView(R.id.tv_here) TextView tvHere;
    @BindView(R.id.tv_sign_in_type) TextView tvSignInType;
    SwitchAccount profileAcc;
    /**
     * Filled by validateEmptyString on each click and read by the login callbacks, so they hold
     * the text as it was when the button was pressed.
     */
    private String email, pass;
    private SharePrefMan sharedPref;
    Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having set unbinder; after this the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_site);
        unbinder = ButterKnife.bind(this);

        changeFont();
        sharedPref = new SharePrefMan(SignInSite.this);
        profileAcc = new SwitchAccount(SignInSite.this);

        onBtnSignInClicked();
        onButtonHereClicked();
    }

    private void completeSignIn(){
        Intent i = new Intent(SignInSite.this, MainActivity.class);
        Bundle extras = new Bundle();
        extras.putString("login","site");
        // The flag is written before startActivity and finish, so it is stored before this
        // activity is torn down.
        sharedPref.saveBool("signInSite",true);

        i.putExtras(extras);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back from
        // MainActivity cannot return to the login screens; finish() then ends this one.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void onBtnSignInClicked(){
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validateEmptyString also copies the field text into email and pass, so it must
                // run before doLoginOffice reads them.
                if (validateEmptyString()) {
                    Toast.makeText(SignInSite.this, R.string.empty_string_validate, Toast.LENGTH_SHORT).show();
                } else {

                    SwitchAccount.doLoginOffice(SignInSite.this, email, pass, "Logging in...", new SwitchAccount.OnLoad() {
                        @Override
                        public void onLoad(final String idLogin) {
                            // The nested call needs idLogin from the first step, hence the final
                            // parameter and the strict order; it shows its own loader with the
                            // same text.
                            SwitchAccount.getProfileOffice(SignInSite.this, idLogin, new LoaderView(SignInSite.this, "Logging in..."), new SwitchAccount.OnLoad() {
                                @Override
                                public void onLoad(String name) {
                                    // The token is saved once the profile has stored this office's id.
                                    SwitchAccount.saveTokenKIOSK(SignInSite.this,SwitchAccount.getToken(SignInSite.this));

                                    // addProfile receives the same idLogin that was used to fetch
                                    // the profile, together with the name that fetch returned.
                                    profileAcc.addProfile(email, pass, "OFFICE",name,idLogin);
                                    completeSignIn();
                                }

                                @Override
                                public void onError(String data) {
                                }
                            });
                        }

                        @Override
                        public void onError(String data) {
                        }
                    });
                }
            }
        });
    }

    private void getValueEditText(){
        email = edtEmail.getText().toString();
        pass = edtPass.getText().toString();
    }

    @Override
    public boolean validateEmptyString() {
        getValueEditText();
        // Only the exact empty string counts as empty: email " " and pass "x" returns false, so a
        // lone space passes.
        boolean isEmpty = (email.equals("") || pass.equals(""));
        return isEmpty;
    }

    private void changeFont(){
        Typeface helve = Typeface.createFromAsset(getAssets(),getString(R.string.helvetica));
        TextView[] tv= {tvSignUp,tvHere,tvSignInType};
        EditText[] et = {edtEmail,edtPass};
        Button[] button = {btnSignIn};
        for(TextView textView : tv){
            textView.setTypeface(helve);
        }
        for(EditText editText : et){
            editText.setTypeface(helve);
        }
        for(Button btn : button){
            btn.setTypeface(helve);
        }
    }

    private void onButtonHereClicked(){
        tvHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // SignUp opens on top without finishing this screen, so Back returns here.
                  Intent intent = new Intent(SignInSite.this,SignUp.class);
                  startActivity(intent);
            }
        });
    }

}
