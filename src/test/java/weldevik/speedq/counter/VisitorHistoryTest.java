/*
 * Tests reach a visitor's history and photos through the visitor popup on the counter's visitor
 * list, and check the history button on the home ticket dialog. Visitors are seeded as
 * "name:errand" pairs, and the rows are read by their text fields. Photos first show this
 * counter's visits, and the spinner widens them to the whole office.
 */
package weldevik.speedq.counter;

import android.Manifest;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VisitorHistoryTest extends CounterTest {

    @Test
    public void historyFromTheVisitorPopupListsTheVisitorsTicketsHere() throws Exception {
        MainActivity home = signedInCounter("Budi:tooth", "Ani:eye");
        // Row 0 is Budi, the first seeded visitor.
        popup(visitors(home), 0).findViewById(R.id.btn_history).performClick();
        VisitorHistory history = follow(VisitorHistory.class);
        RecyclerView rv = history.findViewById(R.id.rv_list);
        // Only Budi's errand is listed, not Ani's, so the history is kept per visitor.
        waitFor(() -> texts(rv, R.id.tv_ket).equals(Collections.singletonList("tooth")));
    }

    /** Budi came to desk2 first, then to desk1: desk1's photo history shows its visit, the office's both. */
    @Test
    public void photosFromThePopupShowThisCounterThenTheWholeOffice() throws Exception {
        MainActivity home = desk1AfterBudiVisitedDesk2();
        // The lowercase walk-in joins the seeded Budi, so his desk1 visit is the one the photos
        // list.
        walkIn(home, "budi", "tooth");

        // The scan button opens the photo screen only once the camera is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        popup(visitors(home), 0).findViewById(R.id.btn_scan).performClick();
        UserPhoto photos = follow(UserPhoto.class);
        RecyclerView rv = photos.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tv_ket).equals(Collections.singletonList("tooth")));
        assertEquals(Collections.singletonList("Counter desk1"), texts(rv, R.id.tv_counter));

        ((Spinner) photos.findViewById(R.id.sp_history)).setSelection(1);
        waitFor(() -> texts(rv, R.id.tv_ket).equals(Arrays.asList("tooth", "x-ray")));
    }

    /** The counter home's ticket dialog offers history only for tickets booked in the visitor's own app. */
    @Test
    public void counterHomeOffersNoHistoryForAWalkInTicket() throws Exception {
        MainActivity home = signedInCounter("Budi:tooth");
        tab(home, R.id.navigation_home_user);
        waitFor(() -> texts(home.findViewById(R.id.rv_section_list), R.id.tv_name).equals(Collections.singletonList("Budi")));
        row(home.findViewById(R.id.rv_section_list), 0).findViewById(R.id.lay_item).performClick();
        // A walk-in ticket hides history, since it was not booked in the visitor's own app.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_history).getVisibility());
    }
}
