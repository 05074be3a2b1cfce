/*
 * Signs in a counter by username and password. onCreate makes sure GlobalClass holds a
 * CallingManager, creating one when it is missing, then binds the views, sets fonts and wires the
 * two listeners. On a successful doLoginSpot, the response JSON is parsed for the spot's id, name
 * and office, the result is stored as a "COUNTER" profile, updateAllTokenCounter is called and
 * MainActivity replaces the whole task. A JSON error shows a failure toast and leaves the user on
 * this screen.
 */
package weldevik.speedq.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.utils.tts.CallingManager;
import weldevik.speedq.whatever.StringValidate;
import weldevik.speedq.whatever.SwitchAccount;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInSpot extends AppCompatActivity implements StringValidate {

    @BindView(R.id.edtUsername)
    EditText edtUsername;
    @BindView(R.id.edtPass)
    EditText edtPass;
    @BindView(R.id.btnSignIn)
    Button btnSignIn;
    SwitchAccount profileAcc;
    private String username, pass;
    @BindView(R.id.tv_signUp)
    TextView tvSignUp;
    @BindView(R.id.tv_here)
    TextView tvHere;
    @BindView(R.id.tv_sign_in_type)
    TextView tvSignInType;
    Unbinder unbinder;

    CallingManager callingManager;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having set unbinder; after this the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_spot);
        unbinder = ButterKnife.bind(this);

        profileAcc = new SwitchAccount(SignInSpot.this);

        callingManager = GlobalClass.getInstance().getCalingManager();

        // The getter can return null on first use; setCallingManager then creates one and the
        // getter is asked again.
        if (callingManager == null) {
            Log.e("init calling Manager", "true");
            GlobalClass.getInstance().setCallingManager();
            callingManager = GlobalClass.getInstance().getCalingManager();
        }

        changeFont();
        onBtnSignInClicked();
        onButtonHereClicked();
    }

    private void onBtnSignInClicked() {
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateEmptyString()) {
                    Toast.makeText(SignInSpot.this, R.string.please_fill, Toast.LENGTH_SHORT).show();
                } else {

                    profileAcc.doLoginSpot(SignInSpot.this, username, pass, "Logging in...", new SwitchAccount.OnLoad() {
                        @Override
                        public void onLoad(String idLogin) {
                        try {
                            // idLogin carries the raw response body here, for example
                            // {"data":[{"spotId":7,"nama":"A","office":"B"}]}.
                            JSONObject resObj = new JSONObject(idLogin);
                            // getString coerces the value to text, so data may arrive either as a
                            // JSON array or as a string holding one, and both parse below.
                            String data = resObj.getString("data");

                            JSONArray dataArray = new JSONArray(data);
                            // Only the first entry is used; an empty array throws here and ends in
                            // the failure toast.
                            JSONObject object = dataArray.getJSONObject(0);

                            int spotId = object.getInt("spotId");
                            String nama = object.getString("nama");
                            // office is optional: optString yields an empty string when it is
                            // absent, while a missing spotId or nama throws.
                            String office = object.optString("office");

                            // With the example response this stores (username, pass, "COUNTER",
                            // "A", "7", "B"), with the int id turned back into text.
                            profileAcc.addProfile(username, pass, "COUNTER", nama, String.valueOf(spotId), office);

                            // The outcome is only logged; nothing below waits for it or depends on
                            // it.
                            profileAcc.updateAllTokenCounter(new SwitchAccount.OnLoad() {
                                @Override
                                public void onLoad(String data) {
                                    Log.e("updateAllTokenCounter", "success");
                                }

                                @Override
                                public void onError(String data) {
                                    Log.e("error", "updateAllTokenCounter");
                                }
                            });
                            Intent i = new Intent(SignInSpot.this, MainActivity.class);
                            Bundle extras = new Bundle();
                            extras.putString("login", "spot");
                            i.putExtras(extras);
                            // Clearing the task removes Login and this screen from the back stack,
                            // so this screen ends without a finish() call.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }catch(JSONException e){
                            e.printStackTrace();
                            Toast.makeText(SignInSpot.this, "Login failed", Toast.LENGTH_SHORT).show();
                        }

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
        username = edtUsername.getText().toString();
        pass = edtPass.getText().toString();
    }

    @Override
    public boolean validateEmptyString() {
        getValueEditText();
        // Returns true when either value is null or empty; the read also refreshes username and
        // pass for the click handler.
        boolean isEmpty = (username == null || pass == null) || (username.equals("") || pass.equals(""));
        return isEmpty;
    }

    private void changeFont(){
        Typeface helve = Typeface.createFromAsset(getAssets(),getString(R.string.helvetica));
        TextView[] tv = {tvSignUp,tvHere,tvSignInType};
        EditText[] et = {edtUsername,edtPass};
        Button[] button = {btnSignIn};
        for(EditText editText : et){
            editText.setTypeface(helve);
        }
        for(TextView textView : tv){
            textView.setTypeface(helve);
        }
        for(Button btn : button){
            btn.setTypeface(helve);
        }
    }

    private void onButtonHereClicked(){
        tvHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SignUp opens on top, so Back returns here.
                startActivity(new Intent(SignInSpot.this, SignUp.class));
            }
        });
    }

}
