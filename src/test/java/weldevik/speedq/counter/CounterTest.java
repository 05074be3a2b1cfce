package weldevik.speedq.counter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.kiosk.KiosComplete;
import weldevik.speedq.login.Login;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the counter tests share: an office with a counter signed in through Login, walk-ins taken
 * at its home, its bottom tabs, the rows of its lists (the home's queue in HomeCounterFragment and
 * its VisitorCounterAdapter rows among them), the taps a user makes on dialogs and screens, and
 * what the backend stored.
 */
abstract class CounterTest extends AppTest {
    protected static int site;
    protected static int spot;

    /**
     * Office admin@x.example with counter desk1 (initial "A"), signed in through Login; returns its
     * home once its queue and state have loaded. Each walk-in ("name:description") is then taken
     * at the home, its ticket screen left open.
     */
    protected static MainActivity signedInCounter(String... walkIns) throws Exception {
        site = office("admin@x.example", "secret");
        spot = counter(site, "desk1", "pass12");
        MainActivity main = signInCounter("desk1", "pass12");
        loaded(main);
        settle();
        for (String w : walkIns) walkIn(main, w.split(":")[0], w.split(":")[1]);
        return main;
    }

    /**
     * Budi came to desk2 of office admin@x.example ("x-ray"), then desk2 signed out and desk1
     * signed in; returns desk1's home.
     */
    protected static MainActivity desk1AfterBudiVisitedDesk2() throws Exception {
        site = office("admin@x.example", "secret");
        counter(site, "desk2", "pass12");
        MainActivity desk2 = signInCounter("desk2", "pass12");
        walkIn(desk2, "Budi", "x-ray");
        signOut(desk2);
        spot = counter(site, "desk1", "pass12");
        return signInCounter("desk1", "pass12");
    }

    /**
     * Signs the counter (or the office, on an admin home) out through its profile's account popup,
     * so the next sign-in at Login is not raced by Login's automatic sign-in of the stored account.
     */
    protected static void signOut(MainActivity home) throws Exception {
        if ("site".equals(home.getIntent().getStringExtra("login")))
            ((BottomNavigationView) home.findViewById(R.id.navigationAdmin)).setSelectedItemId(R.id.navigation_profile_admin);
        else tab(home, R.id.navigation_profile_user);
        waitFor(() -> home.findViewById(R.id.btn_logout) != null);
        home.findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        follow(Login.class);
    }

    /** Taps a bottom tab of the counter's pages. */
    protected static void tab(MainActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.navigationCounter)).setSelectedItemId(item);
    }

    /** Opens the counter profile tab and waits for get_ProfileSpot to fill it. */
    protected static ProfileCounterFragment profile(MainActivity home) throws Exception {
        tab(home, R.id.navigation_profile_user);
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_profileSpot") != null);
        settle();
        return (ProfileCounterFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_profileSpot");
    }

    /**
     * Opens the counter home again from the bottom bar, by way of the profile page once its answer
     * came (a new home page, which reloads the counter's state).
     */
    protected static void home(MainActivity main) throws Exception {
        tab(main, R.id.navigation_profile_user);
        settle();
        tab(main, R.id.navigation_home_user);
        waitFor(() -> fragment(main) != null && fragment(main).getView() != null);
        loaded(main);
    }

    // ---- Lists as laid out on screen (visitors, days, counters).

    /** The text of one view of each row the list shows, after laying it out as a screen would. */
    protected static List<String> texts(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null) out.add(tv.getText().toString());
        }
        return out;
    }

    /** The row (laid out) at that position. */
    protected static View row(RecyclerView rv, int position) {
        texts(rv, R.id.tv_name);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The counter's visitors tab, once it lists someone. */
    protected static RecyclerView visitors(MainActivity home) throws Exception {
        tab(home, R.id.navigation_visitor);
        waitFor(() -> home.findViewById(R.id.rv_user) != null && !texts(home.findViewById(R.id.rv_user), R.id.tv_name).isEmpty());
        return home.findViewById(R.id.rv_user);
    }

    /** Taps the visitor's row and returns the popup it opens. */
    protected static Dialog popup(RecyclerView rv, int position) {
        row(rv, position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    // ---- The counter home's queue.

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

    // ---- Texts, dialogs and screens.

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the latest toast shows that text. */
    protected static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The topmost dialog still open, loaders aside. */
    protected static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            Dialog d = shown.get(k);
            if (d.isShowing() && d.findViewById(R.id.pb_loading) == null) return d;
        }
        return null;
    }

    /** Waits until no loader is showing, i.e. the backend has answered. */
    protected static void loaded() throws Exception {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.pb_loading) != null) return false;
            return true;
        });
    }

    /** The text field of the topmost dialog (the first, when it has several). */
    protected static EditText field() {
        return first(dialog().getWindow().getDecorView());
    }

    private static EditText first(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                EditText e = first(((ViewGroup) v).getChildAt(k));
                if (e != null) return e;
            }
        return null;
    }

    /** Picks an item of the topmost list dialog. */
    protected static void choose(int item) {
        Dialog d = dialog();
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the topmost dialog. */
    protected static void press(int which) {
        Dialog d = dialog();
        Button b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which);
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the topmost dialog. */
    protected static void tap(int id) {
        dialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view of the topmost dialog. */
    protected static String dialogText(int id) {
        return text(dialog().getWindow().getDecorView(), id);
    }

    /** Types into a field of the topmost dialog. */
    protected static void fill(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    /** Leaves a screen by back, handing its result to the screen that opened it. */
    protected static void back(Activity screen, Activity opener) {
        screen.onBackPressed();
        handResult(screen, opener);
    }

    /** Hands a finished screen's result to the screen that opened it. */
    protected static void handResult(Activity screen, Activity opener) {
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    // ---- What the backend stored.

    /** A field of the counter's record on the backend, as text. */
    protected static String stored(String field) {
        Object v = server.rows("spots").get(spot - 1).get(field);
        return v == null ? "" : String.valueOf(v);
    }

    /** A ticket field as the backend stored it. */
    protected static Object stored(int ticket, String field) {
        return server.rows("queues").get(ticket - 1).get(field);
    }
}
