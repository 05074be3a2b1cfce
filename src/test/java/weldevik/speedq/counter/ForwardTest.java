/*
 * Drives the counter home's forward flow through Robolectric. The ticket's forward button opens
 * the photo dialog titled "Forward", and that dialog's own forward button starts KiosSelectSpot.
 * The picker is handed back once its progress bar is GONE. One test checks that the picker lists
 * only the other counter of the same office, leaving out both this counter and a counter of a
 * second office, and that picking it completes the ticket here and books it at desk2. The other
 * test checks the empty state when the office has a single counter.
 */
package weldevik.speedq.counter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.kiosk.KiosSelectSpot;

import static org.junit.Assert.assertEquals;

/** Forwarding a ticket to another counter of the office (KiosSelectSpot in forward mode, add_foward). */
public class ForwardTest extends CounterTest {

    /** The ticket's forward button, then the photo dialog's; returns the counter picker it opens. */
    private static KiosSelectSpot forward(MainActivity main, String name) throws Exception {
        open(main, name).findViewById(R.id.btn_forward).performClick();
        Dialog photos = ShadowDialog.getLatestDialog();
        // The title check makes sure the latest dialog is the forward variant of the photo dialog
        // before its bt_forward is pressed.
        assertEquals("Forward", text(photos.getWindow().getDecorView(), R.id.title));
        photos.findViewById(R.id.bt_forward).performClick();
        KiosSelectSpot picker = follow(KiosSelectSpot.class);
        waitFor(() -> picker.findViewById(R.id.progressBar_kios).getVisibility() == View.GONE);
        return picker;
    }

    @Test
    public void forwardMovesTheTicketToTheChosenCounterOfTheOffice() throws Exception {
        MainActivity main = signedInCounter();
        // desk2 shares the signed-in counter's office and desk9 belongs to a separate office. The
        // item count of 1 below therefore shows the list is filtered by office and leaves out the
        // counter itself.
        counter(site, "desk2", "pass22");
        counter(office("other@x.example", "secret"), "desk9", "pass99");
        addWalkIn(main, "Budi");

        KiosSelectSpot picker = forward(main, "Budi");
        RecyclerView counters = picker.findViewById(R.id.rv_spot_kios);
        assertEquals(1, counters.getAdapter().getItemCount());
        // The row is created and bound through the adapter by hand, so its text can be read
        // without relying on laid-out children.
        RecyclerView.ViewHolder item = counters.getAdapter().createViewHolder(counters, 0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) counters.getAdapter();
        a.bindViewHolder(item, 0);
        assertEquals("Counter desk2", text(item.itemView, R.id.tv_spot_name_kios));
        item.itemView.performClick();
        // The picker's result is delivered back to main before the toast, the reload and the
        // Completed row are checked.
        handResult(picker, main);
        toast("Forward success");
        loaded(main);
        assertEquals(Arrays.asList("A1|Budi|Completed"), rows(main));

        // The ticket now waits in the other counter's queue.
        signOut(main);
        MainActivity other = signInCounter("desk2", "pass22");
        loaded(other);
        assertEquals(Arrays.asList("A1|Budi|Booked"), rows(other));
        assertEquals("Errand of Budi", text(row(other, "Budi"), R.id.tv_desc));
    }

    @Test
    public void aCounterAloneInItsOfficeHasNowhereToForward() throws Exception {
        MainActivity main = signedInCounter();
        addWalkIn(main, "Budi");
        KiosSelectSpot picker = forward(main, "Budi");
        assertEquals("No counter available", text(picker, R.id.tv_empty_kios));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_empty_kios).getVisibility());
        // Only the original queue row exists, so opening the empty picker created no forwarded
        // ticket.
        assertEquals(1, server.rows("queues").size());
    }
}
