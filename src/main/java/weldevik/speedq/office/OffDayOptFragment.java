/*
 * Shows and edits the off days of an office, or of a single counter within it, through POST
 * requests to a remote queue service. onCreate takes the office id from shared preferences and the
 * counter id, author value and manage flag from the arguments, and onCreateView wires the views
 * and starts the first load. The add dialog leads to sendDataOffDay, deleteItem removes an entry,
 * and the switch leads to setManageData. Each of these reloads the list through readData(false)
 * when the reply reports success. The shared flag allowCounterManage comes from the arguments, the
 * switch and the server reply, and it decides whether the add button shows and what the list
 * adapter is given.
 */
package weldevik.speedq.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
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
import weldevik.speedq.utils.time.StaticTime;

import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffDayOptFragment extends Fragment {
    /**
     * Read from shared preferences in onCreate and sent as id_site in every request.
     */
    int officeID;

    /**
     * Zero means office-wide mode: requests carry no id_spot, and populateData always allows
     * management.
     */
    int counterID;
    /**
     * Only compared with zero, together with counterID, to decide which manage and apply-all
     * controls appear.
     */
    int authorInt;
    /**
     * Starts from the argument, then is overwritten by the switch, the manage reply and
     * populateData; it drives fab visibility and is passed to the list adapter.
     */
    boolean allowCounterManage = false;
    /**
     * Backing list handed to the adapter; populateData clears and refills it on each successful
     * load.
     */
    ArrayList<OptDayModel> listDays = new ArrayList<>();
    SharePrefMan sharePref;
    TextView tvDate;
    EditText tvDesc;
    CheckBox cbApplyAllCounter;
    RecyclerView rvList;
    RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton fab;
    Switch swAllowManage;
    LinearLayout layAllowManage;

    /**
     * The argument keys must match the ones onCreate reads, or the values fall back to 0 and
     * false.
     */
    public static OffDayOptFragment newInstance(int counterId, int author, boolean allowManage) {

        OffDayOptFragment fragment = new OffDayOptFragment();
        Bundle args = new Bundle();
        args.putInt("counterId", counterId);
        args.putInt("author", author);
        args.putBoolean("manage", allowManage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePref = new SharePrefMan(getContext());
        officeID = sharePref.getInt(SharePrefMan.OFFICE_ID);

        // Without arguments, counterID and authorInt stay 0, so the fragment runs in office-wide
        // mode.
        if (getArguments() != null) {
            counterID = getArguments().getInt("counterId");
            authorInt = getArguments().getInt("author");
            allowCounterManage = getArguments().getBoolean("manage");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.office_tab_add_day, container, false);
        initLayout(view);
        return view;
    }

    private void initLayout(View parent){
        layAllowManage = parent.findViewById(R.id.lay_allow_counter);
        // The manage row shows only when exactly one of authorInt and counterID is zero; for
        // example author 0 with counter 5 shows it, while author 0 with counter 0, or author 3
        // with counter 5, hides it.
        layAllowManage.setVisibility((authorInt==0 && counterID == 0) || (authorInt != 0 && counterID != 0) ? View.GONE : View.VISIBLE );

        swAllowManage = parent.findViewById(R.id.allow_manage);
        swAllowManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag follows the switch at once, before the user confirms, so both cancel
                // and request failure have to undo it.
                allowCounterManage = swAllowManage.isChecked();
                String infoActivated = getString(R.string.activate_manage_info),
                        infoDeactivated = getString(R.string.deactivate_manage_info);


                CommonPopup.customConfirmPopup(
                        getContext(),
                        getString(R.string.warning),
                        allowCounterManage ? infoActivated : infoDeactivated,
                        getString(R.string.ok),
                        new CommonPopup.OnOk() {
                            @Override
                            public void onOk() {
                                // After a successful update the list reloads with withManage
                                // false, so populateData keeps the new local flag rather than the
                                // stored one.
                                setManageData(allowCounterManage, new OnSetManage() {
                                    @Override
                                    public void onSet() {
                                        readData(false);
                                    }
                                });
                            }
                        },
                        getString(R.string.cancel),
                        new CommonPopup.OnClose() {
                            @Override
                            public void onClose() {
                                // Cancel inverts the flag and puts the switch back to the state it
                                // had before the tap.
                                allowCounterManage = !allowCounterManage;
                                swAllowManage.setChecked(allowCounterManage);
                            }
                        }
                );

            }
        });


        fab = parent.findViewById(R.id.fab_add);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addOffDayWizard();
            }
        });

        // Only a first guess from the argument; populateData sets visibility again after each
        // successful load.
        fab.setVisibility(allowCounterManage ? View.VISIBLE : View.GONE);

        swipeRefreshLayout = parent.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh only stops the spinner and does not reload the list.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
        swipeRefreshLayout.requestDisallowInterceptTouchEvent(true);

        layoutManager = new LinearLayoutManager(getContext());
        rvList = parent.findViewById(R.id.rv_list);
        rvList.setLayoutManager(layoutManager);

        // The first load passes true, so in counter mode the switch and flag take the server's
        // allow_manage value.
        readData(true);
    }


    private void addOffDayWizard(){

        final OptDayModel model = new OptDayModel();

        // The default and the lowest pickable date start from tomorrow, computed once per dialog.
        Calendar curCal = Calendar.getInstance();
        curCal.add(Calendar.DATE, 1);
        // This display pattern must match the one sendDataOffDay uses to parse the date back into
        // yyyy-MM-dd.
        String defDate = StaticTime.calendarToDateString(curCal, "EEEE, d MMM yyyy");


        final View view = LayoutInflater.from(getContext()).inflate(R.layout.input_off_day, null);
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        dialog = builder.create();
        dialog.setView(view);
        // The dialog cannot be dismissed from outside, so only the OK and Cancel buttons close it.
        dialog.setCancelable(false);
        dialog.setTitle(getString(R.string.add_off_day));

        LinearLayout layDate = view.findViewById(R.id.lay_date);
        tvDate = view.findViewById(R.id.tv_date);
        tvDate.setText(defDate);
        // The model gets the default date here, so OK works even if the user never opens the
        // picker.
        model.DATE = defDate;

        layDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePopup.dateSelect2TxView(getContext(), tvDate, "EEEE, d MMM yyyy", 1, false, curCal.get(Calendar.DATE), curCal.get(Calendar.MONTH), curCal.get(Calendar.YEAR), new TimePopup.OnDateSelected() {
                    @Override
                    public void onSet(Calendar date, String fDate) {
                        // Only the formatted string is kept; the picker is the one that writes it
                        // into tvDate.
                        model.DATE = fDate;
                    }
                });
            }
        });

        tvDesc = view.findViewById(R.id.tv_desc);


        cbApplyAllCounter = view.findViewById(R.id.apply_all_counter);
        cbApplyAllCounter.setChecked(false);

        // Same condition that makes sendDataOffDay add the add_all field; in every other mode the
        // box stays hidden and unchecked.
        cbApplyAllCounter.setVisibility((authorInt==0 && counterID == 0 )? View.VISIBLE : View.GONE);




        Button btOk = view.findViewById(R.id.bt_ok);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only reason keeps the dialog open and shows a toast
                // instead of sending.
                if(tvDesc.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), getString(R.string.please_fill_offday_reason), Toast.LENGTH_SHORT).show();
                }else {
                    model.DESC = tvDesc.getText().toString().trim();
                    dialog.dismiss();
                    // The dialog closes before the request, so if the request fails the user must
                    // fill it in again.
                    sendDataOffDay(model, cbApplyAllCounter.isChecked());
                }
            }
        });

        Button btCancel = view.findViewById(R.id.bt_cancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    private void sendDataOffDay(final OptDayModel model, boolean applyAll){
        // Dismissed in both the response and the error callbacks.
        final LoaderView lv = new LoaderView(getContext());

        JSONObject jSon = new JSONObject();
        try {
            jSon.put("id_site", officeID);
            jSon.put("keterangan", model.DESC);
            // Turns the display string, such as a weekday, day, short month and year, into
            // yyyy-MM-dd for the tgl field.
            jSon.put("tgl", StaticTime.formatDateFromString("EEEE, d MMM yyyy", "yyyy-MM-dd",model.DATE));
            if(authorInt == 0 && counterID == 0){
                jSon.put("add_all",applyAll ? "1" : "0");
            }

            // id_spot is only added in counter mode; office-wide requests are told apart by its
            // absence.
            if( counterID != 0)
                jSon.put("id_spot", counterID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequestMethod srm
                = new StringRequestMethod(
                        getContext(),
                        "https://queue.example/addOffDay",
                        "POST",
                        jSon.toString());
        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();

                try {
                    JSONObject res = new JSONObject(result);
                    // On success the whole list is fetched again instead of adding the new day
                    // locally.
                    if (res.getBoolean("success")){
                        readData(false);
                    }else{
                        // This exact server message is swapped for a localized toast that names
                        // the chosen date; any other failure message is shown as it arrives.
                        if (res.getString("message").equals("Date Is Already Exist, Please Choose Different Date")){
                            Toast.makeText(getContext(), getString(R.string.day_exist_coose_other, model.DATE), Toast.LENGTH_SHORT).show();
                        }else
                            Toast.makeText(getContext(), res.getString("message"), Toast.LENGTH_SHORT).show();
                    }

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
        srm.call();

    }

    private void setManageData(final boolean sts, final OnSetManage listener){
        final LoaderView lv = new LoaderView(getContext());

        String status = sts ? "1" : "0";
        // Built by hand, with both values sent as quoted strings, for example {"id_spot":"5",
        // "status_allow":"1"}.
        String jSon = "{\"id_spot\":\"" + counterID + "\", \"status_allow\":\"" + status + "\"}";

        StringRequestMethod srm
                = new StringRequestMethod(getContext(), "https://queue.example/updateAllowManage", "POST", jSon);
        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener(){
            @Override
            public void onResponseCall(String result){
                lv.dismiss();
                // The requested state is kept only when the reply reports success; otherwise the
                // switch and flag go back to the state before the request.
                try {
                    if (new JSONObject(result).getBoolean("success")) {
                        allowCounterManage = sts;

                        if (listener != null)
                            listener.onSet();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A reply that cannot be parsed also ends here, so the switch reverts just as it
                // does for a false success.
                allowCounterManage = !sts;
                swAllowManage.setChecked(allowCounterManage);
            }

            @Override
            public void onResponseErrorCall(VolleyError error){
                // A network failure reverts the flag and switch the same way before showing the
                // toast.
                allowCounterManage = !sts;
                swAllowManage.setChecked(allowCounterManage);
                lv.dismiss();
                Toast.makeText(getContext(), getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }

        });

        srm.call();
    }

    private void readData(final boolean withManage){
        final LoaderView lv = new LoaderView(getContext());

        String jSon;

        // The body holds id_site, plus id_spot only in counter mode, following the same rule as
        // the add request.
        if (counterID != 0)
            jSon = "{\"id_site\":\"" + officeID + "\", \"id_spot\":\"" + counterID + "\"}";
        else
            jSon = "{\"id_site\":\"" + officeID + "\"}";

            StringRequestMethod srm
                    = new StringRequestMethod(getContext(), "https://queue.example/getOffDays", "POST", jSon);
            srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
                @Override
                public void onResponseCall(String result) {
                    lv.dismiss();
                    // withManage goes through so populateData knows whether to trust the server's
                    // allow_manage value.
                    populateData(result, withManage);
                }

                @Override
                public void onResponseErrorCall(VolleyError error) {
                    lv.dismiss();
                    Toast.makeText(getContext(), getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                }
            });
            srm.call();

    }

    private void populateData(String datas, boolean withManage){
        ArrayList<OptDayModel> newDays = new ArrayList<>();

        try{
            JSONObject jsObj = new JSONObject(datas);

            // When success is false nothing changes and no message is shown.
            if (jsObj.getBoolean("success")) {
                JSONArray jsA = jsObj.getJSONArray("data");


                if (counterID != 0){
                    // With withManage true, allow_manage equal to 1 turns management on and any
                    // other value turns it off; with false, the local flag stays as it is.
                    allowCounterManage = withManage
                            ? (jsObj.getInt("allow_manage") == 1)
                            : allowCounterManage;
                    swAllowManage.setChecked(allowCounterManage);

                }else{
                    // Office-wide mode is always manageable, so the fab shows and the adapter gets
                    // true.
                    allowCounterManage = true;

                }


                fab.setVisibility(allowCounterManage ? View.VISIBLE : View.GONE);
                if (jsA.length() > 0) {

                    // Entries go into newDays first, so a malformed entry throws before listDays
                    // is touched and the old list stays on screen.
                    for (int n = 0; n < jsA.length(); n++) {
                        JSONObject jsObject = jsA.getJSONObject(n);
                        OptDayModel model = new OptDayModel();
                        model.ID = jsObject.getInt("id");
                        model.DATE = jsObject.getString("tgl");
                        model.DESC = jsObject.getString("keterangan");


                        newDays.add(model);
                    }

                    listDays.clear();
                    listDays.addAll(newDays);
                    // A new adapter is built on each load, and it gets the current manage flag.
                    OptOffAdapter adapter = new OptOffAdapter(getContext(), listDays, allowCounterManage);
                    rvList.setAdapter(adapter);
                } else {
                    // An empty data array removes the adapter, so the list shows nothing.
                    rvList.setAdapter(null);
                    listDays.clear();
                }
            }
        }catch (JSONException jEx){
            jEx.printStackTrace();
        }
    }


    /**
     * Exposes the counter id passed in newInstance; 0 means office-wide mode.
     */
    public int getCounterID(){
        return counterID;
    }


    /**
     * all is sent as del_all only in office-wide mode; in counter mode it is ignored and id_spot
     * is sent instead.
     */
    public void deleteItem(OptDayModel model, final int all){
        final LoaderView lv = new LoaderView(getContext());
        JSONObject jSon = new JSONObject();

        try {
            // Every value, the ids included, is sent as a string.
            jSon.put("id_site", "" + officeID);


            if (counterID != 0)
                jSon.put("id_spot", "" + counterID);
            else
                jSon.put("del_all", "" + all);

            jSon.put("id", "" + model.ID);
            // Parses model.DATE as dd-MM-yyyy, a different pattern from the one the add dialog
            // uses, so callers must pass a date in this form.
            jSon.put("tgl", StaticTime.formatDateFromString("dd-MM-yyyy", "yyyy-MM-dd", model.DATE));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequestMethod srm
                = new StringRequestMethod(
                getContext(),
                "https://queue.example/delOffDays",
                "POST",
                jSon.toString());
        srm.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String result) {
                lv.dismiss();
                try {
                    JSONObject res = new JSONObject(result);
                    if (res.getBoolean("success")){
                        // A successful delete reloads the list with withManage false, keeping the
                        // current manage flag.
                        readData(false);
                    } else {
                        Toast.makeText(getContext(), res.getString("message"), Toast.LENGTH_SHORT).show();
                    }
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

        srm.call();
    }


    /**
     * Called by setManageData only after the server reports success.
     */
    private interface OnSetManage{
        void onSet();
    }

}
