/*
 * Shows one counter's details screen and the actions that can be taken from it. onCreate reads the
 * counter's data from the launching intent's extras, registers three result launchers, then calls
 * initLayout to fill the header and bind each row to opening another screen, deleting the counter
 * or changing its photo. The profile and other-setting results update the stored fields and set
 * isChangeInfo, which onBackPressed turns into RESULT_OK for the caller. Photo changes pass
 * through ImageManager in onRequestPermissionsResult and onActivityResult, then through cropping,
 * and end in uploadImage. A confirmed delete that succeeds finishes the screen with RESULT_OK.
 */
package weldevik.speedq.counter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.office.OfficeAddDayMain;
import weldevik.speedq.office.OfficeOffDayMain;
import weldevik.speedq.office.OfficeOperationalDay;
import weldevik.speedq.office.QueueHistory;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.Misc;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.imageManager.ImageManager;
import weldevik.speedq.utils.loader.LoaderView;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class CounterDetail extends AppCompatActivity {

    TextView tvCounterName, tvPersonName;
    LinearLayout btnProfileSeting, btnOtherSetting, btnSentence, btnOptDay, btnAddDay, btnOffDay;
    /**
     * Sent to every child screen and to both requests; it stays 0 when the extras lack "spotId",
     * because Bundle.getInt defaults to 0.
     */
    int counterID;
    String counterName;
    String personName;
    String userName;
    String desc;
    String infoReq;
    /**
     * Only passed on to QueueHistory, converted to a string there.
     */
    int limitQ;
    String imageProfile;
    /**
     * Background colour of the initial badge; if the launcher supplies none, a random soft colour
     * is used.
     */
    int bgCOLOR;
    String initial;
    TextView tvInitial;
    CircleImageView ivProfile;
    ImageManager imgMan;
    String counterCallName;

    // callback result
    ActivityResultLauncher<Intent> profileCallBack, otherSettingCallBack;
    /**
     * Launcher whose callback ignores the result, used for screens whose outcome does not need to
     * refresh this one.
     */
    ActivityResultLauncher<Intent> noCallBack;

    /**
     * Set when the profile, the initial or the photo changes; it is read only in onBackPressed to
     * decide the result sent back.
     */
    boolean isChangeInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_spot_detail);
        imgMan = new ImageManager(this);
        // Without extras every field keeps its Java default (0 or null).
        Bundle b = this.getIntent().getExtras();
        if (b != null){
            this.counterID = b.getInt("spotId");
            this.counterName = b.getString(SharePrefMan.COUNTER_NAME);
            this.personName = b.getString("personName");
            this.userName = b.getString("userName");
            this.desc = b.getString("desc");
            this.infoReq = b.getString("infoReq");
            this.limitQ = b.getInt("limitQ");
            this.imageProfile = b.getString("image");
            // The default colour is computed even when "color" is present, since Java evaluates
            // the argument before the call.
            this.bgCOLOR = b.getInt("color", Misc.getRandomSoftColor());
            this.initial = b.getString("initial", "");
            this.counterCallName = b.getString("callName","");
        }

        // Launchers are registered in onCreate because AndroidX requires registration before the
        // activity reaches STARTED; launching an unregistered one would fail.
        noCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

            }
        });
        profileCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK){
                    isChangeInfo = true;
                    // Reads the five extras that CounterProfileData puts into its RESULT_OK
                    // intent.
                    Bundle extras = result.getData().getExtras();
                    counterName = extras.getString("counterName");
                    personName = extras.getString("personName");
                    desc = extras.getString("desc");
                    infoReq = extras.getString("infoReq");
                    userName = extras.getString("userName");
                    // Rerunning initLayout re-finds the views, rewrites the texts and replaces
                    // every listener, so the new names appear without recreating the activity.
                    initLayout();
                }
            }
        });
        otherSettingCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the initial is taken from this result; tvInitial is already bound because
                // initLayout ran in onCreate before any result could arrive.
                if (result.getResultCode() == RESULT_OK && result.getData() != null){
                    Bundle bundle = result.getData().getExtras();
                    if (bundle!=null){
                        initial = bundle.getString("initial");
                        tvInitial.setText(initial);
                        isChangeInfo = true;
                    }
                }
            }
        });

        // Runs after the launchers are registered, so every click handler it installs has a ready
        // launcher.
        initLayout();
    }

    /**
     * Passes the id and name under the same keys this screen received them.
     */
    private void openOtherSetting() {
        Intent intent = new Intent(CounterDetail.this, CounterOtherSetting.class);
        Bundle bundle = new Bundle();
        bundle.putInt("spotId", counterID);
        bundle.putString(SharePrefMan.COUNTER_NAME, counterName);
        intent.putExtras(bundle);
        otherSettingCallBack.launch(intent);
    }

    private void deleteSpot() {
        // The counter id travels in the URL path, so this GET needs no body.
        String url = "https://queue-host.example/del_cou/" + counterID;
        StringRequestMethod strReq = new StringRequestMethod(this, url, "GET");
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONObject res = new JSONObject(response);
                    // The response keys come from string resources, while uploadImage reads the
                    // literal keys "error" and "error_msg".
                    boolean error = res.getBoolean(getString(R.string.errorKey));
                    String msg = res.getString(getString(R.string.message));

                    // On success the screen finishes with RESULT_OK; finish does not stop this
                    // method, so the server message is still toasted in both cases.
                    if (!error) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    Toast.makeText(CounterDetail.this, msg, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // On a network failure the screen stays open, so the user can confirm the delete
                // again.
                Toast.makeText(CounterDetail.this, R.string.con_failed_try, Toast.LENGTH_SHORT).show();
            }
        });
        strReq.call();
    }

    private void openAddDay() {
        Intent intent = new Intent(CounterDetail.this, OfficeAddDayMain.class);
        Bundle bundle = new Bundle();
        bundle.putInt("counterId", counterID);
        bundle.putInt("author", 0);
        intent.putExtras(bundle);
        // This result arrives in onActivityResult below, where it is handed to ImageManager along
        // with the image results; nothing else here reacts to UPDATE_SPOT_REQ.
        startActivityForResult(intent, MainActivity.UPDATE_SPOT_REQ);
    }

    private void openOffDay() {
        Intent intent = new Intent(CounterDetail.this, OfficeOffDayMain.class);
        Bundle bundle = new Bundle();
        bundle.putInt("counterId", counterID);
        bundle.putInt("author", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, MainActivity.UPDATE_SPOT_REQ);
    }

    private void openOperationalDays() {
        Intent intent = new Intent(CounterDetail.this, OfficeOperationalDay.class);
        Bundle bundle = new Bundle();
        bundle.putInt("counterId", counterID);
        bundle.putInt("author", 0);
        intent.putExtras(bundle);
        noCallBack.launch(intent);
    }

    private void openEditProfile() {
        Intent intent = new Intent(CounterDetail.this, CounterProfileData.class);
        Bundle bundle = new Bundle();
        bundle.putInt("counterId", counterID);
        intent.putExtras(bundle);
        profileCallBack.launch(intent);
    }

    /**
     * Reached both from the system back key and from the toolbar arrow; without a change no result
     * is set, so the caller gets the default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (isChangeInfo){
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Called from onCreate and again after a profile result, so every step here must be safe to
     * repeat.
     */
    private void initLayout() {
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

        tvCounterName = findViewById(R.id.tv_spot_name);
        tvCounterName.setText(counterName);
        tvPersonName = findViewById(R.id.tv_username);
        tvPersonName.setText(personName);

        btnProfileSeting = findViewById(R.id.btn_profile_setting);
        btnProfileSeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEditProfile();
            }
        });

        btnOtherSetting = findViewById(R.id.btn_other_setting);
        btnOtherSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOtherSetting();
            }
        });

        btnSentence = findViewById(R.id.btn_sentence);
        btnSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSpeakSentence();
            }
        });

        btnOptDay = findViewById(R.id.btn_opt_day);
        btnOptDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOperationalDays();
            }
        });

        btnAddDay = findViewById(R.id.btn_add_day);
        btnAddDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddDay();
            }
        });

        btnOffDay = findViewById(R.id.btn_off_day);
        btnOffDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOffDay();
            }
        });

        Button btnDelete = findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteSpot runs only from the OK callback; the cancel button has no callback.
                CommonPopup.customConfirmPopup(
                        CounterDetail.this,
                        getString(R.string.delete_spot),
                        getString(R.string.delete_info, counterName),
                        getString(R.string.ok),
                        new CommonPopup.OnOk() {
                            @Override
                            public void onOk() {
                                deleteSpot();
                            }
                        },
                        getString(R.string.cancel),
                        null
                );
            }
        });

        LinearLayout btnSchedule = findViewById(R.id.btn_schedule);
        btnSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSchedule();
            }
        });

        tvInitial = findViewById(R.id.tv_initial_counter);
        Misc.setTextViewBgColor(tvInitial,bgCOLOR);
        tvInitial.setText(initial);

        ivProfile = findViewById(R.id.iv_photo);
        // An empty path skips Picasso and leaves the layout's default picture.
        if (!this.imageProfile.equals("")) {
            Picasso.get().load(this.imageProfile).into(ivProfile);
        }

        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addPhotoVia runs here only when both storage and camera permission checks pass;
                // a grant reported later is handled in onRequestPermissionsResult.
                boolean isPermit = ImageManager.isStoragePermissionGranted(CounterDetail.this);
                if (isPermit){
                    if (ImageManager.checkCameraPermission(CounterDetail.this)){
                        imgMan.addPhotoVia();
                    }
                }
            }
        });
    }

    /**
     * Uses putExtra directly rather than a Bundle; these keys are the ones SentenceLanguage is
     * given.
     */
    private void openSpeakSentence() {
        Intent intent = new Intent(CounterDetail.this, SentenceLanguage.class);
        intent.putExtra("counterId", counterID);
        intent.putExtra("counterName", counterName);
        intent.putExtra("counterInitial", initial);
        intent.putExtra("counterCallName", counterCallName);
        noCallBack.launch(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // On a grant the photo flow is started again; a rejection does nothing.
        ImageManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new ImageManager.OnCheckPermission() {
            @Override
            public void onGranted(int[] grantResults) {
                imgMan.addPhotoVia();
            }

            @Override
            public void onReject() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The three callbacks form the photo chain: a camera capture is cropped to 100 by 100, a
        // gallery pick to 400 by 400, and the finished bitmap is turned into bytes and uploaded.
        imgMan.onActivityResult(requestCode, resultCode, data, new ImageManager.OnResultCapture() {
            @Override
            public void onBitmap(Bitmap bitmap, Uri filePath, int capturedFrom) {
                byte[] fileData = ImageManager.getFileDataFromBitmap(bitmap);
                uploadImage(fileData, bitmap);
            }
        }, new ImageManager.OnCapture() {
            @Override
            public void onCapture(Uri filePath) {
                imgMan.performCrop(filePath,100,100);
            }
        }, new ImageManager.OnPick() {
            @Override
            public void onPick(Uri filePath) {
                imgMan.performCrop(filePath, 400,400);
            }
        });
    }

    /**
     * The bitmap is kept so the view shows it only after the server accepts the upload.
     */
    private void uploadImage(final byte[] fileData, final Bitmap bitmap) {
        // show loader
        LoaderView lv = new LoaderView(this, getString(R.string.uploading_image));
        // Sends the raw image bytes together with a JSON string holding the id as text; for
        // example, counterID 7 gives {"id":"7"}.
        StringRequestMethod strReq = new StringRequestMethod(this,
                "https://queue-host.example/q/photoCounter.php",
                "POST",
                fileData,
                "{\"id\":\"" + counterID + "\"}");
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // The loader is dismissed first in both callbacks, so it never stays on screen
                // after a reply or failure.
                lv.dismiss();
                try {
                    JSONObject res = new JSONObject(response);
                    boolean err = res.getBoolean("error");
                    if (!err){
                        isChangeInfo = true;
                        // The local bitmap is shown without reloading from the server;
                        // isChangeInfo makes the caller refresh on back.
                        ivProfile.setImageBitmap(bitmap);
                    }else {
                        Toast.makeText(CounterDetail.this, res.getString("error_msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(CounterDetail.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        strReq.call();
    }

    private void openSchedule() {
        Intent intent = new Intent(CounterDetail.this, QueueHistory.class);
        Bundle bundle = new Bundle();
        bundle.putInt("counterId", counterID);
        // The limit is sent as text; for example, 20 becomes "20".
        bundle.putString("limit", limitQ+"");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
