/*
 * An activity for changing one counter's live settings: whether it is open, whether it takes
 * bookings, whether service is delayed, plus entry points to printer, speaker, language, sentence
 * and other setting screens. Its starting state comes from the launch intent's extras into fields
 * that both seed the switches and are sent back in the result. Each toggle posts JSON through
 * StringRequestMethod. The fields change only when the server answers, and the switch is reverted
 * when the request fails. Back or the toolbar arrow returns every field plus reload flags, set by
 * sub-screen results or finish-all.
 */
package weldevik.speedq.counter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.dialog.TimePopup;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.time.StaticTime;

import com.android.volley.VolleyError;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CounterQuickSetting extends AppCompatActivity {
    /**
     * Both hold "1" or "0", as sent by the server calls below; initLayout compares them with "1"
     * to set the switches.
     */
    private String statusOpen, statusBooking;
    private int idCounter;
    /**
     * Committed delay state. delayTime keeps 15 and delayInfo keeps "" unless the extras or a
     * confirmed update change them.
     */
    private boolean delayStatus = false;
    private int delayTime = 15;
    private String delayInfo = "";
    /**
     * Values chosen in the delay dialog, held apart until the server confirms; setDelayServiceUI
     * then copies them into delayTime and delayInfo.
     */
    private int delayTimeTmp = 15;
    private String delayInfoTmp = "";
    /**
     * Becomes the "reloadData" extra of the result. It is only ever set to true here, never
     * cleared.
     */
    private boolean isChangeData = false;
    /**
     * Becomes the "updateCallingManager" extra of the result, set when the sentence screen reports
     * a change.
     */
    private boolean isUpdateCallingManager = false;
    /**
     * Not shown or changed on this screen; passed from the extras straight back into the result.
     */
    private int reserveQueue, reserveQueueCount;

    /**
     * Registered in onCreate, because the Activity Result API requires launchers to be registered
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> callManSettingCallback;
    ActivityResultLauncher<Intent> otherSettingCallback;
    ActivityResultLauncher<Intent> noCallBack;

    private Switch openCounter, openBooking, idleSpotSw;

    /**
     * timeDelayTx belongs to the delay dialog and is looked up again each time inputIdleSpot
     * inflates it, so chooseTimeDelay writes into the dialog that is currently open.
     */
    private TextView infoDelayTx, timeDelayTx;
    private EditText reasonDelayTx;

    private SharePrefMan sharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_counter_quick_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));

        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sharedPref = new SharePrefMan(this);

        // idleInfo and idleTime are read only when idleStatus is true, the same rule intentParams
        // uses when writing them back.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            statusOpen = extras.getString("open_counter");
            statusBooking = extras.getString("open_booking");
            delayStatus = extras.getBoolean("idleStatus");
            if (delayStatus) {
                delayInfo = extras.getString("idleInfo");
                delayTime = extras.getInt("idleTime");
            }
            idCounter = extras.getInt("idSpot");
            reserveQueue = extras.getInt("prioritySts");
            reserveQueueCount = extras.getInt("priorityCount");
        }

        callManSettingCallback = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The flag is set only for a RESULT_OK result whose data carries
                        // updateCallingManager=true; any other result leaves the earlier value in
                        // place.
                        if (result.getData() != null) {
                            if (result.getResultCode() == RESULT_OK) {
                                boolean isReloadData = result.getData()
                                        .getBooleanExtra("updateCallingManager", false);
                                if (isReloadData) isUpdateCallingManager = true;
                            }
                        }
                    }
                }
        );

        noCallBack = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                    }
                }
        );

        otherSettingCallback = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A result with isReload marks the data changed. A result without it
                        // keeps a change made here before, such as finishing all queues.
                        if (result.getData() != null) {
                            isChangeData = isChangeData || result.getData()
                                    .getBooleanExtra("isReload", false);
                        }
                    }
                }
        );

        // Runs after the extras are read, since initLayout seeds the switches and delay text from
        // these fields.
        initLayout();
    }

    /**
     * Builds the result for the caller. The reload extras are added only when true, so the caller
     * sees them absent rather than false otherwise.
     */
    private Intent intentParams() {
        Intent intent = new Intent();
        intent.putExtra("open_counter", statusOpen);
        intent.putExtra("open_booking", statusBooking);
        intent.putExtra("prioritySts", reserveQueue);
        intent.putExtra("priorityCount", reserveQueueCount);
        intent.putExtra("idleStatus", delayStatus);
        if (delayStatus) {
            intent.putExtra("idleTime", delayTime);
            intent.putExtra("idleInfo", delayInfo);
        }

        if (isChangeData) {
            intent.putExtra("reloadData", true);
        }
        if (isUpdateCallingManager) {
            intent.putExtra("updateCallingManager", true);
        }
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The toolbar's up arrow also routes here, so both ways out return RESULT_OK with the
        // current state.
        setResult(RESULT_OK, intentParams());
        finish();
    }

    /**
     * Its result is read by otherSettingCallback, which may raise isChangeData.
     */
    private void openOtherSetting() {
        Intent intent = new Intent(this, CounterOtherSetting.class);
        otherSettingCallback.launch(intent);
    }


    /**
     * These dialogs come from ProfileCounterFragment and return nothing to this activity; their
     * effects are outside these fields.
     */
    private void openSpeakerSetting() {
        ProfileCounterFragment.SpeakerSetting speakerSetting = new ProfileCounterFragment.SpeakerSetting(this);
        speakerSetting.openDialog(this);
    }

    private void openCallLanguageSetting() {
        ProfileCounterFragment.CallLanguageSetting callLanguageSetting = new ProfileCounterFragment.CallLanguageSetting(this);
        callLanguageSetting.openDialog(this);
    }

    private void initLayout() {
        ((LinearLayout) findViewById(R.id.btn_printer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileCounterFragment.openDialogPrinterSetting(CounterQuickSetting.this);
            }
        });

        ((LinearLayout) findViewById(R.id.btn_sentence)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSentenceLanguage();
            }
        });

        ((LinearLayout) findViewById(R.id.btn_speaker)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSpeakerSetting();
            }
        });

        ((LinearLayout) findViewById(R.id.btn_language)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCallLanguageSetting();
            }
        });

        ((LinearLayout) findViewById(R.id.btn_other_setting)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openOtherSetting();
            }
        });

        // When no delay is active the text keeps whatever the layout defines. Example with delay:
        // delayTime 30 and delayInfo "" give the delayed label, " 30 ", the plural for 30, ".\n"
        // and then the no_info string.
        infoDelayTx = (TextView) findViewById(R.id.info_delay);
        if (delayStatus) {
            String txDelay = getString(R.string.delayed) + " " + delayTime + " " + getResources().getQuantityString(R.plurals.minutes, delayTime) + ".\n";
            txDelay += (!delayInfo.equals("")) ? delayInfo : getString(R.string.no_info);
            infoDelayTx.setText(txDelay);

        }

        openCounter = (Switch) findViewById(R.id.open_counter);
        openCounter.setChecked(statusOpen.equals("1"));
        // A click listener, unlike a checked-change listener, does not fire on setChecked, so the
        // reverts in setStatusOpen's callbacks do not send another request.
        openCounter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setStatusOpen(openCounter.isChecked());
            }
        });
        openBooking = (Switch) findViewById(R.id.open_booking);
        openBooking.setChecked(statusBooking.equals("1"));
        openBooking.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setOpenBooking(openBooking.isChecked());
            }
        });
        idleSpotSw = (Switch) findViewById(R.id.idleSpotSw);
        idleSpotSw.setChecked(delayStatus);
        ((LinearLayout) findViewById(R.id.lay_delay)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                idleSpotSw.setChecked(!idleSpotSw.isChecked());
                if (idleSpotSw.isChecked()) {
                    inputIdleSpot();
                } else {
                    String jsonStr = "{\"status_idle\":\"0\", \"spot\":\"" + idCounter + "\"}";
                    proceedUpdateDelay(0, jsonStr);
                }
            }
        });
        // The switch itself is not clickable; the delay row toggles it
        idleSpotSw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Clickability is turned off at the first touch; returning false leaves the event
                // unconsumed.
                idleSpotSw.setClickable(false);
                return false;
            }
        });

        ((Button) findViewById(R.id.btn_finish_all)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing all queues asks first; Cancel passes no listener, so it only closes
                // the popup.
                CommonPopup.customConfirmPopup(CounterQuickSetting.this
                        , getString(R.string.warning)
                        , getString(R.string.warning_finish_all)
                        , getString(R.string.ok)
                        , new CommonPopup.OnOk() {
                            @Override
                            public void onOk() {
                                sendDataFinishAll();
                            }
                        }
                        , getString(R.string.cancel)
                        , null);
            }
        });
        ((Button) findViewById(R.id.broadcast_all)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is empty here; the toast in sendBroadCastMessage is the only
                // feedback.
                setBroadCastMessage(CounterQuickSetting.this, String.valueOf(idCounter), new OnData() {
                    @Override
                    public void onData(String data) {
                    }
                });
            }
        });


    }

    /**
     * Static so any Context can show the broadcast dialog. The date starts at today, and the same
     * "EEEE, d MMM yyyy" pattern is used for display, for the date popup and for parsing in
     * sendBroadCastMessage, so all three must stay equal.
     */
    public static void setBroadCastMessage(Context context, String counterID, OnData listener) {

        final Calendar curCal = Calendar.getInstance();
        // A one-slot array lets the inner listeners replace the chosen date string while the
        // reference stays final.
        final String[] selectedDay = {StaticTime.calendarToDateString(curCal, "EEEE, d MMM yyyy")};

        View broadcastView = LayoutInflater.from(context).inflate(R.layout.broadcast_message_inflater, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(broadcastView);
        // Not cancelable, so only the two buttons close it.
        alertDialog.setCancelable(false);
        alertDialog.setTitle(context.getString(R.string.broadcast_all));

        LinearLayout layDate = broadcastView.findViewById(R.id.lay_date);
        final TextView tvDate = broadcastView.findViewById(R.id.tv_date);
        tvDate.setText(selectedDay[0]);

        layDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // curCal is never changed by onSet, so the picker always opens on today's date,
                // not on the last choice.
                TimePopup.dateSelect2TxView(context
                        , tvDate
                        , "EEEE, d MMM yyyy"
                        , 1
                        , false
                        , curCal.get(Calendar.DAY_OF_MONTH)
                        , curCal.get(Calendar.MONTH)
                        , curCal.get(Calendar.YEAR)
                        , new TimePopup.OnDateSelected() {
                            @Override
                            public void onSet(Calendar mcalendar, String date) {
                                selectedDay[0] = date;
                            }
                        }
                );
            }
        });

        final EditText tvDesc = broadcastView.findViewById(R.id.tv_desc);

        Button okBtn = broadcastView.findViewById(R.id.bt_ok);
        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is refused with a toast and the dialog stays open.
                // Text that passes is sent untrimmed, so " hi " goes out with its spaces.
                if (tvDesc.getText().toString().trim().equals("")) {
                    Toast.makeText(context, context.getString(R.string.please_fill_info), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Dismissed before the request so the loader from sendBroadCastMessage is not
                // shown under this dialog.
                alertDialog.dismiss();

                sendBroadCastMessage(context,
                        counterID,
                        selectedDay[0],
                        tvDesc.getText().toString(),
                        listener
                );
            }
        });

        Button cancelBtn = broadcastView.findViewById(R.id.bt_cancel);
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    /**
     * Posts the counter id, the message under "pesan" and the date under "tanggal". The date is
     * reparsed from the display pattern into "yyyy-MM-dd". The listener receives the raw response
     * only when the server reports success.
     */
    public static void sendBroadCastMessage(Context context, String counterID,
                                            String date,
                                            String info,
                                            OnData listener) {
        final LoaderView lv = new LoaderView(context);
        JSONObject param = new JSONObject();
        // A JSONException is only printed; the request still goes out with whatever keys were put
        // before it.
        try {
            param.put("id_spot", counterID);
            param.put("pesan", info);
            param.put("tanggal", StaticTime.formatDateFromString(
                    "EEEE, d MMM yyyy",
                    "yyyy-MM-dd",
                    date
            ));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequestMethod method = new StringRequestMethod(
                context,
                "https://queue-api.example/Broadcast",
                "POST",
                param.toString()
        );
        method.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject responseObj = new JSONObject(response);
                    // getBoolean throws when "success" is missing, landing in the catch with the
                    // loader already dismissed. The server's message is toasted whether or not it
                    // succeeded.
                    if (responseObj.getBoolean("success")) {
                        Toast.makeText(context, responseObj.getString("message"), Toast.LENGTH_SHORT).show();
                        listener.onData(response);
                    } else {
                        Toast.makeText(context, responseObj.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError err) {
                Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
            }
        });
        method.call();
    }

    /**
     * The counter details come from SharePrefMan, not from this screen's extras. The result goes
     * to callManSettingCallback, which sets isUpdateCallingManager.
     */
    private void openSentenceLanguage() {
        Intent intent = new Intent(this, SentenceLanguage.class);
        intent.putExtra("counterId", sharedPref.getInt(SharePrefMan.COUNTER_ID));
        intent.putExtra("counterName", sharedPref.getString2(SharePrefMan.COUNTER_NAME));
        intent.putExtra("counterInitial", sharedPref.getString2(SharePrefMan.COUNTER_INITIAL));
        intent.putExtra("counterCallName", sharedPref.getString2("call_name_custom"));
        callManSettingCallback.launch(intent);
    }

    /**
     * On success isChangeData makes the result carry reloadData, so the caller reloads its queues.
     * The server's message is toasted in both cases.
     */
    private void sendDataFinishAll() {
        final LoaderView lv = new LoaderView(this);
        String jsonStr = "{\"id_spot\":\"" + idCounter + "\"}";
        StringRequestMethod method = new StringRequestMethod(this, "https://queue-api.example/FinishAllQueue",
                "POST", jsonStr);
        method.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject respObj = new JSONObject(response);
                    if (respObj.getBoolean("success")) {
                        isChangeData = true;
                    }
                    Toast.makeText(CounterQuickSetting.this, respObj.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError err) {
                Toast.makeText(CounterQuickSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
            }
        });
        method.call();

    }

    /**
     * delayTimeTmp is reset to 15 on each opening. This matches the first entry that
     * chooseTimeDelay preselects, so pressing OK without choosing sends 15.
     */
    private void inputIdleSpot() {
        delayTimeTmp = 15;
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        View delayInput = View.inflate(this, R.layout.delay_service_inflater, null);
        alertDialog.setView(delayInput);
        timeDelayTx = (TextView) delayInput.findViewById(R.id.time_delay);
        timeDelayTx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTimeDelay();
            }
        });
        reasonDelayTx = (EditText) delayInput.findViewById(R.id.edReasonTx);
        Button okDelay = (Button) delayInput.findViewById(R.id.ok_delay_btn);
        okDelay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, not cancel, so onCancel does not run and the switch stays on until the
                // server answers.
                alertDialog.dismiss();
                // The reason is Uri.encoded inside the hand-built JSON. For example 30 minutes,
                // reason "a b" and counter 7 give {"status_idle":"1", "waktu_idle":"30",
                // "keterangan_idle":"a%20b", "spot":"7"}.
                final String jsonStr = "{\"status_idle\":\"1\", \"waktu_idle\":\"" + delayTimeTmp + "\", " +
                        "\"keterangan_idle\":\"" +
                        Uri.encode(reasonDelayTx.getText().toString()) + "\", " +
                        "\"spot\":\"" + idCounter + "\"}";
                // The raw, unencoded reason is kept for display and storage once the update
                // succeeds.
                delayInfoTmp = reasonDelayTx.getText().toString();
                proceedUpdateDelay(1, jsonStr);
            }
        });
        Button cancelDelay = (Button) delayInput.findViewById(R.id.cancel_delay_btn);
        cancelDelay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling, whether by this button, back or an outside touch, runs onCancel and
                // unchecks the switch the delay row had turned on.
                alertDialog.cancel();
            }
        });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                idleSpotSw.setChecked(false);
            }
        });
        alertDialog.show();
    }

    /**
     * Any response body counts as success; it is not parsed. status picks which committed state
     * setDelayServiceUI applies.
     */
    private void proceedUpdateDelay(final int status, String jsonStr) {
        final LoaderView lv = new LoaderView(this);
        StringRequestMethod method = new StringRequestMethod(this, "https://queue-api.example/update_idle_time/", "POST", jsonStr);
        method.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();

                setDelayServiceUI(status);
            }

            @Override
            public void onResponseErrorCall(VolleyError err) {
                lv.dismiss();
                // On failure the switch returns to its state before the request: a failed turn-on
                // (1) unchecks it, and a failed turn-off (0) checks it again. The fields stay
                // unchanged.
                idleSpotSw.setChecked((status == 0));
                Toast.makeText(CounterQuickSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();

            }
        });
        method.call();
    }

    /**
     * Only here do the delay fields change. Turning off leaves delayTime and delayInfo as they
     * were, but intentParams omits them while delayStatus is false. idleStatus is always saved;
     * idleTime and idleInfo are saved only when turning on.
     */
    private void setDelayServiceUI(int status) {
        if (status == 0) {
            delayStatus = false;
            idleSpotSw.setChecked(false);
            infoDelayTx.setText(R.string.No_delayed_services);


        } else {
            delayStatus = true;
            idleSpotSw.setChecked(true);
            // Copies the dialog's pending choice into the committed values now that the server has
            // answered.
            delayTime = delayTimeTmp;
            delayInfo = delayInfoTmp;

            String txDelay = getString(R.string.delayed) + " " + delayTime + " " + getResources().getQuantityString(R.plurals.minutes, delayTime) + ".\n";
            txDelay += (!delayInfo.equals("")) ? delayInfo : getString(R.string.no_info);

            infoDelayTx.setText(txDelay);

            sharedPref.saveInt("idleTime", delayTime);
            sharedPref.saveString("idleInfo", delayInfo);

        }

        sharedPref.saveBool("idleStatus", delayStatus);
    }

    private void chooseTimeDelay() {
        // mins and the labels are parallel, so the clicked index i picks both. For example i=3 is
        // 60 minutes, shown as "60 " plus the plural for 60.
        int[] mins = {15, 30, 45, 60, 90, 120};
        String[] minutes = {
                "15 " + getResources().getQuantityString(R.plurals.minutes, mins[0]),
                "30 " + getResources().getQuantityString(R.plurals.minutes, mins[1]),
                "45 " + getResources().getQuantityString(R.plurals.minutes, mins[2]),
                "60 " + getResources().getQuantityString(R.plurals.minutes, mins[3]),
                "90 " + getResources().getQuantityString(R.plurals.minutes, mins[4]),
                "120 " + getResources().getQuantityString(R.plurals.minutes, mins[5])};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.choose_minutes);
        // Index 0 is always preselected, whatever was picked last.
        builder.setSingleChoiceItems(minutes, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A fresh array with the same values as mins; both must keep the same order for
                // the label and the value to agree.
                delayTimeTmp = new int[]{15, 30, 45, 60, 90, 120}[i];
                timeDelayTx.setText(delayTimeTmp + " " + getResources().getQuantityString(R.plurals.minutes, delayTimeTmp));
                dialogInterface.dismiss();
            }
        });
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Success here means "error" is false, unlike the broadcast and finish-all calls, which check
     * "success". Only statusBooking is updated; it is not saved to SharePrefMan and reaches the
     * caller only through the result intent.
     */
    private void setOpenBooking(final boolean b) {
        final LoaderView lv = new LoaderView(this);
        final String status = (b) ? "1" : "0";
        JSONObject data = new JSONObject();
        try {
            data.put("spot", String.valueOf(idCounter));
            data.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequestMethod method = new StringRequestMethod(this, "https://queue-api.example/update_on_off_book", "POST"
                , data.toString());
        method.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();

                try {
                    JSONObject respObj = new JSONObject(response);
                    if (!respObj.getBoolean("error")) {
                        statusBooking = status;
                    } else {
                        // A refusal from the server puts the switch back to its state before the
                        // click and shows the server's message.
                        openBooking.setChecked((!b));
                        Toast.makeText(CounterQuickSetting.this, respObj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponseErrorCall(VolleyError err) {
                lv.dismiss();
                openBooking.setChecked((!b));
                Toast.makeText(CounterQuickSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();

            }
        });
        method.call();
    }

    /**
     * Like setOpenBooking, but statusOpen is also saved to SharePrefMan. A reply that fails to
     * parse is treated like a network failure, and the switch is reverted.
     */
    private void setStatusOpen(final boolean b) {
        final LoaderView lv = new LoaderView(this);
        final String status = (b) ? "1" : "0";
        JSONObject data = new JSONObject();
        try {
            data.put("spot", String.valueOf(idCounter));
            data.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequestMethod method = new StringRequestMethod(this, "https://queue-api.example/update_on_off_spot", "POST"
                , data.toString());
        method.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();

                try {
                    JSONObject respObj = new JSONObject(response);
                    if (!respObj.getBoolean("error")) {
                        statusOpen = status;
                        sharedPref.saveString("open_counter", statusOpen);

                        // Closing the counter while bookings are on offers to turn bookings off
                        // too. OK unchecks the booking switch and sends that change with false;
                        // Cancel leaves bookings on.
                        if (!b && openBooking.isChecked()) {
                            CommonPopup.customConfirmPopup(CounterQuickSetting.this, getString(R.string.turn_off_booking),
                                    getString(R.string.turn_off_booking_info),
                                    getString(R.string.ok), new CommonPopup.OnOk() {
                                        @Override
                                        public void onOk() {
                                            openBooking.setChecked(false);
                                            setOpenBooking(openBooking.isChecked());
                                        }
                                    }, getString(R.string.cancel), new CommonPopup.OnClose() {
                                        @Override
                                        public void onClose() {

                                        }
                                    });
                        }

                    } else {
                        openCounter.setChecked(!b);
                        Toast.makeText(CounterQuickSetting.this, respObj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    openCounter.setChecked(!b);
                    Toast.makeText(CounterQuickSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onResponseErrorCall(VolleyError err) {
                openCounter.setChecked(!b);
                lv.dismiss();
                Toast.makeText(CounterQuickSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();

            }
        });
        method.call();
    }

    /**
     * Receives the raw response body of a successful broadcast.
     */
    public interface OnData {
        void onData(final String msg);
    }
}
