/*
 * Drives the office's profile edit page, opened from the profile page's settings row, and checks
 * it against the first row of the fake backend's "sites" table. One test edits every field, picks
 * a category, a province, a district and a map point, and saves. It then checks the stored row,
 * the profile page and the reopened edit page. Another test feeds the save button refused inputs
 * and shows that the row stays unchanged. The last test shows that an office stored at 0,0 can't
 * save until it picks a location.
 */
package weldevik.speedq.office;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import weldevik.speedq.LocationActivity;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The office profile edit page (OfficeProfileData) that the profile page's settings row opens. */
public class OfficeProfileEditTest extends OfficeTest {

    /** Opens the edit page from the profile page; returns it once it shows the stored profile. */
    private static OfficeProfileData edit(MainActivity main) throws Exception {
        main.findViewById(R.id.btn_profile_setting).performClick();
        OfficeProfileData edit = follow(OfficeProfileData.class);
        // The email and category labels fill only after the stored profile arrives, so waiting on
        // both keeps later field reads from seeing blank views.
        waitFor(() -> text(edit, R.id.tv_email).length() > 0 && !text(edit, R.id.spJenisSite).isEmpty());
        return edit;
    }

    /** Taps a region label and picks a row of the list it opens, once the list has come. */
    private static void pick(Activity a, int label, int row) throws Exception {
        a.findViewById(label).performClick();
        // The list dialog opens only once its rows have loaded, so the wait polls for a showing
        // AlertDialog before casting and reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position and id are both the row index, so the row is selected as a user tap would
        // select it.
        list.getListView().performItemClick(null, row, row);
    }

