/*
 * Lets an operator view and edit the settings of one queue counter: its initial, call name,
 * display channel, booking-day limits, late check-in tolerance, queue limit, service estimate,
 * static form, priority slots, paid tickets, contact number and several on/off flags. onCreate
 * takes the counter id from the launching intent or from shared preferences and builds the screen
 * from those values. readData then fetches the counter's record from the server and refreshes the
 * rows. Each edit opens a dialog and posts a hand-built JSON body through StringRequestMethod
 * while a LoaderView is shown; when the reply arrives, the new value is copied into the activity
 * fields, shared preferences and labels. The inner helper classes each own one row and are rebuilt
 * with the activity-level value to refresh or roll back that row, and every request body reads the
 * static counterId.
 */
package weldevik.speedq.counter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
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
import weldevik.speedq.utils.device.WebViewCustom;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.dialog.TimePopup;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.math.StaticMath;
import weldevik.speedq.utils.time.StaticTime;

import com.android.volley.VolleyError;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity whose fields hold the last values the server confirmed; the dialogs compare
 * their edits against these fields before sending, and onBackPressed reports back to the caller
 * through isChange.
 */
public class CounterOtherSetting extends AppCompatActivity {
    /**
     * Read from shared preferences in onCreate and sent only by readData, as the id_site of the
     * record request.
     */
    private int officeID;
    /**
     * Static so that the static nested PaidTicket can read it. Every instance of this activity
     * therefore shares one value, and whichever instance ran onCreate last supplies the id for all
     * request bodies.
     */
    private static int counterId;
    private String counterName;

    /**
     * The switches apply their change as soon as they are clicked. A failed request flips them
     * back, and readData sets them from the server record.
     */
    Switch swForrwardFirst, swCounterGroup, swReviewTicket, swNotifCheckIn, swPaidTicket, swShowCounterSpeedID;
    LinearLayout layLimitView;
    RelativeLayout layBookDayStart, layLateCheckIn;
    LinearLayout layPaidTicket;
    private LinearLayout customLimitDayBookingLay;
    /**
     * Views looked up in initLayout, inputBookingDayLimit and setupPhotoRequire, then kept so that
     * later callbacks can update their text.
     */
    private TextView limitDayBookingTx, opLimitDayBookTx, customDayBookTx, displaySettingTx, counterCallNameTx, counterinitialTx, tvPhotoRequired;
    private TextView tvWANumber;
    private Switch swWANumber;

    /**
     * Index positions carry meaning: listDisplaySetting follows the server's onlykiosk value from
     * 0 to 2, and listBookingLimit uses 0 for no limit, 1 for today and 2 for a custom number of
     * days.
     */
    private String[] listDisplaySetting, listBookingLimit;
    /**
     * limitDayBookingEnd is 0 for no limit, 1 for today, or a day count above 1. LIMIT_Q,
     * STATIC_FORM and PAYMENT_TYPE hold the values last confirmed by the server, which the helper
     * classes compare against and fall back to.
     */
    private int displaySetting = 0, limitDayBookingEnd, LIMIT_Q, STATIC_FORM, PAYMENT_TYPE;
    private String counterCallName = "";
    private String counterInitial = "";
    private boolean showWANumber = false;
    private String waNumber = "";

    private final boolean allowCounterManage = false;
    boolean isCounterGroup = false;
    private boolean isShowONSpeedID = false;
    boolean isNotifCheckIn = false;
    boolean isLateCheckInTolerance = false;
    /**
     * Number of priority visitor slots last confirmed by the server; 0 means priority is off. It
     * must be set before a StaticForm is built, because that constructor rebuilds the priority row
     * from it.
     */
    private int PRIORITY_VISITOR;
    /**
     * Tolerance kept in decimal minutes, with 0 meaning off. After each successful update
     * isLateCheckInTolerance is recomputed as this value being above 0.
     */
    double lateCheckInTolerance = 0;
    boolean paidStatus = false;
    /**
     * Prices shown in the paid-ticket row and passed into the PaidTicket dialog as its starting
     * values.
     */
    int paidPrice, paidSpecialPrice;
    boolean isWithReviewTicket = false;
    String ESTIMATION_SERVICE = "00:00:00"; // HH:mm:ss, sent to the server as decimal minutes
    /**
     * 0 selects the first entry of the booking_start array. Any positive value selects the second
     * entry and is also shown as a number.
     */
    int bookDayStart = 0;
    /**
     * Set to 0 when the screen is opened with extras and to 1 when it falls back to shared
     * preferences.
     */
    int authotInt = 0;

    /**
     * Set after a successful initial change or paid-ticket change. onBackPressed returns a result
     * only when it is true.
     */
    boolean isChange = false;

    /**
     * Must be registered during onCreate, because the Activity Result API only accepts
     * registration before the activity is started; its callback ignores the result.
     */
    ActivityResultLauncher<Intent> callBackNoResult;

    private SharePrefMan sharedPref;

