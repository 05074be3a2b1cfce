/*
 * Shows and edits one office's extra kiosk and queue options, where the office is identified by
 * the OFFICE_ID value held in SharePrefMan. onCreate reads that id and the static form labels,
 * initLayout finds the views and attaches click handlers, and readData fetches the current values
 * with one POST request to fill the switches and labels. Each control then sends its own POST
 * request whose body holds id_site plus a "1"/"0" flag or an index, and most of them update the
 * switch and the cached preference only after the reply. Several values are also cached in shared
 * preferences under plain string keys, so the readData and update paths have to use the same keys.
 */
package weldevik.speedq.office;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.counter.SentenceLanguage;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.Misc;
import weldevik.speedq.utils.device.WebViewCustom;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.loader.LoaderView;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficeOtherSetting extends AppCompatActivity {
    /**
     * Registered in onCreate, before the activity is started, as the AndroidX result API requires;
     * used only to open the sentence language screen, whose result is ignored.
     */
    ActivityResultLauncher<Intent> noCallBack;

    SharePrefMan sharePref;
    /**
     * Each switch both shows the server value and triggers an update request when tapped; all are
     * found in initLayout or one of its setup helpers, so they stay null until that runs.
     */
    Switch inputKiosKSw, kioskCamCheckin, guestBookSw, autoCheckOutSw, swShowQLimit, invUniqueIDSw, swDinamicQR;
    TextView tvTitle, tvUniqueId, tvGreeting;

    LinearLayout staticFormLayout;
    TextView tvStaticForm;

    /**
     * Read once in onCreate and sent as the quoted id_site string in every request body.
     */
    int officeID;
    /**
     * Keyword last loaded or confirmed by the server, without the "@" shown in front of it in
     * tvUniqueId.
     */
    String uniqueID;
    boolean optInputKiosK;
    /**
     * Last value confirmed by the server; the error path in updateShowQLimit sets the switch back
     * to it.
     */
    boolean isShowQLimit;

    /**
     * Labels from a resource array, indexed by the server's static_form number, so that number
     * must lie within 0 to length-1.
     */
    String[] listStaticForm;
    /**
     * Starts at 0, so the first label is shown until readData or setStaticFormAct replaces it.
     */
    int staticFormInt = 0;
    String staticFormName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.office_setting_other);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar cannot return null here because setSupportActionBar has just
        // installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Launcher for screens whose result is not used
        noCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                    }
                });

        sharePref = new SharePrefMan(this);
        officeID = sharePref.getInt(SharePrefMan.OFFICE_ID);

        // Loaded before initLayout because setupOptionStaticForm shows staticFormName right away.
        listStaticForm = getResources().getStringArray(R.array.list_staticform);
        staticFormName = listStaticForm[staticFormInt];

        // initLayout must run first: the readData callbacks write to views that initLayout
        // assigns, and those fields would still be null otherwise.
        initLayout();
        readData();
    }

    /**
     * Expects a reply of the form {"success":true,"data":[{...}]} and reads only the first element
     * of data. Each flag counts as on only when it equals 1, so 0, 2 or any other number reads as
     * off. Fields are applied in order, so a missing key throws JSONException part way through and
     * leaves the earlier fields updated and the later ones unchanged.
     */
    private void readData() {
        // The loader is dismissed first in both callbacks, so a parse failure does not leave it on
        // screen.
        final LoaderView loader = new LoaderView(this);
        String url = "https://api.queue.example/getOtherSettingSite";
        // Built by string concatenation, with the id quoted; for example, officeID 12 gives
        // {"id_site":"12"}.
        String js = "{\"id_site\":\"" + officeID + "\"}";
        StringRequestMethod request = new StringRequestMethod(this, url, "POST", js);
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                loader.dismiss();
                try {
                    JSONObject object = new JSONObject(string);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        JSONArray array = object.getJSONArray("data");
                        // An empty data array throws JSONException here, which the catch below
                        // only logs, so none of the views change.
                        JSONObject object1 = array.getJSONObject(0);
                        boolean inv = object1.getInt("status_uniq") == 1;
                        // Cached for other screens; the switch is set from the same value.
                        sharePref.saveBool(SharePrefMan.OFFICE_UNIQUE_VIS, inv);
                        invUniqueIDSw.setChecked(inv);

                        uniqueID = object1.getString("keyword_uniq");
                        tvUniqueId.setText("@" + uniqueID);

                        optInputKiosK = object1.getInt("input_kiosk") == 1;
                        inputKiosKSw.setChecked(optInputKiosK);

                        // Used directly as an index into listStaticForm, so the stored number and
                        // the label list have to agree.
                        staticFormInt = object1.getInt("static_form");
                        staticFormName = listStaticForm[staticFormInt];
                        tvStaticForm.setText(staticFormName);

                        boolean kioskCamCheckinBool = object1.getInt("kamera_kiosk") == 1;
                        sharePref.saveBool("kiosCamCheckin", kioskCamCheckinBool);
                        kioskCamCheckin.setChecked(kioskCamCheckinBool);

                        boolean guestBookBool = object1.getInt("status_buku_tamu") == 1;
                        sharePref.saveBool("guestBookMode", guestBookBool);
                        // Reads back the value just saved rather than the local, which gives the
                        // same result.
                        guestBookSw.setChecked(sharePref.getBool("guestBookMode"));

                        boolean autoCheckOutBool = object1.getInt("force_checkout") == 1;
                        sharePref.saveBool("autoCheckOut", autoCheckOutBool);
                        autoCheckOutSw.setChecked(autoCheckOutBool);

                        // Kept in a field as well, because updateShowQLimit needs the last
                        // confirmed value to undo a failed change.
                        isShowQLimit = object1.getInt("tampil_count") == 1;
                        sharePref.saveBool("showQLimit", isShowQLimit);
                        swShowQLimit.setChecked(isShowQLimit);

                        int greeting = object1.getInt("greeting");
                        sharePref.saveInt("kiosGreeting", greeting);
                        // greetingFrom turns 0, 1 and 2 into labels; any other number gives empty
                        // text.
                        tvGreeting.setText(greetingFrom(greeting));

                        boolean isDinamicSwitch = object1.getInt("qrcode_dinamis") == 1;
                        // The dynamic QR flag is only shown on the switch and is not cached in
                        // preferences.
                        swDinamicQR.setChecked(isDinamicSwitch);

                        // The server numbers sounds from 1 and the cached ring index from 0; for
                        // example, sound 3 is stored as index 2.
                        int ringIndex = object1.getInt("sound") - 1;
                        sharePref.saveInt(SharePrefMan.CALL_SENTENCE_RING, ringIndex);

                        // The ring index and both call sentences are only cached; this screen does
                        // not display them.
                        String callIndSentence = object1.getString("text_call");
                        sharePref.saveString(SharePrefMan.CALL_SENTENCE_IND, callIndSentence);

                        String callEngSentence = object1.getString("text_call_eng");
                        sharePref.saveString(SharePrefMan.CALL_SENTENCE_ENG, callEngSentence);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                loader.dismiss();
                Toast.makeText(OfficeOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        request.call();
    }

    /**
     * The switches use click listeners rather than checked-change listeners. Because of this, the
     * setChecked calls in readData and in the reply callbacks never send a request back. By the
     * time onClick runs, the switch has already toggled, so isChecked returns the value the user
     * just chose.
     */
    private void initLayout() {
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.other_setting));

        tvUniqueId = findViewById(R.id.tvUniqueID);
        tvUniqueId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uniqueIDPopup();
            }
        });

        invUniqueIDSw = findViewById(R.id.only_unique_office);
        invUniqueIDSw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null keyword makes sendUniqueData reuse the keyword shown in
                        // tvUniqueId, so only the visibility flag changes.
                        sendUniqueData(null, invUniqueIDSw.isChecked() ? "1":"0");
                    }
                });

        inputKiosKSw = findViewById(R.id.inputKiosKSw);
        inputKiosKSw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // inputKios receives the new switch state, so it can undo the switch if
                        // the request fails.
                        inputKios(inputKiosKSw.isChecked());
                    }
                });

        tvGreeting = findViewById(R.id.tv_greeting);
        tvGreeting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupGreetingMenu();
                    }
                });

        swDinamicQR = findViewById(R.id.sw_dynamic_qrcode);
        swDinamicQR.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDynamicQrCode(swDinamicQR.isChecked());
                    }
                });

        LinearLayout btnSentence = findViewById(R.id.btn_sentence);
        btnSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSentenceLanguage();
            }
        });

        // The remaining setup helpers each find one control and attach its click handler; their
        // order does not matter, because none of them reads another's view.
        setupOptionStaticForm();

        setupKioskCamCheckin();

        setupGuestBookOption();

        setupAutoCheckOut();

        setupShowQLimit();
    }

    private void openSentenceLanguage() {
        Intent i = new Intent(OfficeOtherSetting.this, SentenceLanguage.class);
        // Launched through noCallBack, so nothing happens when the sentence language screen
        // returns.
        noCallBack.launch(i);
    }

    /**
     * Sends the new state as "1" or "0". The reply body is not read. Only the network error
     * callback changes the switch, setting it back to !val.
     */
    private void updateDynamicQrCode(boolean val) {
        String checkedCode = val ? "1":"0";
        final LoaderView loader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateDinamicQR";
        String js = "{\"id_site\":\"" + officeID + "\", \"status_dinamicqr\":\"" + checkedCode + "\"}";
        StringRequestMethod request = new StringRequestMethod(this, url, "POST", js);
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                loader.dismiss();
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                swDinamicQR.setChecked(!val);
                Toast.makeText(OfficeOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                loader.dismiss();
            }
        });
        request.call();
    }

    private void uniqueIDPopup() {
        // A one-element array, so that the anonymous callbacks below can write to it while the
        // local itself stays final.
        final boolean[] validUniqueId = {false};

        final AlertDialog dl = new AlertDialog.Builder(this).create();
        dl.setCancelable(true);
        View v = View.inflate(this, R.layout.uniqueid_inflater, null);
        dl.setView(v);

        final EditText edUniqueID = v.findViewById(R.id.edUniqueID);
        edUniqueID.setText(uniqueID);
        // The filter receives each inserted chunk as a whole; a chunk containing any character
        // that is not a letter or digit is dropped entirely. For example, pasting "ab-1" inserts
        // nothing.
        edUniqueID.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.equals("")) return source; // for backspace
                        if (source.toString().matches("[a-zA-Z0-9]+")) return source;
                        return "";
                    }
                }
        });
        // The flag starts false and only this callback changes it, so OK shows the invalid message
        // until the callback has reported true.
        Misc.isAlphaNumberOnly(edUniqueID, new Misc.OnTextChange() {
            @Override
            public void onTextChange(boolean aBoolean) {
                validUniqueId[0] = aBoolean;
            }
        });

        Button okBtn = v.findViewById(R.id.ok_limitday_btn);
        okBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty field shows please_fill; otherwise the text must also be
                        // flagged valid before the dialog closes. The keyword is then sent with a
                        // null status, so the current visibility switch is kept.
                        if (!edUniqueID.getText().toString().equals("")) {
                            if (validUniqueId[0]) {
                                dl.dismiss();
                                sendUniqueData(edUniqueID.getText().toString(), null);
                            } else Toast.makeText(OfficeOtherSetting.this, getString(R.string.uniqueid_not_valid), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OfficeOtherSetting.this, getString(R.string.please_fill),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        Button cancelBtn = v.findViewById(R.id.cancel_limitday_btn);
        cancelBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dl.dismiss();
                    }
                });

        // Back or a tap outside the dialog also dismisses it, because the dialog is cancelable.
        dl.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        dl.show();
    }

    private void sendUniqueData( final String keyword, final String status) {
        final LoaderView loader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateKeyword";

        String keywordv = keyword == null ? tvUniqueId.getText().toString().substring(1) : keyword;
        String statusv = status == null ? (invUniqueIDSw.isChecked() ? "1":"0") : status;

        String js = "{\"id_site\":\"" + officeID + "\", \"keyword_uniq\":\"" + keywordv + "\", \"status_uniq\":\"" + statusv + "\"}";
        StringRequestMethod request = new StringRequestMethod(this, url, "POST", js);
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                // The reply body is not parsed; any response is handled as if it succeeded.
                loader.dismiss();

                // The label changes only after the reply, so a failed keyword change has nothing
                // to undo.
                if (keyword != null) {
                    uniqueID = keyword;
                    tvUniqueId.setText("@" + uniqueID);
                }

                if (status != null) invUniqueIDSw.setChecked(status.equals("1"));
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                loader.dismiss();
                // Only a status change moved the switch before sending, so only that case is
                // reverted.
                if (status != null) invUniqueIDSw.setChecked(!status.equals("1"));
                Toast.makeText(OfficeOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        request.call();
    }

    /**
     * The numbering here must match the item order in popupGreetingMenu, where index 0 is
     * Smartphone, 1 is KiosK and 2 is none.
     */
    private String greetingFrom(int greet) {
        String currentText = "";
        if (greet == 0) currentText = "Smartphone";
        else if (greet == 1) currentText = "KiosK";
        else if (greet == 2) currentText = getString(R.string.greeting_none);
        return currentText;
    }

    /**
     * sts is the index picked in popupGreetingMenu. The cached kiosGreeting value and the label
     * change only when the reply has success true. A failure reply or a network error leaves both
     * as they were.
     */
    private void updateNewGreetingsts(final int sts) {
        final LoaderView bLoader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateGreeting";
        String j = "{\"id_site\":\"" + officeID + "\",\"status_greeting\":\"" + sts + "\"}";

        StringRequestMethod req = new StringRequestMethod(this, url, "POST", j);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                bLoader.dismiss();
                try {
                    JSONObject object = new JSONObject(string);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        sharePref.saveInt("kiosGreeting", sts);
                        tvGreeting.setText(greetingFrom(sts));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                Toast.makeText(OfficeOtherSetting.this, getString(R.string.con_failed_try),
                        Toast.LENGTH_SHORT).show();
                bLoader.dismiss();
            }
        });
        req.call();
    }

    private void popupGreetingMenu() {
        String[] items = new String[] {"Smartphone", "KiosK", getString(R.string.greeting_none)};
        // Reads the kiosGreeting value that readData or updateNewGreetingsts cached, so the
        // current option appears checked.
        int currentIdx = sharePref.getInt("kiosGreeting");

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.choose));
        // Any tap closes the menu and sends a request, even a tap on the item that is already
        // checked.
        builder.setSingleChoiceItems(items, currentIdx, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                updateNewGreetingsts(i);
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void setupShowQLimit() {
        swShowQLimit = findViewById(R.id.sw_show_qlimit);
        swShowQLimit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateShowQLimit(swShowQLimit.isChecked() ? "1":"0");
                    }
                }
        );
    }

    /**
     * A success reply updates the field, the cached showQLimit value and the switch. A network
     * error restores the switch from isShowQLimit, the last value the server confirmed.
     */
    private void updateShowQLimit(final String sts) {
        final LoaderView bLoader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateShowLimit";
        String js = "{\"id_site\":\"" + officeID + "\", \"status_showlimit\":\"" + sts + "\"}";
        StringRequestMethod req = new StringRequestMethod(this, url, "POST", js);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                bLoader.dismiss();
                try {
                    JSONObject object = new JSONObject(string);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        isShowQLimit = sts.equals("1");
                        sharePref.saveBool("showQLimit", isShowQLimit);
                        swShowQLimit.setChecked(isShowQLimit);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                bLoader.dismiss();
                swShowQLimit.setChecked(isShowQLimit);
                Toast.makeText(OfficeOtherSetting.this, getString(R.string.con_failed_try),
                        Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    private void setupAutoCheckOut() {
        autoCheckOutSw = findViewById(R.id.sw_autocheckout);
        autoCheckOutSw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String check = autoCheckOutSw.isChecked() ? "1":"0";
                        updateAutoCheckOutValue(check);
                    }
                }
        );
    }

    /**
     * On success, both the cache and the switch follow the value that was sent. On a network
     * error, the switch is set to the opposite of that value, which is the state before the tap.
     */
    private void updateAutoCheckOutValue(final String check) {
        final LoaderView bLoader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateAutoCheckout";
        String js = "{\"id_site\":\"" + officeID + "\", \"status_autocheckout\":\"" + check + "\"}";
        StringRequestMethod req = new StringRequestMethod(this, url, "POST", js);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                bLoader.dismiss();
                try {
                    JSONObject object = new JSONObject(string);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        sharePref.saveBool("autoCheckOut", check.equals("1"));
                        autoCheckOutSw.setChecked(check.equals("1"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                bLoader.dismiss();
                autoCheckOutSw.setChecked(!check.equals("1"));
                Toast.makeText(OfficeOtherSetting.this, R.string.con_failed_try,
                        Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    private void setupGuestBookOption() {
        guestBookSw = findViewById(R.id.sw_guestbook);
        guestBookSw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String check = guestBookSw.isChecked() ? "1":"0";
                        updateGuestBookValue(check);
                    }
                }
        );
    }

    /**
     * A success reply caches the value and sets the switch. A success:false reply sets the switch
     * back to its state before the tap. A network error only shows a toast and leaves the switch
     * as the user left it.
     */
    private void updateGuestBookValue(final String check) {
        final LoaderView bLoader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateGuestBookMode";
        String js = "{\"id_site\":\"" + officeID + "\", \"status_guestbook\":\"" + check + "\"}";
        StringRequestMethod req = new StringRequestMethod(this, url, "POST", js);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                bLoader.dismiss();
                try {
                    JSONObject object = new JSONObject(string);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        sharePref.saveBool("guestBookMode", check.equals("1"));
                        guestBookSw.setChecked(check.equals("1"));
                    } else {
                        guestBookSw.setChecked(!check.equals("1"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                bLoader.dismiss();
                Toast.makeText(OfficeOtherSetting.this, R.string.con_failed_try,
                        Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    private void setupKioskCamCheckin() {
        kioskCamCheckin = findViewById(R.id.camera_checkin);
        kioskCamCheckin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean val = kioskCamCheckin.isChecked();
                        setCamCheckIn(val);
                    }
                }
        );
    }

    /**
     * Works like the other flag updates: on success it caches kiosCamCheckin and sets the switch,
     * and on a network error it sets the switch back to !active.
     */
    private void setCamCheckIn(final boolean active) {
        final LoaderView bLoader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateKioskKamera";
        String check = active ? "1":"0";
        String js = "{\"id_site\":\"" + officeID + "\", \"status_kamera\":\"" + check + "\"}";
        StringRequestMethod req = new StringRequestMethod(this, url, "POST", js);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                bLoader.dismiss();
                try {
                    JSONObject object = new JSONObject(string);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        sharePref.saveBool("kiosCamCheckin", active);
                        kioskCamCheckin.setChecked(active);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                bLoader.dismiss();
                kioskCamCheckin.setChecked(!active);
                Toast.makeText(OfficeOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    private void setupOptionStaticForm() {
        staticFormLayout = findViewById(R.id.staticFormLayout);
        // Forced visible here, regardless of its state in the layout file.
        staticFormLayout.setVisibility(View.VISIBLE);
        tvStaticForm = findViewById(R.id.tv_staticform);
        tvStaticForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a single-choice menu with the current staticFormInt checked; the selected
                // index is handled in onOK.
                SimpleMenu.singleChoice(OfficeOtherSetting.this, tvStaticForm,
                        getString(R.string.choose_static_form_type), listStaticForm, staticFormInt,
                        new SimpleMenu.ChooserBuilderListener() {
                            @Override
                            public void onOK(int itemSelected) {
                                // The custom form option is handled by the support center
                                if (itemSelected == 2) {
                                    // Picking index 2 is not saved, so staticFormInt and the label
                                    // keep their previous value.
                                    CommonPopup.customConfirmPopup(OfficeOtherSetting.this,
                                            getString(R.string.warning),
                                            "Do you wan to use a custom form? please go to support center.",
                                            getString(R.string.support_center),
                                            new CommonPopup.OnOk() {
                                                @Override
                                                public void onOk() {
                                                    // The support center page is opened in
                                                    // WebViewCustom, with the title and the page address
                                                    // passed as extras under the keys "title" and "url".
                                                    Intent i = new Intent(OfficeOtherSetting.this, WebViewCustom.class);
                                                    Bundle bd = new Bundle();
                                                    bd.putString("title", getString(R.string.support_center));
                                                    bd.putString("url", "http://www.queue.example/helpcenter.php");
                                                    i.putExtras(bd);
                                                    startActivity(i);
                                                }
                                            }, "Cancel", null);
                                } else setStaticFormAct(itemSelected);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        // At this point staticFormName is still the first label; readData replaces it when its
        // reply arrives.
        tvStaticForm.setText(staticFormName);
    }

    /**
     * Sends the chosen index as a quoted string. The catch block is empty, so a reply that cannot
     * be parsed changes nothing and shows nothing.
     */
    private void setStaticFormAct(final int staticForm) {
        final LoaderView bLoader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateStaticForm";
        String j = "{\"id_site\":\"" + officeID + "\",\"static_form\":\"" + staticForm + "\"}";

        StringRequestMethod req = new StringRequestMethod(this, url, "POST", j);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                bLoader.dismiss();
                try {
                    JSONObject object = new JSONObject(string);
                    boolean success = object.getBoolean("success");
                    // A failure reply shows its message and leaves the label as it was; one with no
                    // message throws and is ignored.
                    if (!success) {
                        Toast.makeText(OfficeOtherSetting.this, object.getString("message"),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // staticFormInt is updated only after the server confirms the change, so the
                    // next menu opens with the confirmed item checked.
                    staticFormInt = staticForm;
                    staticFormName = listStaticForm[staticFormInt];
                    tvStaticForm.setText(staticFormName);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                bLoader.dismiss();
                Toast.makeText(OfficeOtherSetting.this, getString(R.string.con_failed_try),
                        Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    /*
    =================== UPDATE INPUT OPTION KIOSK ===================
    * */
    public void inputKios(boolean sts) {
        // The body reads the switch, while the callbacks use sts; both come from the same click,
        // so they agree. On success the value is cached under the key inputOptionKiosK.
        final LoaderView bLoader = new LoaderView(this);
        String url = "https://api.queue.example/UpdateInputKiosk";
        String check = inputKiosKSw.isChecked() ? "1":"0";
        String js = "{\"id_site\":\"" + officeID + "\", \"input_kiosk\":\"" + check + "\"}";

        StringRequestMethod request = new StringRequestMethod(this, url, "POST", js);
        request.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String string) {
                bLoader.dismiss();
                try {
                    JSONObject object = new JSONObject(string);
                    boolean success = object.getBoolean("success");
                    if (success) {
                        inputKiosKSw.setChecked(sts);
                        optInputKiosK = sts;
                        sharePref.saveBool("inputOptionKiosK", optInputKiosK); //update share pref
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError volleyError) {
                bLoader.dismiss();
                // On a network error the switch is set back to its state before the tap, and
                // optInputKiosK is left unchanged.
                inputKiosKSw.setChecked(!sts);
                Toast.makeText(OfficeOtherSetting.this, R.string.con_failed_try,
                        Toast.LENGTH_SHORT).show();
            }
        });
        request.call();
    }
}
