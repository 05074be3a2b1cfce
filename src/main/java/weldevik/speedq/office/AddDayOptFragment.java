/*
 * Shows the additional operating days of an office, or of one counter when counterID is non-zero,
 * and lets the user add days, delete them and switch whether the counter may manage them. onCreate
 * takes the office id from shared preferences and the counter, author and manage values from the
 * arguments. initLayout wires the views and starts readData(true). readData posts the site (plus
 * "id_spot" in counter mode), and populateData rebuilds listDays, the adapter and the add button's
 * visibility from the reply. The add, delete and manage requests each end by calling readData
 * again. The isLoadingData flag keeps two reads from running at once.
 */
package weldevik.speedq.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.model.OptDayModel;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.dialog.TimePopup;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.math.StaticMath;
import weldevik.speedq.utils.time.StaticTime;

import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDayOptFragment extends Fragment {

    FloatingActionButton fab;

    int officeID;
    int counterID;
    int authorInt;
    /**
     * Starts from the "manage" argument. It is replaced by the server's "allow_manage" on reads
     * made with true in counter mode, and forced to true in office mode. It drives the add button
     * and the adapter's editing.
     */
    boolean manageAble;
    SharePrefMan sharePref;

    RecyclerView.LayoutManager layoutManager;
    RecyclerView rvList;
    LinearLayout layAllowManage;
    Switch swAllowManage;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Cleared and refilled by every populateData call, then handed to a fresh OptAddAdapter, so
     * the adapter shows this same list object.
     */
    ArrayList<OptDayModel> listDays = new ArrayList<>();

    public AddDayOptFragment(){}

    /**
     * The bundle keys here must match the ones read back in onCreate, or the fields silently stay
     * at their defaults.
     */
    public static AddDayOptFragment newInstance(int counterID, int author, boolean manage){
        AddDayOptFragment fragment = new AddDayOptFragment();
        Bundle b = new Bundle();
        b.putInt("counterId", counterID);
        b.putInt("author", author);
        b.putBoolean("manage", manage);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharePref = new SharePrefMan(getContext());
        // Sent as "id_site" in the add, delete and read requests.
        officeID = sharePref.getInt(SharePrefMan.OFFICE_ID);

        // With no arguments, counterID and authorInt stay 0 and manageAble stays false, which is
        // office mode.
        if(getArguments() != null){
            counterID = getArguments().getInt("counterId");
            authorInt = getArguments().getInt("author");
            manageAble = getArguments().getBoolean("manage", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.office_tab_add_day, container, false);
        initLayout(v);
        return v;
    }

    private void initLayout(View v){

        layAllowManage = v.findViewById(R.id.lay_allow_counter);
        // hidden when author and counter are both zero or both non-zero
        layAllowManage.setVisibility(authorInt == 0 && counterID == 0 ? View.GONE :
                authorInt != 0 && counterID != 0 ? View.GONE :
                View.VISIBLE);
        swAllowManage = v.findViewById(R.id.allow_manage);
        // By the time onClick runs, the switch has already flipped, so isChecked() is the
        // requested state. OK sends it to the server and, on success, reloads the list. Cancel
        // flips both the field and the switch back.
        swAllowManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manageAble = swAllowManage.isChecked();
                String infoStr1 = getString(R.string.activate_manage_info);
                String infoStr2 = getString(R.string.deactivate_manage_info);
                CommonPopup.customConfirmPopup(getContext(), getString(R.string.warning),
                        manageAble ? infoStr1 : infoStr2,
                        getString(R.string.ok), new CommonPopup.OnOk() {
                            @Override
                            public void onOk() {
                                setManageData(manageAble, new OnSetManage() {
                                    @Override
                                    public void onSet() {
                                        // Passing false keeps the value just saved instead of
                                        // overwriting it with "allow_manage" from the reply.
                                        readData(false);
                                    }
                                });
                            }
                        }, getString(R.string.cancel), new CommonPopup.OnClose() {
                            @Override
                            public void onClose() {
                                manageAble = !manageAble;
                                swAllowManage.setChecked(manageAble);
                            }
                        });
            }
        });

        fab = v.findViewById(R.id.fab_add);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The queue-limit input is offered only when adding for a specific counter.
                openDialogAdd(counterID !=0 );
            }
        });
        // This is only the initial state from the arguments; populateData sets it again after
        // every successful load.
        fab.setVisibility(manageAble ? View.VISIBLE : View.GONE);

        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() { // refresh list when swiped
                // The swipe spinner is stopped at once because each request shows its own
                // LoaderView. A swipe during a running read is ignored.
                swipeRefreshLayout.setRefreshing(false);
                if(!isLoadingData) { readData(false); }
            }
        });
        swipeRefreshLayout.requestDisallowInterceptTouchEvent(true);

        rvList = v.findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        // The first load passes true so the counter's stored "allow_manage" replaces the argument
        // value.
        readData(true);
    }

    /**
     * Builds one OptDayModel with defaults of tomorrow, 09:00 to 17:00 and limit 0. Each row edits
     * that model in place, and OK checks that opening comes before closing before anything is
     * sent.
     */
    private void openDialogAdd(boolean showLimit){
        OptDayModel addDayModel = new OptDayModel();
        Calendar cal = Calendar.getInstance();
        // Defaults to tomorrow; opened on a Monday, the dialog starts at Tuesday's date.
        cal.add(Calendar.DATE, 1);
        addDayModel.DATE = StaticTime.calendarToDateString(cal, "dd-MM-yyyy");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.input_add_day, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setTitle(getString(R.string.add_day1));
        dialog.setView(v);
        dialog.setCancelable(false);

        // init layout
            // input queue limit
        LinearLayout layLimit = v.findViewById(R.id.lay_limit);
        LinearLayout container = v.findViewById(R.id.container);
        if(showLimit){
            // Three weighted columns make room for the limit row; the else branch uses two when it
            // is hidden.
            container.setWeightSum(3f); // change layout weight into 3
            addDayModel.LIMIT_Q = 0;
            TextView tvLimit = v.findViewById(R.id.tv_limit_num);
            tvLimit.setText(addDayModel.LIMIT_Q == 0 ? "-" : ""+addDayModel.LIMIT_Q);
            layLimit.setVisibility(View.VISIBLE);
            layLimit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonPopup.popupEditText(getContext(), getString(R.string.queue_limit), String.valueOf(addDayModel.LIMIT_Q), "number",
                            new CommonPopup.OnEditText() {
                                @Override
                                public void onOk(String txt) {
                                    // 0 is the fallback passed to str2Int, and a limit of 0 is
                                    // displayed as "-".
                                    int nLimit = StaticMath.str2Int(txt, 0);
                                    addDayModel.LIMIT_Q = nLimit;
                                    tvLimit.setText(nLimit == 0 ? "-" : ""+nLimit);
                                }
                            });
                }
            });
        }else{
            container.setWeightSum(2f); // change layout weight into 2
            layLimit.setVisibility(View.GONE);
        }
            // input day date
        LinearLayout layDate = v.findViewById(R.id.lay_date);
        TextView tvDate = v.findViewById(R.id.tv_date);
        // get day number
        int dayInt = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 and mapping 0 to 7 gives
        // Monday=1 through Sunday=7. Sunday gives 1-1=0, stored as 7; Wednesday gives 4-1=3.
        addDayModel.DAY = dayInt == 0 ? 7 : dayInt;
        // set date text to tv
        tvDate.setText(StaticTime.formatDateFromString("dd-MM-yyyy", "EEEE, d MMM yyyy", addDayModel.DATE));
        layDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is always seeded from cal, which stays on tomorrow, not on the last
                // picked date. The callback stores the picked date and repeats the Monday=1 to
                // Sunday=7 mapping.
                TimePopup.dateSelect2TxView(getContext(), null, "dd-MM-yyyy", 1, false,
                        cal.get(Calendar.DATE), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR), new TimePopup.OnDateSelected() {
                            @Override
                            public void onSet(Calendar calendar, String date) {
                                addDayModel.DATE = date;
                                int dayInt = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                                addDayModel.DAY = dayInt == 0 ? 7 : dayInt;
                                tvDate.setText(StaticTime.formatDateFromString("dd-MM-yyyy", "EEEE, d MMM yyyy", date));
                            }
                        });
            }
        });
            // input open hour
        LinearLayout layOpen = v.findViewById(R.id.lay_open);
        TextView tvOpen = v.findViewById(R.id.tv_open);
        // This default matches the 9,0 seed handed to the time picker below; the close time uses
        // 17:00 and 17,0 the same way.
        addDayModel.TIME_OPEN = "09:00";
        tvOpen.setText(addDayModel.TIME_OPEN);
        layOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePopup.timePicker2TxView(getContext(), getString(R.string.choose_open_time), tvOpen,
                        true, 9, 0,
                        new TimePopup.OnTimeSelected() {
                    @Override
                    public void onSet(TimePicker view, String time) {
                        // Only the model is updated here; the new time is what the OK check and
                        // the request will use.
                        addDayModel.TIME_OPEN = time;
                    }
                });
            }
        });
            // input close hour
        LinearLayout layClose = v.findViewById(R.id.lay_close);
        TextView tvClose = v.findViewById(R.id.tv_close);
        addDayModel.TIME_CLOSE = "17:00";
        tvClose.setText(addDayModel.TIME_CLOSE);
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePopup.timePicker2TxView(getContext(), getString(R.string.choose_close_time), tvClose,
                        true, 17,0,
                        new TimePopup.OnTimeSelected() {
                    @Override
                    public void onSet(TimePicker view, String time) {
                        addDayModel.TIME_CLOSE = time;
                    }
                });
            }
        });
            // set checkbox
        CheckBox cbSetAll = v.findViewById(R.id.apply_all_counter);
        // The apply-to-all choice exists only in office mode; its checked state becomes "add_all"
        // in sendDataAddDay.
        if(counterID == 0) {
            cbSetAll.setVisibility(View.VISIBLE);
            cbSetAll.setChecked(false);
        }else{
            cbSetAll.setVisibility(View.GONE);
        }

        // set buttons
        Button btOk = v.findViewById(R.id.bt_ok);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check fails, the dialog stays open with a toast so the user can fix the
                // times. The dialog is dismissed only when the check passes.
                if(StaticTime.timeIsBefore(addDayModel.TIME_OPEN, addDayModel.TIME_CLOSE, "HH:mm")){
                    // time input is correct
                    dialog.dismiss();
                    sendDataAddDay(addDayModel, cbSetAll.isChecked());
                }else{
                    // time input is wrong
                    Toast.makeText(getContext(), getString(R.string.time_day_not_valid, String.valueOf(addDayModel.DATE)), Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button btCancel = v.findViewById(R.id.bt_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the JSON by string concatenation with every value quoted, and converts the date from
     * dd-MM-yyyy to yyyy-MM-dd. Office mode adds "add_all"; counter mode adds "id_spot" and no
     * "add_all".
     */
    private void sendDataAddDay(OptDayModel dayModel, boolean isAll){
        // add day to server
        LoaderView lv = new LoaderView(getContext());
        String jsonStr;
        if (counterID == 0) {
            String addAll = isAll ? "1" : "0";
            jsonStr = "{\"id_site\":\"" + officeID + "\", \"hari\":\"" + dayModel.DAY + "\", \"tgl\":\"" +
                    StaticTime.formatDateFromString("dd-MM-yyyy", "yyyy-MM-dd", dayModel.DATE) + "\", \"jam_buka\":\"" +
                    dayModel.TIME_OPEN + "\", \"jam_tutup\":\"" + dayModel.TIME_CLOSE + "\", \"limit\":\"" + dayModel.LIMIT_Q + "\", \"add_all\":\"" + addAll + "\"}";
        } else {
            jsonStr = "{\"id_site\":\"" + officeID + "\",\"id_spot\":\"" + counterID + "\", \"hari\":\"" + dayModel.DAY + "\", \"tgl\":\"" +
                    StaticTime.formatDateFromString("dd-MM-yyyy", "yyyy-MM-dd", dayModel.DATE) + "\", \"jam_buka\":\"" +
                    dayModel.TIME_OPEN + "\", \"jam_tutup\":\"" + dayModel.TIME_CLOSE + "\", \"limit\":\"" + dayModel.LIMIT_Q + "\"}";
        }
        StringRequestMethod sm = new StringRequestMethod(getContext(), "https://api.queue-app.example/addAdditionalDay", "POST", jsonStr);
        sm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getBoolean("success")) {
                        // Reloads with true, so the counter's "allow_manage" is read again along
                        // with the new day.
                        readData(true);
                    } else {
                        // This exact server message is swapped for a localized text with the date;
                        // any other failure message is shown as received.
                        if(obj.getString("message").equals("Date Is Already Exist, Please Choose Different Date")){
                            Toast.makeText(getContext(), getString(R.string.date_exist, dayModel.DATE), Toast.LENGTH_LONG).show();
                        }else {
                            Toast.makeText(getContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getContext(), getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        sm.call();
    }

    /**
     * Sends the row's ID as "id_additional" and its DATE converted from dd-MM-yyyy, so DATE must
     * be in that form. The server message is shown whether the delete succeeded or not.
     */
    public void deleteData(OptDayModel optDay){
        LoaderView lv = new LoaderView(getContext());
        String jsonStr;
        if(counterID == 0){
            jsonStr = "{\"id_site\":\"" + officeID + "\", \"tgl\":\"" + StaticTime.formatDateFromString("dd-MM-yyyy", "yyyy-MM-dd", optDay.DATE)
                    + "\", \"id_additional\":\"" + optDay.ID + "\"}";
        }else{
            jsonStr = "{\"id_site\":\"" + officeID + "\", \"id_spot\":\"" +counterID + "\", \"tgl\":\"" + StaticTime.formatDateFromString("dd-MM-yyyy", "yyyy-MM-dd", optDay.DATE)
                    + "\", \"id_additional\":\"" + optDay.ID + "\"}";
        }
        StringRequestMethod sm = new StringRequestMethod(getContext(), "https://api.queue-app.example/DelAddDay", "POST", jsonStr);
        sm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    if(obj.getBoolean("success")){
                        readData(false);
                    }
                    Toast.makeText(getContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(getContext(), getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
            }
        });
        sm.call();
    }

    /**
     * Posts only "id_spot" and the new status as "1" or "0". On success it stores the value and
     * runs the listener.
     */
    private void setManageData(boolean allowManage, OnSetManage listener){
        LoaderView lv = new LoaderView(getContext());
        String m = allowManage ? "1" : "0";
        String jsonStr = "{\"id_spot\":\"" + counterID + "\", \"status_allow\":\"" + m + "\"}";
        StringRequestMethod sm = new StringRequestMethod(getContext(), "https://api.queue-app.example/updateAllowManage", "POST", jsonStr);
        sm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject obj = new JSONObject(response);
                    if(obj.getBoolean("success")){
                        manageAble = allowManage;
                        if(listener != null){ listener.onSet(); }
                        // Returning here skips the rollback below, which serves both a false
                        // "success" and a reply that fails to parse.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Flips the field and the switch back to the state before the click, since the
                // server did not confirm the change.
                manageAble = !allowManage;
                swAllowManage.setChecked(manageAble);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                manageAble = !allowManage;
                swAllowManage.setChecked(manageAble);
                lv.dismiss();
                Toast.makeText(getContext(), getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        sm.call();
    }

    /**
     * Set just before a request and cleared in both callbacks. Any readData call made while a read
     * is in flight returns without doing anything.
     */
    boolean isLoadingData = false;
    /**
     * The flag decides whether the server's "allow_manage" replaces manageAble; it is only applied
     * in counter mode.
     */
    private void readData(boolean allowManageData) {
        if (isLoadingData) { return; }

        LoaderView lv = new LoaderView(getContext());
        String jsonStr;
        if (counterID == 0) {
            jsonStr = "{\"id_site\":\"" + officeID + "\"}";
        } else {
            jsonStr = "{\"id_site\":\"" + officeID + "\", \"id_spot\":\"" + counterID + "\"}";
        }

        isLoadingData = true;
        StringRequestMethod s = new StringRequestMethod(getContext(), "https://api.queue-app.example/getaddDay", "POST", jsonStr);

        s.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                isLoadingData = false;
                populateData(response, allowManageData);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                isLoadingData = false;
                Toast.makeText(getContext(), getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        s.call();
    }

    /**
     * Clears the list first and acts only on a true "success". Office mode always allows managing.
     * Each array row becomes a model, with "batas" optional so LIMIT_Q keeps the model default
     * when absent. An empty array sets a null adapter so the list shows nothing.
     */
    private void populateData(String response, boolean isData){
        listDays.clear();
        try{
            JSONObject obj = new JSONObject(response);
            if(obj.getBoolean("success")){
                JSONArray arr = obj.getJSONArray("data");
                if(counterID != 0) {
                    manageAble = isData ? obj.getInt("allow_manage") == 1 : manageAble;
                    swAllowManage.setChecked(manageAble);
                }else{
                    manageAble = true;
                }
                // Updated before the rows are parsed, so it follows the new manageAble even when
                // the array is empty.
                fab.setVisibility(manageAble ? View.VISIBLE : View.GONE);
                if(arr.length() > 0){
                    for(int i=0; i < arr.length(); i++){
                        JSONObject objData = arr.getJSONObject(i);
                        OptDayModel dayModel = new OptDayModel();
                        dayModel.DAY = objData.getInt("hari");
                        dayModel.ID = objData.getInt("id_addtional");
                        dayModel.TIME_OPEN = objData.getString("jam_buka");
                        dayModel.TIME_CLOSE = objData.getString("jam_tutup");
                        dayModel.DATE = objData.getString("tgl");
                        if(objData.has("batas")){ dayModel.LIMIT_Q = objData.getInt("batas"); }
                        listDays.add(dayModel);
                    }
                    // A new adapter is created on every load and gets the final manageAble value,
                    // which decides whether rows can be edited.
                    OptAddAdapter addAdapter = new OptAddAdapter(getContext(), listDays, counterID, manageAble);
                    rvList.setAdapter(addAdapter);
                }else{
                    rvList.setAdapter(null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private interface OnSetManage{ // called after the manage setting is saved
        void onSet();
    }
}
