/*
 * Tests the days-off screen, opened from the office's profile for all counters or from one
 * counter's detail for that counter. pastDay seeds a past day off through the server so the
 * history page has a row. Adding goes through the add button's dialog with tomorrow as its date;
 * deleting confirms through a warning whose button differs between the office and a counter. The
 * last test makes the history fail to load, once for a deleted counter and once after the screen's
 * page has been removed.
 */
package weldevik.speedq.office;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OffDaysTest extends OfficeTest {

    /** A day off that an earlier session added, now past. */
    private static void pastDay(int site, String spot) throws Exception {
        // An empty id_spot marks an office-wide day; 2020-01-01 is a Wednesday.
        call("addOffDay", new JSONObject().put("id_site", "" + site).put("id_spot", spot).put("tgl", "2020-01-01")
                .put("keterangan", "New year").toString());
    }

    /** Adds tomorrow as a day off with the reason, through the add button's dialog. */
    private static Dialog add(View page, String reason, boolean all) throws Exception {
        // The dialog is returned so the caller can inspect it after pressing OK.
        Dialog d = openAdd(page);
        ((TextView) d.findViewById(R.id.tv_desc)).setText(reason);
        if (all) ((CheckBox) d.findViewById(R.id.apply_all_counter)).setChecked(true);
        d.findViewById(R.id.bt_ok).performClick();
        return d;
    }

    /** Taps a row's delete icon and one of the warning's buttons. */
    private static void delete(RecyclerView rv, int button) throws Exception {
        tapRow(rv, 0, R.id.iv_delete);
        ((AlertDialog) dialog()).getButton(button).performClick();
        // Once the last row is gone the list drops its adapter, which marks the delete as done.
        waitFor(() -> rv.getAdapter() == null);
    }

    @Test
    public void officeAddsForAllCountersRefusesTakenDateDeletesForAllAndKeepsHistory() throws Exception {
        int site = officeWithDays();
        int id = counter(site, "desk1", "pass12");
        pastDay(site, "");
        MainActivity main = home();
        profileLink(main, R.id.btn_off_day);
        OfficeOffDayMain m = follow(OfficeOffDayMain.class);
        View page = page(m, 0);
        RecyclerView rv = page.findViewById(R.id.rv_list);

        // A reason of a single space counts as blank; the dialog stays open and is cancelled.
        add(page, " ", true);
        waitToast(m.getString(R.string.please_fill_offday_reason));
        dialog().findViewById(R.id.bt_cancel).performClick();
        add(page, "Holiday", true);
        waitFor(() -> texts(rv, R.id.tv_date).equals(Arrays.asList(tomorrow("EEEE, d MMM yyyy"))));
        assertEquals("Holiday", texts(rv, R.id.tv_desc).get(0));
        // The seeded day plus two from the all-counters add make three rows; the third is the
        // counter's.
        assertEquals(id + "|" + tomorrow("yyyy-MM-dd"), server.rows("offDays").get(2).get("id_spot") + "|"
                + server.rows("offDays").get(2).get("tgl"));

        // Adding the same date again without apply-to-all is still refused as taken.
        add(page, "Again", false);
        waitToast(m.getString(R.string.day_exist_coose_other, tomorrow("EEEE, d MMM yyyy")));

        // The office's warning offers a neutral button; using it takes the table from three rows
        // to one, removing both rows of the add.
        delete(rv, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, server.rows("offDays").size());

        RecyclerView history = page(m, 1).findViewById(R.id.rv_list);
        waitFor(() -> texts(history, R.id.tv_desc).equals(Arrays.asList("New year")));
        assertEquals("Wednesday, 1 Jan 2020", texts(history, R.id.tv_date).get(0));
    }

    @Test
    public void counterAddsAndDeletesItsOwnDayOffAndSeesItsHistory() throws Exception {
        int site = officeWithDays();
        int id = counter(site, "desk1", "pass12");
        pastDay(site, "" + id);
        detail(home(), 0).findViewById(R.id.btn_off_day).performClick();
        OfficeOffDayMain m = follow(OfficeOffDayMain.class);
        View page = page(m, 0);
        RecyclerView rv = page.findViewById(R.id.rv_list);

        // The counter's dialog hides the apply-to-all box.
        assertEquals(View.GONE, add(page, "Training", false).findViewById(R.id.apply_all_counter).getVisibility());
        waitFor(() -> texts(rv, R.id.tv_desc).equals(Arrays.asList("Training")));
        assertEquals("" + id, "" + server.rows("offDays").get(1).get("id_spot"));

        // A counter's day is deleted with the warning's positive button, leaving only the seeded
        // day.
        delete(rv, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, server.rows("offDays").size());

        RecyclerView history = page(m, 1).findViewById(R.id.rv_list);
        waitFor(() -> texts(history, R.id.tv_desc).equals(Arrays.asList("New year")));
    }

    @Test
    public void aHistoryThatFailsToLoadSaysSoAndOutlivesTheScreen() throws Exception {
        int id = counter(officeWithDays(), "desk1", "pass12");
        MainActivity main = home();
        detail(main, 0).findViewById(R.id.btn_off_day).performClick();
        OfficeOffDayMain m = follow(OfficeOffDayMain.class);
        page(m, 0);
        // Another session deletes the counter: its history shows the server's answer and stops loading.
        call("del_cou/" + id, null);
        RecyclerView history = page(m, 1).findViewById(R.id.rv_list);
        waitToast("Counter not found");
        // After the error the history shows an empty list rather than no list.
        waitFor(() -> history.getAdapter().getItemCount() == 0);

        // The office's own history: the user leaves while it loads, then the request fails.
        profileLink(main, R.id.btn_off_day);
        OfficeOffDayMain left = follow(OfficeOffDayMain.class);
        page(left, 0);
        // With the server stopped, any request from now on fails.
        server.stop();
        ViewPager2 pager = left.findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        // Measuring and laying out the pager by hand makes it attach the history page's fragment,
        // which the assertion then confirms.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        Fragment loading = left.getCurAdapter().getItem(1);
        assertTrue(loading.isAdded());
        // The history fragment is removed while its request is still pending; settling then
        // delivers the failure to a fragment that is gone, and the test passes only if nothing
        // throws.
        left.getSupportFragmentManager().beginTransaction().remove(loading).commitNow();
        settle();
    }
}
