/*
 * Lists one visitor's queue history at the counter stored in preferences. Rows are paged by
 * telling the server which ids are already shown. readData posts id_spot, id_user and "sudah", a
 * comma list of antreId values already loaded, and appends the returned rows to historyData. The
 * nested adapter shares that same list, adds a progress row at the end while loading, and maps
 * each row's status code to a label and icon. Scrolling to the end loads more only while the last
 * page was full. Swipe-to-refresh restarts from an empty list.
 */
package weldevik.speedq.counter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.model.QueueListModel;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.time.StaticTime;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorHistory extends AppCompatActivity {
    boolean isLoading;
    /**
     * True only after a page of 50 or more rows. A new load resets it to false.
     */
    boolean addMore;
    int counterId = 0;
    int visitorId = 0;
    /**
     * Collects ",id" for every loaded row, so it keeps a leading comma. For example, ids 12 and 15
     * give ",12,15", which getSudah sends as "12,15".
     */
    String idSudah = "";

    AdapterHistory adapter;
    ArrayList<QueueListModel> historyData = new ArrayList<>();
    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        SharePrefMan prefMan = new SharePrefMan(this);
        // The counter comes from saved preferences and the visitor from the intent extra
        // "visitorId", which defaults to 0.
        counterId = prefMan.getInt(SharePrefMan.COUNTER_ID);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            visitorId = extras.getInt("visitorId",0);
        }

        initLayout();
        readData(true);
    }

    private void initLayout(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(layoutManager);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int vcount = layoutManager.getChildCount();
                int tcount = layoutManager.getItemCount();
                int fvis = layoutManager.findFirstVisibleItemPosition();
                // Loads the next page when the end is visible. isLoading blocks overlapping
                // requests, and addMore stops requests after a short page.
                if ((vcount + fvis) >= tcount && !isLoading && addMore){
                    readData(false);
                }
            }
        });

        SwipeRefreshLayout swRefresh = findViewById(R.id.swipeRefresh);
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, and the adapter's footer row shows
                // progress instead. A refresh during a load is ignored.
                swRefresh.setRefreshing(false);
                if (!isLoading){
                    readData(true);
                }
            }
        });
    }

    private void readData(boolean newLoad) {
        isLoading = true;
        if (newLoad){
            // A new load empties the shared list and forgets the sent ids, so the server returns
            // from the start.
            historyData.clear();
            addMore = false;
            idSudah = "";
        }
        // The adapter is created once and holds the same historyData list. Later loads reuse it.
        if (adapter == null){
            adapter = new AdapterHistory(this, historyData);
            rvList.setAdapter(adapter);
        }
        // Adds the footer row; getItemCount becomes size + 1 once the posted update runs.
        adapter.setLoading(true,historyData);
        String sudah = getSudah(newLoad);
        // The body is built by string concatenation, with all three values sent as JSON strings.
        String json = "{\"id_spot\":\"" + counterId + "\", \"id_user\":\"" + visitorId + "\", \"sudah\":\"" + sudah + "\"}";
        StringRequestMethod strRequest = new StringRequestMethod(this, "https://api.queue-service.example/HistoryAntrianUser","POST", json);
        strRequest.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                // Cleared before parsing, so every outcome frees scrolling and refresh for the
                // next request.
                isLoading = false;
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean status = jsonResponse.getBoolean("success");
                    if (status) {
                        JSONArray array = jsonResponse.getJSONArray("data");
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                QueueListModel model = new QueueListModel();
                                JSONObject object = array.getJSONObject(i);
                                model.ID = object.getInt("antreId");
                                // Each id is recorded so the next page excludes rows already
                                // shown.
                                idSudah += ","+model.ID;
                                String checkedIN = object.getString("checkin");

                                String tgl_format = object.getString("tgl_format");

                                // The result has the shape "date (time)", using checkin or, when
                                // checkin is empty, estimasi. onBindViewHolder parses it as
                                // "dd-MM-yyyy (HH:mm)", so both parts must match that pattern.
                                model.DATE = tgl_format + " (" +
                                        (checkedIN.equals("") ? object.getString("estimasi") : checkedIN)
                                        + ")";

                                model.setSTATUS(object.getInt("statusAntrean"));
                                // An empty "keterangan" is shown as "-".
                                model.KETERANGAN = !object.getString("keterangan").equals("") ? object.getString("keterangan") : "-";
                                // "paid" is optional. When it is absent, PAID keeps the value
                                // QueueListModel gives it, and the bind step hides the paid icon
                                // for negative values.
                                if (object.has("paid")) {
                                    model.PAID = object.getInt("paid");
                                }
                                historyData.add(model);
                            }
                            // The page size is taken to be 50. A page of 49 rows stops further
                            // scroll loading.
                            addMore = array.length() >= 50;
                            adapter.setLoading(false,historyData);
                        } else {
                            adapter.setLoading(false,historyData);
                        }
                    } else {
                        adapter.setLoading(false,historyData);
                        // On success false, the server's message is shown as a toast and the list
                        // is left as it was.
                        Toast.makeText(VisitorHistory.this, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    adapter.setLoading(false,historyData);
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                isLoading = false;
                adapter.setLoading(false,historyData);
            }
        });
        strRequest.call();
    }

    /**
     * The first load sends "0". Later loads send the collected ids without the leading comma, or
     * "0" if none were collected.
     */
    private String getSudah(boolean firstLoad) {
        if (firstLoad) return "0";
        return idSudah.length() > 0 ? idSudah.substring(1) : "0";
    }

    private static class AdapterHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        ArrayList<QueueListModel> dataHistory;
        boolean isLoading = false;

        public AdapterHistory(Context context, ArrayList<QueueListModel> dataHistory) {
            this.context = context;
            this.dataHistory = dataHistory;
        }

        /**
         * Posts to the main looper so RecyclerView updates happen on the UI thread. True only sets
         * the footer flag; false also takes the given list, which here is the same historyData
         * object.
         */
        public void setLoading(final boolean status, final ArrayList<QueueListModel> datanya){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    isLoading = status;
                    if (!status){
                        dataHistory = datanya;
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 inflates a history row and type 0 inflates the progress footer. ViewLoading
            // extends MyHolder, so both fit the return type.
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.visitor_history_adapter,parent,false);
                return new MyHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_adapter,parent,false);
                return new ViewLoading(view);
            }
        }

        @Override
        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (!(holder instanceof ViewLoading)) {
                QueueListModel data = dataHistory.get(position);
                // Reformats DATE from "dd-MM-yyyy (HH:mm)" into weekday, day, short month, year
                // and time.
                String tanggal = StaticTime.formatDateFromString("dd-MM-yyyy (HH:mm)","EEEE, dd MMM yyyy (HH:mm)",data.DATE);
                MyHolder myHolder = (MyHolder)holder;
                myHolder.tvDate.setText(tanggal);
                myHolder.tvKet.setText(data.KETERANGAN);
                // Status codes map as follows: 0 is Booked, shown as "In Review" when REVIEWED is
                // 0; 1 is Checked In; 2 is On Process; 3 and 6 are Completed; 4 is Canceled; 5 is
                // Rejected.
                if (data.STATUS == 2) {
                    myHolder.tvStatus.setText("On Process");
                    myHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_orange_on_process));
                } else if (data.STATUS == 3) {
                    myHolder.tvStatus.setText("Completed");
                    myHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_complete));
                } else if (data.STATUS == 1) {
                    myHolder.tvStatus.setText("Checked In");
                    myHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_checked_in));
                } else if (data.STATUS == 0) {
                    myHolder.tvStatus.setText("Booked");
                    myHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_grey_book));
                    if (data.REVIEWED == 0) {
                        myHolder.tvStatus.setText("In Review");
                        myHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_checked_in));
                    }
                } else if (data.STATUS == 4) {
                    myHolder.tvStatus.setText("Canceled");
                    myHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_cancel_red));
                }else if (data.STATUS == 5) {
                    myHolder.tvStatus.setText("Rejected");
                    myHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_cancel_red));
                }else if (data.STATUS == 6) {
                    myHolder.tvStatus.setText("Completed");
                    myHolder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_complete));
                }
                myHolder.ivStatus.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // A PAID of 0 or more shows the money icon, green for 1 and grey otherwise. A
                // negative value hides it.
                if(data.PAID >=0){
                    myHolder.ivPaid.setVisibility(View.VISIBLE);
                    myHolder.ivPaid.setImageDrawable(data.PAID ==1 ?
                            context.getResources().getDrawable(R.drawable.ic_money_green_24):
                            context.getResources().getDrawable(R.drawable.ic_money_grey_24)
                    );
                    myHolder.ivPaid.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }else{
                    myHolder.ivPaid.setVisibility(View.GONE);
                }
            } else {
                ViewLoading loading = (ViewLoading)holder;
                loading.pb.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // The extra position is the progress footer, placed after the last data row.
            if (isLoading){
                return dataHistory.size() + 1;
            }
            return dataHistory.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (isLoading){
                // Only the position equal to the list size is the footer (type 0). Every other
                // position is a data row.
                if (position == dataHistory.size()){
                    return 0;
                }
                return 1;
            }
            return 1;
        }

        private static class ViewLoading extends MyHolder {
            ProgressBar pb;
            ViewLoading(View view){
                super(view);
                pb = view.findViewById(R.id.loader);
                pb.setVisibility(View.VISIBLE);
            }
        }

        public static class MyHolder extends RecyclerView.ViewHolder{
            TextView tvDate, tvKet, tvStatus;
            ImageView ivStatus, ivPaid;

            public MyHolder(View itemView) {
                super(itemView);
                tvDate = itemView.findViewById(R.id.tv_tgl);
                tvKet = itemView.findViewById(R.id.tv_ket);
                ivStatus = itemView.findViewById(R.id.iv_status_color);
                ivPaid = itemView.findViewById(R.id.iv_paid);
                tvStatus = itemView.findViewById(R.id.tv_status);
            }
        }
    }

}
