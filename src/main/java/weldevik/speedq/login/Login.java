/*
 * Shows the start screen with sign-in and create-account buttons, then decides whether to log in
 * automatically. onCreate binds the views, calls deleteSharedPref on the SP_APP preferences, sets
 * fonts, wires both buttons and starts a CheckVersion request. Its callback either opens the
 * version dialog or goes straight to autoLogin, which hands off to SwitchAccount only when a
 * current user name is stored. The static signInDialog offers site or spot sign-in and opens
 * SignInSite or SignInSpot, and it can be shown from any screen that passes an Activity context.
 */
package weldevik.speedq.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.version.CheckVersion;
import weldevik.speedq.whatever.SwitchAccount;

import butterknife.BindView;
import butterknife.ButterKnife;

public class Login extends AppCompatActivity {

    @BindView(R.id.btnsignIn) Button btnsignIn;
    @BindView(R.id.btnCreateAcc) Button btnCreateAcc;
    private SharePrefMan sharedPref;
    SwitchAccount profileAccount;
    /**
     * Kept in a field so the status callback can call openDialog on the same instance; the
     * callback reads cv, so it must run after the CheckVersion constructor has returned and cv is
     * assigned.
     */
    CheckVersion cv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Binding must come before changeFont and the listener setup, because the button fields
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);

        SharePrefMan sharedPrefApp = new SharePrefMan(Login.this,SharePrefMan.SP_APP);
        // The SP_APP preferences are cleared on every creation of this screen, before any account
        // or version work starts.
        sharedPrefApp.deleteSharedPref();

        changeFont();

        sharedPref = new SharePrefMan(Login.this);
        profileAccount = new SwitchAccount(Login.this,true);
        GlobalClass.setP(getApplicationContext());
        onBtnSignInClicked();
        onBtnCreateAccClicked();

        //check app version; status "1" or "2" opens the update dialog, "2" blocks auto login
        cv = new CheckVersion(Login.this, new CheckVersion.OnData() {
            @Override
            public void onData(String status) {

                // Any status other than "1" or "2", for example "0", skips the dialog and calls
                // autoLogin at once.
                if (status.equals("1") || status.equals("2")) {
                    cv.openDialog(new CheckVersion.OnData() {
                        @Override
                        public void onData(String data) {
                            // status here is the outer callback's argument; this callback's own
                            // data parameter is ignored.
                            if(status.equals("2")) {

                            }else{
                                autoLogin();
                            }
                        }

                        @Override
                        public void onError(String data) {
                        }
                    });
                } else {

                    autoLogin();
                }
            }

            @Override
            public void onError(String data) {

                // A failed version check does not stop the user: it falls through to autoLogin as
                // if no update were needed.
                autoLogin();
            }
        });
    }

    private void onBtnSignInClicked(){
        btnsignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInDialog(Login.this);
            }
        });
    }

    private void changeFont(){
        // The font path comes from a string resource and is loaded from assets on each call.
        Typeface helve = Typeface.createFromAsset(getAssets(),getString(R.string.helvetica));
        Button[] button = {btnsignIn,btnCreateAcc};
        for(Button btn : button){
            btn.setTypeface(helve);
        }
    }

    private void onBtnCreateAccClicked(){
        btnCreateAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Login.this,SignUp.class);
                startActivity(i);
            }
        });
    }

    private void autoLogin(){

        String userName = profileAccount.getCurrentUserName();
        // An empty current user name does nothing; any non-empty name lets SwitchAccount perform
        // the login.
        if(userName.equals("")){
        }else {
            profileAccount.autoLogin();
        }
    }

    /** dialog start here **/
    public static void signInDialog(Context context){

        // Each call builds its own SwitchAccount, so the dialog does not depend on a Login
        // instance and works from other screens.
        final SwitchAccount profileAccount = new SwitchAccount(context,true);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the default dialog background so only the layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_sign_type);

        Button btnSiteSign = dialog.findViewById(R.id.tv_sign_in_site);
        Button btnSpotSign = dialog.findViewById(R.id.tv_sign_in_spot);
        TextView loginAs = dialog.findViewById(R.id.tv_hai);
        TextView signType = dialog.findViewById(R.id.tv_desc);

        Typeface helve = Typeface.createFromAsset(context.getAssets(),context.getString(R.string.helvetica));

        Button[] btn = {btnSiteSign,btnSpotSign};
        TextView[] tv = {loginAs,signType};

        for(Button button : btn) button.setTypeface(helve);
        for(TextView textView : tv) textView.setTypeface(helve);

        btnSiteSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the activity starts; no FLAG_ACTIVITY_NEW_TASK is
                // set, so the context passed in should be an Activity.
                dialog.dismiss();
                Intent intent = new Intent(context, SignInSite.class);
                context.startActivity(intent);
            }
        });

        btnSpotSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, SignInSpot.class);
                context.startActivity(intent);
            }
        });

        // The dialog is handed to SwitchAccount before show(), so whatever it sets on the dialog
        // is in place when the dialog first appears.
        profileAccount.setLoginListAccount(dialog);
        dialog.show();
    }
    /** dialog end here **/
}
