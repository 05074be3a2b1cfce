/*
 * Loads one counter's profile from the queue server, shows it in editable fields, and posts the
 * edited profile back. onCreate reads the counter id from the launching intent's "spotId" extra
 * and the site id from shared preferences, wires the views in initLayout, then getData fetches the
 * profile. Saving is a chain: the save button checks the fields and asks for confirmation,
 * uploadPhoto sends a picked photo first if there is one, and only then does setAllComplete post
 * the profile. The bitmapPhoto field, filled by onActivityResult after cropping, links the photo
 * flow to the save flow.
 */
package weldevik.speedq.office;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.Misc;
import weldevik.speedq.utils.arrays.StaticArray;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.dialog.FilterText;
import weldevik.speedq.utils.imageManager.ImageManager;
import weldevik.speedq.utils.keyboard.KeyManager;
import weldevik.speedq.utils.loader.LoaderView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditCounter extends AppCompatActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.btn_update)
    TextView btnSave;
    @BindView(R.id.tv_initial_counter)
    TextView tvInitial;
    @BindView(R.id.edtNama)
    EditText edtNama;
    @BindView(R.id.edtUsername)
    EditText edtUsername;
    @BindView(R.id.edtNewPass)
    EditText edtNewPass;
    @BindView(R.id.edtRetypeNewPass)
    EditText edtRetypeNewPass;
    @BindView(R.id.edtPersonName)
    EditText edtPersonName;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.edt_req_info)
    EditText edtReqInfo;
    @BindView(R.id.iv_counter)
    ImageView ivCounter;

    /**
     * counterID stays 0 when the launching intent carries no extras.
     */
    private int officeID, counterID;
    private String namaCounter, username, personName, desc, reqInfo, counterInitial;
    private String imageURL;
    private ImageManager imageManager;
    /**
     * Gate read by setAllComplete; it is set true only after the photo upload succeeds, or at once
     * when no photo was picked.
     */
    private boolean allComplete = false;
    /**
     * Non-null only after onActivityResult delivers a cropped image; when it is set, saving
     * uploads the photo before the profile.
     */
    private Bitmap bitmapPhoto = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both callbacks are empty, so a granted permission does not open the picker by itself;
        // the user has to tap the image again.
        imageManager.onRequestPermissionsResult(requestCode, permissions, grantResults, new ImageManager.OnCheckPermission() {
            @Override
            public void onGranted(int[] grantResults) {
            }

            @Override
            public void onReject() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.office_edit_counter);
        // Binding must come before initLayout, because initLayout sets listeners and typefaces on
        // the bound views.
        ButterKnife.bind(this);

        // Created here because the permission and activity-result callbacks both forward to it.
        imageManager = new ImageManager(this);
        SharePrefMan sharePrefMan = new SharePrefMan(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            counterID = extras.getInt("spotId");
        }
        // The site id comes from shared preferences under "siteId", not from the intent.
        officeID = sharePrefMan.getInt("siteId");

        initLayout();
        getData();
    }

    private void initLayout() {
        Toolbar toolbar = findViewById(R.id.toolbar);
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

        // Only registers the click listener on the save button; nothing is submitted here.
        onBtnUpdateClicked();
        changeFont();
        setFilterText();

        ivCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image chooser opens only when the check returns true; the chosen or captured
                // image comes back through onActivityResult.
                if (ImageManager.checkCameraPermission(EditCounter.this)) {
                    imageManager.addPhotoVia();
                }
            }
        });

        KeyManager.hideSoftKeyboard(this);
    }

    private void changeFont() {
        Typeface tfHelvetica = Typeface.createFromAsset(getAssets(), getString(R.string.helvetica));
        // Only the save button and four edit texts get this typeface; the person, description and
        // info fields keep the layout's font.
        TextView[] textViews = {btnSave};
        EditText[] editTexts = {edtNama, edtNewPass, edtRetypeNewPass, edtUsername};
        for (TextView tv : textViews) {
            tv.setTypeface(tfHelvetica);
        }
        for (EditText et : editTexts) {
            et.setTypeface(tfHelvetica);
        }
    }

    private void setFilterText() {
        EditText[] editTexts = {edtNama, edtPersonName, edtDescription, edtRetypeNewPass, edtNewPass, edtReqInfo, edtUsername};
        // The forbidden-text filter covers all seven edit texts, including both password fields.
        FilterText.setFilterForbiddenText(editTexts);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // RESULT_CANCELED tells the caller that nothing was saved.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private void getData() {
        // The loader stays up while the request is pending and is dismissed in both the response
        // and the error callback.
        final LoaderView loaderView = new LoaderView(this, getString(R.string.please_wait));
        // Built by concatenation, which works because both ids are ints; for example, officeID 3
        // and counterID 7 give {"id_site":"3", "id_spot":"7"}, so the ids travel as JSON strings.
        String dataBody = "{" +
                "\"id_site\":\"" + officeID + "\", " +
                "\"id_spot\":\"" + counterID + "\"" +
                "}";
        final StringRequestMethod stringRequestMethod = new StringRequestMethod(this,
                "https://queue-api.example/get_ProfileSpot",
                "POST",
                dataBody);
        stringRequestMethod.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                loaderView.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects {"success":bool,"data":[...]} and reads only the first array
                    // element. On failure the server's "message" is shown. Any JSONException shows
                    // an error, and the fields keep whatever they already held.
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // An empty "data" array makes getJSONObject(0) throw, which ends in the
                        // catch branch below.
                        jsonObject = jsonArray.getJSONObject(0);

                        namaCounter = jsonObject.getString("nama");
                        edtNama.setText(namaCounter);

                        personName = jsonObject.getString("person");
                        edtPersonName.setText(personName);

                        desc = jsonObject.getString("deskripsi");
                        Log.e("desc", desc);
                        edtDescription.setText(desc);

                        reqInfo = jsonObject.getString("info");
                        edtReqInfo.setText(reqInfo);

                        username = jsonObject.getString("username");
                        edtUsername.setText(username);

                        // The initial is derived from the loaded name and gets a new random soft
                        // background colour on every load.
                        counterInitial = StaticArray.getInitialString(namaCounter);
                        tvInitial.setText(counterInitial);
                        Misc.setTextViewBgColor(tvInitial, Misc.getRandomSoftColor());

                        imageURL = jsonObject.getString("logo");
                        // If the logo is empty or fails to load, the grey_status colour is shown
                        // instead.
                        if (imageURL.trim().isEmpty()) {
                            ivCounter.setImageResource(R.color.grey_status);
                        } else {
                            Picasso.get()
                                    .load(imageURL)
                                    .error(R.color.grey_status)
                                    .into(ivCounter);
                        }
                    } else {
                        Toast.makeText(EditCounter.this,
                                jsonObject.getString("message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(EditCounter.this,
                            getString(R.string.con_failed_try),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                loaderView.dismiss();
                Toast.makeText(EditCounter.this,
                        getString(R.string.con_failed_try),
                        Toast.LENGTH_SHORT).show();
            }
        });
        stringRequestMethod.call();
    }

    private void uploadPhoto(byte[] byteImage) {
        final LoaderView loaderView = new LoaderView(this, getString(R.string.uploading_image));
        // Sends the raw image bytes together with a JSON part holding only the counter id.
        final StringRequestMethod stringRequestMethod = new StringRequestMethod(this,
                "https://queue-api.example/q/photoCounter.php",
                "POST",
                byteImage,
                "{\"id\":\"" + counterID + "\"}");
        stringRequestMethod.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                loaderView.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint signals failure with "error": true, unlike the profile
                    // endpoints, which use "success".
                    if (jsonObject.getBoolean("error")) {
                        Toast.makeText(EditCounter.this,
                                getString(R.string.con_failed_try),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // Setting the flag and then calling setAllComplete continues into the
                        // profile update, so the profile is posted only after the photo upload has
                        // succeeded.
                        allComplete = true;
                        setAllComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(EditCounter.this,
                            getString(R.string.con_failed_try),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                loaderView.dismiss();
                Toast.makeText(EditCounter.this,
                        getString(R.string.con_failed_try),
                        Toast.LENGTH_SHORT).show();
            }
        });
        stringRequestMethod.call();
    }

    private void onBtnUpdateClicked() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Five fields are required and the passwords are optional; the trimmed text is
                // compared, so a field holding only spaces counts as empty.
                if (edtNama.getText().toString().trim().equals("")
                        || edtPersonName.getText().toString().trim().equals("")
                        || edtDescription.getText().toString().trim().equals("")
                        || edtReqInfo.getText().toString().trim().equals("")
                        || edtUsername.getText().toString().trim().equals("")
                ) {
                    Toast.makeText(EditCounter.this,
                            getString(R.string.please_fill),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Validation starts if either password field has text. The length check, the
                    // match check and the saved value all use trimmed text.
                    if ((!edtNewPass.getText().toString().equals(""))
                            || !edtRetypeNewPass.getText().toString().trim().equals("")) {
                        // For example, "abc12" has length 5 and is rejected; the return stops the
                        // flow before the confirmation popup.
                        if (edtNewPass.getText().toString().trim().length() < 6) {
                            Toast.makeText(EditCounter.this,
                                    getString(R.string.passw_min_length),
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (!edtNewPass.getText().toString().trim().equals(
                                edtRetypeNewPass.getText().toString().trim())) {
                            Toast.makeText(EditCounter.this,
                                    getString(R.string.pass_wrong),
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // Nothing is sent unless the user confirms; cancelling leaves all fields as
                    // they are.
                    CommonPopup.customConfirmPopup(EditCounter.this,
                            getString(R.string.warning),
                            getString(R.string.are_you_sure_save),
                            new CommonPopup.OnOk() {
                                @Override
                                public void onOk() {
                                    if (bitmapPhoto != null) {
                                        // The bitmap is turned into bytes for the upload; on
                                        // success the upload callback goes on to setAllComplete.
                                        uploadPhoto(ImageManager.getFileDataFromBitmap(bitmapPhoto));

                                    } else {
                                        allComplete = true;
                                        setAllComplete();
                                    }
                                }
                            });
                }

            }
        });
    }

    /**
     * On success the screen closes with RESULT_OK. Otherwise the server message is shown and the
     * screen stays open. A JSONException shows an error, and the screen stays open.
     */
    private void responseAllComplete(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("success")) {
                Toast.makeText(EditCounter.this,
                        getString(R.string.success),
                        Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                Toast.makeText(EditCounter.this,
                        jsonObject.getString("message"),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Toast.makeText(EditCounter.this,
                    getString(R.string.con_failed_try),
                    Toast.LENGTH_SHORT).show();
        }

    }

    private void setAllComplete() {
        // Returns without sending anything while allComplete is false.
        if (allComplete) {
            // This check uses the untrimmed text, so only a truly empty field picks the
            // tell_counter_how text; otherwise reqInfo holds the trimmed field value.
            if (edtReqInfo.getText().toString().equals("")) {
                reqInfo = getString(R.string.tell_counter_how);
            } else {
                reqInfo = edtReqInfo.getText().toString().trim();
            }

            JSONObject bodyData = new JSONObject();
            try {
                // Here the ids go in as JSON numbers, while getData sends them as strings.
                bodyData.put("id_site", officeID);
                bodyData.put("id_spot", counterID);
                bodyData.put("nama", edtNama.getText().toString().trim());
                bodyData.put("person", edtPersonName.getText().toString().trim());
                bodyData.put("deskripsi", edtDescription.getText().toString().trim());
                bodyData.put("info", edtReqInfo.getText().toString().trim());
                bodyData.put("username", edtUsername.getText().toString().trim());
                // When both password fields are left empty, "password" is sent as an empty string.
                bodyData.put("password", edtNewPass.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final LoaderView loaderView = new LoaderView(EditCounter.this);
            StringRequestMethod stringRequestMethod = new StringRequestMethod(EditCounter.this,
                    "https://queue-api.example/update_ProfileSpot",
                    "POST",
                    bodyData.toString());
            stringRequestMethod.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String response) {
                    loaderView.dismiss();
                    // The success or failure message and the closing of the screen are handled by
                    // responseAllComplete.
                    responseAllComplete(response);
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    loaderView.dismiss();
                    Toast.makeText(EditCounter.this,
                            getString(R.string.con_failed_try),
                            Toast.LENGTH_SHORT).show();
                }
            });
            stringRequestMethod.call();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Capture and pick results are both sent to the crop step with the same arguments, so
        // onBitmap receives the cropped image in either case.
        imageManager.onActivityResult(requestCode, resultCode, data, new ImageManager.OnResultCapture() {
            @Override
            public void onBitmap(Bitmap bitmap, Uri uri, int idManager) {
                // The bitmap is kept for the upload at save time, while the preview is loaded from
                // the uri.
                bitmapPhoto = bitmap;
                Picasso.get().load(uri).into(ivCounter);
            }
        }, new ImageManager.OnCapture() {
            @Override
            public void onCapture(Uri fileUri) {
                imageManager.performCrop(fileUri, 100, 100);
            }
        }, new ImageManager.OnPick() {
            @Override
            public void onPick(Uri imageUri) {
                imageManager.performCrop(imageUri, 100, 100);
            }
        });
    }
}
