/*
 * Tests the additional-days screen, opened from the office's profile for all counters or from one
 * counter's detail for that counter alone. pastDay writes a past entry straight through the server
 * call, so the history page, the second page of the screen, has one row to show. The office test
 * covers a refused opening time, apply-to-all, a refused repeated date, deletion and history. The
 * counter test covers the quota prompt and checks that deletion still works after the screen is
 * made again.
 */
package weldevik.speedq.office;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddDaysTest extends OfficeTest {

    /** An additional day that an earlier session added, now past. */
    private static void pastDay(int site, String spot) throws Exception {
        // An empty id_spot marks the day as the office's; the test's fixed date 2020-01-06 is a
        // Monday with a quota of 25.
        call("addAdditionalDay", new JSONObject().put("id_site", "" + site).put("id_spot", spot).put("hari", "1")
                .put("tgl", "2020-01-06").put("jam_buka", "08:00").put("jam_tutup", "12:00").put("limit", "25").toString());
    }

    @Test
    public void officeAddsForAllCountersRefusesTakenDateDeletesAndKeepsHistory() throws Exception {
        int site = officeWithDays();
        int id = counter(site, "desk1", "pass12");
        pastDay(site, "");
        MainActivity main = home();
        profileLink(main, R.id.btn_add_day);
        OfficeAddDayMain m = follow(OfficeAddDayMain.class);
        View page = page(m, 0);
        RecyclerView rv = page.findViewById(R.id.rv_list);

        Dialog add = openAdd(page);
        add.findViewById(R.id.lay_open).performClick();
        // An 18:00 opening is refused with a message naming tomorrow, the date the dialog starts
        // on.
        time(18, 0);
        add.findViewById(R.id.bt_ok).performClick();
        waitToast(m.getString(R.string.time_day_not_valid, tomorrow("dd-MM-yyyy")));
        add.findViewById(R.id.lay_open).performClick();
        // 10:00 is accepted; the closing time stays at 17:00, as the new row then shows.
        time(10, 0);
        ((CheckBox) add.findViewById(R.id.apply_all_counter)).setChecked(true);
        add.findViewById(R.id.bt_ok).performClick();
        waitFor(() -> texts(rv, R.id.tv_date).equals(Arrays.asList(tomorrow("EEEE, d MMM yyyy"))));
        assertEquals("10:00|17:00", texts(rv, R.id.tv_open).get(0) + "|" + texts(rv, R.id.tv_close).get(0));
        // One seeded row plus two from this add makes three; the last belongs to the counter and
        // stores the time with seconds.
        assertEquals(3, server.rows("addDays").size());
        assertEquals(id + "|10:00:00", server.rows("addDays").get(2).get("id_spot") + "|" + server.rows("addDays").get(2).get("jam_buka"));

        // A second add with the default date lands on tomorrow again and is refused as taken.
        openAdd(page).findViewById(R.id.bt_ok).performClick();
        waitToast(m.getString(R.string.date_exist, tomorrow("dd-MM-yyyy")));

        tapRow(rv, 0, R.id.iv_delete);
        confirm();
        // Removing the only row leaves the list with no adapter at all instead of an empty one.
        waitFor(() -> rv.getAdapter() == null);
        assertEquals(2, server.rows("addDays").size());

        RecyclerView history = page(m, 1).findViewById(R.id.rv_list);
        waitFor(() -> texts(history, R.id.tv_date).equals(Arrays.asList("Monday, 6 Jan 2020")));
    }

    @Test
    public void counterAddsItsOwnDayWithAQuotaAndSeesItsHistory() throws Exception {
        int site = officeWithDays();
        int id = counter(site, "desk1", "pass12");
        pastDay(site, "" + id);
        detail(home(), 0).findViewById(R.id.btn_add_day).performClick();
        // The screen is built from the started intent, not followed, so the test holds its
        // controller and can recreate it later.
        ActivityController<OfficeAddDayMain> screen = Robolectric.buildActivity(OfficeAddDayMain.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        OfficeAddDayMain m = screen.get();
        View page = page(m, 0);
        RecyclerView rv = page.findViewById(R.id.rv_list);

        Dialog add = openAdd(page);
        // A single counter's dialog hides the apply-to-all box.
        assertEquals(View.GONE, add.findViewById(R.id.apply_all_counter).getVisibility());
        // The quota is entered through a prompt as "30"; the opening time left at its default is
        // stored as 09:00:00.
        add.findViewById(R.id.lay_limit).performClick();
        answer("30");
        add.findViewById(R.id.bt_ok).performClick();
        waitFor(() -> texts(rv, R.id.tv_limit_num).equals(Collections.singletonList("30")));
        Map<String, Object> day = server.rows("addDays").get(1);
        assertEquals(id + "|30|09:00:00", day.get("id_spot") + "|" + day.get("batas") + "|" + day.get("jam_buka"));

        // Turned, the screen is made again; its row still deletes through the page it brought back.
        screen.recreate();
        m = screen.get();
        // The recreated screen has new views, so its list has to be looked up again.
        RecyclerView rows = page(m, 0).findViewById(R.id.rv_list);
        tapRow(rows, 0, R.id.iv_delete);
        confirm();
        waitFor(() -> rows.getAdapter() == null);
        assertEquals(1, server.rows("addDays").size());

        RecyclerView history = page(m, 1).findViewById(R.id.rv_list);
        waitFor(() -> texts(history, R.id.tv_date).equals(Arrays.asList("Monday, 6 Jan 2020")));
        // The seeded past day keeps its quota of 25 in the history.
        assertEquals(Collections.singletonList("25"), texts(history, R.id.tv_limit_num));
    }
}
