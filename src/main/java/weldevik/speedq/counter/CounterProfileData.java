/*
 * Edits a counter's profile. onCreate binds the fields, reads the counter id from the intent and
 * the office id from shared preferences, and calls loadData to fill the fields from the server.
 * The save button validates the input before saveData posts every field. When the server reports
 * success, the username is stored in preferences and the edited values are returned as extras with
 * RESULT_OK; CounterDetail's profile callback reads these extras. Both requests show a loader that
 * each response path dismisses.
 */
package weldevik.speedq.counter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.loader.LoaderView;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CounterProfileData extends AppCompatActivity {
    /**
     * btnSave is a TextView used as a button.
     */
    TextView tvCounter, tvPerson, tvDesc, tvInfoReq, tvUsername, tvPass, tvRetype, btnSave;
    SharePrefMan sharePref;
    int officeID;
    int counterID;
    /**
     * Both names are filled only after a successful save, from which they become result extras.
     */
    String counterName = "";
    String personName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.counter_profile_data_setting);

        // action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sharePref = new SharePrefMan(this);
        // The office id is sent as "id_site" in both the load and the save request.
        officeID = sharePref.getInt(SharePrefMan.OFFICE_ID);

        tvCounter = (TextView) findViewById(R.id.edtCounterName);
        tvPerson = (TextView) findViewById(R.id.edtPersonName);
        tvDesc = (TextView) findViewById(R.id.edtDescription);
        tvInfoReq = (TextView) findViewById(R.id.edt_req_info);
        tvUsername = (TextView) findViewById(R.id.edtUsername);
        tvPass = (TextView) findViewById(R.id.new_pass);
        tvRetype = (TextView) findViewById(R.id.retype_pass);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            // If the extra is missing the id stays 0.
            this.counterID = bundle.getInt("counterId");
        }

        btnSave = (TextView) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // counter name
                if (tvCounter.getText().toString().equals("")){
                    Toast.makeText(CounterProfileData.this, R.string.please_fill, Toast.LENGTH_SHORT).show();
                    return;
                }

                // person name
                if (tvPerson.getText().toString().equals("")){
                    Toast.makeText(CounterProfileData.this, R.string.please_fill, Toast.LENGTH_SHORT).show();
                    return;
                }

                // description
                if (tvDesc.getText().toString().equals("")){
                    Toast.makeText(CounterProfileData.this, R.string.please_fill, Toast.LENGTH_SHORT).show();
                    return;
                }

                // username
                if (tvUsername.getText().toString().equals("")){
                    Toast.makeText(CounterProfileData.this, R.string.please_fill, Toast.LENGTH_SHORT).show();
                    return;
                }

                // check password
                String password = tvPass.getText().toString();
                // The password is optional; left empty it passes. If filled, it needs at least six
                // characters, so "abc12" (five) is rejected.
                if (!password.equals("") && password.length() < 6){
                    Toast.makeText(CounterProfileData.this, R.string.passw_min_length, Toast.LENGTH_SHORT).show();
                    return;
                }

                // compare password with repassword
                String rePassword = tvRetype.getText().toString();
                // The retyped text must match exactly; two empty fields pass, meaning no new
                // password.
                if (!rePassword.equals(password)){
                    Toast.makeText(CounterProfileData.this, R.string.pass_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }

                saveData();
            }
        });
        changeFont();

        loadData();
    }

    private void loadData() {
        // show loader
        LoaderView lv = new LoaderView(this, getString(R.string.please_wait));
        // Built by string concatenation, with both ids quoted as strings; for example, office 3
        // and counter 7 give {"id_site":"3", "id_spot":"7"}.
        String param = "{\"id_site\":\"" + officeID + "\", \"id_spot\":\"" + counterID + "\"}";
        StringRequestMethod strReq = new StringRequestMethod(this,
                "https://queue-host.example/get_ProfileSpot",
                "POST", param);
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // hide loader
                lv.dismiss();
                // Only the first row of "data" is used. An empty array or a missing field throws
                // here, and a message is shown.
                try {
                    JSONObject res = new JSONObject(response);
                    boolean success = res.getBoolean("success");
                    if (success) {
                        JSONArray data = res.getJSONArray("data");
                        JSONObject spot = data.getJSONObject(0);
                        tvCounter.setText(spot.getString("nama"));
                        tvPerson.setText(spot.getString("person"));
                        tvDesc.setText(spot.getString("deskripsi"));
                        tvInfoReq.setText(spot.getString("info"));
                        tvUsername.setText(spot.getString("username"));
                    } else {
                        Toast.makeText(CounterProfileData.this, res.getString("message"),Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A malformed body or missing key shows the same connection message as a
                    // network failure, and the fields stay empty.
                    Toast.makeText(CounterProfileData.this, getString(R.string.con_failed_try),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // hide loader
                lv.dismiss();
                Toast.makeText(CounterProfileData.this, getString(R.string.con_failed_try),Toast.LENGTH_SHORT).show();
            }
        });
        strReq.call();
    }

    private void saveData() {
        LoaderView lv = new LoaderView(CounterProfileData.this, getString(R.string.saving_data));

        // The ids go in as JSON numbers here, unlike the quoted strings in loadData. Name,
        // username, description and info are trimmed, while person and password are sent as typed;
        // a blank password is sent as an empty string.
        JSONObject params = new JSONObject();
        try {
            params.put("id_spot", counterID);
            params.put("id_site", officeID);
            params.put("nama", tvCounter.getText().toString().trim());
            params.put("username", tvUsername.getText().toString().trim());
            params.put("password", tvPass.getText().toString());
            params.put("person", tvPerson.getText().toString());
            params.put("deskripsi",tvDesc.getText().toString().trim());
            params.put("info",tvInfoReq.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequestMethod strReq = new StringRequestMethod(CounterProfileData.this,
                "https://queue-host.example/update_ProfileSpot",
                "POST",
                params.toString());
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject res = new JSONObject(response);
                    boolean success = res.getBoolean("success");

                    if (success){
                        // The returned extras are read from the fields as typed; the username is
                        // trimmed as in the request.
                        counterName = tvCounter.getText().toString();
                        personName = tvPerson.getText().toString();

                        // The trimmed username is stored under SharePrefMan.USERNAME so the
                        // preferences match the server.
                        sharePref.saveString(SharePrefMan.USERNAME, tvUsername.getText().toString().trim());

                        Intent intent = new Intent();
                        // These keys match what CounterDetail's profile callback reads.
                        intent.putExtra("counterName", counterName);
                        intent.putExtra("personName",personName);
                        intent.putExtra("desc",tvDesc.getText().toString());
                        intent.putExtra("infoReq",tvInfoReq.getText().toString());
                        intent.putExtra("userName", tvUsername.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        Toast.makeText(CounterProfileData.this, res.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // On a parse failure the loader is already gone, no message is shown and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                // On a network failure the screen stays open with the typed values, so saving can
                // be retried.
                Toast.makeText(CounterProfileData.this, getText(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        strReq.call();
    }

    /**
     * Only these four fields get the asset font; person, description and info keep the layout's
     * font.
     */
    private void changeFont() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.helvetica));
        TextView[] views = new TextView[]{tvCounter, tvUsername, tvPass, tvRetype};
        for (TextView tv : views) {
            tv.setTypeface(typeface);
        }
    }
}
