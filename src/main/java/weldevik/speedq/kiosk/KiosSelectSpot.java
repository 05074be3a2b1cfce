/*
 * Lists the office's counters in a two-column grid, and either takes a kiosk ticket or returns a
 * forward target. loadSpots posts to one of two list endpoints, refills spots in place and
 * refreshes KiosSpot_adapter2, which calls onSpotSelected on a tap. In kiosk mode the path runs
 * checkQueueLimit, then an optional full-queue confirm, then askVisitor. From there a counter
 * either opens AddFormStandardMedic, whose result comes back through formCallBack to onFormDone,
 * or shows a dialog that leads to addQueue. Both end in openComplete, which starts KiosComplete
 * and closes this screen. formSpot and photoContainer carry state from the open form or dialog to
 * the result callbacks that arrive later.
 */
package weldevik.speedq.kiosk;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.adapter.KiosSpot_adapter2;
import weldevik.speedq.model.CounterObject;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.LanguageManager;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.whatever.PhotoContainer;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The counters of the office. A kiosk visitor picks one to take a ticket; with extra type
 * "forward" a counter's staff picks where to send a visitor, and the choice goes back to
 * HomeCounterFragment, which posts the forward itself.
 */
public class KiosSelectSpot extends AppCompatActivity {
    /**
     * Handed to each PhotoContainer the ticket dialog creates.
     */
    private static final String URL_PHOTO = "https://queue-api.example/q/photoAntre.php";

    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private final ArrayList<CounterObject> spots = new ArrayList<>();
    private SharePrefMan sharePref;
    private boolean isLangIndo;
    private boolean isForward;
    /**
     * The ticket being forwarded; it is only passed back in the forward result.
     */
    private String idAntre;
    /**
     * The counter the staff member works at; it defaults to 0 when the extra is missing and is
     * sent with the forward list request.
     */
    private int curSpotId;

    private ProgressBar progressBar;
    private TextView tvEmpty;
    private SwipeRefreshLayout swipe;
    private RecyclerView rvSpot;
    private KiosSpot_adapter2 adapter;
    /** The photo slots of the open ticket dialog; they need this Activity's results. */
    private PhotoContainer photoContainer;
    /** The counter whose static form is open. */
    private CounterObject formSpot;
    private ActivityResultLauncher<Intent> formCallBack;

    /** The adapters hide the waiting count when true. */
    public boolean getForwardSts() {
        return isForward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kios_select_spot);
        sharePref = new SharePrefMan(this);
        isLangIndo = new LanguageManager(this).getLanguage().equals("in");
        // A missing "type" extra gives kiosk mode, because the constant's equals handles null.
        isForward = "forward".equals(getIntent().getStringExtra("type"));
        idAntre = getIntent().getStringExtra("id");
        curSpotId = getIntent().getIntExtra("curSpotId", 0);

