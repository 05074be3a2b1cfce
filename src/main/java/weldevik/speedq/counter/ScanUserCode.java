/*
 * Reads a user code, either from one camera barcode scan or typed into a dialog, and checks it
 * against a remote service. Both inputs end in cekCode, which shows a progress dialog, sends a GET
 * request with the code in the path and parses the JSON reply. On success the first returned
 * UserId and the spot id received at launch go to UserPhoto, and this screen finishes. On a
 * server-reported error or an unparseable reply, a message is shown and another single decode is
 * armed. The scanner view and CaptureManager follow the activity lifecycle through onResume,
 * onPause and onDestroy.
 */
package weldevik.speedq.counter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;

import com.android.volley.VolleyError;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanUserCode extends AppCompatActivity {
    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;
    /**
     * Kept so that a successful check can close the manual-entry dialog; it stays null until that
     * dialog is first opened.
     */
    private AlertDialog ad;
    /**
     * Stays empty when the launching intent has no extras, and is forwarded unchanged to
     * UserPhoto.
     */
    private String spotID = "";
    /**
     * A new dialog is created on each check and dismissed in both response callbacks.
     */
    private ProgressDialog pd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            // If extras exist but lack "id", getString returns null, so spotID can end up null
            // rather than empty.
            spotID = extras.getString("id");
        }
        setContentView(R.layout.activity_scan_user_code);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        capture = new CaptureManager(this, barcodeScannerView);
        Button btCode = findViewById(R.id.bt_search_resto);

        btCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInputManual();
            }
        });


        // Camera id 0 is requested; the preview is paused if running, the settings are set, and
        // the preview is resumed so it starts with them.
        CameraSettings cameraSettings = barcodeScannerView.getBarcodeView().getCameraSettings();

        if(barcodeScannerView.getBarcodeView().isPreviewActive()) {
            barcodeScannerView.pause();
        }
        cameraSettings.setRequestedCameraId(0);
        barcodeScannerView.getBarcodeView().setCameraSettings(cameraSettings);
        barcodeScannerView.resume();
        // decodeSingle delivers only one result, so it must be armed again after every failed
        // check.
        decodeSingle();
    }


    @Override
    protected void onResume() {
        super.onResume();
        barcodeScannerView.resume();
        capture.onResume();
        // Arming a decode here means that returning to this screen starts listening for a code
        // again.
        decodeSingle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeScannerView.pause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    private void decodeSingle(){
        barcodeScannerView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // The decoded barcode text is sent unchanged as the code to check.
                cekCode(result.getResult().toString());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    private void dialogInputManual(){
        ad = new AlertDialog.Builder(this).create();
        ad.setCancelable(true);
        final View view = getLayoutInflater().inflate(R.layout.view_input_code, null);
        ad.setView(view);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("User Code");

        final EditText etCode = view.findViewById(R.id.et_code);
        Button btCancel = view.findViewById(R.id.bt_cancel);
        Button btSubmit = view.findViewById(R.id.bt_submit);

        Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.helvetica));
        etCode.setTypeface(typeface);
        btCancel.setTypeface(typeface);
        btSubmit.setTypeface(typeface);

        ad.show();
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected with a toast, but text made only of spaces is still
                // sent.
                if(etCode.getText().toString().equals("")) {
                    Toast.makeText(ScanUserCode.this, "Please inpput user code", Toast.LENGTH_LONG).show();
                }else{
                    cekCode(etCode.getText().toString());
                }
            }
        });
    }

    /**
     * Shared by scanning and manual entry; the response callbacks decide whether to move on, rearm
     * scanning or leave the screen.
     */
    private void cekCode(final String id){

        pd = new ProgressDialog(this);
        pd.setTitle(getString(R.string.please_wait));
        pd.setMessage(getString(R.string.checking));
        pd.show();
        // The code is appended without encoding, so a code such as "AB12" becomes the last path
        // segment.
        final String url = "https://queue.example/cekUniqCode/"+id;
        StringRequestMethod request = new StringRequestMethod(this, url,
                "GET");
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                pd.dismiss();
                try {
                    final JSONObject object = new JSONObject(response);
                    // If "error" is missing, getBoolean throws JSONException, which lands in the
                    // catch below.
                    boolean error = object.getBoolean("error");
                    if (!error) {
                        if(ad!=null && ad.isShowing()) {
                            ad.dismiss();
                        }
                        Intent intent = new Intent(ScanUserCode.this, UserPhoto.class);
                        // "data" holds a JSON array encoded as a string; only the first entry's
                        // UserId is passed on. An empty array or missing key throws JSONException,
                        // which is reported to the user and scanning is rearmed.
                        intent.putExtra("data", new JSONArray(object.getString("data")).getJSONObject(0).getString("UserId"));
                        intent.putExtra("id", spotID);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from UserPhoto does not
                        // return to the scanner.
                        finish();
                    } else {
                        // The server's message is shown and scanning is rearmed; an open manual
                        // dialog stays up for another try.
                        Toast.makeText(ScanUserCode.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                        decodeSingle();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ScanUserCode.this, R.string.con_failed_try, Toast.LENGTH_SHORT).show();
                    decodeSingle();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                pd.dismiss();
                // On a network failure the screen is left instead of rearmed.
                onBackPressed();
                Toast.makeText(getApplicationContext(),
                        R.string.con_failed_try, Toast.LENGTH_SHORT).show();
            }
        });
        request.call();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the scanner view first; default handling runs only when the view does
        // not consume them.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