    @Override
    public void onBackPressed() {
        // Without a change, finish() runs with no result set, so the caller gets the default
        // cancelled result and no extras.
        if (isChange) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            // The caller receives the new initial together with an isReload flag under these keys.
            b.putString("initial", counterInitial);
            b.putBoolean("isReload", true);
            intent.putExtras(b);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.counter_other_setting);
        // Registration has to happen here, before setContentView's views are wired, because
        // registering later in the lifecycle throws.
        callBackNoResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult arg0) {

            }
        });
        sharedPref = new SharePrefMan(this);
        officeID = sharedPref.getInt(SharePrefMan.OFFICE_ID);
        Bundle bundle = getIntent().getExtras();
        // Opened from another screen with extras: only the counter id and name come from the
        // bundle, and the remaining fields keep their defaults until readData fills them.
        if (bundle != null) {
            authotInt = 0;
            counterId = bundle.getInt("spotId");
            counterName = bundle.getString(SharePrefMan.COUNTER_NAME);
        } else {
            // Opened without extras: the counter and its cached settings come from shared
            // preferences, so the labels show those values until the server reply replaces them.
            authotInt = 1;
            counterName = sharedPref.getString(SharePrefMan.COUNTER_NAME);
            counterId = sharedPref.getInt("spotId");
            counterCallName = sharedPref.getString("call_name_custom");
            counterInitial = sharedPref.getString(SharePrefMan.COUNTER_INITIAL);
            limitDayBookingEnd = sharedPref.getInt("booklimit");
            showWANumber = sharedPref.getInt("counterWaSts") == 1;
            waNumber = sharedPref.getString2("counterWa");
            displaySetting = sharedPref.getInt("counter_display");
        }

        // Both arrays must exist before initLayout, because it indexes listDisplaySetting by
        // displaySetting and formats the booking limit through listBookingLimit.
        listDisplaySetting = new String[]{
                getString(R.string.all),
                getString(R.string.kiosk_only),
                getString(R.string.speedid_only)
        };

        listBookingLimit = new String[]{
                getString(R.string.no_limit),
                getString(R.string.today),
                getString(R.string.specified_day_limit)
        };

        initLayout();
        // Runs after initLayout because its callback writes into views and switches that
        // initLayout looks up.
        readData();
    }

    /**
     * Builds the late check-in row from isLateCheckInTolerance and lateCheckInTolerance. It is
     * called at setup, after readData and after each successful update, and every call binds a
     * fresh click listener.
     */
    private void initLateCheckIn() {
        final String[] listLateCheckIn = getResources().getStringArray(R.array.late_checkin);
        layLateCheckIn = (RelativeLayout) findViewById(R.id.lay_lateCheckIn);
        layLateCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialogLateCheckIn2(new OnLateCheckIn() {
                    @Override
                    public void onLateCheckIn(boolean sts, String timeTolerance) {
                        // When enabled, a zero time is rejected, and a request is sent only if the
                        // converted tolerance differs from the stored one. When disabled, a
                        // request is sent only if a tolerance is currently stored.
                        if (sts) {
                            if (timeTolerance.equals("00:00:00")) {
                                Toast.makeText(CounterOtherSetting.this, getString(R.string.time_not_valid), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            double tolerance = StaticTime.timeString2MinutesDecimal(timeTolerance);
                            if (lateCheckInTolerance != tolerance) {
                                setDataLateCheckIn(tolerance);
                            }
                        } else {
                            if (lateCheckInTolerance != 0) {
                                setDataLateCheckIn(0);
                            }
                        }
                    }
                });

            }
        });
        TextView tvLateCheckInNum = (TextView) findViewById(R.id.tv_late_checkin_num);
        TextView tvLateCheckin = (TextView) findViewById(R.id.tv_latecheckin);

        // Index 1 of the late_checkin array labels the enabled state and index 0 the disabled
        // state; the number is shown only when enabled.
        tvLateCheckin.setText(isLateCheckInTolerance ? listLateCheckIn[1] : listLateCheckIn[0]);
        if (isLateCheckInTolerance) {
            tvLateCheckInNum.setVisibility(View.VISIBLE);
            tvLateCheckInNum.setText(StaticTime.timeMinutesDecimal2String(lateCheckInTolerance));
        } else {
            tvLateCheckInNum.setVisibility(View.GONE);
        }
    }

    /**
     * Dialog that edits the tolerance as hour, minute and second text fields. The result reaches
     * the listener as an on/off flag plus an HH:mm:ss string, which is "00:00:00" when off.
     */
    private void openDialogLateCheckIn2(final OnLateCheckIn listener) {
        // One-element arrays let the anonymous listeners below change values that the final local
        // variables cannot.
        final boolean[] _isLate = new boolean[]{isLateCheckInTolerance};
        // The stored tolerance is converted to an HH:mm:ss string and split into three parts to
        // prefill the fields.
        final String[] _times = StaticTime.timeMinutesDecimal2String(lateCheckInTolerance).split(":");
        final String[] listLateCheckIn = getResources().getStringArray(R.array.late_checkin);
        final View view = LayoutInflater.from(this).inflate(R.layout.late_checkin_inflater, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(CounterOtherSetting.this);
        alert.setView(view);
        alert.setTitle(getString(R.string.late_checkin));

        TextView tvLateCheckIn = (TextView) view.findViewById(R.id.tv_latecheckin);
        LinearLayout layTimeInflater = (LinearLayout) view.findViewById(R.id.lay_time_inflater);

        // The time fields are shown only while the enabled option is chosen.
        if (_isLate[0]) {
            layTimeInflater.setVisibility(View.VISIBLE);
            TimePopup.setDurationView(view, _times[0], _times[1], _times[2]);
        } else {
            layTimeInflater.setVisibility(View.GONE);
        }

        tvLateCheckIn.setText(lateCheckInTolerance > 0 ? listLateCheckIn[1] : listLateCheckIn[0]);
        tvLateCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleMenu.singleChoice(CounterOtherSetting.this, tvLateCheckIn, getString(R.string.choose), listLateCheckIn, _isLate[0] ? 1 : 0, new SimpleMenu.ChooserBuilderListener() {
                    @Override
                    public void onOK(int selectPos) {
                        // Position 1 means enabled. Each time the fields are shown again they are
                        // refilled from the stored tolerance, so earlier typing is replaced.
                        _isLate[0] = selectPos == 1;
                        if (_isLate[0]) {
                            layTimeInflater.setVisibility(View.VISIBLE);
                            TimePopup.setDurationView(view, _times[0], _times[1], _times[2]);
                        } else {
                            layTimeInflater.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // Passing null and then replacing the button's listener after show() keeps the dialog open
        // when validation fails, since AlertDialog dismisses itself on any click handled through
        // the builder.
        alert.setPositiveButton(getString(R.string.ok), null);
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        final CounterOtherSetting context = this;
        AlertDialog ddialog = alert.show();
        final AlertDialog dialog = ddialog;
        Button pos = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edHours = view.findViewById(R.id.ed_hours);
                EditText edMinutes = view.findViewById(R.id.ed_minutes);
                EditText edSeconds = view.findViewById(R.id.ed_seconds);
                String out = "00:00:00";
                // While enabled, all three fields must be filled; any blank one shows a toast and
                // keeps the dialog open.
                if (_isLate[0]) {
                    if (edHours.getText().toString().equals("") || edMinutes.getText().toString().equals("") || edSeconds.getText().toString().equals("")) {
                        Toast.makeText(context, context.getString(R.string.please_fill_all), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        String hours = edHours.getText().toString(); // if value 9 convert to 09 and so fort
                        int minutes = Integer.parseInt(edMinutes.getText().toString());
                        int seconds = Integer.parseInt(edSeconds.getText().toString());
                        // Fields "1", "5", "0" become "01:05:00": hours are padded by string
                        // length, minutes and seconds by numeric value.
                        hours = hours.length() < 2 ? "0" + hours : hours;
                        String mniutesStr = minutes < 10 ? "0" + minutes : minutes + "";
                        String secondsStr = seconds < 10 ? "0" + seconds : seconds + "";
                        String time = hours + ":" + mniutesStr + ":" + secondsStr;
                        // A time of all zeros would mean no tolerance, so it is rejected while the
                        // option is enabled.
                        if (time.equals("00:00:00")) {
                            Toast.makeText(context, context.getString(R.string.time_not_valid), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                if (listener != null) {
                    // The string is rebuilt the same way as during validation. When disabled, out
                    // stays "00:00:00" and the listener receives false.
                    if (_isLate[0]) {
                        String hours = edHours.getText().toString(); // if value 9 convert to 09 and so fort
                        int minutes = Integer.parseInt(edMinutes.getText().toString());
                        int seconds = Integer.parseInt(edSeconds.getText().toString());
                        hours = hours.length() < 2 ? "0" + hours : hours;
                        String mniutesStr = minutes < 10 ? "0" + minutes : minutes + "";
                        String secondsStr = seconds < 10 ? "0" + seconds : seconds + "";
                        out = hours + ":" + mniutesStr + ":" + secondsStr;
                    }
                    listener.onLateCheckIn(_isLate[0], out);
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Alternative tolerance dialog that uses NumberPickers instead of text fields. Its starting
     * values come from a Calendar parsed from the stored tolerance as HH:mm:ss.
     */
    private void openDialogLateCheckIn() {
        final boolean[] _isLate = new boolean[]{isLateCheckInTolerance};
        Calendar cCal = StaticTime.timeToCalendar(StaticTime.timeMinutesDecimal2String(lateCheckInTolerance), "HH:mm:ss");
        final String[] listLateCheckIn = getResources().getStringArray(R.array.late_checkin);
        View v = LayoutInflater.from(this).inflate(R.layout.late_checkin_inflater, null);
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(CounterOtherSetting.this);
        alert.setView(v);
        alert.setTitle(getString(R.string.late_checkin));

        final TextView tvLateCheckIn = (TextView) v.findViewById(R.id.tv_latecheckin);
        final LinearLayout spinTime = (LinearLayout) v.findViewById(R.id.spin_time);

        tvLateCheckIn.setText(lateCheckInTolerance > 0 ? listLateCheckIn[1] : listLateCheckIn[0]);
        // The pickers are looked up only once the time block is shown. Both paths that set the
        // flag to true fill these slots, so they are non-null whenever the OK handler reads them.
        final NumberPicker[] pickerHour = new NumberPicker[]{null};
        final NumberPicker[] pickerMinutes = new NumberPicker[]{null};
        final NumberPicker[] pickerSecond = new NumberPicker[]{null};
        View.OnClickListener clickListener;
        tvLateCheckIn.setOnClickListener(clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleMenu.singleChoice(CounterOtherSetting.this, tvLateCheckIn, getString(R.string.choose), listLateCheckIn, _isLate[0] ? 1 : 0, new SimpleMenu.ChooserBuilderListener() {
                    @Override
                    public void onOK(int selectPos) {
                        _isLate[0] = selectPos == 1;
                        if (_isLate[0]) {
                            spinTime.setVisibility(View.VISIBLE);
                            // Hours range from 0 to 12 and minutes and seconds from 0 to 59; the
                            // Calendar's hour, minute and second give the initial positions.
                            pickerHour[0] = (NumberPicker) v.findViewById(R.id.pick_hours);
                            pickerHour[0].setMinValue(0);
                            pickerHour[0].setMaxValue(12);
                            pickerMinutes[0] = (NumberPicker) v.findViewById(R.id.pick_minutes);
                            pickerMinutes[0].setMinValue(0);
                            pickerMinutes[0].setMaxValue(59);
                            pickerSecond[0] = (NumberPicker) v.findViewById(R.id.pick_seconds);
                            pickerSecond[0].setMinValue(0);
                            pickerSecond[0].setMaxValue(59);

                            pickerHour[0].setValue(cCal.get(Calendar.HOUR_OF_DAY));
                            pickerMinutes[0].setValue(cCal.get(Calendar.MINUTE));
                            pickerSecond[0].setValue(cCal.get(Calendar.SECOND));
                        } else {
                            spinTime.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // Same setup as in the menu callback, for the case where the dialog opens with the
        // tolerance already enabled.
        if (_isLate[0]) {
            spinTime.setVisibility(View.VISIBLE);
            pickerHour[0] = (NumberPicker) v.findViewById(R.id.pick_hours);
            pickerHour[0].setMinValue(0);
            pickerHour[0].setMaxValue(12);
            pickerMinutes[0] = (NumberPicker) v.findViewById(R.id.pick_minutes);
            pickerMinutes[0].setMinValue(0);
            pickerMinutes[0].setMaxValue(59);
            pickerSecond[0] = (NumberPicker) v.findViewById(R.id.pick_seconds);
            pickerSecond[0].setMinValue(0);
            pickerSecond[0].setMaxValue(59);

            pickerHour[0].setValue(cCal.get(Calendar.HOUR_OF_DAY));
            pickerMinutes[0].setValue(cCal.get(Calendar.MINUTE));
            pickerSecond[0].setValue(cCal.get(Calendar.SECOND));
        } else {
            spinTime.setVisibility(View.GONE);
        }
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.setPositiveButton(getString(R.string.ok), null);
        // The positive listener is replaced after show(), so an invalid time leaves the dialog
        // open.
        final android.app.AlertDialog alert1 = alert.show();
        final CounterOtherSetting context = this;
        Button pos1 = alert1.getButton(AlertDialog.BUTTON_POSITIVE);
        pos1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_isLate[0]) {
                    NumberPicker hour = pickerHour[0];
                    NumberPicker minutes = pickerMinutes[0];
                    NumberPicker second = pickerSecond[0];
                    // Each value below 10 gets a leading zero; pickers at 1, 5 and 0 give
                    // "01:05:00".
                    String out = (hour.getValue() < 10 ? "0" + hour.getValue() : hour.getValue()) + ":" +
                            (minutes.getValue() < 10 ? "0" + minutes.getValue() : minutes.getValue()) + ":" +
                            (second.getValue() < 10 ? "0" + second.getValue() : second.getValue());
                    if (out.equals("00:00:00")) {
                        Toast.makeText(context, getString(R.string.time_not_valid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The request goes out only when the converted value differs from the stored
                    // one, and turning the option off sends 0 only when a tolerance exists.
                    double late = StaticTime.timeString2MinutesDecimal(out);
                    if (lateCheckInTolerance != late)
                        setDataLateCheckIn(late);
                } else {
                    if (lateCheckInTolerance != 0)
                        setDataLateCheckIn(0);
                }
                alert1.dismiss();
            }
        });
    }

    /**
     * Posts the tolerance in decimal minutes with status 1 when it is above 0, or status 0 with 0
     * to turn it off.
     */
    private void setDataLateCheckIn(final double time) {
        final LoaderView lv = new LoaderView(this);
        int sts = time > 0 ? 1 : 0;
        String getDataLateCheckIn = "{\"id_spot\":\"" + counterId + "\", \"status_limit_checkin\":\"" + sts + "\", \"limit_checkin\":\"" + time + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/UpdateLimitCheckin", "POST", getDataLateCheckIn);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // The reply body is not inspected; any reply updates the local tolerance and
                // redraws the row.
                lv.dismiss();
                lateCheckInTolerance = time;
                isLateCheckInTolerance = lateCheckInTolerance > 0;
                initLateCheckIn();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // On a network error the stored values and the row stay as they were.
                lv.dismiss();
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    /**
     * The priority row exists only for static form type 1. Building a PriorityVisitorSetting binds
     * that row's labels and click listener to PRIORITY_VISITOR.
     */
    private void setViewReserveVisitor(int _static_form) {
        LinearLayout layVisitorPriority = (LinearLayout) findViewById(R.id.lay_priority_reserve);
        if (_static_form == 1) {
            layVisitorPriority.setVisibility(View.VISIBLE);
            new PriorityVisitorSetting(this, PRIORITY_VISITOR);
        } else {
            layVisitorPriority.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the counter's record with the office and counter ids and applies every setting to its
     * row.
     */
    private void readData() {
        final LoaderView lv = new LoaderView(this);
        String getDataOtherSetting = "{\"id_site\":\"" + officeID + "\", \"id_spot\":\"" + counterId + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/get_OtherSpot", "POST", getDataOtherSetting);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // When success is false, nothing is updated apart from hiding the loader.
                    if (jsonObject.getBoolean("success")) {
                        // "data" holds a JSON array encoded as a string, and only its first
                        // element is used.
                        JSONArray array = new JSONArray(jsonObject.getString("data"));
                        JSONObject obj = array.getJSONObject(0);
                        counterInitial = obj.getString("code_counter");
                        counterinitialTx.setText(counterInitial);
                        sharedPref.saveString(SharePrefMan.COUNTER_INITIAL, counterInitial);

                        LIMIT_Q = obj.getInt("batas");
                        layLimitView.setVisibility(View.VISIBLE);
                        // Rebuilding the helper replaces the 0 shown by initLayout with the server
                        // limit.
                        new LimitQueueSetting(CounterOtherSetting.this, LIMIT_Q);

                        // The server gives the estimate in decimal minutes; it is converted to
                        // HH:mm:ss because ServiceTime and its duration dialog work with that
                        // form.
                        ESTIMATION_SERVICE = StaticTime.timeMinutesDecimal2String(obj.getDouble("estimasiWaktu"));
                        new ServiceTime(CounterOtherSetting.this, ESTIMATION_SERVICE);
                        // photoRequireInt must be set before setupPhotoRequire, which uses it as
                        // an index into list_photo_req.
                        photoRequireInt = obj.getInt("statusaddimg");
                        setupPhotoRequire();
                        isShowONSpeedID = obj.getInt("status_hide") == 1;
                        swShowCounterSpeedID.setChecked(isShowONSpeedID);

                        // An empty call name falls back to the counter name, and the result is
                        // stored under both preference keys.
                        counterCallName = obj.getString("call_name").equals("") ? counterName : obj.getString("call_name");
                        sharedPref.saveString("call_name_custom", counterCallName);
                        sharedPref.saveString(SharePrefMan.COUNTER_CALL_NAME, counterCallName);
                        counterCallNameTx.setText(counterCallName);

                        // onlykiosk is used directly as an index into the three display options,
                        // so it has to be 0, 1 or 2.
                        displaySetting = obj.getInt("onlykiosk");
                        sharedPref.saveInt("counter_display", displaySetting);
                        displaySettingTx.setText(listDisplaySetting[displaySetting]);
                        limitDayBookingEnd = obj.getInt("day_limit");
                        limitDayBookingTx.setText(setLimitDayBooking(limitDayBookingEnd));
                        isCounterGroup = obj.getInt("share_counter") == 1;
                        swCounterGroup.setChecked(isCounterGroup);
                        // The contact number is shown only when show_kontak is 1; an empty number
                        // shows the prompt text instead.
                        waNumber = obj.getString("kontak");
                        showWANumber = obj.getInt("show_kontak") == 1;

                        if (showWANumber) {
                            tvWANumber.setVisibility(View.VISIBLE);
                            String waNumber_ = waNumber.equals("") ? getString(R.string.whatsapp_number) : waNumber;
                            tvWANumber.setText(waNumber_);
                        } else
                            tvWANumber.setVisibility(View.GONE);
                        isNotifCheckIn = obj.getInt("terima_notif") == 1;
                        swNotifCheckIn.setChecked(isNotifCheckIn);

                        // PRIORITY_VISITOR is assigned before the StaticForm below, because its
                        // constructor calls the listener at once, and the listener builds the
                        // priority row from PRIORITY_VISITOR.
                        STATIC_FORM = obj.getInt("static_form");
                        if (obj.has("jumlah_priority")) {
                            PRIORITY_VISITOR = obj.getInt("jumlah_priority");
                        } else {
                            PRIORITY_VISITOR = 0;
                        }
                        sharedPref.saveInt("count_priority", PRIORITY_VISITOR);
                        // Without static_type_bayar the body is "{}". If the form type is then 1,
                        // the payment lookup inside StaticForm throws, the exception is caught
                        // there, and the payment stays at 0.
                        if (obj.has("static_type_bayar")) {
                            PAYMENT_TYPE = obj.getInt("static_type_bayar");
                            new StaticForm(CounterOtherSetting.this, true, STATIC_FORM, "{\"payment\":" + PAYMENT_TYPE + "}", new OnStaticForm() {
                                @Override
                                public void onStaticForm(int form) {
                                    setViewReserveVisitor(STATIC_FORM);
                                }
                            });
                        } else {
                            new StaticForm(CounterOtherSetting.this, true, STATIC_FORM, "{}", new OnStaticForm() {
                                @Override
                                public void onStaticForm(int form) {
                                    setViewReserveVisitor(STATIC_FORM);
                                }
                            });
                        }

                        paidStatus = obj.getInt("paid") == 1;
                        paidPrice = obj.getInt("price");
                        paidSpecialPrice = obj.getInt("special_price");

                        swPaidTicket.setChecked(paidStatus);
                        updatePaidLayout(paidStatus);

                        // The check-in status arrives as a string and is compared with "1"; the
                        // tolerance is parsed from its string form as decimal minutes.
                        isLateCheckInTolerance = obj.getString("status_limit_checkin").equals("1");
                        lateCheckInTolerance = Double.parseDouble(obj.getString("limit_checkin"));
                        initLateCheckIn();

                        isWithReviewTicket = obj.getInt("review_ticket") == 1;
                        swReviewTicket.setChecked(isWithReviewTicket);

                        bookDayStart = obj.getInt("start_limit");
                        // foward_first is optional; when it is absent the switch keeps its current
                        // state.
                        if (obj.has("foward_first"))
                            swForrwardFirst.setChecked(obj.getInt("foward_first") == 1);

                        setBookingDayStart();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });

        req.call();
    }

    /**
     * Shows the saved prices only when paid tickets are on; otherwise the whole info block is
     * hidden.
     */
    private void updatePaidLayout(boolean _isPaid) {
        LinearLayout layInfo = (LinearLayout) findViewById(R.id.lay_info);
        if (_isPaid) {
            layInfo.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_price1)).setText(paidPrice + "");
            ((TextView) findViewById(R.id.tv_special_price1)).setText(paidSpecialPrice + "");
        } else
            layInfo.setVisibility(View.GONE);
    }

    /**
     * Driven by the switch's checked state rather than showWANumber, so the label follows the
     * switch immediately after a click.
     */
    private void laySwWANumber() {
        if (swWANumber.isChecked()) {
            tvWANumber.setVisibility(View.VISIBLE);
            String waNumber_ = waNumber.equals("") ? getString(R.string.whatsapp_number) : waNumber;
            tvWANumber.setText(waNumber_);
        } else {
            tvWANumber.setVisibility(View.GONE);
        }
    }

    /**
     * Prompts for the contact number, prefilled with the current one. The OK button is overridden
     * so that an empty entry keeps the dialog open, and a filled entry is sent with the show flag
     * set to "1".
     */
    private void inputWANumber() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(CounterOtherSetting.this);
        alert.setTitle(getString(R.string.whatsapp_number) + ":");

        final EditText input = new EditText(CounterOtherSetting.this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(Gravity.CENTER);
        input.setText(waNumber);
        alert.setView(input);

        alert.setPositiveButton(getString(R.string.ok), null);
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        final android.app.AlertDialog inputDialog = alert.show();
        Button positiveButton = inputDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!input.getText().toString().equals("")) {
                    inputDialog.dismiss();
                    sendWANumber("1", input.getText().toString());
                } else {
                    Toast.makeText(CounterOtherSetting.this, getString(R.string.please_fill_wa_number), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void sendWANumber(final String stsShow, final String wa) {
        final LoaderView lv = new LoaderView(this);
        // JSONObject.quote escapes the number and wraps it in quotes, so the typed text cannot
        // break the JSON body.
        String post = "{\"spotId\":\"" + counterId + "\", \"show_kontak_spot\":\"" + stsShow + "\", \"kontak_spot\":" + JSONObject.quote(wa) + "}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/up_kontak_setting_counter", "POST", post);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                // On reply, the number and show flag are stored locally and in preferences, with
                // the flag saved as the integer 0 or 1.
                waNumber = wa;
                sharedPref.saveString("counterWa", wa);
                showWANumber = stsShow.equals("1");
                sharedPref.saveInt("counterWaSts", Integer.parseInt(stsShow));
                laySwWANumber();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
                // On a network error the switch goes back to the last stored show flag and the
                // label is redrawn to match.
                swWANumber.setChecked(showWANumber);
                laySwWANumber();
            }
        });
        req.call();
    }

    /**
     * Single-choice list preselected at the current display setting; choosing an item sends it at
     * once and closes the list.
     */
    private void chooseSettingDisplay() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.choose));

        alert.setSingleChoiceItems(listDisplaySetting, displaySetting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callBackDisplaySet(i);
                dialogInterface.dismiss();
            }
        });

        android.app.AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Posts the chosen display index. The local value, preference and label change only when the
     * reply's message is exactly "Success".
     */
    private void callBackDisplaySet(final int _setting) {
        final LoaderView lv = new LoaderView(this);
        StringRequestMethod req = new StringRequestMethod(
                getBaseContext(),
                "https://queue-api.example/update_showing_cou",
                "POST",
                "{\"onlykiosk\":\"" + _setting + "\",\"spot\":\"" + counterId + "\"}"
        );
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("message");
                    if (msg.equals("Success")) {
                        displaySetting = _setting;
                        sharedPref.saveInt("counter_display", displaySetting);
                        displaySettingTx.setText(listDisplaySetting[displaySetting]);
                    }
                } catch (JSONException e) {
                    // A reply without a message field only logs the error, and the displayed
                    // setting stays unchanged.
                    Log.e("callBackDisplaySet", e.getMessage() + "");
                }
                lv.dismiss();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
            }
        });
        req.call();
    }

    /**
     * Stages the booking-day limit in newLimitDayBookingEnd while the dialog is open. Only the OK
     * button sends it; cancel or back discards it.
     */
    private void inputBookingDayLimit() {
        final int[] newLimitDayBookingEnd = new int[]{limitDayBookingEnd};
        final android.app.AlertDialog limitDayBookDialog = new android.app.AlertDialog.Builder(this).create();
        limitDayBookDialog.setCancelable(true);

        View linearLayout = View.inflate(this, R.layout.option_limit_day_booking, null);
        limitDayBookDialog.setView(linearLayout);
        customLimitDayBookingLay = (LinearLayout) linearLayout.findViewById(R.id.customLimitDayBookingLay);

        opLimitDayBookTx = (TextView) linearLayout.findViewById(R.id.op_limit_book_tx);
        customDayBookTx = (TextView) linearLayout.findViewById(R.id.custom_day_tx);
        // Values above 1 open in custom mode, showing the day count; 0 and 1 show the plain option
        // label.
        if (limitDayBookingEnd > 1) {
            customLimitDayBookingLay.setVisibility(View.VISIBLE);
            opLimitDayBookTx.setText(listBookingLimit[2]);
            customDayBookTx.setText(setLimitDayBooking(newLimitDayBookingEnd[0]));
        } else {
            customLimitDayBookingLay.setVisibility(View.GONE);
            opLimitDayBookTx.setText(setLimitDayBooking(newLimitDayBookingEnd[0]));
        }


        opLimitDayBookTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseLimitDayBook(newLimitDayBookingEnd[0], new OnLimitBook() {
                    @Override
                    public void onLimitBookSelected(int selectedVal) {
                        opLimitDayBookTx.setText(listBookingLimit[selectedVal]);
                        // Switching to custom keeps an existing count above 1 and otherwise starts
                        // at 7 days; choosing no limit or today sets 0 or 1.
                        if (selectedVal == 2) {
                            newLimitDayBookingEnd[0] = newLimitDayBookingEnd[0] > 1 ? newLimitDayBookingEnd[0] : 7;
                            customDayBookTx.setText(setLimitDayBooking(newLimitDayBookingEnd[0]));
                            customLimitDayBookingLay.setVisibility(View.VISIBLE);
                        } else {
                            if (selectedVal == 0) newLimitDayBookingEnd[0] = 0;
                            if (selectedVal == 1) newLimitDayBookingEnd[0] = 1;
                            customLimitDayBookingLay.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        customDayBookTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputLimitDay(newLimitDayBookingEnd[0], new OnLimitBook() {
                    @Override
                    public void onLimitBookSelected(int selectedVal) {
                        // A custom entry of 1 is treated as today: the custom row hides and the
                        // option label shows the today text.
                        newLimitDayBookingEnd[0] = selectedVal;
                        if (newLimitDayBookingEnd[0] > 1) {
                            customLimitDayBookingLay.setVisibility(View.VISIBLE);
                            opLimitDayBookTx.setText(listBookingLimit[2]);
                            customDayBookTx.setText(setLimitDayBooking(newLimitDayBookingEnd[0]));
                        } else {
                            customLimitDayBookingLay.setVisibility(View.GONE);
                            opLimitDayBookTx.setText(setLimitDayBooking(newLimitDayBookingEnd[0]));
                        }
                    }
                });
            }
        });

        Button btnOk = (Button) linearLayout.findViewById(R.id.ok_limitday_btn);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK sends the staged value even when it equals the saved one.
                limitDayBookingServCallBack(newLimitDayBookingEnd[0]);
                limitDayBookDialog.dismiss();
            }
        });

        Button btnCancel = (Button) linearLayout.findViewById(R.id.cancel_limitday_btn);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                limitDayBookDialog.dismiss();
            }
        });
        limitDayBookDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        limitDayBookDialog.show();
    }

    /**
     * Looked up again on every setBookingDayStart call.
     */
    TextView tvBookDayStart, tvBookDayStartNum;

    /**
     * Redraws the booking-start row from bookDayStart and binds its click listener. It runs at
     * setup, after readData and after each successful update.
     */
    private void setBookingDayStart() {
        layBookDayStart = (RelativeLayout) findViewById(R.id.lay_book_day_start);
        tvBookDayStart = (TextView) findViewById(R.id.tv_book_start);
        tvBookDayStart.setText(getBookStartName(bookDayStart));
        tvBookDayStartNum = (TextView) findViewById(R.id.tv_book_start_num);
        if (bookDayStart > 0) {
            tvBookDayStartNum.setVisibility(View.VISIBLE);
            tvBookDayStartNum.setText(bookDayStart + "");
        } else
            tvBookDayStartNum.setVisibility(View.GONE);
        layBookDayStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPopupEditBookingStart();
            }
        });
    }

    /**
     * Fills the popup's number block for a given start value. When the value is 0 the block is
     * hidden and the field is left untouched, and each call binds new plus and minus listeners.
     */
    private void initLayPopupEditBookingStart(int _bookDayStart, View view) {
        final int[] _bookDayStart_ = new int[]{_bookDayStart};
        TextView tvList = (TextView) view.findViewById(R.id.tv_list);

        tvList.setText(getBookStartName(_bookDayStart_[0]));
        final EditText tvNum = (EditText) view.findViewById(R.id.edtNum);
        final LinearLayout layNum = (LinearLayout) view.findViewById(R.id.lay_num);


        if (_bookDayStart_[0] > 0) {
            layNum.setVisibility(View.VISIBLE);
            tvNum.setText("" + _bookDayStart_[0]);
            Button btnPlus = (Button) view.findViewById(R.id.btn_plus);
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read through StaticMath.str2Int with 0 as the second argument
                    // before stepping up by one.
                    int num = StaticMath.str2Int(tvNum.getText().toString().trim(), 0);
                    num++;
                    tvNum.setText("" + num);
                }
            });
            Button btnMin = (Button) view.findViewById(R.id.btn_min);
            btnMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = StaticMath.str2Int(tvNum.getText().toString().trim(), 0);
                    // Decrementing stops at 0, so "0" stays "0".
                    num = Math.max(num - 1, 0);
                    tvNum.setText("" + num);
                }
            });
        } else
            layNum.setVisibility(View.GONE);
    }

    /**
     * Dialog with a two-entry list and a number field. _bookDayStart holds the staged value and
     * _choose the list position (0 or 1).
     */
    private void openPopupEditBookingStart() {
        View view = LayoutInflater.from(this).inflate(R.layout.booking_start_inflater, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(CounterOtherSetting.this);
        alert.setView(view);
        final String[] _list = getResources().getStringArray(R.array.booking_start);

        final int[] _bookDayStart = new int[]{bookDayStart};
        final int[] _choose = new int[]{getBookStartInt(_bookDayStart[0])};

        alert.setTitle(getString(R.string.booking_day_start));
        final TextView tvList = (TextView) view.findViewById(R.id.tv_list);
        final EditText tvNum = (EditText) view.findViewById(R.id.edtNum);

        initLayPopupEditBookingStart(_bookDayStart[0], view);

        tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                SimpleMenu.singleChoice(CounterOtherSetting.this, tvList, getString(R.string.choose), _list, _choose[0], new SimpleMenu.ChooserBuilderListener() {
                    @Override
                    public void onOK(int selectPos) {
                        _choose[0] = selectPos;
                        // The list position is compared against the saved bookDayStart, not the
                        // staged one. Saved 0 and choosing 1 stages 1; saved 3 and choosing 0
                        // stages 0; saved 3 and choosing 1 stages 3 again.
                        if (_choose[0] > 0 && bookDayStart <= 0)
                            _bookDayStart[0] = 1;
                        else if (selectPos == 0 && bookDayStart > 0)
                            _bookDayStart[0] = 0;
                        else
                            _bookDayStart[0] = bookDayStart;

                        initLayPopupEditBookingStart(_bookDayStart[0], view);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.setPositiveButton(getString(R.string.ok), null);
        AlertDialog dialog = alert.show();
        final AlertDialog dialog1 = dialog;
        Button pos = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the second option chosen, the typed number is used as is, so a field
                // lowered to 0 sends 0.
                if (_choose[0] > 0)
                    _bookDayStart[0] = StaticMath.str2Int(tvNum.getText().toString().trim(), 0);
                else
                    _bookDayStart[0] = 0;

                dialog1.dismiss();
                // The dialog closes in every case, and no request is sent when the value equals
                // the saved one.
                if (_bookDayStart[0] == bookDayStart) return;
                updateBookDayStart(_bookDayStart[0]);
            }
        });
    }

    /**
     * Posts the new start value. bookDayStart and the row change only when the reply has success
     * true; otherwise the server message is toasted.
     */
    private void updateBookDayStart(final int num) {
        final LoaderView lv = new LoaderView(this);
        String getDataLateCheckIn = "{\"id_spot\":\"" + counterId + "\", \"start\":\"" + num + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/UpdateStartLimit", "POST", getDataLateCheckIn);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        bookDayStart = num;
                        setBookingDayStart();
                    } else
                        Toast.makeText(CounterOtherSetting.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    /**
     * Returns the first booking_start label for 0 or less and the second for any positive count.
     */
    private String getBookStartName(int num) {
        final String[] _list = getResources().getStringArray(R.array.booking_start);
        return num > 0 ? _list[1] : _list[0];
    }

    /**
     * Posts the day limit. Here success is signalled by "error" being false, and the value is then
     * saved locally, shown and stored under "booklimit".
     */
    private void limitDayBookingServCallBack(final int val) {
        final LoaderView loaderView = new LoaderView(this);
        String getDataLateCheckIn = "{\"spot\":\"" + counterId + "\", \"day_limit\":\"" + val + "\"}";
        final StringRequestMethod stringRequestMethod = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/update_day_limit/", "POST", getDataLateCheckIn);
        stringRequestMethod.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.getBoolean("error")) {
                        limitDayBookingEnd = val;
                        limitDayBookingTx.setText(setLimitDayBooking(limitDayBookingEnd));
                        sharedPref.saveInt("booklimit", limitDayBookingEnd);
                    } else
                        Toast.makeText(CounterOtherSetting.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loaderView.dismiss();

            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                loaderView.dismiss();
            }
        });
        stringRequestMethod.call();
    }

    /**
     * Returns the label for a limit: 0 gives the no-limit text, 1 the today text, and 7 gives "7 "
     * followed by the plural form of days for 7.
     */
    private String setLimitDayBooking(int _limitDayBooking) {
        String out;
        if (_limitDayBooking == 0)
            out = listBookingLimit[0];
        else if (_limitDayBooking == 1)
            out = listBookingLimit[1];
        else
            out = _limitDayBooking + " " + getResources().getQuantityText(R.plurals.days, _limitDayBooking);
        return out;
    }

    /**
     * The list opens at the position matching the current value, and the listener receives the
     * chosen index (0, 1 or 2), not a day count.
     */
    private void chooseLimitDayBook(int val, final OnLimitBook listener) {
        int itemPosition = getItemPosLimitdayBook(val);
        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.choose));

        alert.setSingleChoiceItems(listBookingLimit, itemPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                listener.onLimitBookSelected(i);
                dialogInterface.dismiss();
            }
        });
        android.app.AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * The default OK button always closes the dialog, and an empty name is sent as is.
     */
    private void inputCounterCallName() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.counter_call_name1));

        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setGravity(Gravity.CENTER);
        input.setText(counterCallName);
        alert.setView(input);

        alert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String value = input.getText().toString();
                callBackCounterCallName(value);
                dialog.dismiss();
            }
        });
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.show();
    }

    /**
     * The name is escaped with JSONObject.quote. The local value and label change only when the
     * message is exactly "Success".
     */
    private void callBackCounterCallName(final String _callname) {
        final LoaderView lv = new LoaderView(this);
        StringRequestMethod req = new StringRequestMethod(
                getBaseContext(),
                "https://queue-api.example/update_call_name",
                "POST",
                "{\"call_name\":" + JSONObject.quote(_callname) + ",\"spot\":\"" + counterId + "\"}"
        );
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("message");
                    if (msg.equals("Success")) {
                        counterCallName = _callname;
                        sharedPref.saveString("call_name_custom", counterCallName);
                        counterCallNameTx.setText(counterCallName);
                    }
                } catch (JSONException e) {
                    Log.e("callBackCounterCallName", e.getMessage() + "");
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
            }
        });
        req.call();
    }

    /**
     * The filters limit the initial to two characters and turn letters to upper case, so typing
     * "ab" gives "AB".
     */
    private void inputCounterInitial() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.counter_initial));

        final EditText input = new EditText(this);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2), new InputFilter.AllCaps()});
        input.setGravity(Gravity.CENTER);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(counterInitial);
        alert.setView(input);

        alert.setPositiveButton(getString(R.string.ok), null);
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        final android.app.AlertDialog alert1 = alert.show();
        Button pos = alert1.getButton(AlertDialog.BUTTON_POSITIVE);
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty entry keeps the dialog open; otherwise the request is sent and the
                // dialog closes before the reply arrives.
                if (!input.getText().toString().equals("")) {
                    callBackCounterInitial(input.getText().toString());
                    alert1.dismiss();
                } else {
                    Toast.makeText(CounterOtherSetting.this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Accepts at most two digits, prefilled with the current count when it is above 1 and with 7
     * otherwise. Only values above 0 reach the listener, so the range is 1 to 99.
     */
    private void inputLimitDay(final int v, final OnLimitBook listener) {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(R.string.set_limit_day);

        final EditText input = new EditText(this);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        input.setGravity(Gravity.CENTER);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        String txVal = v > 1 ? (v + "") : "7";
        input.setText(txVal);
        alert.setView(input);

        alert.setPositiveButton(getString(R.string.ok), null);
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        final android.app.AlertDialog alert1 = alert.show();
        Button pos = alert1.getButton(AlertDialog.BUTTON_POSITIVE);
        pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!input.getText().toString().equals("") && StaticMath.str2Int(input.getText().toString(), 0) > 0) {
                    int limit = StaticMath.str2Int(input.getText().toString(), 0);
                    listener.onLimitBookSelected(limit);
                    alert1.dismiss();
                } else {
                    Toast.makeText(CounterOtherSetting.this, getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A successful reply sets isChange, so leaving the screen returns the new initial to the
     * caller.
     */
    private void callBackCounterInitial(final String _intial) {
        final LoaderView lv = new LoaderView(this);
        StringRequestMethod req = new StringRequestMethod(
                getBaseContext(),
                "https://queue-api.example/update_initial",
                "POST",
                "{\"initial\":" + JSONObject.quote(_intial) + ",\"spot\":\"" + counterId + "\"}"
        );
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("message");
                    if (msg.equals("Success")) {
                        isChange = true;
                        counterInitial = _intial;
                        sharedPref.saveString(SharePrefMan.COUNTER_INITIAL, counterInitial);
                        counterinitialTx.setText(counterInitial);
                    }
                } catch (JSONException e) {
                    Log.e("callBackCounterInitial", e.getMessage() + "");
                }
                lv.dismiss();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
            }
        });
        req.call();
    }

    /**
     * Index into list_photo_req, set from statusaddimg in readData and updated after each
     * successful change.
     */
    int photoRequireInt;

    /**
     * Shows the current photo requirement and opens a choice list on click. Selecting an item
     * sends it immediately, even if it is already the current one.
     */
    private void setupPhotoRequire() {
        final String[] listPhotoReq = getResources().getStringArray(R.array.list_photo_req);
        tvPhotoRequired = (TextView) findViewById(R.id.photo_req_tx);
        tvPhotoRequired.setText(listPhotoReq[photoRequireInt]);
        tvPhotoRequired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleMenu.singleChoice(CounterOtherSetting.this, tvPhotoRequired, listPhotoReq, photoRequireInt, new SimpleMenu.ChooserBuilderListener() {
                    @Override
                    public void onOK(int selectPos) {
                        sendDataPhotoRequire(selectPos);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * The label moves to the new option only when the reply has success true.
     */
    private void sendDataPhotoRequire(final int photoReq) {
        final LoaderView lv = new LoaderView(this);
        final String[] listPhotoReq = getResources().getStringArray(R.array.list_photo_req);
        String getDataLateCheckIn = "{\"id_spot\":\"" + counterId + "\", \"statusaddimg\":\"" + photoReq + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/UpdateAddImage", "POST", getDataLateCheckIn);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        photoRequireInt = photoReq;
                        tvPhotoRequired.setText(listPhotoReq[photoRequireInt]);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    /**
     * Wires the toolbar, the labels and the switches using the values onCreate already loaded;
     * readData overwrites them later.
     */
    private void initLayout() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        limitDayBookingTx = (TextView) findViewById(R.id.limit_booking_tx);
        // Shows the cached limit, or the no-limit text when the screen was opened with extras and
        // the field is still 0.
        limitDayBookingTx.setText(setLimitDayBooking(limitDayBookingEnd));
        limitDayBookingTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputBookingDayLimit();
            }
        });

        tvWANumber = (TextView) findViewById(R.id.tv_wa_number);
        if (showWANumber) {
            tvWANumber.setVisibility(View.VISIBLE);
            String waNumber_ = waNumber.equals("") ? getString(R.string.whatsapp_number) : waNumber;
            tvWANumber.setText(waNumber_);
        } else
            tvWANumber.setVisibility(View.GONE);
        tvWANumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputWANumber();
            }
        });
        swWANumber = (Switch) findViewById(R.id.sw_wa_number);
        swWANumber.setChecked(showWANumber);
        laySwWANumber();
        // The label is updated before any request, so switching on shows the prompt at once.
        swWANumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                laySwWANumber();
                // Switching on with no stored number sends nothing; the number is sent later from
                // the label's input dialog, which also sets the show flag.
                if (waNumber.equals("") && swWANumber.isChecked()) {
                    return;
                }
                sendWANumber(swWANumber.isChecked() ? "1" : "0", waNumber);
            }
        });

        displaySettingTx = (TextView) findViewById(R.id.display_setting);
        displaySettingTx.setText(listDisplaySetting[displaySetting]);
        displaySettingTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSettingDisplay();
            }
        });
        counterCallNameTx = (TextView) findViewById(R.id.counter_call_name);
        counterCallNameTx.setText(counterCallName);
        counterCallNameTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputCounterCallName();
            }
        });
        counterinitialTx = (TextView) findViewById(R.id.counter_initial);
        counterinitialTx.setText(counterInitial);
        counterinitialTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputCounterInitial();
            }
        });
        // The limit row starts with 0 until readData rebuilds LimitQueueSetting with the server
        // value.
        layLimitView = (LinearLayout) findViewById(R.id.lay_limit2);
        layLimitView.setVisibility(View.VISIBLE);
        new LimitQueueSetting(this, 0);

        swPaidTicket = (Switch) findViewById(R.id.sw_paid_ticket);
        // the switch only shows the state; changes go through the paid ticket dialog
        swPaidTicket.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                swPaidTicket.setClickable(false);
                return false;
            }
        });
        layPaidTicket = (LinearLayout) findViewById(R.id.lay_paid);
        // Paid-ticket changes go only through this row's dialog; its result updates the switch.
        layPaidTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPaidTicket();
            }
        });

        swReviewTicket = (Switch) findViewById(R.id.sw_review_ticket);
        // Each of these switches posts its new state when clicked and, on a network error, is set
        // back to the opposite state.
        swReviewTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateReviewTicket(swReviewTicket.isChecked());
            }
        });

        swForrwardFirst = (Switch) findViewById(R.id.sw_forward_first);
        swForrwardFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateForwardFirst(swForrwardFirst.isChecked());
            }
        });
        swShowCounterSpeedID = (Switch) findViewById(R.id.sw_show_on_speedid);
        swShowCounterSpeedID.setChecked(isShowONSpeedID);
        swShowCounterSpeedID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendHideCounter(swShowCounterSpeedID.isChecked());
            }
        });
        swCounterGroup = (Switch) findViewById(R.id.sw_counterGroup);
        swCounterGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDataCounterGroup(swCounterGroup.isChecked());
            }
        });
        swNotifCheckIn = (Switch) findViewById(R.id.sw_receiveNotif);
        swNotifCheckIn.setChecked(isNotifCheckIn);
        swNotifCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDataNotifCheckIn(swNotifCheckIn.isChecked());
            }
        });
        // Both rows are drawn with their defaults here and redrawn after readData.
        initLateCheckIn();
        setBookingDayStart();
    }

    /**
     * Opens the paid-ticket dialog. Its callback runs only after a successful save and copies the
     * values into the activity, setting isChange.
     */
    private void setPaidTicket() {
        new PaidTicket(CounterOtherSetting.this, paidStatus, paidPrice, paidSpecialPrice, new PaidTicket.OnData() {
            @Override
            public void onData(boolean sts, int price, int priceSpecial) {
                isChange = true;
                paidStatus = sts;
                swPaidTicket.setChecked(paidStatus);
                paidPrice = price;
                paidSpecialPrice = priceSpecial;
                updatePaidLayout(paidStatus);
            }
        });
    }

    /**
     * The reply body is not inspected; only a network error reverts the switch.
     */
    private void updateForwardFirst(final boolean sts) {
        final LoaderView lv = new LoaderView(this);
        String getDataPaidTicket = "{\"id_spot\":\"" + counterId + "\", \"status\":\"" + (sts ? 1 : 0) + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/UpdateFowardFirst", "POST", getDataPaidTicket);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                swForrwardFirst.setChecked(!sts);
            }
        });
        req.call();

    }

    private void setDataCounterGroup(final boolean b) {
        final LoaderView lv = new LoaderView(this);
        String getDataCounterGroup = "{\"id_spot\":\"" + counterId + "\", \"share_counter\":\"" + (b ? 1 : 0) + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/UpdateShareCounter", "POST", getDataCounterGroup);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                swCounterGroup.setChecked(!b);
                lv.dismiss();
            }
        });
        req.call();
    }

    private void setDataNotifCheckIn(final boolean b) {
        final LoaderView lv = new LoaderView(this);
        String getDataNotifCheckIn = "{\"spotId\":\"" + counterId + "\", \"status\":\"" + (b ? 1 : 0) + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/update_terima_notif", "POST", getDataNotifCheckIn);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                // The new check-in notification state is cached in preferences once the reply
                // arrives.
                sharedPref.saveBool("counterCheckInNotif", b);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                swNotifCheckIn.setChecked(!b);
                lv.dismiss();
            }
        });
        req.call();
    }

    private void sendHideCounter(final boolean b) {
        final LoaderView lv = new LoaderView(this);
        String getDataHideCounter = "{\"id_spot\":\"" + counterId + "\", \"status_hide\":\"" + (b ? 1 : 0) + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/UpdateHideCounter", "POST", getDataHideCounter);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                swShowCounterSpeedID.setChecked(!b);
                lv.dismiss();
            }
        });
        req.call();
    }

    private void updateReviewTicket(final boolean sts) {
        final LoaderView lv = new LoaderView(this);
        String getDataReviewTicket = "{\"id_spot\":\"" + counterId + "\", \"review_ticket\":\"" + (sts ? 1 : 0) + "\"}";
        final StringRequestMethod req = new StringRequestMethod(CounterOtherSetting.this, "https://queue-api.example/UpdateInreviewTicket", "POST", getDataReviewTicket);
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // isWithReviewTicket follows the switch only once the reply arrives.
                isWithReviewTicket = sts;
                lv.dismiss();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(CounterOtherSetting.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                swReviewTicket.setChecked(!sts);
            }
        });
        req.call();
    }

    /**
     * Maps a start value to its list position: any positive count is 1, and 0 or less is 0.
     */
    private int getBookStartInt(int num) {
        return num > 0 ? 1 : 0;
    }

    /**
     * 0 and 1 map to themselves and every other value, including negatives, maps to the custom
     * position 2.
     */
    private int getItemPosLimitdayBook(int v) {
        if (v == 0)
            return 0;
        else if (v == 1)
            return 1;
        else
            return 2;
    }

    /**
     * Called with the form type once a StaticForm has been built.
     */
    private interface OnStaticForm {
        void onStaticForm(int r);
    }

    /**
     * Receives the on/off choice and an HH:mm:ss tolerance string from the late check-in dialog.
     */
    private interface OnLateCheckIn {
        void onLateCheckIn(boolean sts, String timeTolerance);
    }

    /**
     * Used both for a list position (0 to 2) and for a custom day count.
     */
    private interface OnLimitBook {
        void onLimitBookSelected(int limitDay);
    }

    /**
     * Owns the static form row and its dialog. Each instance binds the activity's row views, and a
     * new instance replaces the old one whenever the saved type changes or a save fails.
     */
    public class StaticForm {
        String staticTypeName;
        int paymentTypeInt = 0, staticTypeInt, paymentTypeIntTmp, staticTypeIntTmp;
        TextView tvStaticFormDialogList, tvStaticFormView;
        LinearLayout layStaticForm, layPaymentDialog;
        TextView tvPaymentDialogList;
        OnStaticForm listener;
        Context context;
        boolean isOnline;
        String[] listStaticForm;

        /**
         * r is the form type and staticType a JSON string with an optional payment key, which is
         * read only for type 1.
         */
        public StaticForm(Context context, boolean isOnline, int r, String staticType, OnStaticForm listener) {
            this.context = context;
            this.listener = listener;
            staticTypeInt = r;
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(staticType);
                if (r == 1) {
                    paymentTypeInt = jsonObject.getInt("payment");
                    paymentTypeIntTmp = paymentTypeInt;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The *Tmp copies keep the saved values so that cancelling the dialog can restore
            // them.
            staticTypeIntTmp = staticTypeInt;
            this.isOnline = isOnline;
            layStaticForm = (LinearLayout) findViewById(R.id.lay_static_form);
            listStaticForm = getResources().getStringArray(R.array.list_staticform);
            // The type is used as an index into list_staticform, so it must lie within that array.
            staticTypeName = listStaticForm[staticTypeInt];
            tvStaticFormView = (TextView) findViewById(R.id.tv_staticform);
            tvStaticFormView.setText(staticTypeName);
            layStaticForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialog();
                }
            });

            // The listener is called synchronously, so anything it reads must be set before
            // construction.
            if (listener != null)
                listener.onStaticForm(r);
        }

        private void openDialog() {
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            View view = LayoutInflater.from(context).inflate(R.layout.static_form_inflater, null);
            dialog.setView(view);
            // Not cancelable, so the dialog closes only through OK, which saves, or Cancel, which
            // resets the staged choice.
            dialog.setCancelable(false);
            dialog.setTitle(getString(R.string.apply_static_form));
            initLayout(view);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                    if (isOnline)
                        setDataOnline();
                    else
                        setDataOffline();
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    resetValue();
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        private void initLayout(final View v) {
            tvStaticFormDialogList = (TextView) v.findViewById(R.id.tv_staticform);

            tvStaticFormDialogList.setText(staticTypeName);
            tvStaticFormDialogList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleMenu.singleChoice(context, tvStaticFormDialogList, getString(R.string.choose_static_form_type), listStaticForm, staticTypeInt, new SimpleMenu.ChooserBuilderListener() {
                        @Override
                        public void onOK(int selectPos) {
                            // Position 2 is never applied: the warning either opens the help page
                            // in WebViewCustom or, when closed, redraws the label from the
                            // unchanged type.
                            if (selectPos == 2) {
                                String msg = context.getString(R.string.custom_form_warning);
                                CommonPopup.customConfirmPopup(context, getString(R.string.warning), msg, context.getString(R.string.support_center), new CommonPopup.OnOk() {
                                    @Override
                                    public void onOk() {
                                        Intent intent = new Intent(CounterOtherSetting.this, WebViewCustom.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getString(R.string.support_center));
                                        bundle.putString("url", "http://support.example/helpcenter.php");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }, context.getString(R.string.cancel), new CommonPopup.OnClose() {
                                    @Override
                                    public void onClose() {
                                        staticTypeName = listStaticForm[staticTypeInt];
                                        tvStaticFormDialogList.setText(staticTypeName);
                                        setLayoutType(v);
                                    }
                                });
                            } else {
                                // Other choices are staged in staticTypeInt and the payment block
                                // is shown or hidden to match.
                                staticTypeInt = selectPos;
                                staticTypeName = listStaticForm[staticTypeInt];
                                setLayoutType(v);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            setLayoutType(v);
        }

        /**
         * The payment block appears only for type 1, whose payment label and chooser are then set
         * up.
         */
        private void setLayoutType(View v) {
            tvPaymentDialogList = (TextView) v.findViewById(R.id.tv_payment_method);
            layPaymentDialog = (LinearLayout) v.findViewById(R.id.lay_payment);
            layPaymentDialog.setVisibility(staticTypeInt == 1 ? View.VISIBLE : View.GONE);
            if (staticTypeInt == 1) {
                setLayoutMedicalForm(v);
            }
        }

        private void setLayoutMedicalForm(View v) {
            tvPaymentDialogList = (TextView) v.findViewById(R.id.tv_payment_method);
            final String[] listPayment = getResources().getStringArray(R.array.payment_method);
            tvPaymentDialogList.setText(listPayment[paymentTypeInt]);
            tvPaymentDialogList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen payment is staged in paymentTypeInt and sent with OK.
                    SimpleMenu.singleChoice(context, tvPaymentDialogList, getString(R.string.choose_active_payment), listPayment, paymentTypeInt, new SimpleMenu.ChooserBuilderListener() {
                        @Override
                        public void onOK(int selectPos) {
                            paymentTypeInt = selectPos;
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        }

        /**
         * Restores the staged type and payment to the values saved at construction, so a cancelled
         * edit does not carry over.
         */
        public void resetValue() {
            staticTypeInt = staticTypeIntTmp;
            paymentTypeInt = paymentTypeIntTmp;
            staticTypeName = listStaticForm[staticTypeInt];
        }

        private void setDataOffline() {
            STATIC_FORM = staticTypeInt;
            if (staticTypeInt == 1) {
                this.staticTypeIntTmp = staticTypeInt;
                PAYMENT_TYPE = paymentTypeInt;
                new StaticForm(CounterOtherSetting.this, isOnline, STATIC_FORM, "{\"payment\":" + PAYMENT_TYPE + "}", listener);
            } else {
                new StaticForm(CounterOtherSetting.this, isOnline, STATIC_FORM, "{}", listener);
            }
        }

        /**
         * Commits the staged type and payment to the activity fields and rebuilds the row, which
         * also calls the listener and redraws the priority row.
         */
        private void onSuccess() {
            STATIC_FORM = staticTypeInt;
            if (staticTypeInt == 1) {
                PAYMENT_TYPE = paymentTypeInt;
                new StaticForm(CounterOtherSetting.this, isOnline, STATIC_FORM, "{\"payment\":" + PAYMENT_TYPE + "}", listener);
            } else {
                new StaticForm(CounterOtherSetting.this, isOnline, STATIC_FORM, "{}", listener);
            }
        }

        /**
         * The body is built with JSONObject. The payment key is added only for type 1, and any
         * reply counts as success.
         */
        private void setDataOnline() {
            final LoaderView lv = new LoaderView(context);
            JSONObject jsBuild = new JSONObject();
            try {
                jsBuild.put("id_spot", counterId);
                jsBuild.put("static_form", staticTypeInt);
                if (staticTypeInt == 1)
                    jsBuild.put("static_type_bayar", paymentTypeInt);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final StringRequestMethod req = new StringRequestMethod(context, "https://queue-api.example/UpdateStaticCounter", "POST", jsBuild.toString());
            req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String response) {
                    lv.dismiss();
                    onSuccess();
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    lv.dismiss();
                    Toast.makeText(context, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                    // On a network error the row is rebuilt from the saved STATIC_FORM and
                    // PAYMENT_TYPE, discarding the staged edit.
                    new StaticForm(CounterOtherSetting.this, isOnline, STATIC_FORM, "{\"payment\":" + PAYMENT_TYPE + "}", listener);
                }
            });
            req.call();

        }
    }

    /**
     * Static, so it cannot reach the activity's instance fields; it copies the static counterId
     * and reports results only through OnData.
     */
    public static class PaidTicket {
        Context context;
        Switch swPaid;
        EditText edPrice, edSpecialPrice;
        TextWatcher priceWatcher;
        OnData listener;
        boolean stsPaid;
        int counterID, price, specialPrice;

        private interface OnData {
            void onData(boolean sts, int price, int priceSpecial);
        }

        /**
         * The dialog opens as soon as the object is created.
         */
        public PaidTicket(final Context context, boolean stsPaid, int price, int specialPrice, OnData listener) {
            this.context = context;
            this.stsPaid = stsPaid;
            this.price = price;
            this.specialPrice = specialPrice;
            this.listener = listener;
            this.counterID = counterId;
            openDialog();
        }

        /**
         * Shows the price block only when paid is on. While both prices are equal, the special
         * price field is disabled and copies the price as it is typed.
         */
        private void setLayout(View v, boolean sts) {
            LinearLayout layInfo = (LinearLayout) v.findViewById(R.id.lay_info);
            layInfo.setVisibility(sts ? View.VISIBLE : View.GONE);

            if (sts) {
                edPrice = (EditText) v.findViewById(R.id.tv_price);
                // The previous watcher is removed before the price text is reset, so repeated
                // calls do not stack watchers that copy into the special price.
                if (priceWatcher != null)
                    edPrice.removeTextChangedListener(priceWatcher);
                edPrice.setText(price + "");
                edSpecialPrice = (EditText) v.findViewById(R.id.tv_special_price);
                edSpecialPrice.setText(specialPrice + "");
                final CheckBox cbDifferentPrice = (CheckBox) v.findViewById(R.id.cb_different_price);
                final TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Every change to the price is copied into the special price field.
                        edSpecialPrice.setText(charSequence);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                priceWatcher = textWatcher;
                // Different saved prices open with the checkbox ticked and both fields editable;
                // equal prices open linked.
                if (price != specialPrice) {
                    cbDifferentPrice.setChecked(true);
                    edSpecialPrice.setEnabled(true);
                    edPrice.removeTextChangedListener(textWatcher);
                } else {
                    cbDifferentPrice.setChecked(false);
                    edSpecialPrice.setEnabled(false);
                    edSpecialPrice.setText(price + "");
                    edPrice.addTextChangedListener(textWatcher);
                }

                cbDifferentPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ticking unlinks the two fields. Unticking copies the current price into
                        // the special price and links them again.
                        if (cbDifferentPrice.isChecked()) {
                            cbDifferentPrice.setChecked(true);
                            edSpecialPrice.setEnabled(true);
                            edPrice.removeTextChangedListener(textWatcher);
                        } else {
                            cbDifferentPrice.setChecked(false);
                            edSpecialPrice.setEnabled(false);
                            edSpecialPrice.setText(edPrice.getText().toString() + "");
                            edPrice.addTextChangedListener(textWatcher);
                        }
                    }
                });
            }
        }

        public void openDialog() {
            final View v = LayoutInflater.from(context).inflate(R.layout.paid_ticktet_inflater, null);
            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
            alert.setView(v);
            alert.setTitle(context.getString(R.string.paid_ticket));

            final boolean _sts = stsPaid;
            setLayout(v, _sts);
            swPaid = (Switch) v.findViewById(R.id.sw_paid_ticket);
            edPrice = (EditText) v.findViewById(R.id.tv_price);
            edSpecialPrice = (EditText) v.findViewById(R.id.tv_special_price);
            swPaid.setChecked(stsPaid);
            swPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setLayout(v, swPaid.isChecked());
                }
            });

            alert.setPositiveButton(context.getString(R.string.ok), null);
            alert.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            android.app.AlertDialog dialog = alert.show();
            final android.app.AlertDialog d = dialog;
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This blank check uses the paid state the dialog was opened with, while the
                    // zero check below uses the current switch.
                    if (stsPaid && (edPrice.getText().toString().equals("") || edSpecialPrice.getText().toString().equals(""))) {
                        Toast.makeText(context, context.getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A request is sent only if the switch or either price differs from the
                    // starting values; the dialog closes either way.
                    boolean stsChange = _sts != swPaid.isChecked();
                    boolean priceChange = price != StaticMath.str2Int(edPrice.getText().toString(), 0);
                    boolean priceSpecialChange = specialPrice != StaticMath.str2Int(edSpecialPrice.getText().toString(), 0);

                    // With paid on, a price or special price of 0 (or a blank that reads as 0)
                    // keeps the dialog open with a toast.
                    if (swPaid.isChecked() && (StaticMath.str2Int(edPrice.getText().toString(), 0) == 0 || StaticMath.str2Int(edSpecialPrice.getText().toString(), 0) == 0)) {
                        Toast.makeText(context, context.getString(R.string.no_blank_or_zero), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (stsChange || priceChange || priceSpecialChange) {
                        sendData();
                    }
                    d.dismiss();
                }
            });
        }

        private void sendData() {
            final int sts = swPaid.isChecked() ? 1 : 0;
            // Turning paid off sends both prices as 0.
            final int _price = sts != 0 ? StaticMath.str2Int(edPrice.getText().toString().trim(), 0) : 0;
            final int _spPrice = sts != 0 ? StaticMath.str2Int(edSpecialPrice.getText().toString().trim(), 0) : 0;

            final LoaderView lv = new LoaderView(context);

            String getDataPaidTicket = "{\"id_spot\":\"" + counterId + "\", \"paid\":\"" + sts + "\", \"price\":\"" + _price + "\", \"special_price\":\"" + _spPrice + "\"}";
            final StringRequestMethod req = new StringRequestMethod(context, "https://queue-api.example/UpdatePaid", "POST", getDataPaidTicket);
            req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String response) {
                    lv.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            // Only a reply with success true updates this object and calls back to
                            // the activity; otherwise the server message is toasted.
                            stsPaid = sts == 1;
                            price = _price;
                            specialPrice = _spPrice;
                            if (listener != null)
                                listener.onData(stsPaid, price, specialPrice);
                        } else
                            Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    lv.dismiss();
                    Toast.makeText(context, context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                }
            });
            req.call();
        }
    }

    /**
     * Owns the queue limit row and its dialog. It is rebuilt with LIMIT_Q after each save, whether
     * the save succeeds or fails, to redraw the row.
     */
    public class LimitQueueSetting {

        Context context;
        LinearLayout layLimitCount;
        EditText edLimit;
        RelativeLayout layLimitQ;
        TextView tvLimitNum;
        TextView tvListLimit;
        TextView tvListDialog;
        private int limitQ, limitChoose;
        /**
         * Position 0 means no limit and position 1 means a limit is set.
         */
        private final String[] listLimit = {
                getString(R.string.no_limit),
                getString(R.string.with_limit)
        };

        public LimitQueueSetting(Context context, int val) {
            this.context = context;
            this.limitQ = val;
            // Any value of 0 or less is shown as no limit, and the number is hidden.
            this.limitChoose = val <= 0 ? 0 : 1;

            layLimitQ = (RelativeLayout) findViewById(R.id.lay_limit);
            tvListLimit = (TextView) findViewById(R.id.tv_list_limit);
            tvListLimit.setText(listLimit[limitChoose]);
            tvLimitNum = (TextView) findViewById(R.id.tv_limit_num);
            tvLimitNum.setText(String.valueOf(limitQ));
            tvLimitNum.setVisibility(limitChoose <= 0 ? View.GONE : View.VISIBLE);
            layLimitQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialog();
                }
            });
        }

        private void openDialog() {
            View v = LayoutInflater.from(context).inflate(R.layout.limit_queue_inflater, null);
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setView(v);
            dialog.setTitle(getString(R.string.queue_limit));
            layLimitCount = (LinearLayout) v.findViewById(R.id.ll_container_limit);
            // The dialog opens from the current limitQ each time, so a choice made earlier but not
            // saved is forgotten.
            this.limitChoose = limitQ > 0 ? 1 : 0;
            layLimitCount.setVisibility(limitQ <= 0 ? View.GONE : View.VISIBLE);
            edLimit = (EditText) v.findViewById(R.id.edtLimitPengantre);
            Button btnPlus = (Button) v.findViewById(R.id.btn_tambah_limit);
            Button btnMin = (Button) v.findViewById(R.id.btn_kurang_limit);

            tvListDialog = (TextView) v.findViewById(R.id.tv_limit);
            tvListDialog.setText(listLimit[limitChoose]);
            tvListDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleMenu.singleChoice(context, tvListDialog, getString(R.string.choose), listLimit, limitChoose, new SimpleMenu.ChooserBuilderListener() {
                        @Override
                        public void onOK(int selectPos) {
                            limitChoose = selectPos;
                            layLimitCount.setVisibility(limitChoose > 0 ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });

            edLimit.setText(String.valueOf(this.limitQ));
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = StaticMath.str2Int(edLimit.getText().toString(), 0);
                    // Rounds up to the next multiple of 5: 7 becomes 10 and 10 becomes 15.
                    num = (num + 5) / 5 * 5;
                    edLimit.setText(String.valueOf(num));
                }
            });
            btnMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = StaticMath.str2Int(edLimit.getText().toString(), 0);
                    // Rounds down by a step of 5 and stops at 0: 12 becomes 5 and 7 becomes 0.
                    num = Math.max(num - 5, 0) / 5 * 5;
                    edLimit.setText(String.valueOf(num));
                }
            });

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    // Choosing no limit saves 0 whatever the field holds, and nothing is sent when
                    // the value equals LIMIT_Q.
                    limitQ = limitChoose > 0 ? StaticMath.str2Int(edLimit.getText().toString(), 0) : 0;
                    if (LIMIT_Q != limitQ)
                        sendData();
                }
            });

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        /**
         * Commits the limit to the activity and rebuilds the row with it.
         */
        private void setSuccess() {
            LIMIT_Q = limitQ;
            new LimitQueueSetting(context, LIMIT_Q);
        }

        private void sendData() {

            String sendDataBatasPengantre = "{\"id_spot\":\"" + counterId + "\", \"batas\":\"" + limitQ + "\"}";
            final LoaderView lv = new LoaderView(this.context);
            final StringRequestMethod req = new StringRequestMethod(context, "https://queue-api.example/UpdateBatas", "POST", sendDataBatasPengantre);
            req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String response) {
                    lv.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply with success false leaves the row unchanged.
                        if (jsonObject.getBoolean("success")) {
                            setSuccess();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    lv.dismiss();
                    // On a network error the row is rebuilt from LIMIT_Q, discarding the new
                    // limit.
                    new LimitQueueSetting(context, LIMIT_Q);
                }
            });
            req.call();
        }
    }

    /**
     * Owns the service estimate row. serviceTime holds an HH:mm:ss string, and the server is sent
     * decimal minutes.
     */
    public class ServiceTime {
        Context context;
        TextView tvServiceTime;
        String serviceTime;
        Calendar cCal;

        public ServiceTime(Context context, String val) {
            this.context = context;
            this.serviceTime = val;
            tvServiceTime = (TextView) findViewById(R.id.tv_service_estimation);
            tvServiceTime.setText(String.valueOf(serviceTime));
            tvServiceTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDialog();
                }
            });
            // The parsed Calendar feeds the picker-based dialog.
            cCal = StaticTime.timeToCalendar(serviceTime, "HH:mm:ss");
        }

        private void openDialog() {
            // The time must have three colon-separated parts for the duration dialog's hour,
            // minute and second fields.
            String[] ss = serviceTime.split(":");
            TimePopup.durationDialog(CounterOtherSetting.this, getString(R.string.service_time_estimation), ss[0], ss[1], ss[2], new TimePopup.OnDuration() {
                @Override
                public void onDuration(String val) {
                    // A zero estimate is rejected, an unchanged one sends nothing, and any other
                    // value is stored in serviceTime before sending.
                    if (val.equals("00:00:00")) {
                        Toast.makeText(context, getString(R.string.service_time_not_valid), Toast.LENGTH_SHORT).show();
                    } else {
                        if (serviceTime.equals(val)) {
                            return;
                        }
                        serviceTime = val;
                        sendData();
                    }
                }
            });
        }

        /**
         * Picker-based version of the estimate dialog, with hours from 0 to 12 and minutes and
         * seconds from 0 to 59, starting at the stored time.
         */
        private void openDialogSpinner() {
            View v = LayoutInflater.from(context).inflate(R.layout.service_estimation_inflater, null);
            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);
            alert.setView(v);
            alert.setTitle(getString(R.string.service_time_estimation));
            final NumberPicker pickerHour = (NumberPicker) v.findViewById(R.id.pick_hours);
            pickerHour.setMinValue(0);
            pickerHour.setMaxValue(12);
            final NumberPicker pickerMinutes = (NumberPicker) v.findViewById(R.id.pick_minutes);
            pickerMinutes.setMinValue(0);
            pickerMinutes.setMaxValue(59);
            final NumberPicker pickerSecond = (NumberPicker) v.findViewById(R.id.pick_seconds);
            pickerSecond.setMinValue(0);
            pickerSecond.setMaxValue(59);
            pickerHour.setValue(cCal.get(Calendar.HOUR_OF_DAY));
            pickerMinutes.setValue(cCal.get(Calendar.MINUTE));
            pickerSecond.setValue(cCal.get(Calendar.SECOND));
            alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.setPositiveButton(getString(R.string.ok), null);

            final android.app.AlertDialog alert1 = alert.show();
            Button pos = alert1.getButton(AlertDialog.BUTTON_POSITIVE);
            pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Values below 10 get a leading zero, so pickers at 0, 7 and 30 give
                    // "00:07:30".
                    String hours = String.valueOf(pickerHour.getValue() < 10 ? "0" + pickerHour.getValue() : pickerHour.getValue());
                    String minutes = String.valueOf(pickerMinutes.getValue() < 10 ? "0" + pickerMinutes.getValue() : pickerMinutes.getValue());
                    String second = String.valueOf(pickerSecond.getValue() < 10 ? "0" + pickerSecond.getValue() : pickerSecond.getValue());
                    serviceTime = hours + ":" + minutes + ":" + second;
                    if (serviceTime.equals("00:00:00")) {
                        Toast.makeText(context, getString(R.string.service_time_not_valid), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Sends only when the time differs from ESTIMATION_SERVICE; the dialog closes
                    // either way unless the time is zero.
                    if (!ESTIMATION_SERVICE.equals(serviceTime)) {
                        sendData();
                    }
                    alert1.dismiss();
                }
            });
        }

        /**
         * Commits the new estimate to ESTIMATION_SERVICE and rebuilds the row so that the label
         * and Calendar match.
         */
        private void setSuccess() {
            StaticTime.timeString2MinutesDecimal(serviceTime);
            ESTIMATION_SERVICE = serviceTime;
            new ServiceTime(context, ESTIMATION_SERVICE);
        }

        private void sendData() {
            // The HH:mm:ss string is converted with StaticTime before it goes into the body.
            final double minutes = StaticTime.timeString2MinutesDecimal(serviceTime);
            String sendDataEstimasi = "{\"id_spot\":\"" + counterId + "\", \"estimasi\":\"" + minutes + "\"}";
            final LoaderView lv = new LoaderView(context);
            final StringRequestMethod req = new StringRequestMethod(context, "https://queue-api.example/UpdateEstimasi", "POST", sendDataEstimasi);
            req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String response) {
                    lv.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {

                            setSuccess();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    lv.dismiss();
                    // On a network error the row is rebuilt from ESTIMATION_SERVICE, which also
                    // resets the serviceTime changed in openDialog.
                    new ServiceTime(context, ESTIMATION_SERVICE);
                }
            });
            req.call();
        }
    }

    /**
     * Owns the priority visitor row, shown only for static form type 1, and its dialog.
     */
    public class PriorityVisitorSetting {
        Context context;
        RelativeLayout layPriority;
        TextView tvPriorityList;

        TextView tvListDialog;
        EditText edPriority;
        TextView tvPriorityNum;
        LinearLayout layPriorityCount;
        private int priority, priorityChoose;
        private final String[] listPriority = {
                getString(R.string.no_reserve),
                getString(R.string.with_priority)
        };

        public PriorityVisitorSetting(Context context, int val) {
            this.context = context;
            this.priority = val;
            this.priorityChoose = val <= 0 ? 0 : 1;

            layPriority = (RelativeLayout) findViewById(R.id.lay_visitor_priority);
            tvPriorityList = (TextView) findViewById(R.id.tv_visitor_priority);
            tvPriorityList.setText(listPriority[priorityChoose]);
            tvPriorityNum = (TextView) findViewById(R.id.tv_visitor_priority_num);
            tvPriorityNum.setText(String.valueOf(priority));
            tvPriorityNum.setVisibility(priorityChoose <= 0 ? View.GONE : View.VISIBLE);
            layPriority.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialog();
                }
            });
        }

        private void openDialog() {
            View v = LayoutInflater.from(context).inflate(R.layout.priority_inflater, null);
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setView(v);
            dialog.setTitle(getString(R.string.visitor_priority));
            layPriorityCount = (LinearLayout) v.findViewById(R.id.lay_num);

            // The dialog opens from the saved count each time: 0 selects no priority and hides the
            // number.
            this.priorityChoose = priority > 0 ? 1 : 0;
            layPriorityCount.setVisibility(priority <= 0 ? View.GONE : View.VISIBLE);

            edPriority = (EditText) v.findViewById(R.id.edtNum);
            Button btnPlus = (Button) v.findViewById(R.id.btn_plus);
            Button btnMin = (Button) v.findViewById(R.id.btn_min);
            tvListDialog = (TextView) v.findViewById(R.id.tv_list);
            tvListDialog.setText(listPriority[priorityChoose]);
            tvListDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleMenu.singleChoice(context, tvListDialog, getString(R.string.choose), listPriority, priorityChoose, new SimpleMenu.ChooserBuilderListener() {
                        @Override
                        public void onOK(int selectPos) {
                            priorityChoose = selectPos;
                            layPriorityCount.setVisibility(priorityChoose > 0 ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            edPriority.setText(String.valueOf(this.priority));
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = StaticMath.str2Int(edPriority.getText().toString(), 0);
                    // The plus and minus buttons step by one, and minus stops at 0.
                    num = num + 1;
                    edPriority.setText(String.valueOf(num));
                }
            });
            btnMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = StaticMath.str2Int(edPriority.getText().toString(), 0);
                    num = Math.max(num - 1, 0);
                    edPriority.setText(String.valueOf(num));
                }
            });

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    // Choosing no priority saves 0, and nothing is sent when the count equals
                    // PRIORITY_VISITOR.
                    priority = priorityChoose > 0 ? StaticMath.str2Int(edPriority.getText().toString(), 0) : 0;
                    if (PRIORITY_VISITOR != priority)
                        sendData();
                }
            });

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void setSuccess() {
            PRIORITY_VISITOR = priority;
            new PriorityVisitorSetting(context, PRIORITY_VISITOR);
        }

        private void sendData() {

            // apply_priority is 1 whenever the count is above 0, so a count of 3 sends
            // apply_priority 1 and jumlah_priority 3.
            final int _priority = priority > 0 ? 1 : 0;
            String sendData = "{\"spot\":\"" + counterId + "\", \"apply_priority\":\"" + _priority + "\", \"jumlah_priority\":\"" + priority + "\"}";
            final LoaderView lv = new LoaderView(this.context);
            final StringRequestMethod req = new StringRequestMethod(context, "https://queue-api.example/update_priority", "POST", sendData);
            req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String response) {
                    lv.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Success is "error" being false; an error reply rebuilds the row from
                        // PRIORITY_VISITOR and shows the server message.
                        if (!jsonObject.getBoolean("error")) {
                            setSuccess();
                        } else {
                            new PriorityVisitorSetting(context, PRIORITY_VISITOR);
                            Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    lv.dismiss();
                    Toast.makeText(context, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                    new PriorityVisitorSetting(context, PRIORITY_VISITOR);
                }
            });
            req.call();
        }
    }
}
