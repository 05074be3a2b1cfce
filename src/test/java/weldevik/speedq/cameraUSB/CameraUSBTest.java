package weldevik.speedq.cameraUSB;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.firebase.FBMService;
import weldevik.speedq.kiosk.KiosComplete;
import weldevik.speedq.kiosk.KiosIntro;
import weldevik.speedq.kiosk.KiosSelectSpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldevik.speedq.kiosk.KioskTest.pick;
import static weldevik.speedq.kiosk.KioskTest.selectSpot;

/** A kiosk whose camera is a USB one takes the ticket's photos through CameraView. */
@Config(shadows = CameraUSBTest.UsbCamera.class)
public class CameraUSBTest extends AppTest {

    @Test
    public void thePhotoTakenGoesToTheSlotThatAskedAndWithTheTicket() throws Exception {
        int site = office("o@x.example", "pw");
        int spot = counter(site, "desk1", "pw");
        // Sets the per-counter photo flag; the "Fill photo" toast asserted later relies on it.
        call("UpdateAddImage", "{\"id_spot\":\"" + spot + "\",\"statusaddimg\":\"1\"}");
        // Sets the camera setting for the whole office (id_site), unlike the per-counter flag
        // above.
        call("UpdateKioskKamera", "{\"id_site\":\"" + site + "\",\"status_kamera\":\"1\"}");
        Robolectric.buildService(FBMService.class).create().get().onNewToken("tok");
        // From here on the shadow adapter reports Bluetooth as on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // With these features on, the device reports both a camera and an external one. The choice
        // list checked below is expected to end with External Camera.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_EXTERNAL, true);
        // Granted up front, so the camera screen and the photo file writing run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The office picks the external (USB) camera on the kiosk setup page and starts the kiosk.
        MainActivity home = signInOffice("o@x.example", "pw");
        ((BottomNavigationView) home.findViewById(R.id.navigationAdmin)).setSelectedItemId(R.id.navigation_book_admin);
        // The setup page fills in from backend answers, so the main looper runs until the button
        // exists and carries its "Camera: " label.
        waitFor(() -> home.findViewById(R.id.btn_camera) != null
                && ((Button) home.findViewById(R.id.btn_camera)).getText().toString().startsWith("Camera: "));
        home.findViewById(R.id.btn_camera).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Items are addressed by index, so the last one must be the external camera before it is
        // clicked.
        assertEquals("External Camera", shadowOf(choice).getItems()[shadowOf(choice).getItems().length - 1].toString());
        shadowOf(choice).clickOnItem(shadowOf(choice).getItems().length - 1);
        assertEquals("Camera: External Camera", ((Button) home.findViewById(R.id.btn_camera)).getText().toString());
        // Starting the kiosk asks for confirmation in an AppCompat dialog; its positive button is
        // pressed next, and then the kiosk intro opens.
        home.findViewById(R.id.btn_android_kios).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The counter is chosen by the name counter() stored as nama_spot.
        KiosSelectSpot list = selectSpot(follow(KiosIntro.class));
        pick(list, "Counter desk1");
        // Waits until the newest dialog is the one holding photo slot img1.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.img1) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_name)).setText("Budi");
        ((android.widget.EditText) dialog.findViewById(R.id.et_desc)).setText("Tax form");

        // This counter wants a photo: none yet, no ticket.
        dialog.findViewById(R.id.bt_next).performClick();
        // Pressing next without a photo only shows a toast; the dialog staying open shows that no
        // ticket was made.
        assertEquals("Fill photo", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Only slot 1 shows until it holds a photo. It asks for the USB camera; its preview starts once the surface is there.
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.img2).getVisibility());
        dialog.findViewById(R.id.img1).performClick();
        CameraView camera = follow(CameraView.class);
        // The request that launched CameraView is taken from the list activity, so its result can
        // later be delivered to that same requester.
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        SurfaceView surface = camera.findViewById(R.id.surfaceView1);
        // Robolectric never creates the surface on its own, so each registered callback is told it
        // exists; the preview waits for this.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            cb.surfaceCreated(surface.getHolder());
        // Once the surface exists, camera 0 is the one that has been opened.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.capture).performClick();
        // Capture goes through the UsbCamera shadow. So the file at the returned imageUri path
        // must hold exactly its JPEG bytes, and the camera screen must finish itself.
        String path = shadowOf(camera).getResultIntent().getStringExtra("imageUri");
        assertTrue(camera.isFinishing());
        assertTrue(Arrays.equals(UsbCamera.JPEG, java.nio.file.Files.readAllBytes(new File(path).toPath())));

        // The path goes back to the slot, through the crop, and the photo is uploaded.
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // Giving the camera result to the list starts the crop screen, and the crop request is
        // caught the same way as the camera request.
        CropImageActivity crop = follow(CropImageActivity.class);
        Intent cropAsked = shadowOf(list).getNextStartedActivityForResult().intent;
        // The crop screen's confirm control is reached by position, as the second child of the
        // first view under the content root.
        ViewGroup root = (ViewGroup) crop.findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(list).receiveResult(cropAsked, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The test waits until slot 1's delete button is visible, which marks the cropped photo as
        // accepted; slot 2 then shows as well.
        waitFor(() -> dialog.findViewById(R.id.delete1).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.img2).getVisibility());
        dialog.findViewById(R.id.bt_next).performClick();
        follow(KiosComplete.class);
        // Only one ticket exists in this test, so row 0 of queues is the one just made.
        assertEquals("1", String.valueOf(server.rows("queues").get(0).get("gambar")));
        assertTrue(String.valueOf(server.rows("queues").get(0).get("images")).startsWith("antre_"));
    }

    /** The kiosk's USB camera: a still comes back as a real JPEG. */
    @Implements(Camera.class)
    public static class UsbCamera extends ShadowCamera {
        /**
         * Built once when the class loads: a blank 64x48 bitmap compressed as JPEG at quality 90,
         * so the bytes form a real JPEG.
         */
        static final byte[] JPEG;

        static {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            JPEG = out.toByteArray();
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is answered, and it is answered synchronously, so the capture
            // completes inside performClick; the shutter and raw callbacks are never called.
            if (jpeg != null) jpeg.onPictureTaken(JPEG, null);
        }
    }
}
