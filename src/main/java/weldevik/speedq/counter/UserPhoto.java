/*
 * Shows a user's paged queue history for one spot, with a spinner that switches between two
 * history types. On each spinner selection the list, the cursor and the flags are reset, and
 * getGallery is called. getGallery requests a page keyed by userID, curId, historyType and spotID.
 * curId is the antreId of the last row received, so each request continues from where the previous
 * one ended. Scrolling to the end asks for another page unless lastItem is set or a request is in
 * flight. Parsed rows are appended to listHistory, and the adapter is created on the first
 * non-empty page or notified after that. One snackbar reports loading or empty status, and the
 * other reports failure with a retry action.
 */
package weldevik.speedq.counter;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.adapter.AdapterUserPhotoVertical;
import weldevik.speedq.dataList.HistoryData;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserPhoto extends AppCompatActivity {
    LinearLayoutManager linearLayoutManager;
    RecyclerView rvPhoto;
    AVLoadingIndicatorView aviLoading;
    /**
     * Stays false until the first response for the current type has been handled. While false,
     * getGallery shows the loading indicator, and an empty page shows "Empty History" instead of
     * just dismissing the status snackbar.
     */
    boolean loadOnce = false;
    List<HistoryData> listHistory = new ArrayList<>();
    AdapterUserPhotoVertical adapterUserPhotoVertical;
    String historyType;
    /**
     * Cursor sent in the URL. It is "0" for the first page of a type and is then overwritten with
     * each parsed row's antreId, so it ends up holding the last row's id.
     */
    String curId = "0";
    Spinner spType;
    List<String> type = new ArrayList<>();
    String spotID = "";
    String userID;
    /**
     * Set when a page has fewer than 10 rows. It stops scroll paging until the spinner selection
     * resets it.
     */
    boolean lastItem = false;
    /**
     * dateFormat parses the incoming "tgl" value as day-month-year. dateFormat2 then renders it as
     * the weekday name, the day number and the month name.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEEE dd MMMM");
    /**
     * True while a request is in flight, which keeps the scroll listener from firing duplicate
     * requests. Every handled outcome of the latest request sets it back to false.
     */
    boolean isLoadinf = false;
    /**
     * Counts requests sent; a response whose number is no longer the latest belongs to an earlier
     * type selection and is ignored.
     */
    int requestCount = 0;
    /**
     * snackbar carries status text (loading or empty). snackbar2 is the failure message with a
     * "Try Again" action.
     */
    Snackbar snackbar,snackbar2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extra "data" is the user id and "id" is the spot id; both go into the request URL.
        // Without extras, userID stays null and spotID stays "".
        Bundle b = getIntent().getExtras();
        if (b != null) {
            userID = b.getString("data");
            spotID = b.getString("id");
            Log.e("userID",""+userID);
            Log.e("spotID",""+spotID);
        }
        setContentView(R.layout.activity_user_photo);
        spType = (Spinner) findViewById(R.id.sp_history);
        aviLoading = (AVLoadingIndicatorView) findViewById(R.id.loading_history);
        Toolbar tb = (Toolbar) findViewById(R.id.tool_bar);

        setupSpinner();
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        rvPhoto = (RecyclerView) findViewById(R.id.rv);
        scrollListener();
        setupSnack();
    }

    /**
     * Creates the layout manager that the listener reads. getGallery attaches it to rvPhoto when
     * it first creates the adapter.
     */
    private void scrollListener(){
        linearLayoutManager = new LinearLayoutManager(this);
        rvPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Fires when the last item is on screen. Example: 10 items, first visible position
                // 3 and 7 children gives 10 >= 10. The pastVisibleItems >= 0 check excludes the -1
                // returned when nothing is laid out.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    if (pastVisibleItems >= 0 && !lastItem && !isLoadinf) {
                        getGallery();
                    }
                }
            }
        });
    }

    private void setupSnack() {
        // LENGTH_INDEFINITE keeps the bar up until code dismisses it, which the response handlers
        // do.
        snackbar = Snackbar.make(findViewById(R.id.main), "Empty History", Snackbar.LENGTH_INDEFINITE);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        snackbar2 = Snackbar.make(findViewById(R.id.main), "Something went wrong", Snackbar.LENGTH_INDEFINITE)
                .setAction("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry reuses the current curId and historyType, so it re-requests the
                        // page that failed.
                        snackbar2.dismiss();
                        getGallery();
                    }
                });

        View sbView2 = snackbar2.getView();
        sbView2.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    }

    private void setupSpinner(){
        type.add("History in counter");
        type.add("History in office");
        // Dropdown rows are built with getView, so they use the spinner_item layout with
        // accent-coloured text. That layout must contain android.R.id.text1.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, type) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView text = (TextView) view.findViewById(android.R.id.text1);
                text.setTextColor(getResources().getColor(R.color.colorAccent));
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(adapter);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected position becomes the type sent to the server: "0" for the first
                // entry and "1" for the second, following the order they were added above.
                historyType = String.valueOf(i);
                // Clears the shared list and notifies the old adapter so it drops its rows. The
                // adapter reference is then nulled so the next non-empty page builds a fresh one,
                // and curId "0" restarts paging from the beginning.
                listHistory.clear();
                lastItem = false;
                loadOnce = false;
                aviLoading.show();
                if (adapterUserPhotoVertical != null){
                    adapterUserPhotoVertical.notifyDataSetChanged();
                }
                adapterUserPhotoVertical = null;
                curId = "0";
                getGallery();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void getGallery() {
        isLoadinf = true;
        if (!loadOnce){
            aviLoading.show();
        }
        if (snackbar2.isShown()) {
            snackbar2.dismiss();
        }
        snackbar.setText("Loading History");
        snackbar.show();
        // Path segments in order: user, cursor, history type, spot.
        String url = "https://api.queue-service.example/getHistoryAn/" + userID + "/" + curId + "/" + historyType + "/" + spotID;
        final StringRequestMethod strReq = new StringRequestMethod(this,url, "GET");
        // Captured per request. The listener compares it with requestCount to drop responses from
        // a superseded selection.
        final int requestNo = ++requestCount;

        strReq.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                if (requestNo != requestCount) {
                    return;
                }
                if (snackbar.isShown()) {
                    snackbar.dismiss();
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    String message = object.getString("message");
                    // "Data Empty" shows the empty status whatever the error flag is. When error
                    // is true, the same message also suppresses the failure snackbar below.
                    if (message.equals("Data Empty")){
                        snackbar.setText("Empty History");
                        snackbar.show();
                    }
                    if (!object.getBoolean("error")) {
                        String data = object.getString("data");
                        JSONArray array = new JSONArray(data);
                        // The page size is taken to be 10. For example, a page of 7 rows marks the
                        // end, while exactly 10 rows lets the next scroll request more.
                        if (array.length() < 10){
                            lastItem = true;
                        }
                        if (array.length() > 0) {
                            // A JSONException inside one row is caught per row, so the row is
                            // still added with whatever fields were set before the failure.
                            for (int i = 0; i < array.length(); i++) {
                                HistoryData dataHistory = new HistoryData();
                                try {
                                    // Overwriting curId on every row leaves it at the last row's
                                    // antreId, which becomes the cursor for the next page.
                                    JSONObject historyObject = array.getJSONObject(i);
                                    //set id
                                    curId = historyObject.getString("antreId");
                                    //set ket
                                    String ket = historyObject.getString("ket");
                                    dataHistory.ket = ket;

                                    //set counter
                                    String nameSpot = historyObject.getString("namaSpot");
                                    dataHistory.counter = nameSpot;

                                    // Falls back to the raw date string when it cannot be parsed
                                    Date date = null;
                                    try {
                                        date = dateFormat.parse(historyObject.getString("tgl"));
                                        String dateHistory = dateFormat2.format(date);
                                        dataHistory.tgl = dateHistory;
                                    } catch (ParseException e) {
                                        dataHistory.tgl = historyObject.getString("tgl");
                                        e.printStackTrace();
                                    }
                                    String findImage = historyObject.getString("img");
                                    // "img" is a JSON array string of objects with "image" and
                                    // "type". Type "1" goes to imgs, type "2" goes to imgs2, and
                                    // other types are dropped. An empty string still yields two
                                    // empty arrays.
                                    if (!findImage.equals("")) {
                                        JSONArray arrayImage = new JSONArray(findImage);
                                        ArrayList<String> images = new ArrayList<>();
                                        ArrayList<String> images2 = new ArrayList<>();
                                        for (int j = 0; j < arrayImage.length(); j++) {
                                            JSONObject imageObject = arrayImage.getJSONObject(j);
                                            String idSpot = imageObject.getString("image");
                                            String type = imageObject.getString("type");
                                            if (type.equals("1")) {
                                                images.add(idSpot);
                                            } else if (type.equals("2")) {
                                                images2.add(idSpot);
                                            }
                                        }
                                        String[] stringImages = images.toArray(new String[images.size()]);
                                        String[] stringImages2 = images2.toArray(new String[images2.size()]);

                                        dataHistory.imgs = stringImages;
                                        dataHistory.imgs2 = stringImages2;
                                    } else {
                                        ArrayList<String> images = new ArrayList<>();
                                        ArrayList<String> images2 = new ArrayList<>();
                                        String[] stringImages = images.toArray(new String[images.size()]);
                                        String[] stringImages2 = images2.toArray(new String[images2.size()]);
                                        dataHistory.imgs = stringImages;
                                        dataHistory.imgs2 = stringImages2;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                listHistory.add(dataHistory);
                            }
                            // The adapter is built lazily on the first non-empty page of a type,
                            // and the layout manager is attached at the same moment. Later pages
                            // only notify.
                            if (adapterUserPhotoVertical != null) {
                                adapterUserPhotoVertical.notifyDataSetChanged();
                            } else {
                                adapterUserPhotoVertical = new AdapterUserPhotoVertical(UserPhoto.this, listHistory);
                                rvPhoto.setLayoutManager(linearLayoutManager);
                                rvPhoto.setAdapter(adapterUserPhotoVertical);
                            }
                            if (snackbar.isShown()){
                                snackbar.dismiss();
                            }
                        } else {
                            // An empty first page reports "Empty History". An empty later page
                            // only clears the loading status.
                            if (!loadOnce) {
                                snackbar.setText("Empty History");
                                snackbar.show();
                            } else {
                                if (snackbar.isShown()) {
                                    snackbar.dismiss();
                                }
                            }
                        }
                    } else if (!message.equals("Data Empty")) {
                        snackbar2.show();
                    }
                    isLoadinf = false;
                } catch (JSONException e) {
                    // A malformed response also releases the loading flag and offers the retry
                    // snackbar.
                    isLoadinf = false;
                    if (snackbar.isShown()){
                        snackbar.dismiss();
                    }
                    snackbar2.show();
                    e.printStackTrace();
                }

                // After the first response of a type, the full-screen indicator is hidden. Later
                // pages rely on the snackbar alone.
                if (!loadOnce) {
                    loadOnce = true;
                    aviLoading.hide();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // Errors from a superseded request are ignored, like stale responses.
                if (requestNo != requestCount) {
                    return;
                }
                isLoadinf = false;
                // loadOnce is left unchanged here, so a retry after a failed first page shows the
                // indicator again.
                if (aviLoading.isShown()){
                    aviLoading.hide();
                }
                if (snackbar.isShown()){
                    snackbar.dismiss();
                }
                snackbar2.show();
            }
        });
        strReq.call();
    }
}
