/*
 * Drives the counter's monthly bookings page through the app's screens against the test backend
 * and checks the per-day ticket counts it lays out. Each test builds its office and counter with
 * the CounterTest helpers. It then reaches the month list either from the counter's history tab
 * or, for an office admin, through search, counter detail and schedule. counts() waits for one row
 * per day before any row is read, and rows are indexed from zero, so day d sits at position d - 1.
 */
package weldevik.speedq.counter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import weldevik.speedq.MainActivity;
import weldevik.speedq.QueueList;
import weldevik.speedq.R;
import weldevik.speedq.office.QueueHistory;

import static org.junit.Assert.assertEquals;

/**
 * Monthly bookings. No path on this branch stores weekly open days or off days (tables optDays
 * and offDays), so every day here is computed as closed (status 0, hours hidden) with its tickets.
 */
public class BookingTest extends CounterTest {

    /**
     * Read once when the class loads, so row TODAY - 1 is today's: on the 15th that is position
     * 14.
     */
    private static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /** The month's rows once loaded: the ticket count of each day. */
    private static List<String> counts(Activity screen) throws Exception {
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        // texts lays the list out tall enough to hold every row, so the wait ends only once all
        // days are bound, e.g. 31 rows in a 31-day month.
        waitFor(() -> screen.findViewById(R.id.rvDate) != null && texts(screen.findViewById(R.id.rvDate), R.id.tv_queue).size() == days);
        return texts(screen.findViewById(R.id.rvDate), R.id.tv_queue);
    }

    @Test
    public void monthShowsEachDaysTicketsAndADayOpensItsQueueReadOnly() throws Exception {
        MainActivity home = signedInCounter("Budi:tooth", "Ani:eye");
        tab(home, R.id.navigation_history);
        List<String> counts = counts(home);
        // Both walk-ins were taken today, so only today's row counts 2 and every other day of the
        // month counts 0.
        assertEquals("2", counts.get(TODAY - 1));
        assertEquals(counts.size() - 1, Collections.frequency(counts, "0"));
        RecyclerView rv = home.findViewById(R.id.rvDate);
        assertEquals(View.GONE, row(rv, TODAY - 1).findViewById(R.id.time_container).getVisibility());

        // A day row opens that day's queue, listing its visitors in the order they came, with
        // search and settings hidden.
        row(rv, TODAY - 1).performClick();
        QueueList day = follow(QueueList.class);
        waitFor(() -> texts(day.findViewById(R.id.rv_section_list), R.id.tv_name).equals(Arrays.asList("Budi", "Ani")));
        assertEquals(View.GONE, day.findViewById(R.id.search_spot).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.setting_btn).getVisibility());
    }

    @Test
    public void officeOpensACountersScheduleFromItsDetail() throws Exception {
        // Signing the counter out first keeps Login's automatic sign-in of the stored counter from
        // racing the admin's sign-in.
        signOut(signedInCounter("Budi:tooth"));
        MainActivity admin = signInOffice("admin@x.example", "secret");
        // With no weekly days set the home asks for them first; the admin declines and searches the counter.
        Dialog[] prompt = new Dialog[1];
        // peek keeps the matching dialog while count requires that exactly one such prompt is
        // showing.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.bt_cancel) != null)
                .peek(d -> prompt[0] = d).count() == 1);
        prompt[0].findViewById(R.id.bt_cancel).performClick();
        ((SearchView) admin.findViewById(R.id.search_spot)).setQuery("desk1", true);
        waitFor(() -> texts(admin.findViewById(R.id.gv_spot), R.id.tv_counter).equals(Collections.singletonList("Counter desk1")));
        row(admin.findViewById(R.id.gv_spot), 0).performClick();
        follow(CounterDetail.class).findViewById(R.id.btn_schedule).performClick();
        QueueHistory schedule = follow(QueueHistory.class);
        assertEquals("1", counts(schedule).get(TODAY - 1));
    }

    @Test
    public void anotherMonthListsItsOwnDays() throws Exception {
        MainActivity home = signedInCounter("Budi:tooth");
        tab(home, R.id.navigation_history);
        counts(home);
        home.findViewById(R.id.tv_month).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 1 is February of a leap year: 29 rows, none with
        // tickets, the first falling on a Thursday.
        picker.updateDate(2024, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = home.findViewById(R.id.rvDate);
        waitFor(() -> texts(rv, R.id.tv_queue).size() == 29);
        assertEquals(Collections.nCopies(29, "0"), texts(rv, R.id.tv_queue));
        assertEquals("Thursday", text(row(rv, 0), R.id.tv_day_name));
    }
}
