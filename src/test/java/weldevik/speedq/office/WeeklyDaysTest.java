/*
 * Drives the office's weekly operating-days screen through its UI and checks both the seven rows
 * it shows and the rows the fake server stores in optDays. Row index i is weekday hari i+1, so row
 * 1 is Tuesday and is stored as hari 2. The first test edits the office-wide days, and the second
 * edits a counter's own days, its queue limit and the switch that lets the counter manage them.
 * Each edit goes through the same steps: tap the row's setting, change fields in the dialog, press
 * OK, confirm where asked, then wait for the list to refresh.
 */
package weldevik.speedq.office;

import android.app.Dialog;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.counter.CounterDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WeeklyDaysTest extends OfficeTest {

    /**
     * Waits for all seven weekdays to be bound before returning, so texts() never reads a
     * half-filled list.
     */
    private static RecyclerView days(OfficeOperationalDay screen) throws Exception {
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7);
        return rv;
    }

    @Test
    public void officeOpensAWeekdayClosesAnotherAndOpeningAfterClosingIsRefused() throws Exception {
        officeWithDays();
        MainActivity main = home();
        profileLink(main, R.id.btn_opt_day);
        OfficeOperationalDay s = follow(OfficeOperationalDay.class);
        RecyclerView rv = days(s);
        // The allow-counter section only belongs to a counter's days, so the office screen hides
        // it.
        assertEquals(View.GONE, s.findViewById(R.id.lay_allow_counter).getVisibility());
        assertEquals(Arrays.asList("08:00", "-", "-", "-", "-", "-", "-"), texts(rv, R.id.tv_open));

        tapRow(rv, 1, R.id.lay_setting);
        Dialog edit = dialog();
        edit.findViewById(R.id.lay_day).performClick();
        edit.findViewById(R.id.lay_open).performClick();
        // 18:00 is after the 17:00 closing time the row keeps, so OK must be refused with the
        // day's name.
        time(18, 0);
        edit.findViewById(R.id.bt_ok).performClick();
        waitToast(s.getString(R.string.time_day_not_valid, "Tuesday"));
        // The refusal happens before any request, so only the seeded Monday row exists.
        assertEquals(1, server.rows("optDays").size());
        edit.findViewById(R.id.lay_open).performClick();
        time(9, 30);
        edit.findViewById(R.id.bt_ok).performClick();
        waitFor(() -> texts(rv, R.id.tv_open).equals(Arrays.asList("08:00", "09:30", "-", "-", "-", "-", "-")));
        // Only the opening time was set; the closing time stays at its 17:00 default.
        assertEquals("17:00", texts(rv, R.id.tv_close).get(1));

        // Toggling row 0's day switch closes Monday, which needs a confirm and deletes its row.
        tapRow(rv, 0, R.id.lay_setting);
        dialog().findViewById(R.id.lay_day).performClick();
        dialog().findViewById(R.id.bt_ok).performClick();
        confirm();
        waitFor(() -> texts(rv, R.id.tv_open).equals(Arrays.asList("-", "09:30", "-", "-", "-", "-", "-")));
        assertEquals(1, server.rows("optDays").size());
        Map<String, Object> day = server.rows("optDays").get(0);
        // An empty id_spot marks an office-wide day rather than one that belongs to a counter.
        assertEquals("2|09:30:00|17:00:00|", day.get("hari") + "|" + day.get("jam_buka") + "|" + day.get("jam_tutup") + "|" + day.get("id_spot"));
    }

    @Test
    public void counterGetsItsOwnDaysWithAQuotaAndTheManageFlag() throws Exception {
        int site = officeWithDays();
        int id = counter(site, "desk1", "pass12");
        CounterDetail d = detail(home(), 0);
        d.findViewById(R.id.btn_opt_day).performClick();
        OfficeOperationalDay s = follow(OfficeOperationalDay.class);
        RecyclerView rv = days(s);
        // A counter starts with no open days of its own, even though the office opens on Monday.
        assertEquals(Arrays.asList("-", "-", "-", "-", "-", "-", "-"), texts(rv, R.id.tv_open));
        Switch manage = s.findViewById(R.id.allow_counter_manage);
        assertTrue(manage.isChecked());

        tapRow(rv, 2, R.id.lay_setting);
        Dialog edit = dialog();
        edit.findViewById(R.id.lay_day).performClick();
        edit.findViewById(R.id.lay_limit).performClick();
        answer("25");
        edit.findViewById(R.id.bt_ok).performClick();
        waitFor(() -> texts(rv, R.id.tv_limit_num).equals(Arrays.asList("-", "-", "25", "-", "-", "-", "-")));
        // Index 0 is still the office's Monday row, so the counter's new Wednesday row is the
        // second one.
        Map<String, Object> day = server.rows("optDays").get(1);
        // Only the limit was entered, yet the new row gets an 08:00 opening time by default.
        assertEquals(id + "|3|25|08:00:00", day.get("id_spot") + "|" + day.get("hari") + "|" + day.get("limitAntri") + "|" + day.get("jam_buka"));

        manage.performClick();
        confirm();
        // Turning the switch off asks for a confirm, then stores 0 in the counter's spots row.
        waitFor(() -> "0".equals("" + server.rows("spots").get(0).get("allow_manage")));
        assertEquals(false, manage.isChecked());
    }
}
