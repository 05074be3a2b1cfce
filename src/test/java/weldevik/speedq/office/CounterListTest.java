/*
 * Tests the counter list on the office home: paging by ten, searching by name, pulling to refresh,
 * and the prompts an office gets while it has no operating days and then no counters. The second
 * test follows the prompts in order, setting one day before coming back to be asked for a counter.
 */
package weldevik.speedq.office;

import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;

public class CounterListTest extends OfficeTest {

    /** Pulls the list down, as the finger does, by running the layout's refresh listener. */
    private static void pull(MainActivity main) throws Exception {
        // The layout offers no getter for its refresh listener, so its private field is read by
        // reflection; this depends on the library keeping the field name mListener.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(main.findViewById(R.id.swipeRL))).onRefresh();
    }

    @Test
    public void listPagesByTenSearchesByNameAndRefreshes() throws Exception {
        int site = officeWithDays();
        for (int i = 1; i <= 12; i++) counter(site, "desk" + i, "pass12");
        MainActivity main = home();
        RecyclerView rv = list(main);
        // Twelve counters are seeded, but only the first page of ten is loaded at the start.
        assertEquals(10, texts(rv, R.id.tv_counter).size());

        // Scrolling far past the end loads the next page; the wait also requires the loading row
        // to be gone.
        rv.scrollBy(0, 100000);
        waitFor(() -> texts(rv, R.id.tv_counter).size() == 12 && !loading(rv));
        assertEquals("Counter desk12", texts(rv, R.id.tv_counter).get(11));

        ((SearchView) main.findViewById(R.id.search_spot)).setQuery("desk1", true);
        waitFor(() -> texts(rv, R.id.tv_counter).size() == 4);
        assertEquals(Arrays.asList("Counter desk1", "Counter desk10", "Counter desk11", "Counter desk12"),
                texts(rv, R.id.tv_counter));

        // A counter added after the list loaded shows only after the refresh.
        counter(site, "desk13", "pass12");
        pull(main);
        waitFor(() -> texts(rv, R.id.tv_counter).contains("Counter desk13"));
    }

    @Test
    public void officeWithoutDaysThenWithoutCountersIsPromptedForEach() throws Exception {
        office(EMAIL, "secret");
        MainActivity main = signInOffice(EMAIL, "secret");
        waitFor(() -> dialog() != null && dialog().isShowing());
        // Without operating days the home asks for them first.
        assertEquals(main.getString(R.string.add_opt_day), ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString());
        confirm();
        OfficeOperationalDay days = follow(OfficeOperationalDay.class);
        RecyclerView rv = days.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter() != null);
        // The first day's settings dialog is opened, its day switched on and saved, giving one
        // stored day that opens at 08:00.
        tapRow(rv, 0, R.id.lay_setting);
        dialog().findViewById(R.id.lay_day).performClick();
        dialog().findViewById(R.id.bt_ok).performClick();
        waitFor(() -> server.rows("optDays").size() == 1 && texts(rv, R.id.tv_open).contains("08:00"));

        back(main, days);
        // Back on the home, with days now set, the prompt turns to adding a counter.
        waitFor(() -> main.getString(R.string.add_counter).equals(((TextView) dialog().findViewById(R.id.tv_message)).getText().toString()));
        confirm();
        follow(AddCounter.class);
    }
}
