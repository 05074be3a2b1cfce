/*
 * Shows and edits the weekly operating hours of an office, or of one counter of it when the intent
 * extras carry a nonzero counter id. On start it posts the office id, plus the counter id if any,
 * to the server and turns the reply into seven day models indexed 0 to 6. It then hands those
 * models to a DaySettingAdapter. Edits go through a dialog that works on a copy of one day; only a
 * valid, changed copy is posted, and a successful post reloads the whole list. For a counter, an
 * office-side user can also switch whether the counter may manage its hours, and that switch is
 * rolled back if the update fails or is cancelled. The fields set in onCreate (idCounter,
 * authorInt, isManageAble) decide which endpoints, request fields and controls are used.
 */
package weldevik.speedq.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.model.DaySettingModel;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.dialog.TimePopup;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.math.StaticMath;
import weldevik.speedq.utils.time.StaticTime;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficeOperationalDay extends AppCompatActivity {
    RecyclerView rvDays;

    /**
     * Office id read from shared preferences; it is sent as id_site in every request.
     */
    int idOffice;
    /**
     * Zero means the office-level schedule; any other value selects that counter's schedule, adds
     * id_spot and a queue limit to requests, and shows the limit controls.
     */
    int idCounter;

    String[] daysName;
    /**
     * After a successful load this holds exactly seven entries, and the index equals the DAY value
     * (0 to 6).
     */
    ArrayList<DaySettingModel> listDaySetting;
    DaySettingAdapter adapter;

    SharePrefMan sharePref;

    LinearLayout layAllowCounter;
    Switch counterManage;
    /**
     * Whether the counter may manage its own days. It is seeded from the extras, replaced by the
     * server's allow_manage on the first load, and forced to true for the office-level schedule.
     */
    boolean isManageAble = false;

    /**
     * Nonzero hides the allow-manage row and sends dari_office as 0 instead of 1 on updates.
     */
    int authorInt = 0;

    /**
     * These defaults seed a day that is switched on in the edit dialog. The pickers and the limit
     * popup overwrite them, so the next day switched on reuses the last values chosen.
     */
    String defaultOpen = "08:00";
    String defaultClose = "17:00";
    int defaultLimit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.office_weekly_opt_day);
        sharePref = new SharePrefMan(this);
        daysName = getResources().getStringArray(R.array.day_name);
        idOffice = sharePref.getInt(SharePrefMan.OFFICE_ID);
        listDaySetting = new ArrayList<>();

        // Bundle.getInt returns 0 for a missing key, so extras without "counterId" also give the
        // office-level schedule.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            authorInt = bundle.getInt("author");
            isManageAble = bundle.getBoolean("manage", false);
            idCounter = bundle.getInt("counterId");
        } else {
            authorInt = 0;
            idCounter = 0;
            isManageAble = true;
        }
        initLayout();
        // Passing true makes this first load take the allow_manage flag from the server.
        readData(true);

    }

    /**
     * Any tipe other than "open" writes the close time. The adapter is not refreshed here, unlike
     * in setQlimit.
     */
    public void setTime(String tipe, int pos, String time) {
        if (tipe.equals("open"))
            listDaySetting.get(pos).TIME_OPEN = time;
        else
            listDaySetting.get(pos).TIME_CLOSE = time;
    }

    /**
     * Fills in one day through a chain of popups, changing item in place: open picker (starts at
     * 7:00), then close picker (starts at 17:00), then, for a counter, a queue-limit popup. Each
     * path ends in exactly one listener call. Cancelling any step, or picking a close time that
     * StaticTime does not report as after the open time, resets the day to off with "-" times.
     * Example: open 17:00 and close 08:00 shows the invalid-time toast and hands back an off day.
     */
    public void setWizardDay(DaySettingModel item, OnWizardDay listener) {
        TimePopup.timePicker2TxView(this, getString(R.string.open_time), null, true, 7, 0, new TimePopup.OnTimeSelected() {
            @Override
            public void onSet(TimePicker timePicker, String timeStr) {
                item.TIME_OPEN = timeStr;
                item.IS_ON = true;

                TimePopup.timePicker2TxView(OfficeOperationalDay.this, getString(R.string.close_time), null, true, 17, 0, new TimePopup.OnTimeSelected() {
                    @Override
                    public void onSet(TimePicker timePicker, String timeStr) {
                        item.TIME_CLOSE = timeStr;
                        if (!StaticTime.timeIsBefore(item.TIME_OPEN, item.TIME_CLOSE, "HH:mm")) {
                            Toast.makeText(OfficeOperationalDay.this, getString(R.string.time_day_not_valid, getDayName(item.DAY)), Toast.LENGTH_LONG).show();
                            item.TIME_OPEN = "-";
                            item.TIME_CLOSE = "-";
                            item.IS_ON = false;
                            if (listener != null)
                                listener.onFinish(item);
                        } else {
                            // An office-level day has no queue limit, so the wizard ends after the
                            // two times.
                            if (idCounter == 0) {
                                if (listener != null)
                                    listener.onFinish(item);
                            } else {
                                CommonPopup.popupEditText(OfficeOperationalDay.this, getString(R.string.queue_limit), String.valueOf(item.Q_LIMIT), "number", new CommonPopup.OnEditText() {
                                    @Override
                                    public void onOk(String value) {
                                        // Text that StaticMath.str2Int cannot turn into a number
                                        // falls back to 0.
                                        item.Q_LIMIT = StaticMath.str2Int(value.trim(), 0);
                                        if (listener != null)
                                            listener.onFinish(item);
                                    }
                                }, new CommonPopup.OnCancel() {
                                    @Override
                                    public void onCancel() {
                                        item.TIME_OPEN = "-";
                                        item.TIME_CLOSE = "-";
                                        item.IS_ON = false;
                                        if (listener != null)
                                            listener.onFinish(item);
                                    }

                                });
                            }

                        }
                    }
                }, new TimePopup.OnTimeCancel() {
                    @Override
                    public void onCancel() {
                        item.TIME_OPEN = "-";
                        item.TIME_CLOSE = "-";
                        item.IS_ON = false;
                        if (listener != null)
                            listener.onFinish(item);
                    }
                });
            }
        }, new TimePopup.OnTimeCancel() {
            @Override
            public void onCancel() {
                item.TIME_OPEN = "-";
                item.TIME_CLOSE = "-";
                item.IS_ON = false;
                if (listener != null)
                    listener.onFinish(item);
            }
        });

    }

    /**
     * Unlike setTime, this also redraws the list, so the adapter must already exist, which means a
     * load has finished.
     */
    public void setQlimit(int pos, int limit) {
        listDaySetting.get(pos).Q_LIMIT = limit;
        adapter.notifyDataSetChanged();
    }

    /**
     * A value above 6 wraps to the first name, for example day 7 gives daysName[0]; values 0 to 6
     * index directly.
     */
    public String getDayName(int day) {
        day = day > 6 ? 0 : day;
        return daysName[day];
    }

    /**
     * Linear search for the JSON entry whose "hari" equals pos + 1, for example pos 0 matches hari
     * 1. It returns -1 for an empty array or no match; an entry that cannot be read is skipped
     * after its stack trace is printed.
     */
    private int getPosData(JSONArray jsonArray, int pos) {
        if (jsonArray.length() > 0)
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // server days are 1-based
                    if (pos + 1 == jsonArray.getJSONObject(i).getInt("hari")) {
                        return i;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        return -1;
    }

    /**
     * getManData is true only on the first load. Reloads after an update pass false, so the local
     * isManageAble, which may have just been changed by the switch, is kept instead of the server
     * value.
     */
    private void readData(boolean getManData) {
        // The list is emptied before the request, so it stays empty until a successful reply
        // refills it.
        listDaySetting.clear();
        final LoaderView lv = new LoaderView(this);

        // The counter id is added only for a counter schedule; the office-level request carries
        // only id_site.
        String body = idCounter == 0 ?
                "{\"id_site\":\"" + idOffice + "\"}" : "{\"id_site\":\"" + idOffice + "\", \"id_spot\":\"" + idCounter + "\"}";
        StringRequestMethod srm = new StringRequestMethod(this, "https://api.queue.example/getoptDay", "POST", body);
        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                // The loader is dismissed first in both callbacks, so a failed or unparsable reply
                // still clears it.
                lv.dismiss();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        if (idCounter != 0) {
                            isManageAble = getManData ? object.getInt("allow_manage") == 1 : isManageAble;
                            // The switch exists only in counter mode's visible row, so it is
                            // synced only when a counter is selected.
                            counterManage.setChecked(isManageAble);
                        } else {
                            isManageAble = true;
                        }
                        JSONArray data = object.getJSONArray("data");
                        // Always builds all seven days, filling in the ones the server returned; a
                        // day missing from the reply stays off with "-" times.
                        for (int i = 0; i < 7; i++) {
                            DaySettingModel daySettingModel = new DaySettingModel();
                            daySettingModel.DAY = i;
                            daySettingModel.ID = 0;
                            // A limit of -1 marks an office-level day, which has no queue limit; a
                            // counter day starts at 0.
                            daySettingModel.Q_LIMIT = idCounter != 0 ? 0 : -1;
                            daySettingModel.TIME_OPEN = "-";
                            daySettingModel.TIME_CLOSE = "-";
                            daySettingModel.IS_ON = false;

                            int pos = getPosData(data, i);
                            if (pos != -1) {
                                JSONObject item = data.getJSONObject(pos);
                                daySettingModel.ID = item.getInt("id");
                                daySettingModel.Q_LIMIT = idCounter != 0 ? item.getInt("limitAntri") : -1;
                                // Server times come as HH:mm:ss and are shortened to HH:mm, the
                                // format the pickers and validation use; for example "08:00:00"
                                // becomes "08:00".
                                daySettingModel.TIME_OPEN = StaticTime.formatDateFromString("HH:mm:ss", "HH:mm", item.getString("jam_buka"));
                                daySettingModel.TIME_CLOSE = StaticTime.formatDateFromString("HH:mm:ss", "HH:mm", item.getString("jam_tutup"));
                                daySettingModel.IS_ON = true;
                            }
                            listDaySetting.add(daySettingModel);
                        }
                        // The stored count is refreshed only when the key already exists and holds
                        // a different number of returned days; it is never created here.
                        if (sharePref.isContain(SharePrefMan.COUNTER_OPT_DAY_COUNT)) {
                            if (!(sharePref.getInt(SharePrefMan.COUNTER_OPT_DAY_COUNT) == data.length())) {
                                sharePref.saveInt(SharePrefMan.COUNTER_OPT_DAY_COUNT, data.length());
                            }
                        }
                        // A JSON error before this point leaves the list partly filled and the
                        // adapter unchanged.
                        populateData();
                    } else {
                        Toast.makeText(OfficeOperationalDay.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(OfficeOperationalDay.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        srm.call();
    }

    private void populateData() {
        // A new adapter is built on each load so it takes the current authorInt, idCounter and
        // isManageAble values.
        adapter = new DaySettingAdapter(this, listDaySetting, authorInt, idCounter, isManageAble);
        rvDays.setAdapter(adapter);
    }

    /**
     * Returns true at the first difference among on/off state, open time and close time. The limit
     * is compared only for a counter, so for an office-level day two copies with the same times
     * but different limits count as unchanged.
     */
    private boolean isChange(DaySettingModel data1, DaySettingModel data2) {
        if (data1.IS_ON != data2.IS_ON)
            return true;
        else if (!data1.TIME_OPEN.equals(data2.TIME_OPEN))
            return true;
        else if (!data1.TIME_CLOSE.equals(data2.TIME_CLOSE))
            return true;
        else if (idCounter != 0)
            return !(data1.Q_LIMIT == data2.Q_LIMIT);
        else return false;

    }

    /**
     * Edits a copy of the item, so the shown list keeps the old values until the server accepts
     * the change and a reload replaces it. The dialog cannot be cancelled by back or outside taps,
     * so only the OK and Cancel buttons close it.
     */
    public void editDaySetting(final DaySettingModel item) {
        boolean canLimit = idCounter != 0;
        final DaySettingModel itemCp = new DaySettingModel();
        itemCp.TIME_CLOSE = item.TIME_CLOSE;
        itemCp.TIME_OPEN = item.TIME_OPEN;
        itemCp.IS_ON = item.IS_ON;
        itemCp.ID = item.ID;
        itemCp.DAY = item.DAY;
        // For an office-level day the copy keeps the model's own default limit; isChange ignores
        // the limit in that case.
        if (canLimit) itemCp.Q_LIMIT = item.Q_LIMIT;

        final View customView = LayoutInflater.from(this).inflate(R.layout.edit_opt_day, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(customView);
        dialog.setCancelable(false);

        final LinearLayout layLimit = customView.findViewById(R.id.lay_limit);
        final LinearLayout layContainer = customView.findViewById(R.id.container);
        final LinearLayout layOpen = customView.findViewById(R.id.lay_open);
        final TextView tvOpen = customView.findViewById(R.id.tv_open);
        final LinearLayout layClose = customView.findViewById(R.id.lay_close);
        final TextView tvClose = customView.findViewById(R.id.tv_close);
        final Switch swDay = customView.findViewById(R.id.sw_day);
        final TextView tvDay = customView.findViewById(R.id.tv_day);
        final TextView tvLimit = customView.findViewById(R.id.tv_limit_num);

        tvOpen.setText(itemCp.TIME_OPEN);
        tvClose.setText(itemCp.TIME_CLOSE);
        tvDay.setText(getDayName(itemCp.DAY).toUpperCase());
        swDay.setChecked(itemCp.IS_ON);
        // On the first touch the switch stops being clickable on its own. Because false is
        // returned the touch is not consumed here, so toggling is left to the row's click handler
        // below, which also updates the times.
        swDay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                swDay.setClickable(false);
                return false;
            }
        });
        final LinearLayout layDay = customView.findViewById(R.id.lay_day);
        // Switching a day on fills in the current defaults. Switching it off resets the times to
        // "-" and the limit to 0, shown as "-".
        layDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swDay.toggle();
                boolean isOn = swDay.isChecked();
                if (isOn) {
                    tvOpen.setText(defaultOpen);
                    itemCp.TIME_OPEN = defaultOpen;
                    tvClose.setText(defaultClose);
                    itemCp.TIME_CLOSE = defaultClose;
                    itemCp.IS_ON = true;
                    if (canLimit) {
                        itemCp.Q_LIMIT = defaultLimit;
                        String strLimit = defaultLimit != 0 ? String.valueOf(defaultLimit) : "-";
                        tvLimit.setText(strLimit);
                    }

                } else {
                    itemCp.TIME_OPEN = "-";
                    itemCp.TIME_CLOSE = "-";
                    itemCp.IS_ON = false;
                    tvOpen.setText(itemCp.TIME_OPEN);
                    tvClose.setText(itemCp.TIME_CLOSE);
                    swDay.setChecked(itemCp.IS_ON);
                    if (canLimit) {
                        itemCp.Q_LIMIT = 0;
                        tvLimit.setText("-");
                    }
                }

            }
        });

        // With a limit column the container is split into three weights and the open and close
        // blocks are stacked vertically; without one it uses two weights and hides the limit
        // block.
        if (canLimit) {
            layContainer.setWeightSum(3);
            layOpen.setOrientation(LinearLayout.VERTICAL);
            layClose.setOrientation(LinearLayout.VERTICAL);
            String limit = itemCp.Q_LIMIT == 0 ? "-" : String.valueOf(itemCp.Q_LIMIT);
            tvLimit.setText(limit);
            layLimit.setVisibility(View.VISIBLE);
            layLimit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Limit, open and close edits are ignored while the day is switched off.
                    if (!swDay.isChecked()) {
                        return;
                    }
                    CommonPopup.popupEditText(OfficeOperationalDay.this, getString(R.string.queue_limit), String.valueOf(itemCp.Q_LIMIT), "number", new CommonPopup.OnEditText() {
                        @Override
                        public void onOk(String tx) {
                            itemCp.Q_LIMIT = StaticMath.str2Int(tx, 0);
                            // The chosen limit becomes the default for the next day switched on in
                            // this screen.
                            defaultLimit = itemCp.Q_LIMIT;
                            String strLimit = itemCp.Q_LIMIT == 0 ? "-" : itemCp.Q_LIMIT + "";
                            tvLimit.setText(strLimit);
                        }
                    });
                }
            });
        } else {
            layContainer.setWeightSum(2);
            layLimit.setVisibility(View.GONE);
        }
        layOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!swDay.isChecked()) {
                    return;
                }
                // A "-" placeholder cannot be parsed, so the picker then starts at the default
                // open time instead.
                String openTime = !itemCp.TIME_OPEN.equals("-") ? itemCp.TIME_OPEN : defaultOpen;
                Calendar calendar = StaticTime.timeToCalendar(openTime);
                // The text view is handed to TimePopup with the start time; this callback only
                // stores the choice in the copy and as the new default.
                TimePopup.timePicker2TxView(OfficeOperationalDay.this, getString(R.string.choose_open_time), tvOpen, true, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), new TimePopup.OnTimeSelected() {
                    @Override
                    public void onSet(TimePicker timePicker, String timeVal) {
                        itemCp.TIME_OPEN = timeVal;
                        defaultOpen = timeVal;
                    }
                });
            }
        });

        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!swDay.isChecked()) {
                    return;
                }
                // Same fallback as for the open time: "-" makes the picker start at the default
                // close time.
                String closeTime = !itemCp.TIME_CLOSE.equals("-") ? itemCp.TIME_CLOSE : defaultClose;
                Calendar calendar = StaticTime.timeToCalendar(closeTime);
                TimePopup.timePicker2TxView(OfficeOperationalDay.this, getString(R.string.choose_close_time), tvClose, true, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), new TimePopup.OnTimeSelected() {
                    @Override
                    public void onSet(TimePicker timePicker, String timeVal) {
                        itemCp.TIME_CLOSE = timeVal;
                        defaultClose = timeVal;
                    }
                });
            }
        });

        final Button btOk = customView.findViewById(R.id.bt_ok);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an active day is checked. An off day keeps "-" times and passes, while an
                // active day whose close time is not after its open time keeps the dialog open.
                if (itemCp.IS_ON && !StaticTime.timeIsBefore(itemCp.TIME_OPEN, itemCp.TIME_CLOSE, "HH:mm")) {
                    Toast.makeText(OfficeOperationalDay.this, getString(R.string.time_day_not_valid, getDayName(itemCp.DAY)), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // An unchanged copy just closes the dialog and sends no request.
                    if (isChange(itemCp, item)) {
                        // Turning a day off needs one more confirmation. Cancelling it sends
                        // nothing, and the edit dialog is already gone.
                        if (!itemCp.IS_ON) {
                            CommonPopup.customConfirmPopup(OfficeOperationalDay.this, getString(R.string.warning), getString(R.string.opt_day_off_info, getDayName(itemCp.DAY)), getString(R.string.ok), new CommonPopup.OnOk() {
                                @Override
                                public void onOk() {
                                    updateCurWeeklyDay(itemCp);
                                }
                            }, getString(R.string.cancel), null);
                        } else {
                            updateCurWeeklyDay(itemCp);
                        }
                    }
                }
            }
        });

        final Button btCancel = customView.findViewById(R.id.bt_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Posts one day to the office or counter endpoint, chosen by idCounter. DAY is shifted to the
     * server's 1-based numbering (0 becomes 1), and ID identifies the stored entry. A successful
     * reply reloads the list; any failure only shows a toast and leaves the list as it was.
     */
    private void updateCurWeeklyDay(final DaySettingModel item) {
        final LoaderView lv = new LoaderView(OfficeOperationalDay.this);
        String url = idCounter == 0 ? "https://api.queue.example/UpdateOptDaySite" : "https://api.queue.example/UpdateOptDaySpot";
        String on = item.IS_ON ? "1" : "0";
        int day = item.DAY + 1;
        int fromOffice = 1;
        if (authorInt != 0) {
            fromOffice = 0;
        }

        // The counter fields (dari_office, limit, id_spot) come first and only in counter mode.
        // Times get ":00" appended to match the HH:mm:ss form read back in readData, for example
        // "17:00" becomes "17:00:00".
        String body =
                "{" + (idCounter != 0 ? "\"dari_office\":\"" + fromOffice + "\", \"limit\":\"" + item.Q_LIMIT + "\", \"id_spot\":\"" + idCounter + "\"," : "") +
                        "\"id_site\":\"" + idOffice + "\", \"status\":\"" + on + "\", \"jambuka\":\"" + item.TIME_OPEN + ":00\",\"jamtutup\":\"" + item.TIME_CLOSE + ":00\", \"hari\":\"" + day + "\", \"id\":\"" + item.ID + "\"}";
        StringRequestMethod srm = new StringRequestMethod(this, url, "POST", body);
        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("success")) {
                        // false keeps the current manage flag rather than rereading it from the
                        // server.
                        readData(false);
                    } else {
                        Toast.makeText(OfficeOperationalDay.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(OfficeOperationalDay.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(OfficeOperationalDay.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });

        srm.call();
    }

    /**
     * Posts the allow-manage state for the current counter. The listener runs only on a reported
     * success, after isManageAble has been set to the requested value.
     */
    private void setManageData(final boolean isAllow, final OnSetManage listener) {
        final LoaderView lv = new LoaderView(this);
        String allow = isAllow ? "1" : "0";
        String body = "{\"id_spot\":\"" + idCounter + "\", \"status_allow\":\"" + allow + "\"}";
        StringRequestMethod srm = new StringRequestMethod(OfficeOperationalDay.this, "https://api.queue.example/updateAllowManage", "POST", body);
        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();
                // The requested state is kept only when the reply reports success; otherwise the
                // flag and the switch go back to the state before the tap.
                try {
                    if (new JSONObject(result).getBoolean("success")) {
                        isManageAble = isAllow;
                        if (listener != null)
                            listener.onSet();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An unparsable reply or one without success ends here with no toast, unlike the
                // network-error path below.
                isManageAble = !isAllow;
                counterManage.setChecked(isManageAble);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // isAllow is the requested state, so its negation is the state before the tap.
                isManageAble = !isAllow;
                counterManage.setChecked(isManageAble);
                lv.dismiss();
                Toast.makeText(OfficeOperationalDay.this, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });

        srm.call();
    }

    /**
     * Sets up the toolbar with a back arrow, the day list and the allow-manage switch; it must run
     * before readData, whose reply uses rvDays and counterManage.
     */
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

        rvDays = findViewById(R.id.rv_list);
        rvDays.setLayoutManager(new LinearLayoutManager(this));

        layAllowCounter = findViewById(R.id.lay_allow_counter);
        // The allow-manage row is shown only for a counter schedule opened without an author.
        layAllowCounter.setVisibility(authorInt != 0 || idCounter == 0 ? View.GONE : View.VISIBLE);
        counterManage = findViewById(R.id.allow_counter_manage);
        counterManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the switch, so isChecked gives the newly requested
                // state, which is stored before the confirmation appears.
                isManageAble = counterManage.isChecked();
                String allow = getString(R.string.activate_manage_info);
                String deny = getString(R.string.deactivate_manage_info);
                CommonPopup.customConfirmPopup(OfficeOperationalDay.this, getString(R.string.warning), isManageAble ? allow : deny, getString(R.string.ok), new CommonPopup.OnOk() {
                    @Override
                    public void onOk() {
                        // On OK the new state is posted, and on success the days reload so the
                        // adapter gets the new flag.
                        setManageData(isManageAble, new OnSetManage() {
                            @Override
                            public void onSet() {
                                readData(false);
                            }
                        });
                    }
                }, getString(R.string.cancel), new CommonPopup.OnClose() {
                    @Override
                    public void onClose() {
                        // Closing the confirmation flips the flag and the switch back to their
                        // state before the tap.
                        isManageAble = !isManageAble;
                        counterManage.setChecked(isManageAble);
                    }
                });
            }
        });
    }

    /**
     * Clamps a position with the same rule as getDayName: above 6 becomes 0.
     */
    public int getDayPos(int pos) {
        return pos > 6 ? 0 : pos;
    }

    /**
     * Called by setManageData only after the server has accepted the new allow state.
     */
    private interface OnSetManage {
        void onSet();
    }

    /**
     * Receives the day from setWizardDay once per wizard, either filled in or reset to off.
     */
    private interface OnWizardDay {
        void onFinish(DaySettingModel item);
    }
}
