/*
 * Shows one counter's visitor queue for today or for a given date and lets staff act on each
 * visitor. Visitors arrive from the server page by page in getListVisitor, are parsed in
 * populateData into listVisitor, and are drawn by a VisitorCounterAdapter that shares that list.
 * Today mode first loads counter settings in checkInitSettingCounter, and only then loads the
 * list. Per-visitor dialogs send status, paid, reviewed, reject and forward requests, then update
 * the shared list locally or reload it. Activity results from settings, queue creation and spot
 * selection come back through launchers registered in onCreate.
 */
package weldevik.speedq.counter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.ZoomImageFullscreenActivity;
import weldevik.speedq.adapter.VisitorCounterAdapter;
import weldevik.speedq.kiosk.KiosComplete;
import weldevik.speedq.kiosk.KiosSelectSpot;
import weldevik.speedq.model.QueueListModel;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.DelayHandler;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.imageManager.ImageManager;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.time.StaticTime;
import weldevik.speedq.utils.tts.CallingManager;
import weldevik.speedq.whatever.HorizontalPhotoManage;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs in one of two modes chosen in onCreateView: a date argument gives a history or booking view
 * for a fixed day, and no date gives today's live counter with search, add, settings and calling.
 * Many fields are shared between network callbacks and dialogs, so the order of loading them
 * matters.
 */
