/*
 * Shows the history of off days for the office stored in shared preferences, optionally narrowed
 * to one counter, loading more pages as the user scrolls. onCreate reads the office id and the
 * counterId argument. onCreateView inflates the layout and calls initLayout, which attaches the
 * list and its scroll listener and starts the first load. Each readData call posts a JSON body
 * carrying the ids already loaded and shows the adapter's progress row. On response, populateData
 * appends the new rows to listDays, which the adapter shares. isLoading and addMore keep the
 * scroll listener from starting overlapping requests or requests after the last page.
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

public class OffDayHistoryFragment extends Fragment {
    RecyclerView rvList;
    OffDayHistoryAdapter adapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * The same list instance is handed to the adapter, so rows appended here are what it shows.
     */
    ArrayList<OptDayModel> listDays = new ArrayList<>();

    /**
     * Comma-prefixed list of loaded record ids. For example, rows with ids 3, 7 and 9 give
     * ",3,7,9".
     */
    String idRecord = "";
    /**
     * Starts true, so scrolling before the first response cannot start a second request.
     */
    boolean isLoading = true;
    /**
     * Set false once a page returns fewer than 10 rows or none, which stops further page requests.
     */
    boolean addMore = true;

    int officeID, counterID;
    SharePrefMan sharePref;

    /**
     * A counterID of 0 behaves like having no counter, because readData then omits id_spot.
     */
    public static OffDayHistoryFragment newInstance(int counterID) {
        OffDayHistoryFragment fragment = new OffDayHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("counterId", counterID);
        fragment.setArguments(args);
        return fragment;
    }

    public OffDayHistoryFragment() {
        adapter = null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharePref = new SharePrefMan(getContext());
        // The office id is read only here, once per fragment instance.
        officeID = sharePref.getInt(SharePrefMan.OFFICE_ID);

        if (getArguments() != null) {
            counterID = getArguments().getInt("counterId");
        }
    }

    private void initLayout(View view){
        // Resetting the adapter makes readData create a fresh one and attach it to the new
        // RecyclerView whenever the view is recreated.
        adapter = null;

        layoutManager = new LinearLayoutManager(getContext());
        rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(layoutManager);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: 8 children visible starting at position 12, with 20 items in total,
                // gives 20 >= 20, so the end of the list is on screen.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    if (!isLoading){
                        if (addMore){
                            readData(false);
                        }
                    }
                }
            }
        });

        // The first load clears the list and the loaded ids before requesting.
        readData(true);
    }

    private String getIdLoaded(){
        // Drops the leading comma, so ",3,7" becomes "3,7". An empty record gives an empty string.
        return idRecord.length() > 0 ? idRecord.substring(1) : "";
    }

    private void readData(final boolean newLoad){
        if (newLoad) {
            listDays.clear();
            idRecord = "";
        }

        String idLoaded = getIdLoaded();
        String sendData;
        // id_spot is sent only for a nonzero counter. id_sudah always carries the ids already
        // loaded.
        if(counterID != 0) {
            sendData = "{\"id_site\":\"" + officeID + "\", \"id_spot\":\"" + counterID + "\", \"id_sudah\":\"" + idLoaded + "\"}";
        } else {
            sendData = "{\"id_site\":\"" + officeID + "\", \"id_sudah\":\"" + idLoaded + "\"}";
        }

        // Created on the first request after each initLayout, attached once, and reused by later
        // pages.
        if (adapter == null) {
            adapter = new OffDayHistoryAdapter(getContext(), listDays);
            rvList.setAdapter(adapter);
        }

        // Shows the progress row. The list argument has no effect while loading is being switched
        // on.
        adapter.setAllowLoading(true, listDays);
        isLoading = true;

        StringRequestMethod strPro = new StringRequestMethod(getContext(), "https://queue.example/getHistoryOffDays", "POST", sendData);
        strPro.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // isLoading is cleared before parsing, while addMore is updated inside
                // populateData.
                isLoading = false;
                populateData(response, newLoad);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // Hides the progress row but leaves addMore unchanged, so scrolling to the end
                // again retries the same page.
                adapter.setAllowLoading(false, listDays);
                isLoading = false;
                // After the user has left, the fragment has no context for the message.
                if (isAdded())
                    Toast.makeText(getContext(), getString(R.string.con_failed_try),Toast.LENGTH_SHORT).show();
            }
        });
        strPro.call();
    }

    private void populateData(final String data, boolean isNewLoad){
        int i;
        try {
            JSONObject response = new JSONObject(data);
            boolean isSuccess = response.getBoolean("success");
            if(isSuccess) {
                JSONArray filesArray = response.getJSONArray("data");

                if(filesArray.length() > 0) {
                    for (i = 0; i < filesArray.length(); i++) {
                        JSONObject rowData = filesArray.getJSONObject(i);
                        OptDayModel optDayModel = new OptDayModel();
                        optDayModel.ID = rowData.getInt("id");
                        optDayModel.DATE = rowData.getString("tgl");
                        optDayModel.DESC = rowData.getString("keterangan");
                        idRecord += "," + optDayModel.ID;
                        listDays.add(optDayModel);
                        // Fewer than 10 rows is taken as the last page. A page of 10 keeps addMore
                        // true, and a page of 7 sets it false.
                        addMore = filesArray.length() >= 10;
                    }
                }else {
                    addMore = false;
                }

                // Turning loading off also refreshes the adapter, which makes the rows appended
                // above visible.
                adapter.setAllowLoading(false, listDays);
            } else {
                adapter.setAllowLoading(false, listDays);
                // When success is false, the message from the response is shown and addMore keeps
                // its previous value.
                Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse error is only printed. setAllowLoading is not called on this path, so the
            // progress row stays shown.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.office_tab_history_day, container, false);

        // Runs each time the view is created, starting a fresh first load with a new adapter.
        initLayout(view);

        return view;
    }
}
