/*
 * Robolectric tests drive a counter's home screen, signed in through CounterTest, and check what
 * it shows. Today's queue appears as rows like "A1|Visitor 1|Booked", plus a count of the whole
 * day. Visitors come in through the add dialog, which fill opens with the floating button and
 * submits. The tests follow each add to its KiosComplete ticket screen. They check paging, the
 * delayed search, the refresh, input checks, duplicate names and the quota warning.
 */
package weldevik.speedq.counter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.kiosk.KiosComplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The counter home: today's queue (HomeCounterFragment, VisitorCounterAdapter) and the walk-in. */
public class TodayQueueTest extends CounterTest {

    @Test
    public void todaysQueueShowsTicketsAndCountsPagesSearchesAndRefreshes() throws Exception {
        // A fresh counter shows its empty text and an "Empty" toast before anything is added.
        MainActivity main = signedInCounter();
        assertEquals(main.getString(R.string.empty_visitor), text(main, R.id.btn_add_change_image));
        assertEquals("Empty", ShadowToast.getTextOfLatestToast());

        // Twenty visitors come in through the dialog, each followed to its ticket screen before
        // the next, and one more comes as a walk-in: 21 tickets, one past a page of 20.
        for (int k = 1; k <= 20; k++) {
            fill(main, "Visitor " + k, "Errand " + k);
            follow(KiosComplete.class);
        }
        addWalkIn(main, "Visitor 21");
        assertEquals(20, rows(main).size());
        assertEquals("A1|Visitor 1|Booked", rows(main).get(0));
        // The count reads 21 while only 20 rows are loaded, so it counts the whole day, not the
        // loaded page.
        assertEquals("0/21", text(main, R.id.tv_queue));

        // Scrolling to the end of a full page asks for the rest.
        list(main).measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A RecyclerView that was never measured and laid out ignores scrollBy, so the scroll
        // listener that loads the next page would never fire.
        list(main).layout(0, 0, 480, 800);
        list(main).scrollBy(0, 100000);
        // The second page is appended, not swapped in, so the 21st ticket lands at index 20.
        waitFor(() -> rows(main).size() == 21);
        loaded(main);
        assertEquals("A21|Visitor 21|Booked", rows(main).get(20));

        // Typing in the search reloads with the latest text once the typing pauses.
        SearchView search = main.findViewById(R.id.search_spot);
        search.setIconified(false);
        // If "Visitor 1" were searched it would match 11 rows (1 and 10 to 19). Only "Visitor 7"
        // survives the pause, as the single-row assertion shows.
        search.setQuery("Visitor 1", false);
        search.setQuery("Visitor 7", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        loaded(main);
        assertEquals(Arrays.asList("A7|Visitor 7|Booked"), rows(main));
        // A filtered list leaves the day's count alone.
        assertEquals("0/21", text(main, R.id.tv_queue));

        // Closing the search and pulling down shows the whole first page again.
        search.setQuery("", false);
        search.setIconified(true);
        refresh(main);
        assertEquals(20, rows(main).size());
    }

    @Test
    public void walkInGetsANumberAndAFullCounterAsksBeforeAdding() throws Exception {
        MainActivity main = signedInCounter();
        // The padded " Budi " is shown trimmed in the row, and the ticket names the counter and
        // office from the sign-in.
        KiosComplete ticket = walkIn(main, " Budi ", "Passport");
        assertEquals("A1", text(ticket, R.id.tv_queue_num));
        assertEquals("Counter desk1", text(ticket, R.id.tv_spot_name));
        assertEquals("Office admin@x.example", text(ticket, R.id.tv_site_name));
        assertTrue(text(ticket, R.id.tv_title).contains("Budi"));
        assertEquals("Passport", stored(1, "keterangan"));
        ticket.findViewById(R.id.ok).performClick();
        // Robolectric does not pass a finished activity's result back by itself, so the ticket's
        // result is handed to the home screen here.
        shadowOf(main).receiveResult(ticket.getIntent(), shadowOf(ticket).getResultCode(), null);
        loaded(main);
        assertEquals(Arrays.asList("A1|Budi|Booked"), rows(main));

        // The description is refused when empty, and a name of only spaces counts as empty.
        fill(main, "Sari", "");
        assertEquals("Please fill the description", ShadowToast.getTextOfLatestToast());
        fill(main, "   ", "Visa");
        assertEquals("Please fill the name", ShadowToast.getTextOfLatestToast());
        // Lowercase "budi" clashes with " Budi", so the duplicate check ignores case and padding,
        // and no second queue row is stored.
        fill(main, "budi", "Visa");
        toast("Sorry, this name is already in this counter");
        assertEquals(1, server.rows("queues").size());

        // A quota of one: the counter warns it may not serve today; cancel adds nothing, yes adds.
        call("UpdateBatas", "{\"id_spot\":\"" + spot + "\",\"batas\":\"1\"}");
        fill(main, "Sari", "Visa");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "The Queue has full booked".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog full = ShadowAlertDialog.getLatestAlertDialog();
        full.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(1, server.rows("queues").size());
        fill(main, "Sari", "Visa");
        // The cancelled dialog is still the latest until a new one opens, so the wait needs one
        // that differs from it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != full
                && "The Queue has full booked".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming past the quota still issues the next number.
        assertEquals("A2", text(follow(KiosComplete.class), R.id.tv_queue_num));
    }

    /** The add dialog, filled and sent. */
    private static void fill(MainActivity main, String name, String description) throws Exception {
        // The dialog is taken as the latest one shown, so it must be opened right before it is
        // filled.
        main.findViewById(R.id.fab_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_desc)).setText(description);
        // Sending returns without waiting; callers check the toast or follow the ticket screen.
        dialog.findViewById(R.id.bt_next).performClick();
    }
}
