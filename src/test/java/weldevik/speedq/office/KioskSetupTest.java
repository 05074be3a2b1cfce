package weldevik.speedq.office;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.kiosk.KiosIntro;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.whatever.SwitchAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The kiosk setup tab of the office (KioskSetupFragment) and the start of the kiosk. */
public class KioskSetupTest extends OfficeTest {

    /** Bluetooth is on, with these devices paired as printers (major class "uncategorized"). */
    private static void paired(BluetoothDevice... printers) {
        // Every Bluetooth permission the app might check is granted, and the adapter is switched
        // on with exactly the given devices bonded.
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Set<BluetoothDevice> set = new HashSet<>();
        Collections.addAll(set, printers);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(set);
    }

    private static BluetoothDevice printer(String name) {
        // All printers made here share one hardware address, so each test pairs only one.
        BluetoothDevice d = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(d).setName(name);
        // The parcel is rewound after the major class is written so that the creator reads it from
        // the start.
        Parcel p = Parcel.obtain();
        p.writeInt(BluetoothClass.Device.Major.UNCATEGORIZED);
        p.setDataPosition(0);
        shadowOf(d).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(p));
        return d;
    }

    /** Signs the office in (with the push token the host gave) and opens its kiosk tab. */
    private static MainActivity signedInKioskTab() throws Exception {
        // The push token has to be saved before signing in.
        SwitchAccount.saveLocalToken(app(), "push-1");
        MainActivity main = signInOffice("o@x.example", "pw");
        kioskTab(main);
        return main;
    }

    /** Lets a second pass (the printer search waits that long) and the page's answers arrive. */
    private static void second() throws Exception {
        // The main looper is advanced by one second, then everything pending is run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    @Test
    public void setupSavesLanguagesPrinterAndCameraAndTheStartButtonStartsTheKiosk() throws Exception {
        int site = office("o@x.example", "pw");
        // Camera check-in was turned on in the office's settings.
        call("UpdateKioskKamera", "{\"id_site\":\"" + site + "\",\"status_kamera\":\"1\"}");
        paired(printer("KioskPrinter"));
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        MainActivity main = signedInKioskTab();

        // No printer chosen yet: the page lists the paired ones at once.
        second();
        // Item 0 of the printer list is "without printer", so item 1 is the first paired printer.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Printer: KioskPrinter", text(main, R.id.btn_print));
        // Indonesian calling is ticked by default, and with it the call-name box shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cb_call_name).getVisibility());
        // After these two clicks English is on and Indonesian is off, so the call-name box hides;
        // the saved values show Indonesian as null and English as true.
        main.findViewById(R.id.rbEnglish).performClick();
        main.findViewById(R.id.rbIndonesia).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.cb_call_name).getVisibility());
        main.findViewById(R.id.btn_camera).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Choosing the front camera stores 1 as camera_kiosk.
        assertEquals("Camera: Front Camera", text(main, R.id.btn_camera));

        main.findViewById(R.id.btn_android_kios).performClick();
        Intent kiosk = shadowOf(app()).getNextStartedActivity();
        assertEquals(KiosIntro.class.getName(), kiosk.getComponent().getClassName());
        // The kiosk starts in a new task that clears the old one, so back does not return to the
        // office.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, kiosk.getFlags());
        SharePrefMan prefs = new SharePrefMan(app());
        // Expected: printer name, camera index 1, Indonesian null, English true, kiosk signed in.
        assertEquals("KioskPrinter 1 null true true", prefs.getString2("printer_bluetooth") + " " + prefs.getInt("camera_kiosk")
                + " " + prefs.getString2("kiosSpeakInd") + " " + prefs.getString2("kiosSpeakEng") + " " + prefs.getBool("kiosLoggedIn"));
    }

    @Test
    public void withNoPrinterPairedOrChosenTheKioskStartsOnlyAfterConfirming() throws Exception {
        office("o@x.example", "pw");
        // Bluetooth on with nothing bonded: the search finds no printer, says so, and the button
        // shows "none".
        paired();
        MainActivity main = signedInKioskTab();
        second();
        assertEquals(main.getString(R.string.printer_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals("Printer: " + main.getString(R.string.printer_none), text(main, R.id.btn_print));

        // A printer paired later, and "without printer" picked from the list.
        paired(printer("KioskPrinter"));
        main.findViewById(R.id.btn_print).performClick();
        second();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // "Without printer" is stored as an empty string.
        assertEquals("", new SharePrefMan(app()).getString2("printer_bluetooth"));

        main.findViewById(R.id.btn_android_kios).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Without a printer the start button asks first; the negative answer starts nothing.
        assertEquals(main.getString(R.string.kios_without_printer), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        main.findViewById(R.id.btn_android_kios).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(KiosIntro.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPrinterThatDoesNotAnswerKeepsTheKioskClosed() throws Exception {
        office("o@x.example", "pw");
        BluetoothDevice printer = printer("KioskPrinter");
        paired(printer);
        // The printer is switched off: connecting to it fails.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        shadowOf(socket).setConnectException(new IOException("no answer"));
        socket.close();
        MainActivity main = signedInKioskTab();
        second();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        main.findViewById(R.id.btn_android_kios).performClick();
        settle();
        // The check of the chosen printer fails, so a not-ready toast shows and no activity
        // starts.
        assertEquals(main.getString(R.string.printer_not_ready), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
