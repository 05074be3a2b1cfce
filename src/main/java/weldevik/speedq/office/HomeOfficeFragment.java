/*
 * Shows the office's counters as a paged, searchable list that is fetched by POST from a queue
 * API, with pull-to-refresh and an add button. onCreateView wires the views and then runs
 * checkInitialOffice, which sends the user to set operational days or to add a counter when those
 * stored counts are zero, and otherwise loads the first page. getSpot posts the site id, the
 * search keyword and the ids already shown, and populateData appends the parsed rows and decides
 * whether another page exists. Scrolling to the end, typing a search, swiping, and returning from
 * the add or setup screens all lead into getSpot, guarded by isLoadingList.
 */
package weldevik.speedq.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.adapter.AdapterCounter2;
import weldevik.speedq.model.CounterObject;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.DelayHandler;
import weldevik.speedq.utils.Misc;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.tts.CallingManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeOfficeFragment extends Fragment {

    /**
     * Read from the global instance in checkInitialOffice just before the first list load.
     */
    CallingManager callingManager;
    private Context context;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fab_add)
    Button fabAdd;
    @BindView(R.id.gv_spot)
    RecyclerView rvSpot;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.search_spot)
    SearchView searchSpot;
    @BindView(R.id.swipeRL)
    SwipeRefreshLayout swipeRefreshLayout;
    SharePrefMan sharePrefMan;

    private ArrayList<CounterObject> listDataSpot;
    AdapterCounter2 adapter;
    /**
     * Read from preferences in onCreateView and sent as id_site on every list request.
     */
    private int siteId = 0;

    /**
     * Current search text, sent as "search"; while it is non-empty, the stored counter count is
     * left untouched.
     */
    private String keyword = "";

    /**
     * Set while one delayed search is pending, so a burst of keystrokes starts only one timer.
     */
    private boolean isTyping = false;
    /**
     * Mirrors the search field's focus, so text changes made while it is unfocused start no
     * search.
     */
    private boolean shouldSearch = false;

    /**
     * Comma-prefixed list of ids already loaded, such as ",4,7", sent so the server returns only
     * the next page; a new load empties it.
     */
    String idSudah = "";
    /**
     * Guard that lets at most one list request run at a time; it is cleared in both response
     * callbacks.
     */
    boolean isLoadingList = false;
    /**
     * True when the last page held at least 10 rows; the scroll listener loads more only while it
     * is set.
     */
    boolean addMore = false;

    ActivityResultLauncher<Intent> addCounterCallBack;
    ActivityResultLauncher<Intent> initOfficeCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new counter reloads the list from the start, but only when AddCounter reports
        // RESULT_OK.
        addCounterCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    getSpot(true);
                }
            }
        });
        // Re-checks setup whatever the result, so the popup shows again if the operational days
        // are still zero.
        initOfficeCallback = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                checkInitialOffice();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for strings, preferences and intents, including inside network callbacks.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_site, container, false);
        ButterKnife.bind(this, view);
        // A fresh list and a null adapter make getSpot build a new adapter for this newly inflated
        // view.
        listDataSpot = new ArrayList<>();
        sharePrefMan = new SharePrefMan(context);
        siteId = sharePrefMan.getInt(getString(R.string.key_site_id));

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = null;
        rvSpot.setLayoutManager(linearLayoutManager);
        rvSpot.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visible = linearLayoutManager.getChildCount();
                int total = linearLayoutManager.getItemCount();
                int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Loads more when the last row is reached: with 5 rows visible starting at
                // position 5 of 10, 5 + 5 >= 10, so the next page is fetched if addMore is set.
                if (visible + firstVisible >= total && !isLoadingList) {
                    if (addMore)
                        getSpot(false);
                }
            }
        });

        setSearchSpot();
        setSwipeRefresh();

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCounterCallBack.launch(new Intent(context, AddCounter.class));
            }
        });
        changeFont();
        checkInitialOffice();
        return view;
    }

    private void checkInitialOffice() {
        // The operational-day check comes before the counter check, and each fires only when its
        // key exists and holds 0; missing keys fall through to loading the list.
        if (sharePrefMan.isContain(SharePrefMan.COUNTER_OPT_DAY_COUNT) && sharePrefMan.getInt(SharePrefMan.COUNTER_OPT_DAY_COUNT) == 0) {
            CommonPopup.customConfirmPopup(getContext(), context.getString(R.string.warning),
                    context.getString(R.string.add_opt_day), context.getString(R.string.ok), new CommonPopup.OnOk() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent(getContext(), OfficeOperationalDay.class);
                            initOfficeCallback.launch(intent);
                        }
                    }, context.getString(R.string.cancel), null);
        } else if (sharePrefMan.isContain(SharePrefMan.COUNTER_COUNT) && sharePrefMan.getInt(SharePrefMan.COUNTER_COUNT) == 0) {
            CommonPopup.customConfirmPopup(getContext(), context.getString(R.string.warning),
                    context.getString(R.string.add_counter), context.getString(R.string.ok), new CommonPopup.OnOk() {
                        @Override
                        public void onOk() {
                            addCounterCallBack.launch(new Intent(context, AddCounter.class));
                        }
                    }, context.getString(R.string.cancel), null);
        } else {
            // When no calling manager exists yet, the global one is created before the list loads.
            callingManager = GlobalClass.getInstance().getCalingManager();
            if (callingManager == null) {
                GlobalClass.getInstance().setCallingManager();
            }
            getSpot(true);
        }
    }

    private void setSearchSpot() {
        searchSpot.setQueryHint(getString(R.string.search_counter));

        searchSpot.setIconifiedByDefault(true);
        searchSpot.clearFocus();
        searchSpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the collapsed search icon expands the field.
                searchSpot.setIconified(false);
            }
        });

        searchSpot.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                shouldSearch = hasFocus;
            }
        });

        searchSpot.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Submitting searches at once, without the typing delay.
                keyword = text;
                getSpot(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                keyword = text;
                if (!isTyping && shouldSearch) {
                    isTyping = true;
                    // Debounce: the first change starts a one-second timer, and later changes only
                    // update keyword, so the search that fires uses the latest text.
                    new DelayHandler(1000, new DelayHandler.OnDelayHandler() {
                        @Override
                        public void nextEvent() {
                            if (isLoadingList) {
                                // If a load is still running, the same callback is rescheduled for
                                // another second; isTyping stays true, so no second timer starts.
                                new DelayHandler(1000, this);
                                return;
                            }
                            getSpot(true);
                            isTyping = false;
                        }
                    });
                }
                return false;
            }
        });
    }

    private String getIdSudah() {
        // Drops the leading comma, turning ",4,7" into "4,7"; with nothing loaded it sends "0".
        return idSudah.length() > 0 ? idSudah.substring(1) : "0";
    }

    public void getSpot(boolean isNewLoad) {
        if (isLoadingList) return;
        isLoadingList = true;
        // A new load starts from an empty list and forgets the loaded ids, so the request returns
        // the first page.
        if (isNewLoad) {
            listDataSpot.clear();
            idSudah = "";
        }

        if (adapter == null) {
            adapter = new AdapterCounter2(getContext(), listDataSpot);
            rvSpot.setAdapter(adapter);
        }

        // The adapter shows its loading state until a response or error arrives.
        adapter.setLoading(true, listDataSpot);

        // This local copy, with the comma removed, shadows the field that keeps accumulating ids.
        String idSudah = getIdSudah();
        // JSONObject.quote escapes and quotes the keyword; the site id and the ids are digits and
        // commas inside fixed quotes.
        String jsonString = "{\"id_site\":\"" + siteId + "\", \"search\":" + JSONObject.quote(keyword) + ", \"id_sudah\":\"" + idSudah + "\"}";

        StringRequestMethod strReq = new StringRequestMethod(getContext(), "https://api.queue.example/get_ListSpot", "POST", jsonString);
        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // The flag is cleared before parsing, so a failing parse still allows the next
                // request.
                isLoadingList = false;
                populateData(response, isNewLoad);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                isLoadingList = false;
                // Keeps the rows already loaded and only ends the loading state.
                adapter.setLoading(false, listDataSpot);
                if (getContext() != null)
                    Toast.makeText(getContext(), context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        strReq.call();
    }

    private void addIdSudah(int id) {
        // Every id gets its own comma prefix, which getIdSudah strips once at the front.
        String result = "," + id;
        idSudah = idSudah.concat(result);
    }

    private void populateData(String response, boolean isNewLoad) {
        try {
            JSONObject object = new JSONObject(response);
            boolean success = object.getBoolean("success");
            if (success) {
                JSONArray array = object.getJSONArray("data");
                // Clears again on a new load, so rows added between the request and this response
                // are not shown twice.
                if (isNewLoad) listDataSpot.clear();
                // Ten rows or more is taken to mean another page may exist: 10 rows sets addMore,
                // while 7 clears it and stops further scroll loads.
                addMore = array.length() >= 10;
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject one = array.getJSONObject(i);
                        CounterObject aCounterObject = new CounterObject();
                        aCounterObject.USERNAME = one.getString("username");
                        aCounterObject.COUNTER_ID = one.getInt("id_spot");
                        addIdSudah(aCounterObject.COUNTER_ID);
                        aCounterObject.COUNTER_NAME = one.getString("nama");
                        aCounterObject.INITIAL = one.getString("initial");
                        aCounterObject.PERSON_NAME = one.getString("person");
                        aCounterObject.IMAGE_PATH = one.getString("logo");
                        aCounterObject.MANAGEABLE = one.getInt("allow_manage") == 1;
                        // Colours are chosen at random each time a row is parsed, so they change
                        // on every reload.
                        aCounterObject.COLOR = Misc.getRandomSoftColor();

                        listDataSpot.add(aCounterObject);
                    }
                }
                // The empty label reflects the whole list, not just this page.
                if (listDataSpot.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
                // Only an unfiltered result updates the stored COUNTER_COUNT that
                // checkInitialOffice reads; the value saved is the number of rows loaded so far.
                if (keyword.isEmpty() && sharePrefMan.getInt(SharePrefMan.COUNTER_COUNT) != listDataSpot.size())
                    sharePrefMan.saveInt(SharePrefMan.COUNTER_COUNT, listDataSpot.size());
                adapter.setLoading(false, listDataSpot);
            } else {
                adapter.setLoading(false, listDataSpot);
                // The server's own message is shown when success is false.
                Toast.makeText(getContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON ends the loading state and shows the same connection message as a
            // network error.
            adapter.setLoading(false, listDataSpot);
            if (getContext() != null)
                Toast.makeText(getContext(), context.getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
        }
    }

    private void setSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once, because the adapter shows its own loading
                // state.
                swipeRefreshLayout.setRefreshing(false);
                if (!isLoadingList) {
                    getSpot(true);
                }
            }
        });
    }

    private void changeFont() {
        // The font file name comes from a string resource, and only the title uses it.
        Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), context.getString(R.string.helvetica));

        TextView[] allTv = {tvTitle};
        for (int i = 0; i < allTv.length; i++) {
            allTv[i].setTypeface(myTypeface);
        }
    }
}
