/*
 * Covers CounterQuickSetting, opened from the counter home's setting button. It tests closing the
 * counter and booking, starting and ending a delay, broadcasting a message and finishing every
 * ticket of the day. Each change is checked in the stored row through stored and in what the home
 * shows afterwards: the header colour read by header and the queue count in tv_queue.
 */
package weldevik.speedq.counter;

import android.graphics.drawable.ColorDrawable;
import android.widget.Switch;

import org.junit.Test;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QuickSettingTest extends CounterTest {

    private static CounterQuickSetting open(MainActivity home) throws Exception {
        home.findViewById(R.id.setting_btn).performClick();
        return follow(CounterQuickSetting.class);
    }

    /**
     * Reads the home header's solid colour. The tests expect 0xFFFFFFFF while the counter is open
     * and 0xFFAFAFAE after it was closed and delayed.
     */
    private static int header(MainActivity home) {
        return ((ColorDrawable) home.findViewById(R.id.headerSpotHomeLayout).getBackground()).getColor();
    }

    @Test
    public void closingTheCounterAndDelayingShowOnTheCounterHome() throws Exception {
        MainActivity home = signedInCounter();
        assertEquals(0xFFFFFFFF, header(home));
        CounterQuickSetting qs = open(home);

        qs.findViewById(R.id.open_counter).performClick();
        waitFor(() -> dialog() != null);
        tap(R.id.bt_ok); // also turn booking off
        // The stored openbook is awaited first, then statuson and the booking switch are checked
        // once loading is done.
        waitFor(() -> stored("openbook").equals("0"));
        loaded();
        assertEquals("0", stored("statuson"));
        assertFalse(((Switch) qs.findViewById(R.id.open_booking)).isChecked());

        qs.findViewById(R.id.lay_delay).performClick();
        tap(R.id.time_delay);
        // List item 1 of the delay times is stored as waktu_idle 30.
        choose(1);
        fill(R.id.edReasonTx, "Lunch & prayer");
        tap(R.id.ok_delay_btn);
        waitFor(() -> stored("status_idle").equals("1"));
        loaded();
        assertEquals("30", stored("waktu_idle"));
        assertEquals("Lunch & prayer", stored("keterangan_idle"));
        String shown = text(qs, R.id.info_delay);
        // info_delay must mention the 30 and end with the reason. The ampersand in the reason
        // checks that the text is stored and shown unchanged.
        assertTrue(shown, shown.contains("30") && shown.endsWith("Lunch & prayer"));

        back(qs, home);
        assertEquals(0xFFAFAFAE, header(home));
        // The home hands its state back to the next quick settings, which ends the delay.
        qs = open(home);
        assertEquals(shown, text(qs, R.id.info_delay));
        assertFalse(((Switch) qs.findViewById(R.id.open_counter)).isChecked());
        // With a delay active, tapping lay_delay ends it straight away; no dialog is answered
        // before status_idle returns to 0.
        qs.findViewById(R.id.lay_delay).performClick();
        waitFor(() -> stored("status_idle").equals("0"));
        loaded();
        assertEquals(qs.getString(R.string.No_delayed_services), text(qs, R.id.info_delay));

        qs.findViewById(R.id.open_counter).performClick();
        qs.findViewById(R.id.open_booking).performClick();
        waitFor(() -> stored("statuson").equals("1") && stored("openbook").equals("1"));
        settle();
        back(qs, home);
        assertEquals(0xFFFFFFFF, header(home));
        // A new sign-in reads the stored state back.
        home = signInCounter("desk1", "pass12");
        settle();
        // The booking switch on the fresh home's quick settings reflects openbook as stored before
        // sign-out.
        assertTrue(((Switch) open(home).findViewById(R.id.open_booking)).isChecked());
    }

    @Test
    public void cancelledDelaySendsNothing() throws Exception {
        CounterQuickSetting qs = open(signedInCounter());
        qs.findViewById(R.id.lay_delay).performClick();
        tap(R.id.cancel_delay_btn);
        settle();
        // Cancelling leaves both the idle switch and the stored status_idle off.
        assertFalse(((Switch) qs.findViewById(R.id.idleSpotSw)).isChecked());
        assertEquals("0", stored("status_idle"));
    }

    @Test
    public void finishAllClosesTodaysTicketsAndBroadcastReachesTheirHolders() throws Exception {
        // Two seeded tickets, Ann and Bob, make the expected count 2 in both the broadcast and the
        // finish toasts.
        MainActivity home = signedInCounter("Ann:checkup", "Bob:checkup");
        CounterQuickSetting qs = open(home);

        qs.findViewById(R.id.broadcast_all).performClick();
        tap(R.id.bt_ok);
        // An empty message is refused with please_fill_info, and the dialog stays usable for the
        // second attempt.
        toast(qs.getString(R.string.please_fill_info));
        fill(R.id.tv_desc, "Doctor arrives at 10");
        tap(R.id.bt_ok);
        toast("Message sent to 2 visitor(s)");
        assertEquals("Doctor arrives at 10", server.rows("broadcasts").get(0).get("pesan"));
        // The broadcast row is dated today in yyyy-MM-dd, formatted with Locale.ROOT so the digits
        // are not localised.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date()), server.rows("broadcasts").get(0).get("tanggal"));

        qs.findViewById(R.id.btn_finish_all).performClick();
        tap(R.id.bt_ok);
        toast("2 queue(s) finished");
        // Status 3 is the Completed status that the finish action sets in TicketActionTest.
        assertEquals("3", server.rows("queues").get(1).get("status"));
        // A second finish-all finds nothing left to close on the same day.
        qs.findViewById(R.id.btn_finish_all).performClick();
        tap(R.id.bt_ok);
        toast("No open queue today");
        // Back on the home, the list reloads: both of today's tickets are served.
        back(qs, home);
        // Back on home the count becomes 2/2, with both of today's tickets served.
        waitFor(() -> "2/2".equals(text(home, R.id.tv_queue)));
    }
}
