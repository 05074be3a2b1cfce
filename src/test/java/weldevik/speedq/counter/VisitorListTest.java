/*
 * Tests cover the counter's visitor list: search by name, the month picker, the all-months box,
 * the status filter and each row's popup. The popup blocks, unblocks and copies, and a long press
 * saves a contact. Each action is checked by its toast, the rows shown and the test server's
 * blocks table. The list reloads without blocking, so waitFor polls the rows after each change.
 */
package weldevik.speedq.counter;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitorListTest extends CounterTest {

    @Test
    public void walkInsAreListedFoundByNameAndBlocked() throws Exception {
        MainActivity home = signedInCounter("Budi:tooth", "Ani:eye");
        RecyclerView rv = visitors(home);
        // Rows keep the order the visitors were seeded.
        assertEquals(Arrays.asList("Budi", "Ani"), texts(rv, R.id.tv_name));

        ((SearchView) home.findViewById(R.id.searchview)).setQuery("an", true);
        waitFor(() -> texts(rv, R.id.tv_name).equals(Collections.singletonList("Ani")));

        popup(rv, 0).findViewById(R.id.btn_block).performClick();
        toast("Ani " + home.getString(R.string.is_blocked));
        // Blocking writes one row to the server's blocks table.
        assertEquals(1, server.rows("blocks").size());
        // Reopened at once, it offers Block again: the row has no block id to unblock with.
        assertEquals(View.GONE, popup(rv, 0).findViewById(R.id.btn_unblock).getVisibility());
        // Reloaded under "all", the row does not know it is blocked: blocking again shows the server's refusal.
        ((SearchView) home.findViewById(R.id.searchview)).setQuery("ani", true);
        waitFor(() -> texts(rv, R.id.tv_name).size() == 1);
        popup(rv, 0).findViewById(R.id.btn_block).performClick();
        // The server refuses a second block, and its message is shown as the toast.
        toast("Visitor is already blocked");
    }

    @Test
    public void blockedFilterListsTheBlockedAndUnblockingDropsTheRow() throws Exception {
        MainActivity home = signedInCounter("Budi:tooth", "Ani:eye");
        RecyclerView rv = visitors(home);
        popup(rv, 1).findViewById(R.id.btn_block).performClick();
        toast("Ani " + home.getString(R.string.is_blocked));
        assertEquals(1, server.rows("blocks").size());

        home.findViewById(R.id.tv_status).performClick();
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 of the status menu limits the list to blocked visitors.
        shadowOf(menu).clickOnItem(3);
        waitFor(() -> texts(rv, R.id.tv_name).equals(Collections.singletonList("Ani")));

        Dialog p = popup(rv, 0);
        // On a blocked row the popup shows unblock instead of block.
        assertEquals(View.GONE, p.findViewById(R.id.btn_block).getVisibility());
        p.findViewById(R.id.btn_unblock).performClick();
        toast("Ani " + home.getString(R.string.is_unblocked));
        // Unblocking under the blocked filter drops the row from the list and the block from the
        // server.
        waitFor(() -> texts(rv, R.id.tv_name).isEmpty());
        assertTrue(server.rows("blocks").isEmpty());
    }

    @Test
    public void anotherMonthIsEmptyUntilAllMonthsIsTicked() throws Exception {
        MainActivity home = signedInCounter("Budi:tooth");
        RecyclerView rv = visitors(home);
        home.findViewById(R.id.tv_month).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A past month with no visits leaves the list empty and shows the info text and the empty
        // toast.
        picker.updateDate(2020, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> home.findViewById(R.id.tv_info).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.empty_visitor), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rv, R.id.tv_name).isEmpty());

        ((CheckBox) home.findViewById(R.id.checkbox_alluser)).setChecked(true);
        waitFor(() -> texts(rv, R.id.tv_name).equals(Collections.singletonList("Budi")));
    }

    @Test
    public void popupCopiesTheEmailAndALongPressAddsAContactOnlyWithPermission() throws Exception {
        MainActivity home = signedInCounter("Budi:tooth");
        RecyclerView rv = visitors(home);
        popup(rv, 0).findViewById(R.id.iv_copy_email).performClick();
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the email the server stored for the visitor.
        assertEquals(server.rows("visitors").get(0).get("email"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        row(rv, 0).performLongClick();
        // Without WRITE_CONTACTS the long press only toasts a refusal.
        assertEquals(home.getString(R.string.access_not_permitted), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        row(rv, 0).performLongClick();
        assertEquals("Budi saved to contacts", ShadowToast.getTextOfLatestToast());
        // The saved contact goes to the contacts provider as one batch of three operations.
        assertEquals(3, shadowOf(home.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).size());
    }
}
