/*
 * Robolectric tests for the kiosk flow, driving the app's screens the way a user would. Before
 * each test, setup creates an office with one counter and one gallery photo on the test backend,
 * gives the device a push token and switches Bluetooth on. The static helpers are meant to run in
 * order: startKiosk signs in and reaches KiosIntro, selectSpot opens the counter list and waits
 * for it to load, pick taps one counter row, and visitor fills the dialog that follows. Each test
 * then checks both the screens shown and the rows the backend keeps in its queues table.
 */
package weldevik.speedq.kiosk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.firebase.FBMService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The kiosk, started from the office's kiosk setup page, hands out tickets. */
public class KioskTest extends AppTest {
    /**
     * Id that office returns for the new office; the counter and the photo upload are tied to it.
     */
    private int site;
    /**
     * Id of counter desk1. Tests compare it with the id_spot of stored queue rows and pass it to
     * backend calls that change that counter.
     */
    private int spot;

    @Before
    public void officeWithACounter() throws Exception {
        site = office("o@x.example", "pw");
        spot = counter(site, "desk1", "pw");
        // Posts one photo as a multipart request; aVisitorTakesATicketAtTheKiosk expects exactly
        // one page in the intro slider because of it.
        upload("q/photoGallery.php", "{\"id\":\"" + site + "\",\"pos\":\"1\"}", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        // The push host has handed the device its token; a kiosk start needs one.
        Robolectric.buildService(FBMService.class).create().get().onNewToken("tok");
        // Bluetooth is enabled on the shadow adapter, since startKiosk's contract says the kiosk
        // starts with Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Signs the office o@x.example in, opens the kiosk tab, taps these boxes of it and starts the
     * kiosk without a printer (the device has its push token and Bluetooth on).
     */
    public static KiosIntro startKiosk(int... boxes) throws Exception {
        // Uses the credentials from the setup method, so this helper only works after that setup
        // has run.
        MainActivity home = signInOffice("o@x.example", "pw");
        ((BottomNavigationView) home.findViewById(R.id.navigationAdmin)).setSelectedItemId(R.id.navigation_book_admin);
        // The kiosk button is awaited after switching tabs, and settle is called before any click
        // so pending work has finished.
        waitFor(() -> home.findViewById(R.id.btn_android_kios) != null);
        settle();
        // Each given view id is clicked once, in the order passed, before the start button; with
        // no ids nothing extra is ticked.
        for (int box : boxes) home.findViewById(box).performClick();
        // Start shows a confirmation dialog whose positive button begins the kiosk; follow then
        // picks up the KiosIntro it launched.
        home.findViewById(R.id.btn_android_kios).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return follow(KiosIntro.class);
    }

    /** The kiosk's counter list, once loaded. */
    public static KiosSelectSpot selectSpot(KiosIntro intro) throws Exception {
        // The manual-registration button leads to the counter list; the progress bar turning GONE
        // is taken as the sign that loading is done.
        intro.findViewById(R.id.btn_daftar_manual).performClick();
        KiosSelectSpot list = follow(KiosSelectSpot.class);
        waitFor(() -> list.findViewById(R.id.progressBar_kios).getVisibility() == View.GONE);
        return list;
    }

    /** Taps the counter with that name; the quota check runs first. */
    public static void pick(KiosSelectSpot list, String name) throws Exception {
        // Rows are searched among the RecyclerView's child views, so it is measured and laid out
        // in a 1000 by 2000 box first so that the rows are bound as children.
        RecyclerView rv = list.findViewById(R.id.rv_spot_kios);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // The first row whose subtree holds a TextView with exactly this text is clicked; if none
        // matches, the AssertionError names the counter.
        for (int k = 0; k < rv.getChildCount(); k++)
            if (hasText(rv.getChildAt(k), name)) {
                rv.getChildAt(k).performClick();
                return;
            }
        throw new AssertionError("no counter " + name);
    }

    /** Fills the visitor's dialog and takes the ticket. */
    static void visitor(String name, String description) {
        // Fields are looked up on the latest dialog, so callers must first wait until the visitor
        // dialog is the one shown.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_desc)).setText(description);
        d.findViewById(R.id.bt_next).performClick();
    }

    /** In the device's language, Indonesian here (the other tests run in English). */
    @Test
    @Config(qualifiers = "in-rID")
    public void aVisitorTakesATicketAtTheKiosk() throws Exception {
        // Runs under the in-rID qualifier, so app labels such as the thank-you and estimation
        // texts come out in Indonesian, while counter and office names stay as stored.
        KiosIntro intro = startKiosk();
        SliderLayout slider = intro.findViewById(R.id.slider);
        // The slider's first child is its ViewPager; one page matches the single photo uploaded in
        // setup.
        assertEquals(1, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());
        // A drawable on the QR view shows that the check-in code was drawn.
        assertNotNull(((ImageView) intro.findViewById(R.id.qrcode_checkin)).getDrawable());

        KiosSelectSpot list = selectSpot(intro);
        pick(list, "Counter desk1");
        // The visitor dialog appears only after the quota check, so the wait is for a latest
        // dialog that has the name field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_name) != null);
        visitor("Budi", "Tax form");
        KiosComplete ticket = follow(KiosComplete.class);
        assertEquals("Terima kasih, Budi", text(ticket, R.id.tv_title));
        // The first ticket taken at this fresh counter is expected to be A1.
        assertEquals("A1", text(ticket, R.id.tv_queue_num));
        assertEquals("Counter desk1", text(ticket, R.id.tv_spot_name));
        assertEquals("Office o@x.example", text(ticket, R.id.tv_site_name));
        // Only the HH:MM shape of the estimate is checked, because the time itself depends on the
        // clock.
        assertTrue(text(ticket, R.id.tv_estimation).matches("Perkiraan dilayani: \\d\\d:\\d\\d"));

        // The ticket is in that counter's queue (what getQueueListSpot lists for it).
        assertEquals(String.valueOf(spot), String.valueOf(server.rows("queues").get(0).get("id_spot")));
        assertEquals("Budi", server.rows("queues").get(0).get("nama"));
    }

    @Test
    public void theVisitorsFieldsAFullCounterAndARefusedTicket() throws Exception {
        // Sets the counter's quota to one ticket through the backend before the kiosk starts.
        call("UpdateBatas", "{\"id_spot\":\"" + spot + "\",\"batas\":\"1\"}");
        KiosIntro intro = startKiosk();
        pick(selectSpot(intro), "Counter desk1");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_name) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A name of only spaces is treated as empty, and the name field gets an error.
        visitor("  ", "Tax form");
        assertNotNull(((EditText) dialog.findViewById(R.id.et_name)).getError());
        // An empty description flags the description field, and the dialog stays open for another
        // try.
        visitor("Budi", "");
        assertNotNull(((EditText) dialog.findViewById(R.id.et_desc)).getError());
        assertTrue(dialog.isShowing());
        visitor("Budi", "Tax form");
        follow(KiosComplete.class);

        // The quota of one is reached: the visitor is warned and may leave without a ticket.
        KiosSelectSpot list = selectSpot(intro);
        // With one ticket already taken, the row must show the text 1 More.
        pick(list, "Counter desk1");
        assertTrue(hasText(list.findViewById(R.id.rv_spot_kios), "1 More"));
        // The warning is told apart from the visitor dialog by having bt_cancel and lacking
        // et_name.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_name) == null);
        assertEquals("The queue is full", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // Cancelling leaves without a ticket; after settling, the queues table still holds only
        // the earlier row.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        settle();
        assertEquals(1, server.rows("queues").size());

        // Going on anyway, the same name again is refused with the backend's message.
        pick(list, "Counter desk1");
        // bt_ok on the warning carries on to the visitor dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        // The name differs from the first ticket's only in letter case and is still refused with
        // the server's message; the row count stays at one.
        visitor("budi", "Again");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        assertEquals("Sorry, this name is already in this counter",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        assertEquals(1, server.rows("queues").size());
    }

    @Test
    public void aCounterWithAStaticFormTakesTheTicketThroughTheForm() throws Exception {
        // With static_form set to 1, picking the counter opens AddFormStandardMedic instead of the
        // visitor dialog.
        call("UpdateStaticCounter", "{\"id_spot\":\"" + spot + "\",\"static_form\":\"1\"}");
        KiosSelectSpot list = selectSpot(startKiosk());
        pick(list, "Counter desk1");
        AddFormStandardMedic form = follow(AddFormStandardMedic.class);
        // The intent the list started for a result is kept, so the form's result can be handed
        // back to the list later.
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;

        // Each required field is flagged in turn, and nothing is sent until all are filled.
        TextView done = form.findViewById(R.id.mvDone);
        // Each tap on done flags the first empty required field in turn: patient type, name, birth
        // date, address, then payment method.
        done.performClick();
        assertNotNull(((EditText) form.findViewById(R.id.patientTypeTx)).getError());
        form.findViewById(R.id.patientTypeTx).performClick();
        // Patient-type item 1 is stored as tipe_pasien 2 in the assertion below, and payment item
        // 2 as tipe_bayar 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        done.performClick();
        assertNotNull(((EditText) form.findViewById(R.id.edPatientName)).getError());
        ((EditText) form.findViewById(R.id.edPatientName)).setText("Siti");
        done.performClick();
        assertNotNull(((EditText) form.findViewById(R.id.edBirthDate)).getError());
        form.findViewById(R.id.edBirthDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March; the row stores 1990-03-05.
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the chosen date reach the birth-date field before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        done.performClick();
        assertNotNull(((EditText) form.findViewById(R.id.edAdressTx)).getError());
        ((EditText) form.findViewById(R.id.edAdressTx)).setText("Main street 2");
        done.performClick();
        assertNotNull(((EditText) form.findViewById(R.id.edPaymentMethod)).getError());
        form.findViewById(R.id.edPaymentMethod).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // This payment choice shows the BPJS block, whose number is stored as no_kartu.
        assertTrue(form.findViewById(R.id.add_BPJS).isShown());
        ((EditText) form.findViewById(R.id.edIdBPJS)).setText("000123");
        // No queue row exists until every required field is filled.
        assertEquals(0, server.rows("queues").size());
        done.performClick();
        // Waits for the form to finish before reading the row it sent.
        waitFor(form::isFinishing);

        Map<String, Object> q = server.rows("queues").get(0);
        // The fields are joined into one string so a single assertion compares name, patient type,
        // birth date, payment type and card number.
        assertEquals("Siti 2 1990-03-05 3 000123", q.get("nama") + " " + q.get("tipe_pasien") + " " + q.get("tgl_lahir")
                + " " + q.get("tipe_bayar") + " " + q.get("no_kartu"));
        // Robolectric does not pass results between activities by itself, so the form's result
        // intent is delivered to the list by hand; the list then opens KiosComplete.
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        KiosComplete ticket = follow(KiosComplete.class);
        assertEquals("A1", text(ticket, R.id.tv_queue_num));
        assertEquals("Thank you, Siti", text(ticket, R.id.tv_title));
    }

    /**
     * Returns the text of the TextView with that id; throws ClassCastException if the view is
     * another type.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the string; a
     * partial match does not count.
     */
    static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++)
                if (hasText(((ViewGroup) v).getChildAt(k), text)) return true;
        return false;
    }

    /** Uploads a photo to the backend as the app's uploads do (parts "image" and "param"). */
    static void upload(String path, String param, byte[] image) throws Exception {
        // The boundary must match the one in the Content-Type header. Each part starts with
        // --boundary, and the body ends with --boundary--.
        String b = "----b";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"param\"\r\n\r\n" + param + "\r\n--" + b
                + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"i.jpg\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        // Image bytes are written raw between the image part's header and the closing boundary.
        body.write(image);
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // Posts straight to the local test server's port, outside the app's own network code.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toByteArray());
        }
        // Setup fails unless the server answers 200.
        assertEquals(200, c.getResponseCode());
    }
}