        // The launcher is registered in onCreate, as Activity Result APIs require registration
        // before the Activity starts.
        formCallBack = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled form or one with no data is ignored, so no ticket screen
                        // opens.
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            onFormDone(result.getData());
                        }
                    }
                });

        TextView title = findViewById(R.id.title_form);
        if (isForward) title.setText(isLangIndo ? "Teruskan ke loket" : "Forward to a counter");
        else title.setText(isLangIndo ? "Pilih loket" : "Select a counter");
        findViewById(R.id.mvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBar = findViewById(R.id.progressBar_kios);
        tvEmpty = findViewById(R.id.tv_empty_kios);
        swipe = findViewById(R.id.swipeRL_kios);
        rvSpot = findViewById(R.id.rv_spot_kios);
        rvSpot.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new KiosSpot_adapter2(this, spots);
        rvSpot.setAdapter(adapter);
        // The grid view in the layout is hidden; only the RecyclerView shows counters.
        findViewById(R.id.gv_spot_kios).setVisibility(View.GONE);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSpots();
            }
        });
        loadSpots();
    }

    /** Both lists answer the same items; the forward one leaves out the ticket fields. */
    private void loadSpots() {
        // The progress bar and empty text are reset for every load, including a pull-to-refresh.
        progressBar.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        JSONObject body = new JSONObject();
        // The forward list is filtered by the current counter and the kiosk list by today's date.
        // Both send the office id as a string.
        String url = isForward ? "https://queue-api.example/list_spot_foward"
                : "https://queue-api.example/list_spot";
        try {
            body.put("id_site", String.valueOf(sharePref.getInt(SharePrefMan.OFFICE_ID)));
            if (isForward) body.put("id_spot", String.valueOf(curSpotId));
            else body.put("tgl", today());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequestMethod req = new StringRequestMethod(this, url, "POST", body.toString());
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                progressBar.setVisibility(View.GONE);
                swipe.setRefreshing(false);
                // The list is cleared before parsing, so an error answer leaves it empty and shows
                // the message.
                spots.clear();
                String empty = isLangIndo ? "Tidak ada loket" : "No counter available";
                try {
                    JSONObject json = new JSONObject(response);
                    // With "error" set, the server's message replaces the default empty text.
                    if (json.getBoolean("error")) {
                        empty = json.getString("message");
                    } else {
                        JSONArray data = json.getJSONArray("data");
                        // A single malformed item throws and stops the loop.
                        for (int i = 0; i < data.length(); i++) {
                            spots.add(toCounter(data.getJSONObject(i)));
                        }
                    }
                } catch (JSONException e) {
                    // Items parsed before a failure are dropped, so a partial list is never shown.
                    spots.clear();
                    empty = getString(R.string.error_pharsing_data);
                }
                adapter.notifyDataSetChanged();
                // The empty text only appears when nothing was parsed.
                if (spots.isEmpty()) showEmpty(empty);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                // A network failure empties the list as well, so stale counters do not stay
                // tappable.
                progressBar.setVisibility(View.GONE);
                swipe.setRefreshing(false);
                spots.clear();
                adapter.notifyDataSetChanged();
                showEmpty(getString(R.string.con_failed_try));
            }
        });
        req.call();
    }

    private void showEmpty(String msg) {
        tvEmpty.setText(msg);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    /** A forward list item carries only what the adapter and the forward need. */
    private CounterObject toCounter(JSONObject o) throws JSONException {
        CounterObject c = new CounterObject();
        // Every key read here must be present, otherwise the JSONException fails the whole list in
        // loadSpots.
        c.COUNTER_ID = o.getInt("id_spot");
        c.COUNTER_NAME = o.getString("nama");
        c.INITIAL = o.getString("initial");
        c.setDescription(o.getString("deskripsi"));
        c.IMAGE_PATH = o.getString("logo");
        c.setReserveSts(o.getInt("apply_priority"));
        c.setReserveCount(o.getInt("jumlah_priority"));
        // The forward list lacks these ticket fields, so reading them there would throw.
        if (!isForward) {
            c.setMoreQueues(o.getInt("jumlah_antrian"));
            c.setStaticForm(o.getInt("static_form"));
            c.setImageRequireSts(o.getInt("statusaddimg"));
            c.setInfo(o.getString("info"));
        }
        return c;
    }

    /** Called by KiosSpot_adapter2 when a counter is tapped. */
    public void onSpotSelected(int position) {
        // The position comes from the adapter and indexes the same spots list.
        final CounterObject spot = spots.get(position);
        if (isForward) {
            // HomeCounterFragment adds photos, ids, time and form to this; the priority rule is
            // the target counter's.
            JSONObject dataAdd = new JSONObject();
            try {
                dataAdd.put("apply_priority", spot.getReserveSts());
                dataAdd.put("jumlah_priority", spot.getReserveCount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent data = new Intent();
            data.putExtra("id_antre", idAntre);
            // The counter id goes back as a string, together with the ticket id and the priority
            // data.
            data.putExtra("id_spot", String.valueOf(spot.COUNTER_ID));
            data.putExtra("dataAdd", dataAdd.toString());
            setResult(RESULT_OK, data);
            finish();
        } else {
            checkQueueLimit(spot);
        }
    }

    /** A full counter may still take the ticket once the visitor agrees to maybe wait. */
    private void checkQueueLimit(final CounterObject spot) {
        // The loader is dismissed on both the answer and the error path.
        final LoaderView lv = new LoaderView(this);
        StringRequestMethod req = new StringRequestMethod(this,
                "https://queue-api.example/check_max/" + spot.COUNTER_ID, "GET");
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    // When "max" is true the visitor must confirm before going on; declining
                    // leaves them on this list.
                    if (new JSONObject(response).getBoolean("max")) {
                        CommonPopup.customConfirmPopup(KiosSelectSpot.this,
                                isLangIndo ? "Antrian penuh" : "The queue is full",
                                isLangIndo ? "Anda mungkin tidak dilayani hari ini. Lanjutkan?"
                                        : "You might not be served today. Continue?",
                                new CommonPopup.OnOk() {
                                    @Override
                                    public void onOk() {
                                        askVisitor(spot);
                                    }
                                });
                    } else {
                        askVisitor(spot);
                    }
                } catch (JSONException e) {
                    // A malformed answer stops the flow with a toast and no ticket.
                    Toast.makeText(KiosSelectSpot.this, R.string.error_pharsing_data, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(KiosSelectSpot.this, R.string.con_failed_try, Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    /** A counter with a static form takes the ticket through that form, which posts add_queue. */
    private void askVisitor(final CounterObject spot) {
        // formSpot is remembered because the form's result only carries an Intent, and onFormDone
        // needs the counter back.
        if (spot.getStaticForm() > 0) {
            formSpot = spot;
            Intent in = new Intent(this, AddFormStandardMedic.class);
            in.putExtra("reserveSts", spot.getReserveSts());
            in.putExtra("reserveCount", spot.getReserveCount());
            in.putExtra("spotID", spot.COUNTER_ID);
            in.putExtra("dateIn", today());
            in.putExtra("formId", spot.getStaticForm());
            in.putExtra("info", spot.getInfo());
            formCallBack.launch(in);
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(isLangIndo ? R.layout.dialog_input_spot_kios_ind
                : R.layout.dialog_input_spot_kios, null);
        dialog.setView(view);
        final EditText etName = view.findViewById(R.id.et_name);
        final EditText etDesc = view.findViewById(R.id.et_desc);
        // The counter's info replaces the description hint only when it is non-empty.
        if (!spot.getInfo().equals("")) etDesc.setHint(spot.getInfo());
        // Each dialog gets a new container, and this field points at it so onActivityResult and
        // onRequestPermissionsResult reach the open dialog's slots.
        photoContainer = new PhotoContainer(view, spot.getImageRequireSts(), isLangIndo, URL_PHOTO);
        final boolean hasPhotos = spot.getImageRequireSts() > 0;
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the counter's walk-in dialog, plus the counter's photo rule.
                String name = etName.getText().toString().trim();
                String desc = etDesc.getText().toString();
                // The checks run in order: name, then description, then photos. Only the first one
                // that fails is marked, and the dialog stays open until all of them pass.
                if (name.equals("")) {
                    etName.setError(isLangIndo ? "Mohon isi nama" : "Please fill the name");
                } else if (desc.equals("")) {
                    etDesc.setError(isLangIndo ? "Mohon isi keterangan" : "Please fill the description");
                } else if (!hasPhotos || photoContainer.isValid()) {
                    // Counters without a photo rule send empty photo lists.
                    String photos = hasPhotos ? photoContainer.getListUploadPhotos() : "";
                    String deleted = hasPhotos ? photoContainer.getListDeleteUploadPhotos() : "";
                    dialog.dismiss();
                    addQueue(spot, name, desc, photos, deleted);
                }
            }
        });
        dialog.show();
    }

    /** Fields as HomeCounterFragment.addQueue, plus the photo names as AddFormStandardMedic. */
    private void addQueue(final CounterObject spot, final String name, String desc, String photos,
                          String deleted) {
        // The loader stays up until add_queue answers or fails.
        final LoaderView lv = new LoaderView(this, getString(R.string.processing));
        JSONObject main = new JSONObject();
        try {
            main.put("spotId", spot.COUNTER_ID);
            main.put("userId", "0");
            main.put("keterangan", desc);
            main.put("nama", name);
            // The hour and date come from this device's clock, in the same formats as the counter
            // walk-in.
            main.put("jam", hour());
            main.put("tglUser", today());
            main.put("apply_priority", spot.getReserveSts());
            main.put("jumlah_priority", spot.getReserveCount());
            main.put("static_form", spot.getStaticForm());
            main.put("gambar", photos);
            main.put("gambardel", deleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequestMethod req = new StringRequestMethod(this, "https://queue-api.example/add_queue",
                "POST", main.toString());
        req.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                lv.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // A refusal from the server is shown in a popup and no ticket screen opens.
                    if (json.getBoolean("error")) {
                        CommonPopup.customSimplePopup(KiosSelectSpot.this, null, json.getString("message"));
                    } else {
                        // A JSONException thrown inside openComplete, such as a missing "no",
                        // lands in the parse-error toast below.
                        openComplete(spot, name, json);
                    }
                } catch (JSONException e) {
                    Toast.makeText(KiosSelectSpot.this, R.string.error_pharsing_data, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                lv.dismiss();
                Toast.makeText(KiosSelectSpot.this, R.string.con_failed_try, Toast.LENGTH_SHORT).show();
            }
        });
        req.call();
    }

    /** The form returns the add_queue answer as "data" and what it sent as "dataAdd". */
    private void onFormDone(Intent result) {
        try {
            // The name comes from what the form sent, since the add_queue answer is read only for
            // the ticket.
            String name = new JSONObject(result.getStringExtra("dataAdd")).getString("nama");
            openComplete(formSpot, name, new JSONObject(result.getStringExtra("data")));
        } catch (JSONException e) {
            Toast.makeText(this, R.string.error_pharsing_data, Toast.LENGTH_SHORT).show();
        }
    }

    /** This screen closes, so OK on the ticket goes back to the kiosk home. */
    private void openComplete(CounterObject spot, String name, JSONObject answer) throws JSONException {
        // The ticket is the first element of the answer's "data" array; it must hold "no" and
        // "estimas".
        JSONObject ticket = answer.getJSONArray("data").getJSONObject(0);
        Intent in = new Intent(this, KiosComplete.class);
        in.putExtra("no", ticket.getInt("no"));
        in.putExtra("counter", spot.getCOUNTER_NAME());
        in.putExtra("nama", name);
        // This asks for printing on the same conditions KiosComplete checks: a saved Bluetooth
        // printer name or a ready USB printer.
        in.putExtra("print", !sharePref.getString2("printer_bluetooth").equals("")
                || (GlobalClass.getPrinterKIOSK() != null && GlobalClass.getPrinterKIOSK().isReadyPrinting()));
        in.putExtra("speed_id", false);
        in.putExtra("estimasi", ticket.getString("estimas"));
        // The initial is uppercased, so initial "a" with no 12 shows "A12" on the ticket.
        in.putExtra("initial", spot.getINITIAL().toUpperCase());
        in.putExtra("site", sharePref.getString2(SharePrefMan.OFFICE_NAME2));
        in.putExtra("isFromCounter", false);
        startActivity(in);
        // This screen finishes so that OK on the ticket lands back on the kiosk home.
        finish();
    }

    /** The photo slots start the camera and the crop with this Activity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo slots use the older request-code results, which are separate from
        // formCallBack.
        if (photoContainer != null) photoContainer.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers for the photo slots are forwarded the same way.
        if (photoContainer != null) photoContainer.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private static String today() {
        // Date with a four-digit year and zero-padded month and day, as both the list and
        // add_queue expect.
        return (String) DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTime());
    }

    /** Same "HH:mm" form as the counter's walk-in. */
    private static String hour() {
        Calendar c = Calendar.getInstance();
        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        // Both parts are zero-padded to two digits, e.g. 9:05 gives "09:05" and 14:30 gives
        // "14:30".
        return (h < 10 ? "0" + h : String.valueOf(h)) + ":" + (m < 10 ? "0" + m : String.valueOf(m));
    }
}
