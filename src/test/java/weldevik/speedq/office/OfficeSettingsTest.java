package weldevik.speedq.office;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.counter.SentenceLanguage;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.device.WebViewCustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The office's other settings page (OfficeOtherSetting) that the profile page opens. */
public class OfficeSettingsTest extends OfficeTest {

    /** The page's switches, in the order of the office fields they set (see {@link #row}). */
    private static final int[] SWITCHES = {R.id.only_unique_office, R.id.inputKiosKSw, R.id.sw_dynamic_qrcode,
            R.id.sw_show_qlimit, R.id.sw_autocheckout, R.id.sw_guestbook, R.id.camera_checkin};

    /** Opens the settings from the profile page; returns the page once it shows the stored values. */
    private static OfficeOtherSetting open(MainActivity main) throws Exception {
        main.findViewById(R.id.btn_other_setting).performClick();
        OfficeOtherSetting page = follow(OfficeOtherSetting.class);
        waitFor(() -> text(page, R.id.tv_greeting).length() > 0);
        return page;
    }

    /** The office's stored settings, in the order of {@link #SWITCHES}, then greeting and form. */
    private static String row() {
        Map<String, Object> s = server.rows("sites").get(0);
        return s.get("only_uniq") + "" + s.get("input_kiosk") + s.get("qrcode_dinamis") + s.get("tampil_count")
                + s.get("force_out") + s.get("buku_tamu") + s.get("scan_method") + "|" + s.get("greating") + "|"
                + s.get("static_form") + "|" + s.get("keyword");
    }

    /** Opens the keyword popup and returns its text field. */
    private static EditText keywordPopup(OfficeOtherSetting page) {
        page.findViewById(R.id.tvUniqueID).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.edUniqueID);
    }

    private static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_limitday_btn).performClick();
    }

    @Test
    public void everySettingIsSavedReadsBackAfterReopeningAndReachesTheKiosk() throws Exception {
        office("o@x.example", "pw");
        MainActivity main = profile("o@x.example");
        OfficeOtherSetting page = open(main);
        assertEquals("0000000|2|0|", row());
        for (int id : SWITCHES) page.findViewById(id).performClick();
        // The visibility switch sends the keyword shown, so the new keyword goes after it.
        waitFor(() -> row().startsWith("1111111|"));
        keywordPopup(page).setText("cityhall");
        ok();
        page.findViewById(R.id.tv_greeting).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        page.findViewById(R.id.tv_staticform).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> row().equals("1111111|1|1|cityhall"));

        page.findViewById(R.id.btn_sentence).performClick();
        assertEquals(SentenceLanguage.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        page.finish();

        OfficeOtherSetting again = open(main);
        for (int id : SWITCHES) assertTrue(((Switch) again.findViewById(id)).isChecked());
        assertEquals("@cityhall|KiosK|Standard medical form", text(again, R.id.tvUniqueID) + "|"
                + text(again, R.id.tv_greeting) + "|" + text(again, R.id.tv_staticform));

        // The kiosk setup page reads them back from the office's profile.
        kioskTab(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_cam_scanner).getVisibility());
        SharePrefMan prefs = new SharePrefMan(app());
        assertEquals("true true true true true cityhall 1 1", prefs.getBool("guestBookMode") + " " + prefs.getBool("autoCheckOut")
                + " " + prefs.getBool("inputOptionKiosK") + " " + prefs.getBool("uniqueVisibility") + " "
                + prefs.getBool("showQLimit") + " " + prefs.getString2("uniqueKeyword") + " "
                + prefs.getInt("kiosGreeting") + " " + prefs.getInt("static_form_sts"));
    }

    @Test
    public void keywordsAndFormsTheCodeRefusesAreNotSent() throws Exception {
        office("o@x.example", "pw");
        OfficeOtherSetting page = open(profile("o@x.example"));
        EditText keyword = keywordPopup(page);
        ok();
        assertEquals(page.getString(R.string.please_fill), ShadowToast.getTextOfLatestToast());
        // Only letters and digits go in: a space or a sign typed is dropped.
        for (String typed : new String[]{"city", " ", "hall", "!"}) keyword.append(typed);
        assertEquals("cityhall", keyword.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_limitday_btn).performClick();

        // Another office's keyword is refused by the backend: the old one stays shown.
        int other = office("p@x.example", "pw");
        call("UpdateKeyword", "{\"id_site\":\"" + other + "\",\"keyword_uniq\":\"pasarbaru\",\"status_uniq\":\"0\"}");
        String shown = text(page, R.id.tvUniqueID);
        keywordPopup(page).setText("pasarbaru");
        ok();
        waitFor(() -> page.getString(R.string.con_failed_try).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, text(page, R.id.tvUniqueID));

        // A custom form is set up by the support center, whose page opens instead.
        page.findViewById(R.id.tv_staticform).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        confirm();
        WebViewCustom web = follow(WebViewCustom.class);
        assertEquals("http://www.queue.example/helpcenter.php",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        settle();
        assertEquals("0000000|2|0|", row());
    }
}
