/*
 * Checks the counter profile page: the header it fills from the counter's and office's records,
 * the office picture pager, and the pages and web pages its buttons start. It also follows a new
 * photo through gallery pick, crop and upload, and checks that the printer, speaker and
 * call-language dialogs keep their choice. Tests run against the local test backend, and
 * galleryPhoto posts to it directly, as an upload from another session would. Intents and stored
 * records are checked against the static site and spot ids from CounterTest. Dialogs are driven
 * through CounterTest's topmost-dialog helpers, which idle the main looper after each tap.
 */
package weldevik.speedq.counter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.office.OfficeAddDayMain;
import weldevik.speedq.office.OfficeOffDayMain;
import weldevik.speedq.office.OfficeOperationalDay;
import weldevik.speedq.utils.device.WebViewCustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CounterProfileTest extends CounterTest {

    /**
     * A real 40 by 40 JPEG of a single colour, so the upload and the cropper get bytes they can
     * decode.
     */
    private static byte[] jpeg(int color) {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The office's gallery picture, as its admin uploaded it in an earlier session. */
    private static void galleryPhoto(int site, int pos) throws Exception {
        // Builds the multipart body by hand: a param part with the office id, an empty name and
        // the slot, then the image part, then the closing boundary marked by a trailing double
        // dash.
        String boundary = "b0undary";
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/q/photoGallery.php").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"param\"\r\n\r\n{\"id\":\"" + site
                    + "\",\"name\":\"\",\"pos\":\"" + pos + "\"}\r\n--" + boundary
                    + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"g.jpg\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(jpeg(0xFF336699));
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the status sends the request, and anything but 200 fails the test before the
        // profile is opened.
        assertEquals(200, c.getResponseCode());
    }

    private static View view(ProfileCounterFragment p, int id) {
        return p.getView().findViewById(id);
    }

    /** The page the profile started, of that class, with this counter's id where it passes one. */
    private void opens(ProfileCounterFragment p, int button, Class<? extends Activity> page) {
        view(p, button).performClick();
        // Each read takes the next started intent off the queue, so every call checks only the
        // page its own tap started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        // Pages started without a counterId pass unchecked; those that carry one must carry this
        // counter's spot.
        if (next.hasExtra("counterId")) assertEquals(spot, next.getIntExtra("counterId", 0));
    }

    @Test
    public void profileShowsTheCounterAndItsOfficeAndOpensItsPages() throws Exception {
        // Built step by step rather than through signedInCounter, so the office already has its
        // picture when the counter signs in and its profile loads.
        site = office("admin@x.example", "secret");
        galleryPhoto(site, 1);
        spot = counter(site, "desk1", "pass12");
        MainActivity home = signInCounter("desk1", "pass12");
        ProfileCounterFragment p = profile(home);
        assertEquals("Counter desk1", text(p.getView(), R.id.tv_spot_name));
        assertEquals("Ann", text(p.getView(), R.id.tv_username));
        assertEquals("Office admin@x.example", text(p.getView(), R.id.tv_site));
        assertEquals("A", text(p.getView(), R.id.tv_initial_counter));
        ViewPager pager = (ViewPager) view(p, R.id.pager);
        // Five slots, though only slot 1 holds a picture here.
        assertEquals(5, pager.getAdapter().getCount());
        // The first page loads the office's picture; the empty slots load nothing.
        String img1 = call("get_ShortSite", "{\"id_site\":\"" + site + "\"}").getJSONArray("data").getJSONObject(0).getString("img1");
        assertTrue(img1.endsWith(".jpg"));
        // The file name the backend gave the picture is also cached under img1.
        assertEquals(img1, p.requireContext().getSharedPreferences("SpeedAntreChace", 0).getString("img1", ""));
        // The first page shows its loader while it fetches the picture; slot 2 is empty and never
        // starts one.
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.pb_load_cover).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(1).findViewById(R.id.pb_load_cover).getVisibility());

        opens(p, R.id.btn_profile_setting, CounterProfileData.class);
        opens(p, R.id.btn_opt_day, OfficeOperationalDay.class);
        opens(p, R.id.btn_add_day, OfficeAddDayMain.class);
        opens(p, R.id.btn_off_day, OfficeOffDayMain.class);
        opens(p, R.id.btn_other_setting, CounterOtherSetting.class);
        opens(p, R.id.btn_sentence, SentenceLanguage.class);
        // Help, policy, terms and tutorial all open the in-app web view, each with a url under the
        // same portal prefix.
        for (int b : new int[]{R.id.btn_help_center, R.id.btn_policy, R.id.btn_term, R.id.tutorial}) {
            view(p, b).performClick();
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewCustom.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").startsWith("https://portal.example/speedq_"));
        }
        view(p, R.id.btn_logout).performClick();
        // Logout only asks for confirmation here; nothing is signed out yet.
        assertNotNull(dialog());
    }

    @Test
    public void newPhotoIsCroppedUploadedAndShown() throws Exception {
        MainActivity home = signedInCounter();
        ProfileCounterFragment p = profile(home);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        view(p, R.id.iv_photo).performClick();
        press(DialogInterface.BUTTON_NEGATIVE); // gallery
        ShadowActivity main = shadowOf(home);
        ShadowActivity.IntentForResult pick = main.getNextStartedActivityForResult();
        File picked = new File(home.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(jpeg(0xFFCC3300));
        }
        // The picked image comes back as a file uri, as it would from a gallery app, and the app
        // then starts the cropper for it.
        main.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = main.getNextStartedActivityForResult();
        // The cropper is built from the very intent the app started, and its result goes back the
        // same way a finished screen's would.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ViewGroup root = (ViewGroup) cropper.findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        main.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The upload is done once the counter's record names a logo; the loader closing then means
        // the app has taken the answer.
        waitFor(() -> !stored("logo").isEmpty());
        loaded();
        // Both the cached image and the backend's profile give the full photo url: the server's
        // base plus the stored file name.
        String url = "http://127.0.0.1:" + server.port() + "/photos/" + stored("logo");
        assertEquals(url, p.requireContext().getSharedPreferences("SpeedAntreChace", 0).getString("counter_image", ""));
        assertEquals(url, call("get_ProfileSpot", "{\"id_site\":\"" + site + "\",\"id_spot\":\"" + spot + "\"}")
                .getJSONArray("data").getJSONObject(0).getString("logo"));
    }

    @Test
    public void printerSpeakerAndCallLanguageChoicesAreSavedAndShownAgain() throws Exception {
        ProfileCounterFragment p = profile(signedInCounter());
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // Two bonded devices are set up, an uncategorized one and a phone; the list shows only the
        // first, after the none entry.
        shadowOf(bt).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("POS-58");
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.UNCATEGORIZED)));
        BluetoothDevice phone = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(phone).setName("Phone");
        shadowOf(phone).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.PHONE)));
        shadowOf(bt).setBondedDevices(new HashSet<>(Arrays.asList(printer, phone)));

        view(p, R.id.btn_printer_name).performClick();
        assertEquals(p.getString(R.string.printer_none), dialogText(R.id.tv_printer));
        tap(R.id.tv_printer);
        // Runs the main looper a second ahead, so any posted work that fills the list has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Without Printer", "POS-58"), items());
        // Item 1 is POS-58, and OK stores it, so reopening the dialog shows it instead of the none
        // text.
        choose(1);
        tap(R.id.ok_btn);
        view(p, R.id.btn_printer_name).performClick();
        assertEquals("POS-58", dialogText(R.id.tv_printer));
        tap(R.id.cancel_btn);

        view(p, R.id.btn_speaker).performClick();
        // Before any choice the counter's own speaker is shown; item 1 is the kiosk's.
        assertEquals(p.getString(R.string.use_own_speaker), dialogText(R.id.tv_list));
        tap(R.id.tv_list);
        choose(1);
        press(DialogInterface.BUTTON_POSITIVE);
        view(p, R.id.btn_speaker).performClick();
        assertEquals(p.getString(R.string.use_kiosk_speaker), dialogText(R.id.tv_list));
        press(DialogInterface.BUTTON_NEGATIVE);

        view(p, R.id.btn_speaker_language).performClick();
        tap(R.id.tv_list);
        choose(1);
        press(DialogInterface.BUTTON_POSITIVE);
        view(p, R.id.btn_speaker_language).performClick();
        // Item 1 of the call-language list is Indonesian, and it is shown again on reopening.
        assertEquals("Indonesian", dialogText(R.id.tv_list));
    }

    /** The items of the topmost list dialog. */
    private static java.util.List<String> items() {
        // Only a platform AlertDialog is read here, unlike choose, which also takes the androidx
        // one.
        android.widget.ListView list = ((android.app.AlertDialog) dialog()).getListView();
        java.util.List<String> out = new java.util.ArrayList<>();
        // Items come out in adapter order, each turned to text through String.valueOf.
        for (int k = 0; k < list.getAdapter().getCount(); k++) out.add(String.valueOf(list.getAdapter().getItem(k)));
        return out;
    }
}
