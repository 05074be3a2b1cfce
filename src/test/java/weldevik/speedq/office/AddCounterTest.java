/*
 * Drives the office's add-counter form through its screens and checks both the home list and the
 * rows the test server stored. The helpers work in order: open the form from the home's add
 * button, fill its text fields and initial, set the service time through its duration dialog, then
 * press add and optionally compare the latest toast. The first test adds a complete counter with a
 * photo. The second meets each refusal of the form in turn, because fixing one field is what lets
 * the next check be reached.
 */
package weldevik.speedq.office;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AddCounterTest extends OfficeTest {

    /** The add button of the office's home, then the form it opens. */
    private static AddCounter open(MainActivity main) throws Exception {
        main.findViewById(R.id.fab_add).performClick();
        return follow(AddCounter.class);
    }

    /**
     * Only the name, username and the two password boxes vary between tests; person, description,
     * requirement info and the initial are always the same.
     */
    private static void fill(AddCounter a, String name, String username, String pass, String retype) {
        type(a, R.id.edtNama, name);
        type(a, R.id.edtUsername, username);
        type(a, R.id.edtPass, pass);
        type(a, R.id.edtRetypePass, retype);
        type(a, R.id.edtPersonName, "Ann");
        type(a, R.id.edtDescription, "Payments");
        type(a, R.id.edt_req_info, "Bring your card");
        // The initial is picked through a prompt, answered with lowercase "b"; the stored row and
        // the list both show it as "B".
        a.findViewById(R.id.counter_initial).performClick();
        answer("b");
    }

    /** The service time through its duration dialog. */
    private static void serviceTime(AddCounter a, String minutes) {
        // Hours and seconds are set to zero so only the minutes count; "5" is stored as an
        // estimasi of 5.
        a.findViewById(R.id.tv_service_estimation).performClick();
        AlertDialog d = (AlertDialog) dialog();
        ((EditText) d.findViewById(R.id.ed_hours)).setText("0");
        ((EditText) d.findViewById(R.id.ed_minutes)).setText(minutes);
        ((EditText) d.findViewById(R.id.ed_seconds)).setText("0");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * A message of 0 skips the toast check, for cases where the result comes back from the server
     * later and is checked afterwards.
     */
    private static void add(AddCounter a, int message) {
        a.findViewById(R.id.btn_add).performClick();
        if (message != 0) assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void counterAddedWithAPhotoShowsInTheList() throws Exception {
        officeWithDays();
        MainActivity main = home();
        // An office with days but no counters is greeted with the add-counter prompt (see
        // CounterListTest), so it is cancelled before the add button is used.
        dialog().findViewById(R.id.bt_cancel).performClick();
        AddCounter a = open(main);
        fill(a, "Cashier", "cash1", "secret", "secret");
        serviceTime(a, "5");
        photo(a, R.id.iv_counter);
        add(a, 0);
        // A successful add closes the form; the home list only shows the new counter once the test
        // has returned to it.
        waitFor(a::isFinishing);
        back(main, a);
        waitFor(() -> texts(list(main), R.id.tv_counter).equals(Arrays.asList("Cashier")));

        // The photo is stored under the name counter_1_1.jpg, and the service time of 5 minutes is
        // stored as estimasi 5.
        Map<String, Object> spot = server.rows("spots").get(0);
        assertEquals("cash1|secret|Ann|Payments|Bring your card|B|5|counter_1_1.jpg", String.join("|",
                "" + spot.get("username"), "" + spot.get("password"), "" + spot.get("person"), "" + spot.get("deskripsi"),
                "" + spot.get("info"), "" + spot.get("initial"), "" + spot.get("estimasi"), "" + spot.get("logo")));
        assertEquals(Arrays.asList("B"), texts(list(main), R.id.tv_initial_counter));
    }

    @Test
    public void formRefusesWhatTheCodeRefusesThenAddsWithoutAPhoto() throws Exception {
        counter(officeWithDays(), "cash1", "secret");
        MainActivity main = home();
        AddCounter a = open(main);
        // An untouched form is refused before any field-by-field check.
        add(a, R.string.please_complete_all_data);

        // The name holds quotes, a slash and a backslash; the field drops all of them and keeps
        // "Desk 2".
        fill(a, "Desk \"2\"/\\", "cash1", "abc", "abc");
        assertEquals("Desk 2", ((EditText) a.findViewById(R.id.edtNama)).getText().toString());
        // With every text field filled, the first remaining complaint is the missing service time.
        add(a, R.string.service_time_not_valid);
        // A zero duration is refused inside the dialog itself, which stays open and has to be
        // dismissed by hand.
        serviceTime(a, "0");
        assertEquals(a.getString(R.string.time_not_valid), ShadowToast.getTextOfLatestToast());
        dialog().dismiss();
        serviceTime(a, "7");
        // "abc" is three characters, under the password minimum that "secret" (six) meets in the
        // first test.
        add(a, R.string.passw_min_length);
        type(a, R.id.edtPass, "secret1");
        type(a, R.id.edtRetypePass, "secret2");
        add(a, R.string.pass_wrong);
        type(a, R.id.edtRetypePass, "secret1");
        // The local checks pass, but "cash1" belongs to the counter seeded at the start, so the
        // server refuses it and the form stays open.
        add(a, 0);
        waitToast("Username already used");
        assertFalse(a.isFinishing());

        type(a, R.id.edtUsername, "desk2");
        add(a, 0);
        waitFor(a::isFinishing);
        back(main, a);
        waitFor(() -> texts(list(main), R.id.tv_counter).size() == 2);
        // The second row has the cleaned name, an empty logo because no photo was picked, and
        // estimasi 7.
        assertEquals("Desk 2||7", server.rows("spots").get(1).get("nama") + "|" + server.rows("spots").get(1).get("logo")
                + "|" + server.rows("spots").get(1).get("estimasi"));
    }
}
