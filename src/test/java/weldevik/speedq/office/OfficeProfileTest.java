/*
 * Exercises the office profile tab: its header, its five-slot photo gallery in a ViewPager, and
 * the web links and settings rows it opens. The upload helper follows the app's own flow, from the
 * add/change button through the source dialog and a gallery result to the crop screen, and hands
 * each result back to MainActivity. The tests then poll the backend's sites row for the stored
 * file name and step the looper clock until the image loads finish. Native graphics mode lets real
 * bitmaps be encoded and decoded.
 */
package weldevik.speedq.office;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.ZoomImageFullscreenActivity;
import weldevik.speedq.utils.device.WebViewCustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The office profile page: the office, its five-photo gallery, and the pages it opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficeProfileTest extends OfficeTest {

    /** The gallery page of a slot (1-5), built by the page's own adapter as the pager builds it. */
    private static View page(MainActivity main, int slot) {
        ViewPager pager = main.findViewById(R.id.pager);
        // instantiateItem takes a 0-based position, so slot 3 becomes position 2.
        return (View) pager.getAdapter().instantiateItem(pager, slot - 1);
    }

    /** A picture in the phone's storage, as the gallery app hands it over. */
    private static Uri picture(int color) throws Exception {
        // The bitmap is 800 by 600 pixels of one colour, and the file name carries the colour, so
        // the red and blue uploads are different files.
        Bitmap b = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app().getCacheDir(), "picked" + color + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    /** Taps a slot's add/change button, picks the picture from the gallery and crops it. */
    private static void upload(MainActivity main, int slot, Uri picture) throws Exception {
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        // The loop above drains activities started earlier, so the next one read is the pick that
        // this tap leads to.
        page(main, slot).findViewById(R.id.btn_add_change_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button of the source dialog chooses the gallery; settling lets the pick
        // start before it is read.
        settle();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // Returning the picture's Uri makes the page start the crop screen, which is read next.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // The crop screen is built from the page's own intent, so it crops the picked file.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ViewGroup root = (ViewGroup) cropper.findViewById(android.R.id.content);
        // The second child of the crop screen's frame is clicked as its confirm control, which
        // sets a result carrying the cropped image.
        ViewGroup frame = (ViewGroup) root.getChildAt(0);
        ((Button) frame.getChildAt(1)).performClick();
        // Returning that result to the page starts the upload that the tests check in the sites
        // row.
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** A gallery page whose photo loaded (its button then offers to change it). */
    private static boolean loaded(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.pager);
        // Only the pages the pager has attached are checked; one whose button reads change_picture
        // counts as loaded.
        for (int k = 0; k < pager.getChildCount(); k++)
            if (((TextView) pager.getChildAt(k).findViewById(R.id.btn_add_change_image)).getText()
                    .toString().equals(main.getString(R.string.change_picture))) return true;
        return false;
    }

    /**
     * Waits while the clock moves on: Picasso fits a photo once its page is drawn and hands
     * finished loads over in batches a moment apart.
     */
    private static void waitClock(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Each poll moves the main looper's clock on by 50 ms, so delayed image deliveries run
            // while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    @Test
    public void profilePageShowsTheOfficeAndUploadsAndReplacesAGalleryPhoto() throws Exception {
        office("o@x.example", "pw");
        // Granting these permissions up front lets the add/change tap go straight to the source
        // dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = profile("o@x.example");
        assertEquals("Office o@x.example", text(main, R.id.tv_company));
        assertEquals("Main street 1", text(main, R.id.tv_adress));

        upload(main, 3, picture(Color.RED));
        waitFor(() -> !server.rows("sites").get(0).get("img3").toString().isEmpty());
        // The first stored name is kept so that the replacement upload can be told apart from it.
        String first = server.rows("sites").get(0).get("img3").toString();
        waitClock(() -> loaded(main));

        upload(main, 3, picture(Color.BLUE));
        waitFor(() -> !server.rows("sites").get(0).get("img3").equals(first));
        Map<String, Object> row = server.rows("sites").get(0);
        // Slot 1 was never uploaded, so its stored name stays empty.
        assertEquals("", row.get("img1"));
        waitClock(() -> loaded(main));
        assertNull(ShadowToast.getLatestToast());

        page(main, 3).findViewById(R.id.iv_cover).performClick();
        ZoomImageFullscreenActivity zoom = follow(ZoomImageFullscreenActivity.class);
        // The zoom screen gets the photo address, which ends in /photos/ and slot 3's stored name.
        assertTrue(zoom.getIntent().getStringExtra("photo").endsWith("/photos/" + row.get("img3")));
        // Its progress bar hides once the image has loaded.
        waitClock(() -> zoom.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNull(ShadowToast.getLatestToast());

        // An empty slot's picture has nothing to show.
        page(main, 1).findViewById(R.id.iv_cover).performClick();
        // An empty slot still opens the zoom screen, which then shows no_data_loaded.
        follow(ZoomImageFullscreenActivity.class);
        assertEquals(main.getString(R.string.no_data_loaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profilePageOpensTheWebPagesTheSettingsAndTheAccountPopup() throws Exception {
        office("o@x.example", "pw");
        MainActivity main = profile("o@x.example");
        // The link buttons, expected titles and page names line up by index across the three
        // arrays.
        int[] links = {R.id.btn_help_center, R.id.tutorial, R.id.btn_policy, R.id.btn_term};
        int[] titles = {R.string.support_center, R.string.tutorial, R.string.privacy_policy, R.string.term_amp_condition};
        String[] pages = {"helpcenter", "tutorial", "privacy_policy", "condition"};
        for (int k = 0; k < links.length; k++) {
            main.findViewById(links[k]).performClick();
            WebViewCustom web = follow(WebViewCustom.class);
            assertEquals(main.getString(titles[k]), text(web, R.id.tvTitle));
            // Each link opens the in-app web view at portal.example/<name>.php.
            assertEquals("https://portal.example/" + pages[k] + ".php",
                    shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
        int[] settings = {R.id.btn_profile_setting, R.id.btn_other_setting, R.id.btn_opt_day, R.id.btn_add_day, R.id.btn_off_day};
        Class<?>[] screens = {OfficeProfileData.class, OfficeOtherSetting.class, OfficeOperationalDay.class,
                OfficeAddDayMain.class, OfficeOffDayMain.class};
        // getNextStartedActivity takes the started screens one at a time, so each click is checked
        // against its own screen.
        for (int k = 0; k < settings.length; k++) {
            main.findViewById(settings[k]).performClick();
            assertEquals(screens[k].getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.btn_logout).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rv_switch));
    }
}
