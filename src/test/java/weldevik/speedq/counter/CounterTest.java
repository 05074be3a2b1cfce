package weldevik.speedq.counter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.kiosk.KiosComplete;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the counter home's queue (HomeCounterFragment and its VisitorCounterAdapter rows). */
abstract class CounterTest extends AppTest {
    protected static int site;
    protected static int spot;

    /** An office with counter "desk1" (initial "A"), signed in through Login; its queue has loaded. */
    protected static MainActivity signedInCounter() throws Exception {
        site = office("admin@x.example", "secret");
        spot = counter(site, "desk1", "pass12");
        MainActivity main = signInCounter("desk1", "pass12");
        loaded(main);
        return main;
    }

    protected static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rv_section_list);
    }

    /** Waits until the list shows no loading row (the adapter drops it when an answer came). */
    protected static void loaded(MainActivity main) throws Exception {
        waitFor(() -> list(main) != null && list(main).getAdapter() != null && rows(main).size()
                == list(main).getAdapter().getItemCount() && !busy(main));
    }

    private static boolean busy(MainActivity main) {
        return ReflectionHelpers.getField(fragment(main), "isLoadingList");
    }

    protected static HomeCounterFragment fragment(MainActivity main) {
        return (HomeCounterFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_homeSpot");
    }

    /** Pulls the list down, as the staff refresh it. */
    protected static void refresh(MainActivity main) throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.str_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        loaded(main);
    }

    /** The ticket rows as the adapter draws them, each as "number|name|status". */
    protected static List<String> rows(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (View row : views(main)) {
            out.add(text(row, R.id.tv_queue_number) + "|" + text(row, R.id.tv_name) + "|" + text(row, R.id.tv_status));
        }
        return out;
    }

    /** Each ticket row, bound by the list's adapter (its taps reach the app as on screen). */
    protected static List<View> views(MainActivity main) {
        RecyclerView rv = list(main);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<View> out = new ArrayList<>();
        for (int k = 0; k < a.getItemCount(); k++) {
            RecyclerView.ViewHolder vh = a.createViewHolder(rv, a.getItemViewType(k));
            a.bindViewHolder(vh, k);
            if (vh.itemView.findViewById(R.id.tv_name) != null) out.add(vh.itemView);
        }
        return out;
    }

    /** The row of the visitor with that name. */
    protected static View row(MainActivity main, String name) {
        for (View row : views(main)) if (text(row, R.id.tv_name).equals(name)) return row;
        throw new AssertionError("no row " + name + " in " + rows(main));
    }

    /** Taps the row and returns the ticket's action dialog. */
    protected static Dialog open(MainActivity main, String name) {
        row(main, name).findViewById(R.id.lay_item).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row's call button. */
    protected static void callOut(MainActivity main, String name) {
        row(main, name).findViewById(R.id.llCall).performClick();
    }

    /** A walk-in, then back from its ticket screen to the queue, which reloads. */
    protected static void addWalkIn(MainActivity main, String name) throws Exception {
        KiosComplete done = walkIn(main, name, "Errand of " + name);
        shadowOf(main).receiveResult(done.getIntent(), Activity.RESULT_OK, null);
        loaded(main);
    }

    /** A ticket field as the backend stored it. */
    protected static Object stored(int ticket, String field) {
        return server.rows("queues").get(ticket - 1).get(field);
    }

    /**
     * Opens the counter home again from the bottom bar, by way of the profile page once its answer
     * came (a new home page, which reloads the counter's state).
     */
    protected static void home(MainActivity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.navigationCounter);
        nav.setSelectedItemId(R.id.navigation_profile_user);
        settle();
        nav.setSelectedItemId(R.id.navigation_home_user);
        waitFor(() -> fragment(main) != null && fragment(main).getView() != null);
        loaded(main);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
