/*
 * Shows one month of dates for a spot in a list, each row with its opening and closing time, last
 * queue number, status and capacity, fetched by a POST request. onCreate reads the arguments, and
 * onCreateView uses them to pick a mode. With a nonzero first argument, the fragment sets up its
 * own toolbar and takes the spot id and capacity from the arguments. Otherwise it reads spot,
 * capacity and site from SharePrefMan. It loads the current month at once. Each month picker,
 * chosen by SDK level, writes bulanQ and tahunQ, reloads through getQueueListByMonth and refreshes
 * both labels.
 */
package weldevik.speedq.counter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.adapter.AdapterDate;
import weldevik.speedq.adapter.rvAdapterDate;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.time.StaticTime;

import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.twinkle94.monthyearpicker.picker.YearMonthPickerDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueueListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * Zero, which is also the value when no arguments are set, selects the shared-preferences path
     * in onCreateView.
     */
    private int mParam1;
    private String mParam2;
    private RecyclerView rvDate;
    private TextView tvMonthYear, tvTitle;
    private Context c;

    /**
     * bulanQ is a two-digit month from the "MM" pattern and tahunQ a four-digit year. tahunBulan
     * is the long "MMMM yyyy" label set after a pick.
     */
    private String tahunQ = "", bulanQ = "", tahunBulan = "";
    /**
     * One list instance is reused across requests; it is cleared and refilled on each successful
     * response and handed to every new adapter.
     */
    private final List<AdapterDate> arrayDate = new ArrayList<>();
    private ProgressBar pb;
    /**
     * Idharidibuka is the spot id sent as "spot". idSite is assigned only on the preferences path,
     * so in argument mode it stays 0.
     */
    private int idSite, Idharidibuka;
    /**
     * batas is copied as the capacity into every row. It keeps "0" unless the arguments or the
     * preferences supply a value.
     */
    private String batas = "0";
    private String typeCounter="";

    /**
     * These formatters are built without a locale, so they use the default locale. They run only
     * on the UI thread that creates the view.
     */
    private final SimpleDateFormat mformat = new SimpleDateFormat("MM");
    private final SimpleDateFormat yformat = new SimpleDateFormat("yyyy");

    public QueueListFragment() {
        // Required empty public constructor
    }

    public static QueueListFragment newInstance(int param1, String param2, String param3) {
        QueueListFragment fragment = new QueueListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays 0 and typeCounter stays "", so onCreateView takes the
        // preferences path.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            typeCounter = getArguments().getString(ARG_PARAM3);
        }
    }

    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_queue_list, container, false);
        tvTitle = root.findViewById(R.id.tv_title);
        // Argument mode casts the host to AppCompatActivity, so it needs an AppCompatActivity
        // host. setSupportActionBar must run before getSupportActionBar, or the following calls
        // would have no action bar to configure.
        if (mParam1 != 0) {
            c = getActivity();
            Idharidibuka = mParam1;
            batas = mParam2;
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            AppBarLayout appbar = root.findViewById(R.id.app_bar);
            appbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            Toolbar toolbar = root.findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
            // The back arrow hands off to the activity's own back handling and does not pop this
            // fragment directly.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        } else {
            // Only this branch fills idSite. The keys spotId, batas and siteId must already be
            // stored in preferences.
            c = getContext();
            SharePrefMan sharePref = new SharePrefMan(c);
            Idharidibuka = sharePref.getInt("spotId");
            batas = sharePref.getString2("batas");
            idSite = sharePref.getInt("siteId");
        }
        tvMonthYear = root.findViewById(R.id.tv_month);
        pb = root.findViewById(R.id.pb_loading);
        rvDate = root.findViewById(R.id.rvDate);

        // c is set in both branches above, so it is available here, and it must be set before the
        // first request below uses it.
        rvDate.setLayoutManager(new LinearLayoutManager(c));
        ViewCompat.setNestedScrollingEnabled(rvDate, true);

        // The start month comes from the device clock at the time the view is created.
        bulanQ = mformat.format(Calendar.getInstance().getTime());
        tahunQ = yformat.format(Calendar.getInstance().getTime());

        // The two-digit month and the year are joined with a space, parsed as "MM yyyy" and shown
        // with the full month name.
        tvMonthYear.setText(StaticTime.formatDateFromString("MM yyyy", "MMMM yyyy", bulanQ + " " + tahunQ));
        tvMonthYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMonthYear();
            }
        });
        // The title uses the short "MMM yyyy" form inside the schedule2 string, while tvMonthYear
        // shows the long form.
        String tv_title = getString(R.string.schedule2, StaticTime.formatDateFromString("MM yyyy", "MMM yyyy", bulanQ + " " + tahunQ));
        tvTitle.setText(tv_title);

        // pb, rvDate and c are all assigned above, and they must be, because the request uses them
        // at once.
        getQueueListByMonth(bulanQ, tahunQ);

        return root;
    }

    /**
     * Used from SDK R upward: a spinner-style DatePickerDialog opened on day 1 of the current
     * month.
     */
    private void getMonthAndroid11() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(c, R.style.SpinnerDatePickerMonthYearStyle, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.YEAR, year);
                calendar1.set(Calendar.MONTH, monthOfYear);
                // All three fields are set before the calendar is read. Forcing day 1 stops a
                // lenient roll-over, where day 31 in a 30-day month would advance the month.
                // Calendar months start at 0, so monthOfYear 0 formats as "01".
                calendar1.set(Calendar.DATE, 1);
                bulanQ = StaticTime.calendarToDateString(calendar1, "MM");
                tahunQ = StaticTime.calendarToDateString(calendar1, "yyyy");
                tahunBulan = StaticTime.calendarToDateString(calendar1, "MMMM yyyy");

                getQueueListByMonth(bulanQ, tahunQ);
                tvMonthYear.setText(tahunBulan);
                String tv_title = getString(R.string.schedule2, StaticTime.formatDateFromString("MM yyyy", "MMM yyyy", bulanQ + " " + tahunQ));
                tvTitle.setText(tv_title);
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);

        DatePicker dp = dialog.getDatePicker();
        // Looks up the platform's internal view id named "day" inside the picker and hides it,
        // leaving only the month and year columns.
        dp.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);

        dialog.setTitle(getString(R.string.Select_month_year));
        dialog.show();
    }
    /**
     * Used on SDK Q only. It shows a custom layout in an AlertDialog, and myCalendar tracks the
     * picker's selection.
     */
    private void getMonthAndroidQ() {
        Calendar calendar = Calendar.getInstance();
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTimeInMillis(System.currentTimeMillis());
        AlertDialog alertDialog = new AlertDialog.Builder(c).create();
        alertDialog.setCancelable(true);
        final View dateView = getLayoutInflater().inflate(R.layout.date_picker_spinner_manual, null);
        alertDialog.setView(dateView);
        alertDialog.setTitle(getString(R.string.select_moth_year));
        // OK reads myCalendar, so if the picker is never touched the current month is loaded.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.YEAR, myCalendar.get(Calendar.YEAR));
                calendar1.set(Calendar.MONTH, myCalendar.get(Calendar.MONTH));
                calendar1.set(Calendar.DATE, 1);
                bulanQ = StaticTime.calendarToDateString(calendar1, "MM");
                tahunQ = StaticTime.calendarToDateString(calendar1, "yyyy");
                tahunBulan = StaticTime.calendarToDateString(calendar1, "MMMM yyyy");

                getQueueListByMonth(bulanQ, tahunQ);
                tvMonthYear.setText(tahunBulan);
                String tv_title = getString(R.string.schedule2, StaticTime.formatDateFromString("MM yyyy", "MMM yyyy", bulanQ + " " + tahunQ));
                tvTitle.setText(tv_title);

            }
        });

        // The dialog is shown first because an AlertDialog installs its content views only when
        // shown; before that, findViewById would return null.
        alertDialog.show();
        DatePicker datePicker=(DatePicker) alertDialog.findViewById(R.id.simpleDatePicker);

        if (datePicker!=null) {
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    1, new DatePicker.OnDateChangedListener() {

                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                            // Every change pins day 1, so the month stored by OK is the one the
                            // user sees.
                            myCalendar.set(year, monthOfYear, 1);

                        }
                    });
            // The picker's own declared fields are scanned for one named MODE_SPINNER. When found,
            // the "day" id is resolved in the android package through the app's resources and that
            // column is hidden.
            try {
                // Hide the day column when the picker runs in spinner mode
                Field[] datePickerDialogFields = datePicker.getClass().getDeclaredFields();
                for (Field datePickerDialogField : datePickerDialogFields) {
                    if (datePickerDialogField.getName().equals("MODE_SPINNER")) {
                        datePicker.findViewById(getResources().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                        break;
                    }
                }
            } catch (SecurityException e) {
                Log.d("ERROR", "" + e.getMessage());
            } catch (IllegalArgumentException e) {
                Log.d("ERROR", "" + e.getMessage());
            }
        }
    }

    /**
     * Picks the month dialog by SDK level: R and above, exactly Q, and any level below Q. All
     * three end by calling getQueueListByMonth with "MM" and "yyyy" strings.
     */
    private void getMonthYear() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            getMonthAndroid11();
        } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            getMonthAndroidQ();
        } else {
            // The month from the library is passed straight into Calendar.MONTH, and day 1 is set
            // for the same roll-over reason as in the other pickers.
            YearMonthPickerDialog monthPickerDialog = new YearMonthPickerDialog(c, new YearMonthPickerDialog.OnDateSetListener() {
                @Override
                public void onYearMonthSet(int year, int month) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DATE, 1);

                    bulanQ = StaticTime.calendarToDateString(calendar, "MM");
                    tahunQ = StaticTime.calendarToDateString(calendar, "yyyy");
                    tahunBulan = StaticTime.calendarToDateString(calendar, "MMMM yyyy");

                    getQueueListByMonth(bulanQ, tahunQ);
                    tvMonthYear.setText(tahunBulan);
                    String tv_title = getString(R.string.schedule2, StaticTime.formatDateFromString("MM yyyy", "MMM yyyy", bulanQ + " " + tahunQ));
                    tvTitle.setText(tv_title);
                }
            }, R.style.MyDialogTheme, R.color.white);
            monthPickerDialog.show();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getQueueListByMonth(String bulan, String tahun) {
        // The loader is shown before the request starts, and both response callbacks hide it
        // again.
        pb.setVisibility(View.VISIBLE);

        // Every value is sent as a JSON string. For example, spot 12, month "07" and site 0 give a
        // body starting {"spot":"12", "bulan":"07", "site":"0", and the year follows as "tahun".
        String json = "{\"spot\":\"" + Idharidibuka + "\", \"bulan\":\"" + bulan + "\", \"site\":\"" + idSite + "\", \"tahun\":\"" + tahun + "\"}";
        StringRequestMethod scs = new StringRequestMethod(c, "https://api.queue-service.example/list_book/", "POST", json);
        scs.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws if "error" is missing or is not a boolean. The outer catch
                    // then logs it, and the list is left unchanged.
                    boolean err = jsonObject.getBoolean("error");

                    if (!err) {
                        // "data" is parsed only after "error" is checked. If it is missing or not
                        // an array, the outer catch only hides the loader.
                        String antribanner = jsonObject.getString("data");
                        JSONArray container = new JSONArray(antribanner);
                        // The list is cleared when a response arrives, so rows from an earlier
                        // request never mix with the new ones.
                        arrayDate.clear();
                        // Each array element becomes one AdapterDate. An element with a missing
                        // field, or a "status" that is not an int, is skipped by the inner catch,
                        // and the other rows are kept.
                        for (int i = 0; i < container.length(); i++) {
                            AdapterDate adapterDate = new AdapterDate();
                            try {
                                JSONObject object = container.getJSONObject(i);
                                adapterDate.setTgl(object.getString("tgl"));
                                adapterDate.setBuka(object.getString("buka"));
                                adapterDate.setTutup(object.getString("tutup"));
                                adapterDate.setQueue(object.getString("akhir"));
                                adapterDate.setStatus(object.getInt("status"));
                                adapterDate.setCapacity(batas);

                                arrayDate.add(adapterDate);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // A fresh adapter is created for each response. An empty result sets a
                        // null adapter, which clears the rows shown from the previous month.
                        if (arrayDate.size() > 0) {
                            rvAdapterDate rvAdapter = new rvAdapterDate(c, arrayDate, Idharidibuka);
                            rvDate.setAdapter(rvAdapter);
                        } else {
                            Toast.makeText(c, "Empty data", Toast.LENGTH_SHORT).show();
                            rvDate.setAdapter(null);
                        }

                    } else if (isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.con_failed_try), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after success, after an error flag and after a parse failure. isShown
                // is false once the view is detached, so the loader is then left alone.
                if (pb != null && pb.isShown()) pb.setVisibility(View.GONE);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // On a network error, the loader is hidden and the toast is shown only while the
                // fragment is attached.
                if (pb != null && pb.isShown()) pb.setVisibility(View.GONE);
                if (isAdded())
                    Toast.makeText(c, getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        scs.call();
    }
}