    @Test
    public void editPageLoadsAndSavesEveryFieldWithCategoryRegionAndMapLocation() throws Exception {
        office("o@x.example", "pw");
        MainActivity main = profile("o@x.example");
        OfficeProfileData edit = edit(main);
        assertEquals("Office o@x.example", text(edit, R.id.edtNama));
        assertEquals("Hospital", text(edit, R.id.spJenisSite));
        assertEquals("0800", text(edit, R.id.edt_phone));

        type(edit, R.id.edtNama, "City Hall");
        type(edit, R.id.edtDeskripsi, "Permits and papers");
        type(edit, R.id.edtRunningText, "Welcome");
        type(edit, R.id.edt_phone, "0811");
        edit.findViewById(R.id.spJenisSite).performClick();
        // Category item 3 (0-based) is saved as id_jenis 4 and reads back as Government Office, as
        // the closing assertions show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        // Province row 2 becomes Jawa Barat, stored as id_prov 32; the district list then belongs
        // to that province, so row 1 is Kota Bogor, stored as id_kab 3271.
        pick(edit, R.id.tv_provinsi, 2);
        pick(edit, R.id.tv_district, 1);
        assertEquals("Jawa Barat", text(edit, R.id.tv_provinsi));
        assertEquals("Kota Bogor", text(edit, R.id.tv_district));

        // The map picker runs up to Google Play services (not here); its confirm button returns
        // the point it was opened at.
        edit.findViewById(R.id.imgBtnPickLocation).performClick();
        // The started intent is kept so that the picker can be built from it and its result handed
        // back against it.
        Intent map = shadowOf(app()).getNextStartedActivity();
        assertEquals("1.5, 2.5", map.getStringExtra("koor"));
        // It asks for the location permission first; granted, it builds its screen.
        ActivityController<LocationActivity> picking = Robolectric.buildActivity(LocationActivity.class, map).setup();
        // Robolectric records the permission request without answering it, so the test grants the
        // permission and calls onRequestPermissionsResult itself, with both entries granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(picking.get()).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        picking.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Idling the main looper runs the work posted after the grant, so the fab exists and is
        // wired before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        LocationActivity picker = picking.get();
        picker.findViewById(R.id.fab).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        try {
            shadowOf(edit).receiveResult(map, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        } catch (NullPointerException noMap) {
            // Drawing the point on the page's map preview needs Google's map, which isn't here;
            // the page has taken the point and its address by then.
        }
        // After the point comes back the address field is empty, and a save would then be refused
        // with please_fill, so the address is typed by hand.
        assertEquals("", text(edit, R.id.edt_address));
        type(edit, R.id.edt_address, "Square 2");
        // Seven characters pass the length check that refuses "abc" below, and both fields match.
        type(edit, R.id.edtNewPass, "secret7");
        type(edit, R.id.edtRetypeNewPass, "secret7");
        edit.findViewById(R.id.btn_save).performClick();
        // The page finishes only after the save is accepted, so this wait makes the row read below
        // current.
        waitFor(edit::isFinishing);

        // The row keeps lat 1.5 and longt 2.5, the point the picker opened at and returned
        // unchanged.
        Map<String, Object> row = server.rows("sites").get(0);
        assertEquals("City Hall|Permits and papers|Welcome|0811|4|32|3271|Square 2|1.5|2.5|secret7",
                row.get("nama") + "|" + row.get("deskripsi") + "|" + row.get("running_tv") + "|" + row.get("telepon")
                        + "|" + row.get("id_jenis") + "|" + row.get("id_prov") + "|" + row.get("id_kab") + "|"
                        + row.get("alamat") + "|" + row.get("lat") + "|" + row.get("longt") + "|" + row.get("password"));
        // Handing the finished page's result to the profile page makes it show the new company
        // name.
        back(main, edit);
        assertEquals("City Hall", text(main, R.id.tv_company));

        OfficeProfileData again = edit(main);
        // The region labels fill after their lists load, later than the fields the edit helper
        // waits on.
        waitFor(() -> text(again, R.id.tv_district).equals("Kota Bogor") && text(again, R.id.tv_provinsi).equals("Jawa Barat"));
        assertEquals("City Hall|Government Office|Square 2|0811|Welcome", text(again, R.id.edtNama) + "|"
                + text(again, R.id.spJenisSite) + "|" + text(again, R.id.edt_address) + "|" + text(again, R.id.edt_phone)
                + "|" + text(again, R.id.edtRunningText));
    }

    @Test
    public void saveRefusesMissingFieldsShortOrUnequalPasswordsAndADistrictOutsideTheProvince() throws Exception {
        office("o@x.example", "pw");
        OfficeProfileData edit = edit(profile("o@x.example"));
        // Each case holds the phone, address, new password, retype and the string resource name of
        // the expected toast; empty passwords pass, so the first two cases fail only on the
        // missing field.
        String[][] cases = {
                {"", "Main street 1", "", "", "please_fill"},
                {"0811", "", "", "", "please_fill"},
                {"0811", "Main street 1", "abc", "abc", "passw_min_length"},
                {"0811", "Main street 1", "secret7", "secret8", "pass_wrong"},
        };
        for (String[] c : cases) {
            type(edit, R.id.edt_phone, c[0]);
            type(edit, R.id.edt_address, c[1]);
            type(edit, R.id.edtNewPass, c[2]);
            type(edit, R.id.edtRetypeNewPass, c[3]);
            // Clearing toasts first makes the check read this click's message, not the one left by
            // the previous case.
            ShadowToast.reset();
            edit.findViewById(R.id.btn_save).performClick();
            // Nothing goes out: an answer from the backend would show its own message.
            settle();
            // getIdentifier turns the resource name in c[4] into its id, so the expected text
            // follows the app's own strings.
            assertEquals(c[4], edit.getString(edit.getResources().getIdentifier(c[4], "string", edit.getPackageName())),
                    ShadowToast.getTextOfLatestToast());
        }
        // A new province drops the district; the backend refuses the pair and the page stays open.
        type(edit, R.id.edtNewPass, "");
        type(edit, R.id.edtRetypeNewPass, "");
        // Picking another province leaves no district chosen, a pair that the backend refuses.
        pick(edit, R.id.tv_provinsi, 2);
        edit.findViewById(R.id.btn_save).performClick();
        waitToast("Please choose a district of the province");
        assertFalse(edit.isFinishing());
        // The row still holds password pw, province 1 and phone 0800, so neither the refused cases
        // nor the district error wrote anything.
        assertEquals("pw|1|0800", server.rows("sites").get(0).get("password") + "|"
                + server.rows("sites").get(0).get("id_prov") + "|" + server.rows("sites").get(0).get("telepon"));
    }

    @Test
    public void officeNotOnTheMapYetMustPickItsLocationBeforeSaving() throws Exception {
        // Registering with lat and longt both "0" gives an office that has no map point yet.
        call("reg", "{\"nama\":\"Office\",\"id_jenis\":\"1\",\"deskripsi\":\"d\",\"email\":\"o@x.example\","
                + "\"password\":\"pw\",\"telepon\":\"0800\",\"alamat\":\"Main street 1\",\"id_prov\":\"32\","
                + "\"id_kab\":\"3271\",\"lat\":\"0\",\"longt\":\"0\"}");
        OfficeProfileData edit = edit(profile("o@x.example"));
        edit.findViewById(R.id.btn_save).performClick();
        // The toast is read at once, without waiting, because the refusal follows straight from
        // the click.
        assertEquals(edit.getString(R.string.please_fill_location), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
