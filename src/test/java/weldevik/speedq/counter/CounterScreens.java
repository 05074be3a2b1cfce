package weldevik.speedq.counter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the counter tests share: an office with one counter signed in through Login, and the
 * taps a user makes on dialogs and screens.
 */
abstract class CounterScreens extends AppTest {
    protected int site;
    protected int spot;

    /** An office with counter desk1; signs it in and returns the counter home once its state is in. */
    protected MainActivity signIn() throws Exception {
        site = office("admin@x.example", "secret");
        spot = counter(site, "desk1", "pass12");
        MainActivity home = signInCounter("desk1", "pass12");
        waitFor(() -> home.findViewById(R.id.setting_btn) != null);
        settle();
        return home;
    }

    /** Opens the counter profile tab and waits for get_ProfileSpot to fill it. */
    protected static ProfileCounterFragment profile(MainActivity home) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.navigationCounter)).setSelectedItemId(R.id.navigation_profile_user);
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_profileSpot") != null);
        settle();
        return (ProfileCounterFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_profileSpot");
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
        if (v instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                EditText e = first(((android.view.ViewGroup) v).getChildAt(k));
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

    /** Types into a field of the topmost dialog. */
    protected static void fill(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Leaves a screen by back, handing its result to the screen that opened it. */
    protected static void back(Activity screen, Activity opener) {
        screen.onBackPressed();
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A field of the counter's record on the backend, as text. */
    protected String stored(String field) {
        Object v = server.rows("spots").get(spot - 1).get(field);
        return v == null ? "" : String.valueOf(v);
    }
}
