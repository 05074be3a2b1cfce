package weldevik.speedq.counter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.login.Login;

/**
 * Steps the counter's visitor and booking tests share: an office with a counter signed in
 * through Login, walk-ins taken at its home, its bottom tabs and the rows of its lists.
 */
abstract class CounterJobTest extends AppTest {
    protected int site;

    /** Office admin@x.example with counter desk1 signed in; each name is a walk-in ("name:description"). */
    protected MainActivity counterWithWalkIns(String... walkIns) throws Exception {
        site = office("admin@x.example", "secret");
        counter(site, "desk1", "pass12");
        MainActivity home = signInCounter("desk1", "pass12");
        for (String w : walkIns) walkIn(home, w.split(":")[0], w.split(":")[1]);
        return home;
    }

    /**
     * Signs the counter out through its profile's account popup, so the next sign-in at Login is
     * not raced by Login's automatic sign-in of the stored account.
     */
    protected static void signOut(MainActivity home) throws Exception {
        tab(home, R.id.navigation_profile_user);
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

    /** The row (laid out) at that position. */
    protected static View row(RecyclerView rv, int position) {
        texts(rv, R.id.tv_name);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
