/*
 * Shows a scrolling, page-by-page history of day records for the stored office and, when one is
 * given, a single counter. The view setup attaches a scroll listener and starts the first load.
 * Each load POSTs the office, the optional counter and the IDs already shown. The response is
 * parsed into OptDayModel items that are appended to the shared list the adapter displays. The
 * flags isLoading and addMore gate when the next page may be requested.
 */
package weldevik.speedq.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.model.OptDayModel;
import weldevik.speedq.session.SharePrefMan;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDayHistoryFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the counter ID that onCreate reads back.
     */
    private static final String PARAM2 = "counterId";

    ArrayList<OptDayModel> listDays = new ArrayList<>();
    RecyclerView rvList;
    RecyclerView.LayoutManager layoutManager;
    // Comma-prefixed list of record IDs already loaded, sent so the server skips them
    String idRecord = "";

    /**
     * isLoading starts true so scrolling cannot fire a request before the first one is made. Once
     * addMore is false, no further pages are requested until a fresh first load.
     */
    boolean isLoading = true, addMore = true;
    int officeID, counterID;
    SharePrefMan sharePref;
    AddDayHistoryAdapter adapter = null;

    public static AddDayHistoryFragment newInstance(int counterId) {
        AddDayHistoryFragment fragment = new AddDayHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM2, counterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharePref = new SharePrefMan(getContext());
        officeID = sharePref.getInt(SharePrefMan.OFFICE_ID);
        // Without arguments, counterID stays 0, which makes readData send the request without
        // id_spot.
        if (getArguments() != null) counterID = getArguments().getInt(PARAM2);
    }

    private void initLayout(View view) {
        // Clearing the adapter makes readData build a new one and attach it to this view's
        // RecyclerView, so a recreated view is not left without an adapter.
        adapter = null;

        layoutManager = new LinearLayoutManager(getContext());
        rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(layoutManager);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItem = layoutManager.getChildCount();
                int total = layoutManager.getItemCount();
                int firstVisisbleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Fires once the last visible row reaches the end of the list. For example, first
                // visible 0 plus 10 visible against a total of 10 gives 10 >= 10. The inner check
                // keeps this from starting a second request while one is pending or after paging
                // has ended.
                if ((firstVisisbleItem + visibleItem) >= total) {
                    if (!isLoading && addMore) {
                        readData(false);
                    }
                }
            }
        });

        readData(true);
    }

    private String getIdLoaded() {
        String result = "";
        // Drops the leading comma, so ",5,9" becomes "5,9", and an empty string stays empty.
        if (idRecord.length() > 0) result = idRecord.substring(1);
        return result;
    }

    private void readData(boolean first) {
        // A first load discards earlier rows and IDs, so the server is asked for the list from its
        // start.
        if (first) {
            listDays.clear();
            idRecord = "";
        }

        if (adapter == null) {
            adapter = new AddDayHistoryAdapter(getContext(), listDays, counterID);
            rvList.setAdapter(adapter);
        }

        // Called with true before each request. Every completion path, whether a response, a parse
        // failure or a network error, calls it again with false.
        adapter.setAllowLoading(true, listDays);
        String rIdLoaded = getIdLoaded();
        String rawParam = "";

        // The JSON body is assembled by string concatenation, and id_sudah carries the
        // comma-separated IDs already loaded.
        if (counterID != 0)
            rawParam = "{\"id_site\":\"" + officeID + "\", \"id_spot\":\"" + counterID + "\", \"id_sudah\":\"" + rIdLoaded + "\"}";
        else
            rawParam = "{\"id_site\":\"" + officeID + "\", \"id_sudah\":\"" + rIdLoaded + "\"}";

        // Set before the call so scroll events arriving during the request do not trigger another
        // readData.
        isLoading = true;
        StringRequestMethod manager = new StringRequestMethod(getContext(), "https://api.office-queue.example/getHistoryAddDays", "POST", rawParam);
        manager.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                isLoading = false;
                populateData(response);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                isLoading = false;
                adapter.setAllowLoading(false, listDays);
                // The fragment may have been detached while the request was pending, and getString
                // needs it attached.
                if (isAdded())
                    Toast.makeText(getContext(), getString(R.string.con_failed_try), Toast.LENGTH_SHORT).show();
            }
        });
        manager.call();
    }

    private void populateData(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // When success is false, the list and addMore are left unchanged and the server's
            // message is shown.
            Boolean success = obj.getBoolean("success");

            if (success) {
                JSONArray arrJson = obj.getJSONArray("data");

                if (arrJson.length() > 0) {
                    for (int i = 0; i < arrJson.length(); i++) {
                        JSONObject jsObj = arrJson.getJSONObject(i);

                        OptDayModel model = new OptDayModel();
                        model.ID = jsObj.getInt("id");
                        model.TIME_OPEN = jsObj.getString("jam_buka");
                        model.TIME_CLOSE = jsObj.getString("jam_tutup");
                        model.DATE = jsObj.getString("tgl");
                        if (jsObj.has("batas")) { model.LIMIT_Q = jsObj.getInt("batas"); }

                        // Records the ID so the next request's id_sudah excludes this row.
                        idRecord += "," + model.ID;
                        listDays.add(model);
                        // Paging continues only when the page held at least 10 rows. A page of 7
                        // sets addMore to false, and the end of the list no longer triggers loads.
                        addMore = arrJson.length() >= 10;
                    }
                } else {
                    // An empty page ends paging.
                    addMore = false;
                }

                adapter.setAllowLoading(false, listDays);

            } else {
                adapter.setAllowLoading(false, listDays);
                Toast.makeText(getContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException je) {
            je.printStackTrace();
            // A malformed response also ends paging, so further scrolling does not keep retrying
            // the same failing request.
            addMore = false;
            adapter.setAllowLoading(false, listDays);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.office_tab_history_day, container, false);
        initLayout(view);
        return view;
    }
}
