/*
 * Shows a searchable, paged list of visitors for one spot, filtered by month and year, by visitor
 * status and by an all-visitors checkbox. Every filter change goes through getListUser(true),
 * which clears the list and posts the filter as JSON. Scrolling near the end calls
 * getListUser(false) for the next page, sending the ids already loaded. The shared isLoading and
 * reloadPending flags keep only one list request in flight, and the checkbox, search and paging
 * all respect them. openPopupVisitor and click open per-visitor dialogs for history, photo or
 * scan, chat and block/unblock actions, which go through blockUser and update the loaded rows in
 * place.
 */
package weldevik.speedq.counter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.adapter.VisitorAdapter2;
import weldevik.speedq.model.VisitorModel;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.DelayHandler;
import weldevik.speedq.utils.Misc;
import weldevik.speedq.utils.WhatsappMessage;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.imageManager.ImageManager;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.time.StaticTime;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorListFragment extends Fragment {


    /**
     * Bundle key read in onCreate for the spot id argument.
     */
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    /**
     * Final, so the one list object given to the adapter is the same one cleared, appended to and
     * passed to setLoading throughout.
     */
    private final List<VisitorModel> visitorList = new ArrayList<>();

    private SharePrefMan sharePref;
    /**
     * Two-digit month and four-digit year sent with each request; onCreateView replaces these
     * initial values with the current month and year.
     */
    private String month = "1", year = "2018";
    private String nameSearch = "";
    private final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy");
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
    private final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    /**
     * Taken from the arguments in onCreate, then overwritten from the "spotId" preference in
     * onCreateView; used in the list filter and in the block request path.
     */
    private int spotId = 0;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.checkbox_alluser)
    CheckBox cbAllVisitor;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * 1 when the all-visitors checkbox is ticked, otherwise 0; sent as "centang".
     */
    private int allVisitor = 0;
    Context context;
    /**
     * Set while a delayed search is pending, so a burst of keystrokes starts only one timer.
     */
    boolean isTyping = false;
    /**
     * True from the start of a list request until its response or error; it blocks overlapping
     * loads, scroll paging, checkbox toggling and new delayed searches.
     */
    boolean isLoading = false;
    /**
     * Records that a new load was asked for during a request, so the response handlers rerun
     * getListUser(true) instead of showing stale results.
     */
    private boolean reloadPending = false;
    /**
     * Created on the first load of each view and bound to rvUser; onCreateView resets it to null
     * so a recreated view gets a new adapter.
     */
    VisitorAdapter2 adapter = null;
    /**
     * Comma-prefixed ids of every row loaded under the current filter, e.g. ",12,15"; reset by
     * each new load.
     */
    String idSudah = "";
    /**
     * Whether scroll paging may ask for another page; false after an empty response or a page
     * shorter than 50 rows.
     */
    boolean addMore = false;
    /**
     * Status code sent to the service; 4 matches the first filter entry chosen by default.
     */
    private int status = 4;
    /**
     * Index into statusList of the chosen filter; openFilter maps it to status.
     */
    int statusSelected = 0;
    String[] statusList;
    /**
     * Mirrors search-box focus; typing only starts a delayed search while the box is focused.
     */
    boolean isSearch;
    ActivityResultLauncher<Intent> noCallBack;

    public VisitorListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached so the callbacks can call getString on it.
        context = getContext();

        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started.
        noCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

            }
        });

        if (getArguments() != null) {
            spotId = getArguments().getInt(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.visitor_counter_fragment, container, false);

        // Binds the annotated views; every view access below depends on this running first.
        ButterKnife.bind(this, view);

        sharePref = new SharePrefMan(getContext());

        // Per-view state is reset here so a recreated view starts unfocused and without an
        // adapter.
        isSearch = false;
        adapter = null;


        //set the time
        Date time = Calendar.getInstance().getTime();
        // The saved spot preference takes precedence over any spot id from the arguments.
        spotId = sharePref.getInt("spotId");

        // Entry order must match the index-to-status switch in openFilter.
        statusList = getResources().getStringArray(R.array.visitor_status_filter);

        // Current month and year become the initial filter and label.
        month = StaticTime.dateToString(time, "MM");
        year = StaticTime.dateToString(time, "yyyy");

        tvMonth.setText(StaticTime.dateToString(time, "MMM yyyy"));

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMonth();
            }
        });

        statusSelected = 0;
        tvStatus.setText(statusList[0]);
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });

        cbAllVisitor.setChecked(false);
        // The box was just unchecked, so this always starts at 0.
        allVisitor = cbAllVisitor.isChecked() ? 1 : 0;
        cbAllVisitor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Undoes the toggle while a request runs, so the checkbox never disagrees with the
                // filter the running request used.
                if (isLoading) {
                    cbAllVisitor.setChecked(!isChecked);
                    return;
                }

                allVisitor = cbAllVisitor.isChecked() ? 1 : 0;
                // Ticking disables the month label and shows "-"; unticking restores the label
                // from month and year.
                setLayoutEnabled(cbAllVisitor.isChecked());
                getListUser(true);
            }
        });

        final SearchView searchView = view.findViewById(R.id.searchview);
        // The query and nameSearch are cleared together, so the first load runs without a name
        // filter.
        searchView.setQuery("", false);
        searchView.clearFocus();
        searchView.setIconified(true);
        nameSearch = "";
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isSearch = hasFocus;
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit loads at once; if a request is running, getListUser only flags a reload.
                nameSearch = query;
                getListUser(true);

                // Returning true while expanded marks the submit as handled, so the SearchView
                // takes no default action.
                if (searchView.isIconified()) return false;
                else return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                nameSearch = newText;

                // Debounce: the first keystroke while focused and idle starts a 1.5 s timer, and
                // later keystrokes only update nameSearch. Typing "a", "an", "ann" within that
                // time sends one request for "ann".
                if (!isTyping && !isLoading && isSearch) {
                    isTyping = true;
                    new DelayHandler(1500, new DelayHandler.OnDelayHandler() {
                        @Override
                        public void nextEvent() {
                            isTyping = false;
                            getListUser(true);
                        }
                    });
                }

                if (searchView.isIconified()) return false;
                else return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Log.e("searchView", "onClose");
                // Clearing the name does not reload; the list keeps its filtered rows until the
                // next load.
                nameSearch = "";
                return false;
            }
        });

        LinearLayoutManager llMan = new LinearLayoutManager(getContext());
        rvUser.setLayoutManager(llMan);
        rvUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads the next page once the last item is on screen. With 10 children visible,
                // first visible at 40 and 50 items, 10 + 40 >= 50 triggers a page load if idle and
                // addMore is set.
                int count = llMan.getChildCount();
                int total = llMan.getItemCount();
                int pastTotalVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if (count + pastTotalVisible >= total && !isLoading && addMore) {
                    getListUser(false);
                }
            }
        });

        getListUser(true);

        return view;
    }

    /**
     * b is the all-visitors state; when false, month and year in "MM yyyy" form are reparsed into
     * the "MMM yyyy" label.
     */
    private void setLayoutEnabled(boolean b) {
        if (b) {
            tvMonth.setEnabled(false);
            tvMonth.setText("-");
        } else {
            tvMonth.setEnabled(true);
            tvMonth.setText(StaticTime.formatDateFromString("MM yyyy", "MMM yyyy", month + " " + year));
        }
    }

    /**
     * Month picker for Android 11 and later: a spinner-styled DatePickerDialog opened on the
     * current month, with the day column hidden.
     */
    private void getMonthAndroid11() {
        Calendar min = Calendar.getInstance();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        DatePickerDialog materialDatePicker = new DatePickerDialog(
                getActivity(),
                R.style.SpinnerDatePickerMonthYearStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The chosen day is ignored and forced to 1, so only the month and year
                        // reach the filter and the label.
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(Calendar.YEAR, year);
                        newDate.set(Calendar.MONTH, monthOfYear);
                        newDate.set(Calendar.DATE, 1);
                        month = StaticTime.calendarToDateString(newDate, "MM");
                        VisitorListFragment.this.year = StaticTime.calendarToDateString(newDate, "yyyy");
                        getListUser(true);
                        tvMonth.setText(StaticTime.calendarToDateString(newDate, "MMM yyyy"));
                    }
                },
                min.get(Calendar.YEAR),
                min.get(Calendar.MONTH),
                1);

        // Looks up the platform's internal "day" spinner by its system resource id to hide it.
        View dayView = materialDatePicker.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        dayView.setVisibility(View.GONE);

        materialDatePicker.setTitle(getString(R.string.Select_month_year));
        materialDatePicker.show();

    }

    /**
     * Month picker for Android 10, built from a custom layout inside an AlertDialog.
     */
    private void getMonthAndroidQ() {
        Calendar min = Calendar.getInstance();
        // Holds the selection; onDateChanged keeps it current, and OK reads it, so confirming
        // without moving the picker keeps the current month and year.
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        DatePicker datePicker;
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setCancelable(true);
        alertDialog.setView(getLayoutInflater().inflate(R.layout.date_picker_spinner_manual, null));
        alertDialog.setTitle(getString(R.string.select_moth_year));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                month = StaticTime.calendarToDateString(c, "MM");
                year = StaticTime.calendarToDateString(c, "yyyy");
                getListUser(true);
                tvMonth.setText(StaticTime.calendarToDateString(c, "MMM yyyy"));
            }
        });
        // The custom view is only attached when the dialog is shown, so the picker is looked up
        // after show().
        alertDialog.show();

        datePicker = alertDialog.findViewById(R.id.simpleDatePicker);
        datePicker.init(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                c.set(year, monthOfYear, 1);
            }
        });

        // The day column is hidden only when the picker's class declares a field named
        // MODE_SPINNER; both caught exceptions are just logged.
        try {
            Field[] datePickerDialogFields = datePicker.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                String fieldName = datePickerDialogField.getName();
                if (fieldName.equals("MODE_SPINNER")) {
                    View dayView = datePicker.findViewById(getResources().getIdentifier("day", "id", "android"));
                    dayView.setVisibility(View.GONE);
                    break;
                }
            }
        } catch (SecurityException e) {
            Log.d("ERROR", "" + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.d("ERROR", "" + e.getMessage());
        }
    }

    /**
     * Chooses a picker by API level: the dialog above for R and later, the custom dialog for
     * exactly Q, and YearMonthPickerDialog for anything older.
     */
    private void getMonth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getMonthAndroid11();
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                getMonthAndroidQ();
            } else {
                new YearMonthPickerDialog(
                        getActivity(),
                        new YearMonthPickerDialog.OnDateSetListener() {
                            @Override
                            public void onYearMonthSet(int year, int month) {
                                // The library's year and month go into a Calendar set to day 1,
                                // then are formatted the same way as in the other pickers.
                                Calendar newDate = Calendar.getInstance();
                                newDate.set(Calendar.YEAR, year);
                                newDate.set(Calendar.MONTH, month);
                                newDate.set(Calendar.DATE, 1);
                                VisitorListFragment.this.month = StaticTime.calendarToDateString(newDate, "MM");
                                VisitorListFragment.this.year = StaticTime.calendarToDateString(newDate, "yyyy");
                                getListUser(true);
                                tvMonth.setText(StaticTime.calendarToDateString(newDate, "MMM yyyy"));
                            }
                        },
                        R.style.MyDialogTheme,
                        R.color.white
                ).show();
            }
        }
    }

    /**
     * Opens a single-choice menu over the status entries, preselecting the current one.
     */
    private void openFilter() {
        SimpleMenu.singleChoice(getContext(), tvStatus, context.getString(R.string.visitor_status),
                statusList,
                statusSelected, new SimpleMenu.ChooserBuilderListener() {
                    @Override
                    public void onOK(int itemSelected) {
                        statusSelected = itemSelected;

                        // Maps list position to service status code: 0→4, 1→2, 2→3, 3→1. Any other
                        // index leaves status unchanged but still reloads.
                        switch (statusSelected) {
                            case 0:
                                status = 4;
                                break;
                            case 1:
                                status = 2;
                                break;
                            case 2:
                                status = 3;
                                break;
                            case 3:
                                status = 1;
                                break;
                        }

                        getListUser(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Loads the first page when isNewLoad is true, otherwise the next page, appending rows to
     * visitorList.
     */
    private void getListUser(boolean isNewLoad) {

        tvInfo.setVisibility(View.GONE);
        // Overlapping page loads are dropped; an overlapping new load is run once the current
        // request finishes. tvInfo is hidden even when the call returns early.
        if (isLoading) {
            if (isNewLoad)
                reloadPending = true;
            return;
        }

        isLoading = true;

        // A new load drops all rows and the id trail, so the request asks from the start.
        if (isNewLoad) {
            visitorList.clear();
            idSudah = "";
        }

        if (adapter == null) {
            adapter = new VisitorAdapter2(getContext(), visitorList);
            rvUser.setAdapter(adapter);
        }

        // Paging is allowed until the response shows there is nothing more.
        addMore = true;
        adapter.setLoading(true, visitorList);

        // "0" when nothing has been loaded yet, otherwise the loaded ids joined by commas.
        String sudah = getIdSudah();

        // Built by concatenation. Only the name goes through JSONObject.quote, which escapes
        // quotes and backslashes; the other values are numbers or digit strings. Example:
        // "status":"4", "bulan":"03", "sudah":"12,15".
        String data = "{\"centang\":\"" + allVisitor + "\", \"status\":\"" + status + "\", \"spot\":\"" + spotId + "\", \"bulan\":\"" + month + "\", \"tahun\":\"" + year + "\", \"nama\":" + JSONObject.quote(nameSearch) + ", \"sudah\":\"" + sudah + "\"}";
        StringRequestMethod strReq = new StringRequestMethod(getContext(), "https://api.queue-service.example/list_user_post", "POST", data);
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {

                // Cleared before the reload check so the rerun is not itself dropped as
                // overlapping.
                isLoading = false;

                // A newer filter arrived during this request, so this response is discarded and a
                // fresh first page is requested.
                if (reloadPending) {
                    reloadPending = false;
                    getListUser(true);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.getBoolean("error")) {

                        // An empty "data" string or a "Data Empty" message ends paging and shows
                        // the empty-list text.
                        if (jsonObject.getString("data").equals("") || jsonObject.getString("message").equals("Data Empty")) {
                            Toast.makeText(getContext(), context.getString(R.string.empty_visitor), Toast.LENGTH_SHORT).show();

                            visitorList.clear();
                            tvInfo.setVisibility(View.VISIBLE);
                            tvInfo.setText(getString(R.string.empty_visitor));
                            adapter.setLoading(false, visitorList);
                            addMore = false;
                            return;
                        }

                        JSONArray responseArray = jsonObject.getJSONArray("data");

                        if (responseArray.length() > 0) {
                            for (int i = 0; i < responseArray.length(); i++) {
                                JSONObject obj = responseArray.getJSONObject(i);
                                VisitorModel user = new VisitorModel();
                                // Random color per row, used later as the background of the
                                // initial badge in openPopupVisitor.
                                user.COLOR = Misc.getRandomSoftColor();

                                int idUser = obj.getInt("userId");
                                // Each received id joins the trail sent with the next page
                                // request.
                                setIdSudah(idUser);

                                user.setIdUser(idUser);

                                // Only the blocked listing (status 1) reads "blockId"; unblocking
                                // later needs that id.
                                if (status == 1) {
                                    user.setBlokId(obj.getInt("blockId"));
                                    user.isBlocked = true;
                                } else
                                    user.isBlocked = false;

                                user.setImageProfile(obj.getString("foto"));
                                user.setNama(obj.getString("nama"));
                                user.setWaNumber(obj.getString("telepon"));

                                // "email" is optional in each row and is set only when present.
                                if (obj.has("email"))
                                    user.setEmail(obj.getString("email"));

                                visitorList.add(user);
                            }
                            // A full page of 50 rows allows another page; for example 37 rows
                            // means the list is complete.
                            addMore = responseArray.length() >= 50;
                        } else addMore = false;

                        adapter.setLoading(false, visitorList);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs on every path past the empty-data return, including JSON errors and an
                // error flag of true, so the adapter always leaves the loading state.
                adapter.setLoading(false, visitorList);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // Mirrors the success path: clear the flag, honour a pending reload, otherwise
                // report the failure.
                isLoading = false;

                if (reloadPending) {
                    reloadPending = false;
                    getListUser(true);
                    return;
                }

                Toast.makeText(getContext(), context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                adapter.setLoading(false, visitorList);
            }
        });

        strReq.call();

    }

    /**
     * Appends "," and the id; after 12 then 15 the trail is ",12,15". It grows with every row
     * loaded under one filter.
     */
    private void setIdSudah(int idUser) {
        String temp = idSudah;

        String id = "," + idUser;

        temp += id;

        idSudah = temp;
    }

    /**
     * Strips the leading comma, so ",12,15" becomes "12,15"; an empty trail is sent as "0".
     */
    private String getIdSudah() {
        if (idSudah.equals(""))
            return "0";
        else return idSudah.substring(1);
    }

    /**
     * Detail popup for one visitor with copy-email, history, photo or scan, chat and block or
     * unblock actions; pos is the row index passed on to blockUser.
     */
    public void openPopupVisitor(final VisitorModel visitor, final int pos) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_detail_visitor, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setView(view);

        ImageView imgProfile = view.findViewById(R.id.iv_image);
        TextView tvUsername = view.findViewById(R.id.tv_username);
        TextView tvEmail = view.findViewById(R.id.tv_email);
        LinearLayout btnHistory = view.findViewById(R.id.btn_history);
        LinearLayout btnScan = view.findViewById(R.id.btn_scan);
        LinearLayout btnChat = view.findViewById(R.id.btn_chat);

        tvUsername.setText(visitor.getNama());
        tvEmail.setText(visitor.getEmail());
        // Tapping the email text or the copy icon puts the same address on the clipboard.
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("clicked", "true");
                weldevik.speedq.utils.device.Misc.setClipboard(getContext(), visitor.getEmail());
            }
        });

        ImageView copyBtn = view.findViewById(R.id.iv_copy_email);
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("clicked", "true");
                weldevik.speedq.utils.device.Misc.setClipboard(getContext(), visitor.getEmail());
            }
        });

        // Uppercased first character of the name, shown on a badge in the row's color.
        String name = visitor.getNama().substring(0, 1).toUpperCase();

        TextView tvInitial = view.findViewById(R.id.tv_visitor_initial);
        tvInitial.setText(name);
        Misc.setTextViewBgColor(tvInitial, visitor.COLOR);

        // Picasso fetches the profile photo and scales it to fill the image view.
        Picasso.get().load(visitor.getImageProfile()).centerCrop().fit().into(imgProfile);

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                openHistoryVisitor(visitor);
            }
        });

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // A "viewHistoryLevel" of 0 opens the visitor's photos; any other value opens the
                // code scanner for the spot.
                if (sharePref.getInt("viewHistoryLevel") == 0)
                    openGallery(String.valueOf(visitor.getIdUser()));
                else openBarcode();

            }
        });

        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                new WhatsappMessage(getContext()).doMessaging(visitor.getWaNumber());
            }
        });


        LinearLayout btnBlock = view.findViewById(R.id.btn_block);
        LinearLayout btnUnblock = view.findViewById(R.id.btn_unblock);

        // Only the action that fits the row's current blocked state is shown.
        if (visitor.isBlocked) {
            btnUnblock.setVisibility(View.VISIBLE);
            btnBlock.setVisibility(View.GONE);

            btnUnblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    blockUser(false, visitor, pos);
                }
            });
        } else {
            btnUnblock.setVisibility(View.GONE);
            btnBlock.setVisibility(View.VISIBLE);

            btnBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    blockUser(true, visitor, pos);
                }
            });
        }

        // Shown only while the host activity is not finishing; getContext() is cast to Activity
        // for this check.
        if (!((Activity) getContext()).isFinishing())
            alertDialog.show();
    }

    private void openHistoryVisitor(VisitorModel visitor) {
        // Passes the visitor id as an int extra "visitorId".
        Intent intent = new Intent(getContext(), VisitorHistory.class);
        intent.putExtra("visitorId", visitor.getIdUser());
        startActivity(intent);
    }

    /**
     * Alternate visitor dialog whose contents depend on the status filter currently in use.
     */
    public void click(final VisitorModel visitorModel, int pos) {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_clicked_user);
        TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tvQueueNumber = (TextView) dialog.findViewById(R.id.tv_queue_number);
        TextView tvDialogStatus = (TextView) dialog.findViewById(R.id.tv_status);
        tvName.setText(visitorModel.getNama());
        Button btnBlock = (Button) dialog.findViewById(R.id.btn_block);
        Button btnUnblock = (Button) dialog.findViewById(R.id.btn_unblock);
        Button btnHistory = (Button) dialog.findViewById(R.id.btn_history);

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing by "viewHistoryLevel" as the scan button in openPopupVisitor.
                if (sharePref.getInt("viewHistoryLevel") == 0)
                    openGallery(String.valueOf(visitorModel.getIdUser()));
                else openBarcode();
            }
        });

        // For the all-visitors filter (status 4) the queue number, status text and both block
        // buttons are hidden.
        if (status == 4) { //allVisitor
            tvQueueNumber.setVisibility(View.GONE);
            btnUnblock.setVisibility(View.GONE);
            btnBlock.setVisibility(View.GONE);
            tvDialogStatus.setVisibility(View.GONE);
        } else {
            // Status 1 rows get an unblock button; status 2 and 3 rows show the queue number and a
            // block button.
            if (status == 1) { //block
                tvQueueNumber.setVisibility(View.GONE);
                tvDialogStatus.setText("Blocked");
                btnUnblock.setVisibility(View.VISIBLE);
                btnBlock.setVisibility(View.GONE);
            } else if (status == 2) { //cancel
                tvQueueNumber.setText(String.valueOf(visitorModel.getNoAntrean()));
                btnUnblock.setVisibility(View.GONE);
                btnBlock.setVisibility(View.VISIBLE);
                tvDialogStatus.setText("Cancel Visitor");
            } else if (status == 3) { //spam
                tvQueueNumber.setText(String.valueOf(visitorModel.getNoAntrean()));
                btnUnblock.setVisibility(View.GONE);
                btnBlock.setVisibility(View.VISIBLE);
                tvDialogStatus.setText("Spam Visitor");
            }
        }

        btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                blockUser(true, visitorModel, pos);

            }
        });
        btnUnblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                blockUser(false, visitorModel, pos);
            }
        });

        dialog.show();

    }


    /**
     * Opens the scanner only when checkCameraPermission returns true, passing the spot id from
     * preferences as the string extra "id".
     */
    private void openBarcode() {
        if (ImageManager.checkCameraPermission(getActivity())) {
            int spotId = sharePref.getInt("spotId");

            Intent intent = new Intent(getActivity(), ScanUserCode.class);
            intent.putExtra("id", String.valueOf(spotId));
            startActivity(intent);
        }
    }

    /**
     * Opens the photo screen when the camera check passes, with the visitor id as "data" and the
     * spot id as "id".
     */
    public void openGallery(String id) {
        if (ImageManager.checkCameraPermission(getActivity())) {
            Intent intent = new Intent(getActivity(), UserPhoto.class);
            intent.putExtra("data", id);
            intent.putExtra("id", String.valueOf(spotId));

            startActivity(intent);
        }
    }


    //spotId = id spot tempat user akan dilakukan blokir/unblokir
    private void blockUser(boolean b, final VisitorModel visitorModel, final int pos) {

        // The loader's message depends on the action, and it is dismissed on both success and
        // error.
        final LoaderView loader = new LoaderView(getContext());
        String url;
        // Blocking addresses the visitor's user id and this spot; unblocking addresses only the
        // row's block id.
        if (b) {
            loader.setMessage(getString(R.string.blocking_visitor));
            url = "https://api.queue-service.example/block_user/" + visitorModel.getIdUser() + "/" + spotId;
        } else {
            loader.setMessage(getString(R.string.unblocking_visitor));
            url = "https://api.queue-service.example/unblock_user/" + visitorModel.getBlokId();
        }


        // Both actions are sent as GET with no body.
        StringRequestMethod strReq = new StringRequestMethod(getContext(), url, "GET");
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                loader.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An error flag of true shows the service's message and leaves the rows
                    // unchanged.
                    if (jsonObject.getBoolean("error"))
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    else {
                        // Both the passed model and the list row at pos are updated, so pos must
                        // still index the same visitor when the response arrives.
                        // Unblocking needs the block id, which only the blocked listing gives, so
                        // a row blocked here keeps offering Block, as it does once reloaded.
                        visitorModel.isBlocked = b && visitorModel.getBlokId() != 0;
                        visitorList.get(pos).isBlocked = b && visitorList.get(pos).getBlokId() != 0;
                        // The toast names the visitor from the row at pos, not from the passed
                        // model.
                        String message = visitorList.get(pos).getNama() + " " + (b ? context.getString(R.string.is_blocked) :
                                context.getString(R.string.is_unblocked));


                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        // In the blocked listing a successful unblock removes the row, and the
                        // whole adapter is redrawn.
                        if (status == 1 && !b) {
                            visitorList.remove(pos);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(getContext(), R.string.con_failed_try, Toast.LENGTH_SHORT).show();
                loader.dismiss();
            }
        });

        strReq.call();
    }

}