public class HomeCounterFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @BindView(R.id.tv_queue)
    TextView tvQueue;
    @BindView(R.id.setting_btn)
    ImageView settingButton;
    @BindView(R.id.search_spot)
    SearchView searchSpot;
    @BindView(R.id.fab_add)
    ImageView fabAdd;
    @BindView(R.id.btn_add_change_image)
    TextView tvInfoStatus;
    @BindView(R.id.str_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitleHistory;
    @BindView(R.id.rv_section_list)
    RecyclerView rvQueueList;

    private SharePrefMan sharedPref;
    private Dialog dialogView;
    ImageManager imgFinishForward;
    /**
     * Filled in onCreate from the first three entries of the format_dynamic_tts string array and
     * inserted into the default call sentences that initSpeaker builds.
     */
    private static String TICKET_NUMBER, COUNTER_NAME, VISITOR_NAME;

    private RelativeLayout headerHomeSpot;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEEE dd MMMM");
    private String date, dateParam, namaCounter;
    /**
     * counterID starts from the saved "spotId" preference and is replaced by the idSpot argument
     * in history mode; every request for this counter uses it.
     */
    private int counterID, prioritySts, priorityCount, displaySetting;
    private boolean isFragmentToday = false;
    /**
     * Holds "1" or "0" as the server or settings screen sends it; "0" blocks calling and the
     * Process button, and selects the grey header colour.
     */
    private String statusOpen = "0";
    private String statusBooking = "0";
    private boolean delayServiceSts;
    private int delayServiceTime;
    private String delayServiceInfo;
    /**
     * Set before each list request and cleared in both response paths, so at most one list request
     * runs at a time; scroll, refresh and search all check it.
     */
    private boolean isLoadingList = false;
    int completedVisitorInt = 0, allVisitorInt = 0;

    /**
     * The adapter is built on this same list object, so the code adds, clears or edits entries
     * here and then tells the adapter to redraw.
     */
    private ArrayList<QueueListModel> listVisitor;
    private String KEYWORD = "";
    private String indo1, indo2, english1, english2;
    private Context ctx;
    ActivityResultLauncher<Intent> addQueueCallBack;
    ActivityResultLauncher<Intent> settingIntentCallBack;
    ActivityResultLauncher<Intent> forwardIntentCallBack;
    private String counterInitial;
    VisitorCounterAdapter adapter = null;
    /**
     * Comma-led string of every loaded queue id; getLastId turns it into the value sent to the
     * server, which uses it to skip visitors already shown.
     */
    String lastIdParam = "";
    /**
     * True only when the last page held at least as many rows as the server's limit; the scroll
     * listeners ask for another page only while it is true.
     */
    boolean addMore = false;

    /**
     * Debounce flag for live search: while true, further keystrokes update KEYWORD but schedule no
     * extra reload.
     */
    boolean isTyping = false;
    CallingManager callingManager = null;
    String callFormattedEng, callFormattedIndo;

    String[] listFormattedCall;
    /**
     * Created by openForward for the forward dialog's photo strip; upload, forward and
     * removePhotoForward all read it, so it must be set before they run.
     */
    HorizontalPhotoManage photoAttachment = null;
    /**
     * Before handing a picked image result to the photo strip, installs a listener so each bitmap
     * it produces is turned into bytes and uploaded for the slot id it reports.
     */
    public void onActivityResult(int resultCode, Intent data, int requestCode) {
        if (photoAttachment != null) {
            photoAttachment.setNextOnBitmapListener((bitmap, uri, id) -> {
                byte[] imgDat = ImageManager.getFileDataFromBitmap(bitmap);
                upload(imgDat, id);
            });
            photoAttachment.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * "11" selects the simpler attendance-style dialog in visitorEventAction. In today mode it is
     * overwritten from preferences in onCreateView.
     */
    String typeCounter = null;

    /**
     * Builds a history or booking instance: a date in yyyy-MM-dd form switches onCreateView into
     * fixed-date mode. The type argument is stored only when non-null, so getString on it later
     * yields null when it was omitted.
     */
    public static HomeCounterFragment newInstance(String date, int idSpot, String type) {
        HomeCounterFragment fragment = new HomeCounterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, date);
        args.putInt(ARG_PARAM2, idSpot);
        if (type != null) {
            args.putString(ARG_PARAM3, type);
        }
        fragment.setArguments(args);

        return fragment;
    }

    private int idCounterParam;

    /**
     * Reads preferences and arguments, then registers all three result launchers. The fragment API
     * requires registration before the fragment is started, which is why they are set up here
     * rather than when first launched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new SharePrefMan(getActivity());
        counterID = sharedPref.getInt("spotId");
        listVisitor = new ArrayList<>();

        counterInitial = sharedPref.getString2(SharePrefMan.COUNTER_INITIAL);
        listFormattedCall = getResources().getStringArray(R.array.format_dynamic_tts);
        TICKET_NUMBER = listFormattedCall[0];
        COUNTER_NAME = listFormattedCall[1];
        VISITOR_NAME = listFormattedCall[2];
        if (getArguments() != null) {
            dateParam = getArguments().getString(ARG_PARAM1);
            idCounterParam = getArguments().getInt(ARG_PARAM2);
            typeCounter = getArguments().getString(ARG_PARAM3);
        }

        // Any return from the queue-complete screen, whatever its result code, reloads the list
        // from the first page so the new ticket appears.
        addQueueCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                getListVisitor(true);
            }
        });

        // Applies the settings screen's result: it may rebuild the speaker setup, reload the list,
        // and copy back every counter flag it was given. Delay time and info are read only when
        // the idle flag is true, matching what gotoSettingActivity sends. The header colour is
        // refreshed last, from the possibly updated statusOpen.
        settingIntentCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getData() != null) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                if (result.getData().getBooleanExtra("updateCallingManager", false)) {
                                    initSpeaker();
                                }
                                if (result.getData().getBooleanExtra("reloadData", false)) {
                                    getListVisitor(true);
                                }
                                Bundle data = result.getData().getExtras();
                                if (data != null) {
                                    statusOpen = data.getString("open_counter");
                                    statusBooking = data.getString("open_booking");
                                    displaySetting = data.getInt("display_setting", 0);
                                    prioritySts = data.getInt("prioritySts");
                                    priorityCount = data.getInt("priorityCount");
                                    delayServiceSts = data.getBoolean("idleStatus");
                                    if (delayServiceSts) {
                                        delayServiceTime = data.getInt("idleTime");
                                        delayServiceInfo = data.getString("idleInfo");
                                    }
                                }
                                setOpenCounterState(statusOpen);
                            }
                        }
                    }
                });
        // The spot picker returns the queue id, the target spot and extra form data as a JSON
        // string; all three go to forward, which posts the transfer together with the photos held
        // in photoAttachment.
        forwardIntentCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (result.getData() != null) {
                                String id_antre = result.getData().getStringExtra("id_antre");
                                String id_spot = result.getData().getStringExtra("id_spot");
                                String dataAdd = result.getData().getStringExtra("dataAdd");
                                forward(id_antre, id_spot, dataAdd);
                            }
                        }
                        result.getResultCode();
                    }
                });
    }

    /**
     * Dropping search focus on return keeps the soft keyboard from reopening over the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        searchSpot.clearFocus();
    }

    /**
     * Prepares text-to-speech only when the "speaker" preference is 0, taking the shared
     * CallingManager from GlobalClass and creating it there first if none exists. It then sets the
     * two phrase pairs, falling back to built-in text for any that are blank.
     */
    private void initSpeaker() {
        Log.e("speaker", sharedPref.getInt("speaker") + "");
        if (sharedPref.getInt("speaker") == 0) {
            boolean isEng, isInd;
            isInd = sharedPref.getString("kiosSpeakInd").equals("true");
            isEng = sharedPref.getString("kiosSpeakEng").equals("true");
            // When neither language flag is enabled, English is switched on and stored, as
            // CallingManager does, so the manager has at least one language.
            if (!isInd && !isEng) {
                isEng = true;
                sharedPref.saveString("kiosSpeakInd", "null");
                sharedPref.saveString("kiosSpeakEng", "true");
            }
            // The manager is shared through the application object, so the language flags set here
            // apply to every screen using it.
            callingManager = GlobalClass.getInstance().getCalingManager();
            if (callingManager == null) {
                GlobalClass.getInstance().setCallingManager();
                callingManager = ((GlobalClass) getActivity().getApplication()).getCalingManager();
            }
            callingManager.setInd(isInd);
            callingManager.setEng(isEng);
        }

        indo1 = sharedPref.getString2("indo1");
        indo2 = sharedPref.getString2("indo2");
        english1 = sharedPref.getString2("english1");
        english2 = sharedPref.getString2("english2");

        if (indo1.equals("")) {
            indo1 = "Nomor Antrian";
        }

        if (indo2.equals("")) {
            indo2 = "Silahkan Menuju, Counter";
        }

        if (english1.equals("")) {
            english1 = "Queue Number";
        }

        if (english2.equals("")) {
            english2 = "Please come to ";
        }
        // A stored call sentence always wins; a default is built and saved only when none is
        // stored. For English with no saved phrases the result is "Queue Number " + TICKET_NUMBER
        // + ". Please come to  " + COUNTER_NAME + ".", where the double space comes from
        // english2's trailing space.
        callFormattedIndo = sharedPref.getString2(SharePrefMan.CALL_SENTENCE_IND);
        Log.e("callFormattedIndo", callFormattedIndo);
        if (callFormattedIndo.equals("")) {
            callFormattedIndo = indo1 + " " + TICKET_NUMBER + ". " + indo2 + " " + COUNTER_NAME + ".";
            sharedPref.saveString(SharePrefMan.CALL_SENTENCE_IND, callFormattedIndo);
        }

        callFormattedEng = sharedPref.getString2(SharePrefMan.CALL_SENTENCE_ENG);
        Log.e("callFormattedEng", callFormattedEng);
        if (callFormattedEng.equals("")) {
            callFormattedEng = english1 + " " + TICKET_NUMBER + ". " + english2 + " " + COUNTER_NAME + ".";

            sharedPref.saveString(SharePrefMan.CALL_SENTENCE_ENG, callFormattedEng);
        }
    }

    /**
     * Inflates the list and binds views, then branches: a date argument gives read-only history
     * set-up, otherwise today's counter with search, add, settings and a settings load that runs
     * before the first list fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.counter_visitor_list_view, container, false);
        // Fetched by id before ButterKnife binds the same field, so the field holds the refresh
        // layout after either step.
        swipeRefresh = layout.findViewById(R.id.str_refresh);
        ButterKnife.bind(this, layout);
        headerHomeSpot = layout.findViewById(R.id.headerSpotHomeLayout);
        headerHomeSpot.setVisibility(View.VISIBLE);

        searchSpot.clearFocus();
        searchSpot.setQuery("", false);
        searchSpot.setIconified(true);

        // The spinner is stopped at once because the adapter's loading state shows progress; a
        // pull during a running request is ignored rather than queued.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                if (!isLoadingList) {
                    getListVisitor(true);
                }
            }
        });
        // History mode: the counter comes from the argument, search and settings are hidden, and a
        // back-arrow toolbar replaces the counter header.
        if (dateParam != null) {
            ctx = getActivity();
            adapter = null;
            isFragmentToday = false;
            LinearLayout llHistory = layout.findViewById(R.id.headerBookHistory);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
            rvQueueList.setLayoutManager(linearLayoutManager);
            // Loads the next page when the last item comes into view. With 20 items, the first
            // visible at position 12 and 8 visible, 12 + 8 = 20 reaches the total and a page is
            // requested if addMore is set.
            rvQueueList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        if (!isLoadingList && addMore) {
                            getListVisitor(false);
                        }
                    }
                }
            });
            searchSpot.setVisibility(View.GONE);
            counterID = idCounterParam;
            this.date = dateParam;
            headerHomeSpot.setVisibility(View.GONE);
            llHistory.setVisibility(View.VISIBLE);
            Toolbar toolbar = layout.findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            // Turns "2024-03-05"-style input into a long weekday and month title; when the
            // argument does not match yyyy-MM-dd the raw string is shown instead.
            try {
                Date convertedCurrentDate = dateFormat.parse(dateParam);
                if (convertedCurrentDate != null) {
                    tvTitle.setText(dateFormat2.format(convertedCurrentDate));
                }
            } catch (ParseException e) {
                tvTitle.setText(dateParam);
                e.printStackTrace();
            }
            tvTitle.setTextSize(18);
            settingButton.setVisibility(View.GONE);
            getListVisitor(true);
        } else {
            // Today mode: speech is prepared before any list loads, since callVisitor reads the
            // phrases and call sentences set up by initSpeaker.
            ctx = getContext();
            initSpeaker();
            adapter = null;
            isFragmentToday = true;
            imgFinishForward = new ImageManager(ctx);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rvQueueList.setLayoutManager(linearLayoutManager);
            rvQueueList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        if (!isLoadingList && addMore) {
                            getListVisitor(false);
                        }
                    }
                }
            });

            typeCounter = sharedPref.getString(SharePrefMan.COUNTER_TYPE);
            namaCounter = sharedPref.getString(SharePrefMan.COUNTER_NAME);
            prioritySts = sharedPref.getInt("apply_priority");
            priorityCount = sharedPref.getInt("count_priority");
            // Today's date in yyyy-MM-dd is sent with every list request and compared with the
            // real date when the adapter is built.
            this.date = dateFormat.format(Calendar.getInstance().getTime());

            searchSpot.setVisibility(View.VISIBLE);
            tvInfoStatus.setVisibility(View.GONE);
            setupSearchListener();

            fabAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addAntre();
                }
            });

            settingButton.setVisibility(View.VISIBLE);
            settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoSettingActivity();
                }
            });

            // The list waits for the settings response because that response sets statusOpen,
            // delay mode and the call sentences the list actions depend on.
            checkInitSettingCounter(new OnComplete() {
                @Override
                public void nextEvent() {
                    getListVisitor(true);
                }
            });
        }
        return layout;
    }

    /**
     * Sends the current counter state to the quick-settings screen; the idle time and info extras
     * are added only in delay mode. The edited values come back through settingIntentCallBack.
     */
    private void gotoSettingActivity() {
        Intent intent = new Intent(getContext(), CounterQuickSetting.class);
        intent.putExtra("open_counter", statusOpen);
        intent.putExtra("open_booking", statusBooking);
        intent.putExtra("display_setting", displaySetting);
        intent.putExtra("idSpot", counterID);
        intent.putExtra("prioritySts", prioritySts);
        intent.putExtra("priorityCount", priorityCount);
        intent.putExtra("idleStatus", delayServiceSts);
        intent.putExtra("static_form_sts", sharedPref.getInt("static_form_sts"));
        if (delayServiceSts) {
            intent.putExtra("idleTime", delayServiceTime);
            intent.putExtra("idleInfo", delayServiceInfo);
        }
        settingIntentCallBack.launch(intent);
    }

    /**
     * Offers a jump to the settings screen with an optional message; call uses it when the counter
     * is closed or in delay mode.
     */
    private void notifyGoToSettings(String notice) {
        final AlertDialog ad = new AlertDialog.Builder(getContext()).create();
        ad.setTitle(ctx.getString(R.string.manage_setting));
        if (notice != null) {
            ad.setMessage(notice);
        }
        ad.setButton(AlertDialog.BUTTON_POSITIVE, ctx.getString(R.string.got_to_setting), new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ad.dismiss();
                        gotoSettingActivity();
                    }
                });

        ad.setButton(AlertDialog.BUTTON_NEGATIVE, ctx.getString(R.string.cancel), new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ad.dismiss();
                    }
                });
        ad.show();
    }

    private void setOpenCounterState(String stateSpot) {
        changeColorHeader(stateSpot);
    }

    /**
     * Only "1" and "0" change the header: "1" gives white background with black count text, "0"
     * gives grey with white text. Any other value leaves the colours as they were.
     */
    private void changeColorHeader(String stateSpot) {
        if (stateSpot.equals("1")) {
            tvQueue.setTextColor(Color.parseColor("#000000"));
            headerHomeSpot.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (stateSpot.equals("0")) {
            tvQueue.setTextColor(Color.parseColor("#FFFFFF"));
            headerHomeSpot.setBackgroundColor(Color.parseColor("#AFAFAE"));
        }
    }

    /**
     * Fills a dialog's image pager and, when there is more than one image, draws page dots and
     * redraws them on each page change. A single image gets no dots.
     */
    private void setupPagerImage(List<String> imgs, ViewPager pager, final LinearLayout dot) {
        ImageAttachmentAdapter myCustomPagerAdapter = new ImageAttachmentAdapter(getActivity(), imgs);
        pager.setAdapter(myCustomPagerAdapter);
        pager.setOffscreenPageLimit(2);
        final int lenght = imgs.size();
        if (lenght > 1) {
            drawPageSelectionIndicators(0, lenght, dot);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    drawPageSelectionIndicators(position, lenght, dot);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Rebuilds every dot on each call instead of toggling one. With three images and position 1,
     * the middle dot gets dot_selected and the other two dot_unselect. setMargins takes pixels, so
     * the 4-pixel gap is not density-scaled.
     */
    private void drawPageSelectionIndicators(int mPosition, int listSize, LinearLayout dot) {
        if (dot != null) {
            dot.removeAllViews();
        }
        ImageView[] dots = new ImageView[listSize];
        for (int i = 0; i < listSize; i++) {
            dots[i] = new ImageView(getActivity());
            if (i == mPosition) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_selected));
            } else {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.dot_unselect));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(4, 0, 4, 0);
            if (dot != null) {
                dot.addView(dots[i], params);
            }
        }
    }

    /**
     * Pager adapter over image URLs: each page is an inflated loading view whose image opens
     * fullscreen on tap.
     */
    class ImageAttachmentAdapter extends PagerAdapter {

        private final Activity _activity;
        private final List<String> _imagePaths;

        ImageAttachmentAdapter(Activity activity, List<String> imagePaths) {
            this._activity = activity;
            this._imagePaths = imagePaths;
        }

        @Override
        public int getCount() {
            return this._imagePaths.size();
        }

        /**
         * A "null" or empty URL just hides the progress bar and loads nothing. Otherwise Picasso
         * loads it, and both callbacks check isAdded before touching the view, because the
         * response can arrive after the fragment has left its activity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) _activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            final View viewImg = inflater.inflate(R.layout.view_image_loading, container, false);

            TextView btnAddImages = viewImg.findViewById(R.id.btn_add_change_image);
            btnAddImages.setVisibility(View.GONE);
            final ImageView ivCover = viewImg.findViewById(R.id.iv_cover);
            final ProgressBar pb = viewImg.findViewById(R.id.pb_load_cover);
            ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String photo = _imagePaths.get(position);
                    Intent in = new Intent(getActivity(), ZoomImageFullscreenActivity.class);
                    in.putExtra("photo", photo);
                    startActivity(in);
                }
            });

            String _urlImg = _imagePaths.get(position);
            Log.e("_urlImg", _urlImg);
            if (_urlImg.equals("null") || _urlImg.equals("")) {
                pb.setVisibility(View.GONE);
            } else {
                Picasso.get().load(_urlImg).centerCrop().fit().into(ivCover, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        if (isAdded()) {
                            pb.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e("error", e.getMessage());
                        if (isAdded()) {
                            pb.setVisibility(View.GONE);
                        }
                    }
                });
            }

            container.addView(viewImg);

            return viewImg;
        }

        /**
         * The cast requires the root of view_image_loading to be a RelativeLayout, since
         * instantiateItem returns that root as the page object.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Shows a visitor's photo in a bare dialog; tapping the messaging area opens a chat with the
     * visitor and closes the dialog.
     */
    public void popupProfileVisitor(final QueueListModel queueListModel) {
        searchSpot.clearFocus();
        final Dialog dialog = new Dialog(ctx);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_popup_id_message);
        ImageView iv = dialog.findViewById(R.id.iv);
        RelativeLayout llWa = dialog.findViewById(R.id.ll_waa);
        Picasso.get().load(queueListModel.getFoto()).centerCrop().fit().into(iv);
        llWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message(queueListModel);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The counter id is passed as a string extra to the code-scan screen.
     */
    private void openBarcode() {
        Intent in = new Intent(getActivity(), ScanUserCode.class);
        in.putExtra("id", String.valueOf(counterID));
        startActivity(in);
    }

    /**
     * Marks the photo slot as uploading, posts the raw image bytes, and on success stores the
     * server's returned "nama" in that slot so forward and removePhotoForward can send it later.
     * On a network error the slot's flag is cleared, the photo is removed, and two short toasts
     * ask for a retry.
     */
    private void upload(final byte[] image, final int position) {
        if (photoAttachment != null) {
            photoAttachment.setUploadSts(true, position);
        }
        StringRequestMethod ST = new StringRequestMethod(ctx, "https://queue-api.example/q/photoResult.php", "POST", image);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String _data) {
                photoAttachment.setUploadSts(false, position);
                try {
                    JSONObject json = new JSONObject(_data);
                    if (!json.getBoolean("error")) {
                        if (photoAttachment != null) {
                            photoAttachment.setParam1(position, json.getString("nama"));
                        }
                    } else {
                        Toast.makeText(getActivity(), json.getString("error_msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Error parsing data!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                if (photoAttachment != null) {
                    photoAttachment.setUploadSts(false, position);
                    photoAttachment.deletePhotoWithoutList(position);
                }
                Toast.makeText(getActivity(), "Error upload image", Toast.LENGTH_SHORT).show();
                Toast.makeText(getActivity(), "Please retry", Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Connects the search box to list reloads. Submitting reloads at once; typing reloads after a
     * pause.
     */
    private void setupSearchListener() {
        searchSpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSpot.setIconified(false);
            }
        });
        // Clearing KEYWORD on close means the next reload fetches the unfiltered list. Returning
        // false lets the SearchView collapse as normal.
        searchSpot.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                KEYWORD = "";
                return false;
            }
        });

        searchSpot.clearFocus();
        searchSpot.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchSpot.clearFocus();
                KEYWORD = query;
                // Only an expanded box triggers a reload, and returning true only then marks the
                // event as handled.
                if (!isLoadingList && !searchSpot.isIconified()) {
                    getListVisitor(true);
                }
                return !searchSpot.isIconified();
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                KEYWORD = newText;
                if (!isLoadingList && !searchSpot.isIconified()) {
                    // Debounce: the first keystroke schedules one reload 1500 ms later and later
                    // keystrokes only update KEYWORD. Typing "ab" and then "abc" within that time
                    // sends a single request filtered by "abc".
                    if (!isTyping) {
                        isTyping = true;
                        new DelayHandler(1500, new DelayHandler.OnDelayHandler() {
                            @Override
                            public void nextEvent() {
                                getListVisitor(true);
                                isTyping = false;
                            }
                        });
                    }
                }
                return !searchSpot.isIconified();
            }
        });
    }

    /**
     * Passes permission results to ImageManager with empty grant and reject handlers, so nothing
     * further happens here on either outcome.
     */
    public void onRequestPermissionsResult(String[] permissions,
                                           int[] grantResults, int requestCode) {
        ImageManager.onRequestPermissionsResult(getContext(), requestCode, permissions, grantResults,
                new ImageManager.OnCheckPermission() {
                    @Override
                    public void onGranted(int[] permissions) {
                    }

                    @Override
                    public void onReject() {
                    }
                });
    }

    /**
     * Fetches one page of visitors; newLoad true restarts from the first page and false appends
     * the next. The guard returns at once while a request is in flight, so overlapping scroll,
     * refresh and search triggers are dropped, not queued.
     */
    public void getListVisitor(boolean newLoad) {
        if (isLoadingList) return;
        tvInfoStatus.setVisibility(View.GONE);
        isLoadingList = true;

        if (newLoad) {
            listVisitor.clear();
            addMore = false;
            lastIdParam = "";
        }
        // The adapter is built once per view and keeps the past-date flag and mode it was given;
        // onCreateView sets adapter to null so a recreated view gets a new one.
        if (adapter == null) {
            boolean pastDate = StaticTime.timeIsBefore(date, dateFormat.format(Calendar.getInstance().getTime()), "yyyy-MM-dd");
            adapter = new VisitorCounterAdapter(ctx, listVisitor, isFragmentToday, pastDate, typeCounter);
            rvQueueList.setAdapter(adapter);
        }
        adapter.setLoading(true, listVisitor);

        String _id = getLastId();
        // The keyword goes through JSONObject.quote, so quotes or backslashes typed into search
        // stay valid JSON. "sudah" carries the loaded ids, or "0" on a first page.
        String jsOut = "{\"id_spot\":\"" + counterID + "\", \"sudah\":\"" + _id + "\", \"tgl\":\"" + date + "\", \"search\":" + JSONObject.quote(KEYWORD) + "}";
        StringRequestMethod ST = new StringRequestMethod(ctx, "https://queue-api.example/getQueueListSpot", "POST", jsOut);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String data) {
                isLoadingList = false;
                try {
                    JSONObject json = new JSONObject(data);
                    // Success records the served and total counts shown in the header. An "Empty"
                    // message on a first page (id "0") shows the empty label, and then
                    // populateData still runs to clear the list and stop paging.
                    if (json.getBoolean("success")) {
                        completedVisitorInt = json.getInt("jumlah_terlayani");
                        allVisitorInt = json.getInt("jumlah_semua");
                        populateData(json, newLoad);
                    } else {
                        Toast.makeText(ctx, json.getString("message"), Toast.LENGTH_SHORT).show();
                        if (json.getString("message").equals("Empty")) {
                            if (_id.equals("0")) {
                                tvInfoStatus.setVisibility(View.VISIBLE);
                                tvInfoStatus.setText(ctx.getString(R.string.empty_visitor));
                            }
                            populateData(json, newLoad);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure runs populateData with an empty object: no rows are added, addMore
            // becomes false and the loading state ends, so scrolling does not keep retrying.
            @Override
            public void onResponseErrorCall(VolleyError error) {
                isLoadingList = false;
                JSONObject jsonObject = new JSONObject();
                populateData(jsonObject, newLoad);
                Toast.makeText(ctx, ctx.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Turns one response page into QueueListModel items, updates paging state, the served/total
     * count and, in history mode, the dated title, then ends the adapter's loading state. A
     * missing "data" or "limit" counts as no rows and a limit of 0.
     */
    private void populateData(JSONObject json, boolean newLoad) {
        try {
            JSONArray dataJsn;
            if (json.has("data")) {
                dataJsn = json.getJSONArray("data");
            } else {
                dataJsn = new JSONArray("[]");
            }
            int limit = 0;
            if (json.has("limit")) {
                limit = json.getInt("limit");
            }
            // Clears again on a fresh load so the response replaces whatever the list holds when
            // it arrives.
            if (newLoad) {
                lastIdParam = "";
                listVisitor.clear();
            }
            if (dataJsn.length() > 0) {
                for (int i = 0; i < dataJsn.length(); i++) {
                    JSONObject jObj = dataJsn.getJSONObject(i);
                    // The image flag is a count from the server; any value above 0 makes the
                    // action dialog fetch the visitor's photos.
                    boolean containImage = jObj.getInt("gambar") > 0;
                    addLastId(jObj.getInt("antreId"));
                    QueueListModel q = new QueueListModel(jObj.getInt("antreId"),
                            jObj.getInt("no"),
                            jObj.getString("nama"),
                            jObj.getString("keterangan"),
                            jObj.getString("format_tgl"),
                            jObj.getInt("status"),
                            containImage);

                    q.setUserId(jObj.getInt("userId"));
                    q.setFoto(jObj.getString("foto"));
                    q.setByApp(jObj.getString("byapp"));
                    q.setTelp(jObj.getString("wa"));
                    q.settimeEstimation(jObj.getString("estimasi"));
                    q.INITIAL = counterInitial;
                    // -1 marks a missing reviewed or paid field. Only 0 counts as pending in
                    // visitorEventAction, so -1 never blocks the check-in and process buttons.
                    if (jObj.has("reviewed")) {
                        q.REVIEWED = jObj.getInt("reviewed");
                    } else {
                        q.REVIEWED = -1;
                    }
                    if (jObj.has("paid")) {
                        q.PAID = jObj.getInt("paid");
                    } else {
                        q.PAID = -1;
                    }
                    listVisitor.add(q);
                }
                // With a limit of 20, a page of 20 rows allows another fetch and a page of 13 ends
                // paging; if no limit came, any non-empty page allows another.
                addMore = dataJsn.length() >= limit;
            } else {
                addMore = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String queueCount = completedVisitorInt + "/" + allVisitorInt;
        if (tvQueue != null) {
            // The count is left as it was while a search filter is active, since the counts
            // describe the whole day.
            if (KEYWORD.equals("")) {
                tvQueue.setText(queueCount);
            }
        }
        // History title: a date after today reads as booking, a date before today as history, and
        // neither (the same day) as today. Each is followed by the date as dd-MM-yyy and the count
        // in brackets.
        if (!isFragmentToday) {
            boolean pastToday = StaticTime.timeIsBefore(date, dateFormat.format(Calendar.getInstance().getTime()), "yyyy-MM-dd");
            boolean isAfterToday = StaticTime.timeIsBefore(dateFormat.format(Calendar.getInstance().getTime()), date, "yyyy-MM-dd");
            String headTitle = ctx.getString(R.string.history);
            if (isAfterToday || pastToday) {
                if (isAfterToday) {
                    headTitle = ctx.getString(R.string.title_booking);
                }
            } else {
                headTitle = ctx.getString(R.string.today);
            }
            tvTitleHistory.setText(headTitle
                    + " "
                    + StaticTime.formatDateFromString("yyyy-MM-dd", "dd-MM-yyy", date)
                    + " " + "("
                    + queueCount
                    + ")");
        }
        adapter.setLoading(false, listVisitor);
    }

    // loaded queue ids are kept as a comma-separated list for paging
    private void addLastId(int antreId) {
        lastIdParam += "," + antreId;
    }

    /**
     * Drops the leading comma: after ids 12 and 15 the stored ",12,15" is sent as "12,15". With
     * nothing loaded it returns "0", which getListVisitor treats as a first page.
     */
    private String getLastId() {
        if (!lastIdParam.equals("")) {
            return lastIdParam.substring(1);
        }
        return "0";
    }

    /**
     * Read-only dialog for counters of type "11": photos when present, name, description, number
     * with counter initial, and a status label for statuses 1, 3, 4 and 5. Any other status leaves
     * the label as the layout has it.
     */
    private void actionSchool(final QueueListModel data) {
        final Dialog dialog = new Dialog(ctx);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_visitor_school_action);

        RelativeLayout rlContainImage = dialog.findViewById(R.id.slider);
        if (data.getContainImage()) {
            rlContainImage.setVisibility(View.VISIBLE);
            ViewPager viewPager = dialog.findViewById(R.id.pager);
            LinearLayout viewPagerCountDots = dialog.findViewById(R.id.viewPagerCountDots);
            getAntriFoto(String.valueOf(data.getID()), viewPager, viewPagerCountDots);
        } else {
            rlContainImage.setVisibility(View.GONE);
        }

        TextView tvName = dialog.findViewById(R.id.tv_name);
        tvName.setText(data.getNama());
        TextView tvDesc = dialog.findViewById(R.id.tv_desc);
        tvDesc.setText(data.getketerangan());
        TextView tvDate = dialog.findViewById(R.id.tv_date);
        tvDate.setVisibility(View.GONE);
        TextView tvStatus = dialog.findViewById(R.id.tv_status);
        ImageView ivStatusColor = dialog.findViewById(R.id.iv_status_color);
        switch (data.getSTATUS()) {
            case 1:
                tvStatus.setText("Masuk");
                ivStatusColor.setImageResource(R.drawable.circle_accent_checked_in);
                break;
            case 3:
                tvStatus.setText("Keluar");
                ivStatusColor.setImageResource(R.drawable.circle_accent_complete);
                break;
            case 5:
                tvStatus.setText("Izin");
                ivStatusColor.setImageResource(R.drawable.circle_cancel_red);
                break;
            case 4:
                tvStatus.setText("Sakit");
                ivStatusColor.setImageResource(R.drawable.circle_cancel_red);
                break;
        }
        TextView tvNumber = dialog.findViewById(R.id.tv_queue_number);
        tvNumber.setText(data.INITIAL + data.getNoAntrian());

        tvDesc.setText(data.getketerangan());
        tvDate.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Action dialog for a visitor. It shows name, number, status and payment icon, and wires the
     * action buttons only when the list's date is not before today.
     */
    public void visitorEventAction(final QueueListModel data) {
        if (typeCounter.equals("11")) {
            actionSchool(data);
        } else {
            final Dialog dialog = new Dialog(ctx);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_visitor_event_action);

            RelativeLayout rlContainImage = dialog.findViewById(R.id.slider);
            if (data.getContainImage()) {
                rlContainImage.setVisibility(View.VISIBLE);
                ViewPager viewPager = dialog.findViewById(R.id.pager);
                LinearLayout viewPagerCountDots = dialog.findViewById(R.id.viewPagerCountDots);
                getAntriFoto(String.valueOf(data.getID()), viewPager, viewPagerCountDots);
            } else {
                rlContainImage.setVisibility(View.GONE);
            }

            TextView tvName = dialog.findViewById(R.id.tv_name);
            TextView tvDesc = dialog.findViewById(R.id.tv_desc);
            TextView tvDate = dialog.findViewById(R.id.tv_date);
            TextView tvStatus = dialog.findViewById(R.id.tv_status);
            ImageView ivStatusColor = dialog.findViewById(R.id.iv_status_color);
            tvName.setText(data.getNama());
            Button btnHistory = dialog.findViewById(R.id.btn_history);
            // The history button appears only for visitors whose "byapp" value is not "0". The
            // "viewHistoryLevel" preference chooses between the user photo screen (0) and the
            // code-scan screen.
            if (!data.getByApp().equals("0")) {
                btnHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (sharedPref.getInt("viewHistoryLevel") == 0) {
                            Intent intent = new Intent(getContext(), UserPhoto.class);
                            intent = intent.putExtra("data",
                                    String.valueOf(data.getUserId())).putExtra("id", String.valueOf(counterID));
                            startActivity(intent);
                        } else {
                            openBarcode();
                        }
                    }
                });
            } else {
                btnHistory.setVisibility(View.GONE);
            }
            TextView tvNumber = dialog.findViewById(R.id.tv_queue_number);
            tvNumber.setText(data.INITIAL + data.getNoAntrian());

            tvDesc.setText(data.getketerangan());
            tvDate.setVisibility(View.GONE);
            Button btnReviewed = dialog.findViewById(R.id.btn_review);
            Button btnPaid = dialog.findViewById(R.id.btn_paid);
            Button btnCheckIn = dialog.findViewById(R.id.btn_check_in);
            Button btnProcess = dialog.findViewById(R.id.btn_process);
            Button btnFinish = dialog.findViewById(R.id.btn_finish);
            Button btnReject = dialog.findViewById(R.id.btn_reject);
            Button btnForward = dialog.findViewById(R.id.btn_forward);
            // Status codes as shown: 0 booked, 1 Check-In, 2 Process, 3 Finish, 4 Canceled, 5
            // Rejected. A booked visitor still awaiting review (REVIEWED 0) is shown as In Review.
            switch (data.getSTATUS()) {
                case 0:
                    tvStatus.setText("booked");
                    ivStatusColor.setImageResource(R.drawable.circle_grey_book);
                    if (data.REVIEWED == 0) {
                        tvStatus.setText("In Review");
                        ivStatusColor.setImageResource(R.drawable.circle_accent_checked_in);
                    }
                    break;
                case 1:
                    tvStatus.setText("Check-In");
                    ivStatusColor.setImageResource(R.drawable.circle_accent_checked_in);
                    break;
                case 2:
                    tvStatus.setText("Process");
                    ivStatusColor.setImageResource(R.drawable.circle_orange_on_process);
                    break;
                case 3:
                    tvStatus.setText("Finish");
                    ivStatusColor.setImageResource(R.drawable.circle_accent_complete);
                    break;
                case 5:
                    tvStatus.setText("Rejected");
                    ivStatusColor.setImageResource(R.drawable.circle_cancel_red);
                    break;
                case 4:
                    tvStatus.setText("Canceled");
                    ivStatusColor.setImageResource(R.drawable.circle_cancel_red);
                    break;
            }
            // The paid icon appears only for PAID 1 (green) or 0 (grey); -1 leaves it as the
            // layout has it.
            ImageView ivPaid = dialog.findViewById(R.id.iv_paid);
            if (data.PAID == 1) {
                ivPaid.setVisibility(View.VISIBLE);
                ivPaid.setImageDrawable(getResources().getDrawable(R.drawable.ic_money_green_24));
            }
            if (data.PAID == 0) {
                ivPaid.setVisibility(View.VISIBLE);
                ivPaid.setImageDrawable(getResources().getDrawable(R.drawable.ic_money_grey_24));
            }
            String dateToday = dateFormat.format(Calendar.getInstance().getTime());
            // For past dates no listeners are set and none of the buttons below are made visible,
            // so the dialog is view-only.
            if (!StaticTime.timeIsBefore(date, dateToday, "yyyy-MM-dd")) {
                btnReviewed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonPopup.customConfirmPopup(getContext(),
                                ctx.getString(R.string.warning),
                                ctx.getString(R.string.are_you_sure),
                                ctx.getString(R.string.ok),
                                new CommonPopup.OnOk() {
                                    @Override
                                    public void onOk() {
                                        dialog.dismiss();
                                        sendReviewedVisitor(data);
                                    }
                                }, ctx.getString(R.string.cancel), new CommonPopup.OnClose() {
                                    @Override
                                    public void onClose() {
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
                btnPaid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonPopup.customConfirmPopup(getContext(),
                                ctx.getString(R.string.warning),
                                ctx.getString(R.string.are_you_sure),
                                ctx.getString(R.string.ok),
                                new CommonPopup.OnOk() {
                                    @Override
                                    public void onOk() {
                                        dialog.dismiss();
                                        sendPaidVisitor(data);
                                    }
                                }, ctx.getString(R.string.cancel), new CommonPopup.OnClose() {
                                    @Override
                                    public void onClose() {
                                        dialog.dismiss();
                                    }
                                });
                    }
                });
                btnCheckIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        updateStatus(data, 1);
                    }
                });
                btnProcess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Processing needs an open counter; a closed one gets a toast and the
                        // dialog stays up.
                        if (statusOpen.equals("0")) {
                            Toast.makeText(getContext(), "Counter closed!", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            updateStatus(data, 2);
                        }
                    }
                });
                btnFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        updateStatus(data, 3);
                    }
                });
                btnReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        openPopupRejectReason(data);
                    }
                });
                btnForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        openForward(String.valueOf(data.getID()), "Forward");
                    }
                });

                // Buttons follow the status. Canceled (4) and rejected (5) get none. Forward shows
                // for any other status except finished (3), and reject only for booked or
                // checked-in. Check-in, process and finish also need today mode with review and
                // payment not pending. A checked-in visitor today with REVIEWED and PAID at -1
                // gets Forward, Reject, Process and Finish.
                if (data.REVIEWED == 0 && (data.getSTATUS() != 5 && data.getSTATUS() != 4)) {
                    btnReviewed.setVisibility(View.VISIBLE);
                }
                if (data.PAID == 0 && (data.getSTATUS() != 5 && data.getSTATUS() != 4)) {
                    btnPaid.setVisibility(View.VISIBLE);
                }

                if (data.getSTATUS() != 5 && data.getSTATUS() != 4) {
                    if (data.getSTATUS() != 3) {
                        btnForward.setVisibility(View.VISIBLE);
                    }

                    if (data.getSTATUS() == 0 || data.getSTATUS() == 1) {
                        btnReject.setVisibility(View.VISIBLE);
                    }

                    if (data.REVIEWED != 0 && data.PAID != 0) {
                        if (isFragmentToday) {
                            if (data.getSTATUS() == 0) {
                                btnCheckIn.setVisibility(View.VISIBLE);
                            }
                            if (data.getSTATUS() == 1) {
                                btnProcess.setVisibility(View.VISIBLE);
                                btnFinish.setVisibility(View.VISIBLE);
                            }
                            if (data.getSTATUS() == 2) {
                                btnFinish.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            dialog.show();
        }
    }

    /**
     * Marks a visitor paid on the server and, on success, sets PAID to 1 in the shared list and
     * redraws instead of reloading.
     */
    private void sendPaidVisitor(final QueueListModel item) {
        LoaderView lv = new LoaderView(getContext());
        String jsOut = "{\"id_spot\":\"" + counterID + "\", \"id_antre\":\"" + item.getID() + "\"}";
        StringRequestMethod ST = new StringRequestMethod(getContext(), "https://queue-api.example/UpdatePaidQueue", "POST", jsOut);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {

            @Override
            public void onResponseCall(String _data) {
                lv.dismiss();
                try {
                    final JSONObject json = new JSONObject(_data);
                    if (json.getBoolean("success")) {
                        int index = getPositionAdapter(listVisitor, item.getID());
                        listVisitor.get(index).PAID = 1;
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getContext(), ctx.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Same flow as sendPaidVisitor for the reviewed flag: on success REVIEWED becomes 1 locally,
     * which can unlock check-in and process the next time the dialog opens.
     */
    private void sendReviewedVisitor(final QueueListModel item) {
        LoaderView lv = new LoaderView(getContext());
        String jsOut = "{\"id_spot\":\"" + counterID + "\", \"id_antre\":\"" + item.getID() + "\"}";
        StringRequestMethod ST = new StringRequestMethod(getContext(), "https://queue-api.example/UpdateReviewedQueue", "POST", jsOut);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {

            @Override
            public void onResponseCall(String _data) {
                lv.dismiss();
                try {
                    final JSONObject json = new JSONObject(_data);
                    if (json.getBoolean("success")) {
                        int index = getPositionAdapter(listVisitor, item.getID());
                        listVisitor.get(index).REVIEWED = 1;
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getContext(), ctx.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Linear search by queue id, returning the index of the first match in the shared list.
     */
    private int getPositionAdapter(ArrayList<QueueListModel> item, int id) {
        for (int i = 0; i < item.size(); i++) {
            if (item.get(i).getID() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Posts a rejection with status 5 and the reason; the reason goes through JSONObject.quote so
     * any text stays valid JSON. Any successful HTTP response marks the item rejected locally; the
     * body is not read.
     */
    private void sendDataReject(final QueueListModel data, String pesan) {
        LoaderView lv = new LoaderView(getContext());
        String jsOut = "{\"id_antre\":\"" + data.getID() + "\", \"status\":\"5" +
                "\", \"pesan\":" + JSONObject.quote(pesan) +
                ", \"id_spot\":\"" + counterID +
                "\", \"no\":\"" + data.getNoAntrian() +
                "\", \"id_user\":\"" + data.getUserId() +
                "\" }";
        StringRequestMethod ST = new StringRequestMethod(getContext(), "https://queue-api.example/statusUp", "POST", jsOut);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {

            @Override
            public void onResponseCall(String _data) {
                lv.dismiss();
                int index = getPositionAdapter(listVisitor, data.getID());
                listVisitor.get(index).setSTATUS(5);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getContext(), ctx.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Asks for a reason and sends it trimmed; a blank or spaces-only entry shows a prompt and
     * keeps the dialog open.
     */
    private void openPopupRejectReason(final QueueListModel data) {
        Dialog dialog = new Dialog(ctx);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.input_standard_desc_inflater);
        final EditText edt = dialog.findViewById(R.id.edInfo);
        Button btOk = dialog.findViewById(R.id.ok_btn);
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), ctx.getString(R.string.please_fill), Toast.LENGTH_SHORT).show();
                } else {
                    sendDataReject(data, edt.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });
        Button btCancel = dialog.findViewById(R.id.cancel_btn);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches a visitor's photo URLs for the dialog pager. The "data" field arrives as a string
     * holding a JSON array, so it is parsed a second time; an entry that fails to parse is skipped
     * and the rest still load.
     */
    private void getAntriFoto(String id, final ViewPager vpImages, final LinearLayout ll) {
        final List<String> imgs = new ArrayList<>();
        String url = "https://queue-api.example/getfoto_an/" + id;
        StringRequestMethod ST = new StringRequestMethod(getContext(), url, "GET");
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String data) {
                try {
                    JSONObject jObj = new JSONObject(data);
                    if (!jObj.getBoolean("error")) {
                        String dataa = jObj.getString("data");
                        JSONArray datas = new JSONArray(dataa);
                        for (int i = 0; i < datas.length(); i++) {
                            try {
                                JSONObject imgJSON = datas.getJSONObject(i);
                                String url = imgJSON.getString("url_gambar");
                                imgs.add(url);
                                if (imgs.size() > 0) {
                                    setupPagerImage(imgs, vpImages, ll);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(getActivity(), R.string.con_failed_try, Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Forward dialog with a photo strip of size 5. It is kept in dialogView so forward can close
     * it after a successful transfer. It cannot be cancelled by back or outside taps, so the
     * Finish button is the way out.
     */
    private void openForward(final String idAntre, String title) {
        dialogView = new Dialog(ctx);
        dialogView.setCancelable(false);
        dialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView.setContentView(R.layout.view_forward);
        TextView tvTitle = dialogView.findViewById(R.id.title);
        tvTitle.setText(title);
        RecyclerView container = dialogView.findViewById(R.id.container);
        photoAttachment = new HorizontalPhotoManage(getContext(), container, 5);
        Button btnForward = dialogView.findViewById(R.id.bt_forward);
        Button btnFinish = dialogView.findViewById(R.id.bt_finish);
        // When photos were added or deleted, Finish first posts the photo lists and the dialog
        // closes only if the server reports no error; with no changes it closes at once.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imgListSize = photoAttachment.getListPhoto().size();
                int imgListDelSize = photoAttachment.getListDelete().size();
                if (imgListSize > 0 || imgListDelSize > 0) {
                    removePhotoForward(idAntre, dialogView);
                } else {
                    dialogView.dismiss();
                }
            }
        });
        btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), KiosSelectSpot.class);
                intent.putExtra("type", "forward");
                intent.putExtra("id", idAntre);
                intent.putExtra("curSpotId", counterID);
                forwardIntentCallBack.launch(intent);
            }
        });
        dialogView.show();
    }

    /**
     * Posts the strip's current photo and delete lists as strings with the queue id, then closes
     * the forward dialog on success; on a server error the message is shown and the dialog stays
     * open.
     */
    private void removePhotoForward(String idAntre, final Dialog dialogView) {
        LoaderView lv = new LoaderView(getContext(), ctx.getString(R.string.canceling_attachment));
        String realListPhoto = photoAttachment.getListPhotoString();
        String realListDelete = photoAttachment.getListDeleteString();
        JSONObject obj = new JSONObject();
        try {
            obj.put("image", realListPhoto);
            obj.put("imagedel", realListDelete);
            obj.put("id", idAntre);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String dataSend = obj.toString();
        StringRequestMethod ST = new StringRequestMethod(getContext(), "https://queue-api.example/save_image_finish", "POST", dataSend);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String data) {
                lv.dismiss();
                try {
                    JSONObject json = new JSONObject(data);
                    if (!json.getBoolean("error")) {
                        dialogView.dismiss();
                    } else {
                        Toast.makeText(getActivity(), json.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getActivity(), ctx.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Calls a visitor. With the "speaker" preference at 0 it queues a spoken call through
     * GlobalClass and asks the server for the push only; otherwise the server is asked to do
     * everything. The custom call name replaces the counter name when set.
     */
    private void callVisitor(QueueListModel queueListModel) {
        boolean pushOnly = true;
        if (sharedPref.getInt("speaker") == 0) {
            pushOnly = false;
            try {
                JSONObject formatItems = new JSONObject();
                formatItems.put("user", queueListModel.getNama());
                formatItems.put("initial", counterInitial);
                String cname = sharedPref.getString("call_name_custom");
                formatItems.put("counter", cname.equals("") ? namaCounter : cname);
                formatItems.put("noAntre", String.valueOf(queueListModel.getNoAntrian()));
                formatItems.put("indo1", indo1);
                formatItems.put("indo2", indo2);
                formatItems.put("english1", english1);
                formatItems.put("english2", english2);
                formatItems.put("tag", "calling");
                formatItems.put("idAntre", String.valueOf(queueListModel.getID()));
                GlobalClass global = (GlobalClass) getActivity().getApplicationContext();
                global.addSpeak(formatItems, callFormattedIndo, callFormattedEng);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The last path segment is the boolean as "true" or "false", telling the server whether
        // the call was also spoken locally.
        String url = "https://queue-api.example/push_notif/" + queueListModel.getID() + "/" + counterID + "/" + pushOnly;
        StringRequestMethod ST = new StringRequestMethod(getContext(), url, "GET");
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String data) {
                try {
                    JSONObject jObj = new JSONObject(data);
                    // A "data" value of "empty" shows the user_use_speedid message; anything else
                    // confirms the call.
                    if (jObj.getString("data").equals("empty")) {
                        Toast.makeText(getContext(), R.string.user_use_speedid, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), R.string.user_called, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(getContext(), ctx.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Calling is refused while the counter is closed ("0") or in delay mode; both cases offer the
     * settings screen instead.
     */
    public void call(final QueueListModel queueListModel) {
        if (statusOpen.equals("0")) {
            notifyGoToSettings(getString(R.string.go_to_setting));
        } else {
            if (delayServiceSts) {
                notifyGoToSettings(getString(R.string.curently_delay_mode));
            } else {
                callVisitor(queueListModel);
            }
        }
    }

    /**
     * Sends the new status with the current time from getHour and, on success, updates the
     * visitor's status in the shared list. Finishing (3) goes straight on to the finish/forward
     * dialog so photos can be attached or the visitor passed on.
     */
    private void updateStatus(final QueueListModel data, final int status) {
        LoaderView lv = new LoaderView(getContext());
        String url = "https://queue-api.example/set_status/" + data.getID() + "/" + status + "/" + getHour();
        StringRequestMethod ST = new StringRequestMethod(getContext(), url, "GET");
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String _data) {
                lv.dismiss();
                try {
                    JSONObject json = new JSONObject(_data);
                    if (json.getBoolean("error")) {
                        Toast.makeText(getContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        int indexAdapter = getPositionAdapter(listVisitor, data.getID());
                        listVisitor.get(indexAdapter).setSTATUS(status);
                        adapter.notifyDataSetChanged();
                        if (status == 3) {
                            openForward(String.valueOf(data.getID()), "Finish/ Forward");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getContext(), ctx.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();
    }

    /**
     * Today's date in yyyy-MM-dd, sent as the client's date with new and forwarded queue entries.
     */
    private String getLocaleDate() {
        return (String) DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTime());
    }

    /**
     * Transfers a visitor to another spot. The picker's dataAdd JSON is extended with the photo
     * lists, ids, time, date and static form flag. Needs photoAttachment, which openForward sets
     * before the picker can be launched.
     */
    private void forward(
            String antreId, String spotId, String dataAdd) {
        LoaderView lv = new LoaderView(getContext());
        String realListPhoto = photoAttachment.getListPhotoString();
        String realListDelete = photoAttachment.getListDeleteString();
        JSONObject main = null;
        try {
            main = new JSONObject(dataAdd);
            main.put("image", realListPhoto);
            main.put("imagedel", realListDelete);
            main.put("spotId", spotId);
            main.put("antreId", antreId);
            main.put("jam", getHour());
            main.put("tglUser", getLocaleDate());
            main.put("static_form", sharedPref.getInt("static_form_sts"));
        } catch (JSONException e) {
            e.printStackTrace();
            // If dataAdd is not valid JSON, main is reset and the request body is an empty string.
            main = null;
        }
        String dataOut = "";
        if (main != null) {
            dataOut = main.toString();
        }
        StringRequestMethod ST = new StringRequestMethod(getContext(), "https://queue-api.example/add_foward", "POST", dataOut);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String _data) {
                lv.dismiss();
                try {
                    JSONObject json = new JSONObject(_data);
                    boolean error = json.getBoolean("error");
                    if (error) {
                        Toast.makeText(getContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        // Success closes the forward dialog if still shown and reloads the list
                        // from the first page, since the visitor has moved away.
                        if (dialogView.isShowing()) dialogView.dismiss();
                        Toast.makeText(getContext(), "Forward success", Toast.LENGTH_SHORT).show();
                        getListVisitor(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(getContext(), R.string.con_failed_try, Toast.LENGTH_SHORT).show();
                lv.dismiss();
            }
        });
        ST.call();
    }

    /**
     * Loads the counter's settings from the server, saves several of them to preferences, sets
     * open, booking and delay state, and then runs nextAction. A server error or an empty data
     * field shows the message and nextAction does not run.
     */
    private void checkInitSettingCounter(final OnComplete nextAction) {
        LoaderView lv = new LoaderView(getContext());
        String url = "https://queue-api.example/get_on_off_spot";
        JSONObject object = new JSONObject();
        try {
            object.put("spot", String.valueOf(counterID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String dataSend = object.toString();
        StringRequestMethod ST = new StringRequestMethod(getContext(), url, "POST", dataSend);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String data) {
                lv.dismiss();
                try {
                    JSONObject json = new JSONObject(data);
                    boolean error = json.getBoolean("error");
                    if (error) {
                        Toast.makeText(getContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!json.getString("data").equals("")) {
                            JSONArray arrJsn = json.getJSONArray("data");
                            JSONObject jObj = arrJsn.getJSONObject(0);
                            sharedPref.saveInt("static_form_sts", jObj.getInt("static_form"));
                            sharedPref.saveInt("apply_priority", jObj.getInt("apply_priority"));
                            sharedPref.saveBool("counterCheckInNotif", jObj.getInt("terima_notif") == 1);
                            statusOpen = jObj.getString("statuson");
                            statusBooking = jObj.getString("openbook");
                            delayServiceSts = jObj.getString("status_idle").equals("1");
                            if (delayServiceSts) {
                                delayServiceTime = jObj.getInt("waktu_idle");
                                delayServiceInfo = jObj.getString("keterangan_idle");
                            }
                            // Server call sentences replace the stored ones; this runs after
                            // initSpeaker, so the server's wording wins over the defaults.
                            if (jObj.has("call_text")) {
                                callFormattedIndo = jObj.getString("call_text");
                                sharedPref.saveString(SharePrefMan.CALL_SENTENCE_IND, callFormattedIndo);
                                callFormattedEng = jObj.getString("call_text_eng");
                                sharedPref.saveString(SharePrefMan.CALL_SENTENCE_ENG, callFormattedEng);
                            }
                            if (jObj.has("sound")) {
                                // The server's sound number is one-based and the stored index
                                // zero-based: a sound of 3 is saved and applied as 2.
                                int notifSoundId = jObj.getInt("sound") - 1;
                                sharedPref.saveInt(SharePrefMan.CALL_SENTENCE_RING, notifSoundId);
                                if (callingManager != null) {
                                    callingManager.setNotifSound(notifSoundId);
                                }
                            }
                            setOpenCounterState(statusOpen);
                            if (nextAction != null) {
                                nextAction.nextEvent();
                            }
                        } else {
                            Toast.makeText(getContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a network error a popup offers to retry; its retry loads settings again and then
            // reloads the list from the first page.
            @Override
            public void onResponseErrorCall(VolleyError error) {
                Toast.makeText(getContext(), ctx.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
                lv.dismiss();
                CommonPopup.customSimplePopup(getContext(),
                        ctx.getString(R.string.con_failed),
                        ctx.getString(R.string.con_failed_try),
                        ctx.getString(R.string.ok),
                        new CommonPopup.OnOk() {
                            @Override
                            public void onOk() {
                                checkInitSettingCounter(new OnComplete() {
                                    @Override
                                    public void nextEvent() {
                                        getListVisitor(true);
                                    }
                                });
                            }
                        });
            }
        });
        ST.call();
    }

    /**
     * Manual add dialog: the description must be non-empty as typed (spaces count) and the name
     * non-blank after trimming. The entry then goes to checkQueueLimit before any queue is
     * created.
     */
    private void addAntre() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setCancelable(true);
        final AlertDialog dialogAddManual = alert.create();
        View layoutAddManual = getLayoutInflater().inflate(R.layout.dialog_input_spot_kios, null);
        dialogAddManual.setView(layoutAddManual);
        String infoDesc = sharedPref.getString("info");
        final EditText etDesc = layoutAddManual.findViewById(R.id.et_desc);
        etDesc.setHint(infoDesc);
        final EditText etNama = layoutAddManual.findViewById(R.id.et_name);
        Button btCancel = layoutAddManual.findViewById(R.id.bt_cancel);
        Button btOk = layoutAddManual.findViewById(R.id.bt_next);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddManual.dismiss();
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etDesc.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please fill the description", Toast.LENGTH_SHORT).show();
                } else if (etNama.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "Please fill the name", Toast.LENGTH_SHORT).show();
                } else {
                    dialogAddManual.dismiss();
                    checkQueueLimit(etNama.getText().toString().trim(),
                            etDesc.getText().toString(),
                            counterID, namaCounter);
                }
            }
        });
        dialogAddManual.show();
    }

    /**
     * The hour and minute are zero-padded to two digits, so 9:05 becomes "09:05".
     */
    private String getHour() {
        String jam = "";
        Calendar mCal = Calendar.getInstance();
        int hour = mCal.get(Calendar.HOUR_OF_DAY);
        int minut = mCal.get(Calendar.MINUTE);
        // Only values below 10 get a leading zero, so 14:07 gives "14:07" through the other
        // branch.
        if (hour < 10) {
            jam = "0" + hour + ":" + (minut < 10 ? "0" : "") + minut;
        } else {
            jam = hour + ":" + (minut < 10 ? "0" : "") + minut;
        }
        return jam;
    }

    /**
     * Creates a queue entry with user id "0" and the priority settings, then opens the completion
     * screen with the new number and estimate. Its return is handled by addQueueCallBack, which
     * reloads the list.
     */
    private void addQueue(final String nama, String desc, final int kode, final String spot_nama) {
        LoaderView lv = new LoaderView(getContext(),ctx.getString(R.string.processing));
        JSONObject main = new JSONObject();
        try {
            main.put("spotId", kode);
            main.put("userId", "0");
            main.put("keterangan", desc);
            main.put("nama", nama);
            main.put("jam", getHour());
            main.put("tglUser", getLocaleDate());
            main.put("apply_priority", prioritySts);
            main.put("jumlah_priority", priorityCount);
            main.put("static_form", sharedPref.getInt("static_form_sts"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String dataOut = main.toString();
        StringRequestMethod ST = new StringRequestMethod(getContext(), "https://queue-api.example/add_queue", "POST", dataOut);
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String _data) {
                lv.dismiss();
                try {
                    JSONObject json = new JSONObject(_data);
                    boolean error = json.getBoolean("error");
                    if (error) {
                        Toast.makeText(getActivity(), json.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONArray data = json.getJSONArray("data");
                            JSONObject dataObj = data.getJSONObject(0);
                            int noAntre = dataObj.getInt("no");
                            String estimasi = dataObj.getString("estimas");
                            Intent in = new Intent(getContext(), KiosComplete.class);
                            in.putExtra("no", noAntre);
                            in.putExtra("counter", spot_nama);
                            in.putExtra("nama", nama);
                            // Printing is requested only when a Bluetooth printer preference is
                            // stored.
                            in.putExtra("print", !sharedPref.getString2("printer_bluetooth").equals(""));
                            in.putExtra("speed_id", false);
                            in.putExtra("estimasi", estimasi);
                            in.putExtra("initial", sharedPref.getString2(SharePrefMan.COUNTER_INITIAL).toUpperCase());
                            in.putExtra("site", sharedPref.getString(SharePrefMan.OFFICE_NAME2));
                            in.putExtra("isFromCounter", true);
                            addQueueCallBack.launch(in);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(getContext(), R.string.con_failed_try, Toast.LENGTH_SHORT).show();
            }
        });
        ST.call();

    }

    /**
     * Asks the server whether the spot's queue is full. When it is, adding goes ahead only if the
     * user confirms; otherwise addQueue runs at once.
     */
    private void checkQueueLimit(final String nama, final String desc, final int spot_id, final String spot_name) {
        LoaderView lv = new LoaderView(getContext());
        String url = "https://queue-api.example/check_max/" + spot_id;
        StringRequestMethod ST = new StringRequestMethod(getContext(), url, "GET");
        ST.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String _data) {
                lv.dismiss();
                try {
                    JSONObject json = new JSONObject(_data);
                    if (json.getBoolean("max")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("The Queue has full booked")
                                .setMessage("you might not serve today, do you want to continue?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        addQueue(nama, desc, spot_id, spot_name);

                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                    } else {
                        addQueue(nama, desc, spot_id, spot_name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                // A failed check offers a retry that repeats the same check with the same inputs.
                // The dialog is shown only while the host activity is not finishing, which
                // requires the fragment's context to be an Activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.con_failed).setMessage(R.string.check_conn)
                        .setPositiveButton(R.string.try_again, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkQueueLimit(nama, desc, spot_id, spot_name);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                if (!((Activity) getContext()).isFinishing()) {
                    dialog.show();
                }
            }
        });
        ST.call();
    }

    /**
     * Opens a chat link with the visitor's number; when a name is present a greeting with the
     * URL-encoded name is added as the message text.
     */
    public void message(QueueListModel content) {
        String url = "https://api.whatsapp.com/send?phone=" + content.getTelp();
        if (content.getNama() != null && !content.getNama().equals("")) {
            String message = Uri.encode(content.getNama());
            url += "&text=Hello%20" + message;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void resetAllImage() {
    }

    /**
     * Callback for code that must wait until checkInitSettingCounter has applied the counter's
     * settings.
     */
    private interface OnComplete {
        void nextEvent();
    }
}
