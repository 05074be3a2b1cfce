/*
 * Walks a single walk-in ticket, Budi as A1, through the actions of the counter home's ticket
 * dialog. action presses one button and checks both the list row and the stored status, which ties
 * status 1, 2 and 3 to Checked In, On Process and Completed; the reject test ties 5 to Rejected.
 * addPhoto feeds a generated JPEG through the gallery pick and CropImageActivity into the finish
 * dialog's photo strip. Further tests cover the reject reason, that a rejected ticket cannot be
 * called, and the review and paid confirmations that must both be done before check-in shows.
 */
package weldevik.speedq.counter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.ZoomImageFullscreenActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A ticket's actions in the counter home: status, photos on finishing, reject, paid and reviewed. */
public class TicketActionTest extends CounterTest {

    /** Taps a button of the only ticket's action dialog and waits for its new status. */
    private static void action(MainActivity main, int button, String status, String row) throws Exception {
        View b = open(main, "Budi").findViewById(button);
        // The button must be visible before it is clicked, so each step also checks that the
        // previous status offered it.
        assertEquals(View.VISIBLE, b.getVisibility());
        b.performClick();
        waitFor(() -> rows(main).equals(Arrays.asList("A1|Budi|" + row)));
        // stored(1, ...) reads the first queue row, which is the only ticket in these tests.
        assertEquals(status, stored(1, "status"));
    }

    /** A picture in the gallery, picked through the photo strip's add tile, cropped and uploaded. */
    private static void addPhoto(MainActivity main, RecyclerView strip) throws Exception {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = adapter(strip);
        // The add tile is the strip's last item, and its view type comes from the adapter so the
        // matching layout is built.
        RecyclerView.ViewHolder tile = a.createViewHolder(strip, a.getItemViewType(a.getItemCount() - 1));
        a.bindViewHolder(tile, a.getItemCount() - 1);
        // Tapping the tile asks for a source. The negative button is taken, and the pick it starts
        // is answered below with a file Uri.
        tile.itemView.findViewById(R.id.iv_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "visit.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 60 by 40 bitmap written at JPEG quality 90 serves as the gallery image.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent[] pick = new Intent[1];
        // pick is a one-slot array so the lambda can assign it, and the wait keeps the first
        // non-null started activity.
        waitFor(() -> (pick[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        shadowOf(main).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        CropImageActivity crop = follow(CropImageActivity.class);
        // The test takes the second child of the crop layout's root as the confirm control;
        // clicking it sets the crop result.
        View ok = ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) ok).getChildAt(1).performClick();
        // The crop's own result code and data are delivered to main under the crop intent, as on a
        // normal return.
        shadowOf(main).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(RecyclerView rv) {
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
    }

    @Test
    public void checkInProcessAndFinishWithPhotosThatOpenFullScreen() throws Exception {
        MainActivity main = signedInCounter();
        addWalkIn(main, "Budi");
        action(main, R.id.btn_check_in, "1", "Checked In");
        action(main, R.id.btn_process, "2", "On Process");
        action(main, R.id.btn_finish, "3", "Completed");

        // Finishing opens the photo dialog; a photo is added, uploaded and saved with the ticket.
        Dialog finish = ShadowDialog.getLatestDialog();
        assertEquals("Finish/ Forward", text(finish.getWindow().getDecorView(), R.id.title));
        addPhoto(main, finish.findViewById(R.id.container));
        // Finish is pressed only once the upload has put a name in photoAttachment's list, so the
        // stored images value is compared against a non-empty list.
        waitFor(() -> !fragment(main).photoAttachment.getListPhotoString().isEmpty());
        finish.findViewById(R.id.bt_finish).performClick();
        waitFor(() -> !finish.isShowing());
        assertEquals(fragment(main).photoAttachment.getListPhotoString(), stored(1, "images"));
        refresh(main);
        // 1/1 shows the day's one ticket as served.
        assertEquals("1/1", text(main, R.id.tv_queue));

        // The ticket now shows its photo; a tap opens it full screen.
        Dialog ticket = open(main, "Budi");
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.slider).getVisibility());
        ViewPager pager = ticket.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        // The first page is built through instantiateItem so its cover image exists to be clicked.
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        page.findViewById(R.id.iv_cover).performClick();
        String photo = follow(ZoomImageFullscreenActivity.class).getIntent().getStringExtra("photo");
        // The full-screen intent carries a path ending in /photos/ followed by the stored image
        // name.
        assertTrue(photo, photo.endsWith("/photos/" + stored(1, "images")));
    }

    @Test
    public void rejectNeedsAReasonAndARejectedTicketIsNotCalled() throws Exception {
        MainActivity main = signedInCounter();
        addWalkIn(main, "Budi");
        // A walk-in has no visitor account, so there is no profile to show.
        row(main, "Budi").findViewById(R.id.iv_user).performClick();
        assertEquals("User not registered to SpeedID", ShadowToast.getTextOfLatestToast());

        open(main, "Budi").findViewById(R.id.btn_reject).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.ok_btn).performClick();
        // An empty reason is refused with please_fill and nothing is stored yet.
        assertEquals(main.getString(R.string.please_fill), ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.edInfo)).setText("  No documents ");
        // The reason is saved trimmed: "  No documents " becomes "No documents" in pesan.
        reason.findViewById(R.id.ok_btn).performClick();
        waitFor(() -> "5".equals(stored(1, "status")));
        assertEquals("No documents", stored(1, "pesan"));
        waitFor(() -> rows(main).equals(Arrays.asList("A1|Budi|Rejected")));

