/*
 * Tests the counter detail screen reached from the office home's list: its header, changing its
 * photo, deleting it, the links to its settings and schedule, and editing its profile. counter()
 * seeds counters named "Counter " plus the username, with person "Ann", description "d" and info
 * "i", as the assertions show. Saving the profile is checked in both the detail screen and the
 * stored row, and its refusals are met one at a time in the order the form checks them.
 */
package weldevik.speedq.office;

import android.app.Activity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.counter.CounterDetail;
import weldevik.speedq.counter.CounterOtherSetting;
import weldevik.speedq.counter.CounterProfileData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CounterDetailTest extends OfficeTest {

    @Test
    public void detailShowsTheCounterChangesItsPhotoAndDeleteTakesItOffTheList() throws Exception {
        int site = officeWithDays();
        counter(site, "desk1", "pass12");
        counter(site, "desk2", "pass12");
        MainActivity main = home();
        CounterDetail d = detail(main, 0);
        // The header shows the counter's name and, in tv_username, the person's name "Ann".
        assertEquals("Counter desk1|Ann", text(d, R.id.tv_spot_name) + "|" + text(d, R.id.tv_username));

        photo(d, R.id.iv_photo);
        // The upload finishes after the pick, so the test waits for the logo column to fill; the
        // name follows the same counter_1_1.jpg pattern as in AddCounterTest.
        waitFor(() -> !"".equals(server.rows("spots").get(0).get("logo")));
        assertEquals("counter_1_1.jpg", server.rows("spots").get(0).get("logo"));

        d.findViewById(R.id.btn_delete).performClick();
        confirm();
        waitFor(d::isFinishing);
        back(main, d);
        // After the delete only the second counter is left, both in the list and in the table.
        waitFor(() -> texts(list(main), R.id.tv_counter).equals(Arrays.asList("Counter desk2")));
        assertEquals(1, server.rows("spots").size());
    }

    /** The links to pages other jobs own (counter settings, schedule) open for this counter. */
    @Test
    public void detailOpensTheCounterSettingsAndSchedule() throws Exception {
        int id = counter(officeWithDays(), "desk1", "pass12");
        CounterDetail d = detail(home(), 0);
        d.findViewById(R.id.btn_other_setting).performClick();
        Activity other = follow(CounterOtherSetting.class);
        // The two links hand the same id on under different keys: "spotId" for settings,
        // "counterId" for the schedule.
        assertEquals(id, other.getIntent().getIntExtra("spotId", 0));
        d.findViewById(R.id.btn_schedule).performClick();
        assertEquals(id, follow(QueueHistory.class).getIntent().getIntExtra("counterId", 0));
    }

    @Test
    public void profileEditLoadsAndSavesTheCounter() throws Exception {
        int site = officeWithDays();
        counter(site, "desk1", "pass12");
        CounterDetail d = detail(home(), 0);
        d.findViewById(R.id.btn_profile_setting).performClick();
        CounterProfileData p = follow(CounterProfileData.class);
        // The form loads the counter from the server, so its fields are empty until the answer
        // arrives.
        waitFor(() -> text(p, R.id.edtUsername).equals("desk1"));
        assertEquals("Counter desk1|Ann|d|i", text(p, R.id.edtCounterName) + "|" + text(p, R.id.edtPersonName) + "|"
                + text(p, R.id.edtDescription) + "|" + text(p, R.id.edt_req_info));

        type(p, R.id.edtCounterName, "Front desk");
        type(p, R.id.edtPersonName, "Bob");
        type(p, R.id.edtDescription, "Walk-ins");
        type(p, R.id.edt_req_info, "ID card");
        type(p, R.id.edtUsername, "front");
        type(p, R.id.new_pass, "newpass");
        type(p, R.id.retype_pass, "newpass");
        p.findViewById(R.id.btn_save).performClick();
        waitFor(p::isFinishing);
        back(d, p);
        // The detail screen shows the saved name and person as soon as the test is back on it.
        assertEquals("Front desk|Bob", text(d, R.id.tv_spot_name) + "|" + text(d, R.id.tv_username));
        Map<String, Object> spot = server.rows("spots").get(0);
        assertEquals("Front desk|Bob|Walk-ins|ID card|front|newpass", String.join("|", "" + spot.get("nama"),
                "" + spot.get("person"), "" + spot.get("deskripsi"), "" + spot.get("info"), "" + spot.get("username"),
                "" + spot.get("password")));
    }

    @Test
    public void profileEditRefusesWhatTheCodeRefusesAndKeepsABlankPassword() throws Exception {
        int site = officeWithDays();
        counter(site, "desk1", "pass12");
        counter(site, "desk2", "pass12");
        CounterDetail d = detail(home(), 0);
        d.findViewById(R.id.btn_profile_setting).performClick();
        CounterProfileData p = follow(CounterProfileData.class);
        waitFor(() -> text(p, R.id.edtUsername).equals("desk1"));

        // A blank person name is refused with please_fill before any password check.
        type(p, R.id.edtPersonName, "");
        p.findViewById(R.id.btn_save).performClick();
        waitToast(p.getString(R.string.please_fill));
        type(p, R.id.edtPersonName, "Bob");
        // "abc" is under the minimum length; "abcdef" then passes that check but is refused as not
        // matching the empty retype box.
        type(p, R.id.new_pass, "abc");
        p.findViewById(R.id.btn_save).performClick();
        waitToast(p.getString(R.string.passw_min_length));
        type(p, R.id.new_pass, "abcdef");
        p.findViewById(R.id.btn_save).performClick();
        waitToast(p.getString(R.string.pass_wrong));
        // A blank new password skips the password checks and leaves the stored one, "pass12", as
        // it was.
        type(p, R.id.new_pass, "");
        // "desk2" is the second seeded counter's username, so the server refuses it and the form
        // stays open.
        type(p, R.id.edtUsername, "desk2");
        p.findViewById(R.id.btn_save).performClick();
        waitToast("Username already used");
        assertFalse(p.isFinishing());

        type(p, R.id.edtUsername, "desk9");
        p.findViewById(R.id.btn_save).performClick();
        waitFor(p::isFinishing);
        assertEquals("desk9|pass12|Bob", server.rows("spots").get(0).get("username") + "|"
                + server.rows("spots").get(0).get("password") + "|" + server.rows("spots").get(0).get("person"));
    }
}
