/*
 * Runs a form that creates a new queue counter for the site id kept in shared preferences,
 * optionally with a cropped photo. The add button checks the fields, then addDataCounter posts
 * them as JSON. On success the returned id goes into counterID, finishUpdateData uploads any
 * bitmapPhoto under that id, and finishUpdateAll returns RESULT_OK. The two-letter ticket initial
 * and the service-time estimate are edited through dialogs and kept in counterInitial and
 * ESTIMATION_SERVICE, which both the validation and the request read. Photos go through
 * ImageManager: permission checks, capture or pick, a 200x200 crop, and finally the bitmap in
 * onActivityResult.
 */
package weldevik.speedq.office;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.dialog.FilterText;
import weldevik.speedq.utils.dialog.TimePopup;
import weldevik.speedq.utils.imageManager.ImageManager;
import weldevik.speedq.utils.keyboard.KeyManager;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.time.StaticTime;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCounter extends AppCompatActivity {

    private SharePrefMan sharedPref;
    /**
     * counterID is filled from the server's id_spot reply and then read by uploadPhoto, so a photo
     * can only be sent after the counter exists; officeID is re-read from preferences on every
     * submit.
     */
    private int counterID, officeID;
    /**
     * Stays null until a crop result arrives, and finishUpdateData uses that null to decide
     * whether an upload step happens at all.
     */
    Bitmap bitmapPhoto;
    private ImageManager imageManager;
    /**
     * Starts empty, so the add button's completeness check fails until the initial dialog has
     * accepted a value.
     */
    private String counterInitial = "";

    @BindView(R.id.rl_parent)
    ScrollView rlParent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.edtNama)
    EditText edtNama;
    @BindView(R.id.edtUsername)
    EditText edtUsername;
    @BindView(R.id.edtPass)
    EditText edtPass;
    @BindView(R.id.edtRetypePass)
    EditText edtRetypePass;
    @BindView(R.id.edtPersonName)
    EditText edtPersonName;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.edt_req_info)
    EditText edtReqInfo;
    @BindView(R.id.iv_counter)
    ImageView btnAddImage;
    @BindView(R.id.counter_initial)
    TextView counterinitialTx;

    /**
     * "00:00:00" marks an estimate that was never chosen: the add button refuses it, and
     * ServiceTime.setSuccess replaces it once the user picks a non-zero duration.
     */
    String ESTIMATION_SERVICE = "00:00:00";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.office_add_counter);
        // Binding must happen before changeFont, the listeners and setFilterText, because every
        // @BindView field is null until this call.
        ButterKnife.bind(this);
        sharedPref = new SharePrefMan(this);

        // show toolbar back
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

        // change font
        changeFont();

        onButtonAddClicked();
        addImageListener();
        setFilterText();
        // The instance is not stored: it keeps working only through the click listener it attaches
        // to the estimate label.
        new ServiceTime(AddCounter.this, ESTIMATION_SERVICE);

        // Looks up the same view ButterKnife already bound, so the field keeps pointing at the
        // same TextView.
        counterinitialTx = (TextView) findViewById(R.id.counter_initial);
        counterinitialTx.setText(counterInitial);

        counterinitialTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputCounterInitial();
            }
        });
        KeyManager.hideSoftKeyboard(this);

    }

    /**
     * Asks for the ticket initial in a dialog and copies an accepted value into both
     * counterInitial and the visible label.
     */
    private void inputCounterInitial() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.counter_ticket_initial));

        // Set up the input
        final EditText input = new EditText(this);
        // The length filter caps input at two characters and AllCaps upper-cases letters as typed,
        // so typing "ab" stores "AB".
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2), new InputFilter.AllCaps()});
        input.setGravity(Gravity.CENTER);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(counterInitial);
        builder.setView(input);

        // Set up the buttons
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // getButton only works once show() has created the dialog. Replacing the positive button's
        // listener afterwards means an empty entry shows a toast and leaves the dialog open,
        // instead of the builder's automatic dismiss.
        final android.app.AlertDialog alert = builder.show();

        Button btnOk = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!input.getText().toString().equals("")) {
                    counterInitial = input.getText().toString();
                    counterinitialTx.setText(counterInitial);
                    alert.dismiss();
                } else {
                    Toast.makeText(AddCounter.this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * After a permission prompt, a grant restarts the photo source choice and a refusal leaves the
     * screen through onBackPressed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions
            , int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // photo manager
        ImageManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new ImageManager.OnCheckPermission() {
            @Override
            public void onGranted(int[] grantResults) {
                // imageManager is already set here because addImageListener runs in onCreate,
                // before any permission prompt can come back.
                imageManager.addPhotoVia();
            }

            @Override
            public void onReject() {
                onBackPressed();
            }
        });
    }

    private void setFilterText() {
        // All seven text inputs get the shared forbidden-text filter, including both password
        // fields.
        FilterText.setFilterForbiddenText(new EditText[]{edtNama, edtPersonName,
                edtDescription, edtRetypePass, edtPass, edtReqInfo, edtUsername}
        );

    }

    /**
     * Creates the ImageManager used by the whole photo flow. A click goes on to addPhotoVia only
     * when both the storage and camera checks return true; otherwise nothing more happens on that
     * click.
     */
    private void addImageListener() {
        imageManager = new ImageManager(this);
        btnAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImageManager.isStoragePermissionGranted(AddCounter.this))
                    if (ImageManager.checkCameraPermission(AddCounter.this))
                        imageManager.addPhotoVia();
            }
        });
    }

    private void changeFont() {
        // The font asset path is read from a string resource, and the face goes only on the title,
        // the add button and the three credential fields.
        Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.helvetica));
        TextView[] tv = {tvTitle, btnAdd};
        EditText[] et = {edtRetypePass, edtPass, edtUsername};

        for (int i = 0; i < tv.length; i++) {
            tv[i].setTypeface(typeface);
        }

        for (int i = 0; i < et.length; i++) {
            et[i].setTypeface(typeface);
        }
    }

    /**
     * Sends the photo bytes together with the new counter's id. Both server outcomes and a network
     * error all end in finishUpdateAll; only a reply that cannot be parsed as JSON leaves the
     * screen open.
     */
    private void uploadPhoto(byte[] fileData) {

        final LoaderView lv = new LoaderView(this, getString(R.string.uploading_image));

        // The id is sent as a JSON string, so counterID 17 becomes {"id":"17"}.
        String jdata = "{\"id\":\"" + counterID + "\"}";

        StringRequestMethod srm = new StringRequestMethod(this
                , "https://queue-app.example/q/photoCounter.php", "POST", fileData, jdata);
        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // hide dialog
                lv.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);
                    // if success
                    if (!jo.getBoolean("error")) {
                        finishUpdateAll();
                    } else {
                        Toast.makeText(AddCounter.this, jo.getString("message"), Toast.LENGTH_SHORT).show();
                        // The counter was already created, so a rejected photo still returns
                        // RESULT_OK.
                        finishUpdateAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(AddCounter.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                finishUpdateAll();
            }
        });
        srm.call();
    }

    /**
     * The empty result intent only signals success; the caller gets no data back through it.
     */
    private void finishUpdateAll() {
        // return result ok
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Runs only after the counter was created, so counterID is valid for the upload. With no
     * photo, it finishes at once.
     */
    private void finishUpdateData() {
        if (bitmapPhoto != null) {
            // upload photo if exist
            uploadPhoto(ImageManager.getFileDataFromBitmap(bitmapPhoto));
        } else {
            finishUpdateAll();
        }

    }

    /**
     * Posts the new counter; the loader stays up until either callback dismisses it.
     */
    private void addDataCounter() {
        final LoaderView lv = new LoaderView(this, getString(R.string.adding_counter));

        // get id site
        officeID = sharedPref.getInt("siteId");
        String varEstimation = edtReqInfo.getText().toString().trim();

        JSONObject jdata = new JSONObject();
        try {
            jdata.put("id_site", officeID);
            jdata.put("nama_spot", edtNama.getText().toString().trim());
            jdata.put("username", edtUsername.getText().toString().trim());
            jdata.put("password", edtPass.getText().toString().trim());
            // logo is always sent empty; the image, if any, goes up separately by id once this
            // request succeeds.
            jdata.put("logo", "");
            // The code comes from the label's text, which inputCounterInitial keeps equal to
            // counterInitial.
            jdata.put("code", counterinitialTx.getText().toString().trim());
            jdata.put("person", edtPersonName.getText().toString().trim());
            jdata.put("desc", edtDescription.getText().toString().trim());
            jdata.put("info", varEstimation);
            // The picked "HH:mm:ss" estimate is sent after conversion by
            // StaticTime.timeString2MinutesDecimal, not as the raw string.
            jdata.put("lama", StaticTime.timeString2MinutesDecimal(ESTIMATION_SERVICE));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequestMethod srm = new StringRequestMethod(this, "https://queue-app.example/AddCounter"
                , "POST", jdata);
        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();

                try {
                    JSONObject jo = new JSONObject(response);

                    // This endpoint reports its outcome in "success", while the photo endpoint
                    // uses an "error" flag, so the two replies are read the opposite way round.
                    boolean success = jo.getBoolean("success");
                    String message = jo.getString("message");

                    // On refusal the form stays open with its contents, so the user can correct
                    // them and press add again.
                    if (!success) {
                        Toast.makeText(AddCounter.this, message, Toast.LENGTH_SHORT).show();
                    } else {
                        // get counter id
                        counterID = jo.getInt("id_spot");

                        Log.e("counterID", counterID + "");
                        // Hands over to the optional photo upload, which is what finally closes
                        // the screen.
                        finishUpdateData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(AddCounter.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        srm.call();
    }

    /**
     * Checks run in a fixed order and stop at the first failure. First, seven trimmed values must
     * be non-empty (the request-info field is optional). Then the estimate must not be "00:00:00",
     * the trimmed password must be at least 6 characters, and both password fields must match. For
     * example, "abc12" fails the length check before any match test.
     */
    private void onButtonAddClicked() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (
                        !edtNama.getText().toString().trim().equals("")
                                && !edtPersonName.getText().toString().trim().equals("")
                                && !edtDescription.getText().toString().trim().equals("")
                                && !edtUsername.getText().toString().trim().equals("")
                                && !edtPass.getText().toString().trim().equals("")
                                && !edtRetypePass.getText().toString().trim().equals("")
                                && !counterinitialTx.getText().toString().trim().equals("")
                        ) {
                    if (ESTIMATION_SERVICE.equals("00:00:00")) {
                        Toast.makeText(AddCounter.this, getString(R.string.service_time_not_valid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edtPass.getText().toString().trim().length() < 6) {
                        Toast.makeText(AddCounter.this, getString(R.string.passw_min_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!edtPass.getText().toString().trim().equals(edtRetypePass.getText().toString().trim())) {
                        Toast.makeText(AddCounter.this, getString(R.string.pass_wrong), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // continue function
                    addDataCounter();


                } else {
                    Toast.makeText(AddCounter.this, getString(R.string.please_complete_all_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Capture and pick results are sent back into a 200x200 crop; the crop's own result then
     * arrives through onBitmap, which keeps the bitmap and previews it on the image button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        imageManager.onActivityResult(requestCode, resultCode, data, new ImageManager.OnResultCapture() {
            @Override
            public void onBitmap(Bitmap bitmap, Uri uri, int typeResultId) {
                bitmapPhoto = bitmap;
                btnAddImage.setImageBitmap(bitmapPhoto);
            }
        }, new ImageManager.OnCapture() {
            @Override
            public void onCapture(Uri uriPhoto) {
                ImageManager.performCrop(AddCounter.this, uriPhoto, 200, 200);
            }
        }, new ImageManager.OnPick() {
            @Override
            public void onPick(Uri uriPhoto) {
                ImageManager.performCrop(AddCounter.this, uriPhoto, 200, 200);
            }
        });
    }

    /**
     * Inner class so it can call the activity's findViewById and getString and write the outer
     * ESTIMATION_SERVICE field.
     */
    public class ServiceTime {

        TextView tvServiceTime;
        Context context;
        Calendar cCal;
        String serviceTime;

        public ServiceTime(Context context, String serviceTime) {
            this.context = context;
            this.serviceTime = serviceTime;
            // Each new instance rebinds the same label and replaces its click listener, so the
            // newest instance is the one that handles clicks.
            tvServiceTime = (TextView) findViewById(R.id.tv_service_estimation);
            tvServiceTime.setText(String.valueOf(this.serviceTime));
            tvServiceTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialog();
                }
            });
            //get calendar custom format
            cCal = StaticTime.timeToCalendar(this.serviceTime, "HH:mm:ss");
        }

        /**
         * Splits the current "HH:mm:ss" value into the dialog's three starting fields; "00:15:30"
         * gives "00", "15" and "30".
         */
        private void openDialog() {
            String[] timeSetting = serviceTime.split(":");
            TimePopup.durationDialog(AddCounter.this, getString(R.string.service_time_estimation), timeSetting[0], timeSetting[1], timeSetting[2], new TimePopup.OnDuration() {
                @Override
                public void onDuration(String duration) {
                    // A zero duration is refused with a toast and the stored estimate stays as it
                    // was.
                    if (duration.equals("00:00:00")) {
                        Toast.makeText(context, getString(R.string.service_time_not_valid), Toast.LENGTH_SHORT).show();
                    } else {
                        serviceTime = duration;
                        // setSuccess runs only when the picked value differs from the activity's
                        // current estimate, so picking the same time again does nothing.
                        if (!ESTIMATION_SERVICE.equals(serviceTime)) {
                            setSuccess();
                        }
                    }
                }
            });

        }

        private void openDialogSpinner() {

            final AlertDialog alert;

            //Get the layout inflater
            LayoutInflater inflater = LayoutInflater.from(context);
            //Inflate the layout for the dialog
            View pickerView = inflater.inflate(R.layout.service_estimation_inflater, null);
            //Setup the dialog
            AlertDialog.Builder timePickerDlg = new AlertDialog.Builder(context);
            timePickerDlg.setView(pickerView);
            timePickerDlg.setTitle(getString(R.string.service_time_estimation));
            //Get the pickers
            final NumberPicker pickHour = (NumberPicker) pickerView.findViewById(R.id.pick_hours);
            pickHour.setMinValue(0);
            pickHour.setMaxValue(12);

            final NumberPicker pickMinutes = (NumberPicker) pickerView.findViewById(R.id.pick_minutes);
            pickMinutes.setMinValue(0);
            pickMinutes.setMaxValue(59);

            final NumberPicker pickSeconds = (NumberPicker) pickerView.findViewById(R.id.pick_seconds);
            pickSeconds.setMinValue(0);
            pickSeconds.setMaxValue(59);

            //Setup the values

            pickHour.setValue(cCal.get(Calendar.HOUR_OF_DAY));
            pickMinutes.setValue(cCal.get(Calendar.MINUTE));
            pickSeconds.setValue(cCal.get(Calendar.SECOND));

            //Setup the buttons
            timePickerDlg.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            timePickerDlg.setPositiveButton(getString(R.string.ok), null);

            //Set the confirm button
            alert = timePickerDlg.show();

            Button btnOk = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mJam = String.valueOf(pickHour.getValue() < 10 ? ("0" + pickHour.getValue()) : pickHour.getValue());
                    String mMenit = String.valueOf(pickMinutes.getValue() < 10 ? ("0" + pickMinutes.getValue()) : pickMinutes.getValue());
                    String mDetik = String.valueOf(pickSeconds.getValue() < 10 ? ("0" + pickSeconds.getValue()) : pickSeconds.getValue());
                    serviceTime = mJam + ":" + mMenit + ":" + mDetik;

                    // serviceTime
                    if (serviceTime.equals("00:00:00")) {
                        Toast.makeText(context, getString(R.string.service_time_not_valid), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!ESTIMATION_SERVICE.equals(serviceTime)) {
                            setSuccess();
                        }
                        alert.dismiss();
                    }
                }
            });
        }

        /**
         * Copies the picked value into the activity field used by validation and the request, then
         * rebuilds ServiceTime so the label text and listener carry the new value.
         */
        private void setSuccess() {
            ESTIMATION_SERVICE = serviceTime;

            //initialize again
            new ServiceTime(context, ESTIMATION_SERVICE);
        }
    }

}