        Dialog rejected = open(main, "Budi");
        // None of check-in, reject or forward is offered on a rejected ticket.
        for (int b : new int[]{R.id.btn_check_in, R.id.btn_reject, R.id.btn_forward})
            assertEquals(View.GONE, rejected.findViewById(b).getVisibility());
        callOut(main, "Budi");
        // Calling a rejected ticket shows ticket_rejected, and the empty calls table confirms
        // nothing was sent.
        assertEquals(main.getString(R.string.ticket_rejected),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        settle();
        assertTrue(server.rows("calls").isEmpty());
    }

    @Test
    public void aPaidAndReviewingCounterConfirmsTheTicketBeforeCheckIn() throws Exception {
        MainActivity main = signedInCounter();
        // Paid and review are switched on for this counter directly through backend calls before
        // the ticket exists, so it is created In Review with the paid marker shown.
        call("UpdatePaid", "{\"id_spot\":\"" + spot + "\",\"paid\":\"1\",\"price\":\"5000\",\"special_price\":\"0\"}");
        call("UpdateInreviewTicket", "{\"id_spot\":\"" + spot + "\",\"review_ticket\":\"1\"}");
        addWalkIn(main, "Budi");
        assertEquals(Arrays.asList("A1|Budi|In Review"), rows(main));
        assertEquals(View.VISIBLE, row(main, "Budi").findViewById(R.id.iv_paid).getVisibility());
        Dialog ticket = open(main, "Budi");
        // Check-in stays hidden until both review and payment are confirmed.
        assertEquals(View.GONE, ticket.findViewById(R.id.btn_check_in).getVisibility());

        ticket.findViewById(R.id.btn_review).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        // reviewed and paid are compared as Integer 1, while status is read as a string.
        waitFor(() -> Integer.valueOf(1).equals(stored(1, "reviewed")));
        waitFor(() -> rows(main).equals(Arrays.asList("A1|Budi|Booked")));
        ticket = open(main, "Budi");
        assertEquals(View.GONE, ticket.findViewById(R.id.btn_review).getVisibility());
        assertEquals(View.GONE, ticket.findViewById(R.id.btn_check_in).getVisibility());

        ticket.findViewById(R.id.btn_paid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        waitFor(() -> Integer.valueOf(1).equals(stored(1, "paid")));
        settle();
        ticket = open(main, "Budi");
        assertEquals(View.GONE, ticket.findViewById(R.id.btn_paid).getVisibility());
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.btn_check_in).getVisibility());
    }
}
