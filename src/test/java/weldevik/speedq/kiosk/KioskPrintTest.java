package weldevik.speedq.kiosk;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.Button;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

import weldevik.speedq.AppTest;
import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.firebase.FBMService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldevik.speedq.kiosk.KioskTest.pick;
import static weldevik.speedq.kiosk.KioskTest.selectSpot;
import static weldevik.speedq.kiosk.KioskTest.visitor;

/** KiosComplete prints the ticket on the kiosk's Bluetooth or USB printer. */
@Config(shadows = KioskPrintTest.UsbPrinterPort.class)
public class KioskPrintTest extends AppTest {
    private BluetoothAdapter adapter;
    private BluetoothDevice printer;

    @Before
    public void officeWithACounterAndAPairedPrinter() throws Exception {
        int site = office("o@x.example", "pw");
        counter(site, "desk1", "pw");
        Robolectric.buildService(FBMService.class).create().get().onNewToken("tok");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("PT-210");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.UNCATEGORIZED)));
        UsbPrinterPort.written.reset();
    }

    /** Signs the office in and opens its kiosk tab; the printer chooser opens when none is saved. */
    private static MainActivity kioskSetup() throws Exception {
        MainActivity home = signInOffice("o@x.example", "pw");
        ((BottomNavigationView) home.findViewById(R.id.navigationAdmin)).setSelectedItemId(R.id.navigation_book_admin);
        // The printer part is set up once the office's profile is read.
        waitFor(() -> home.findViewById(R.id.btn_print) != null
                && ((Button) home.findViewById(R.id.btn_print)).getText().toString().startsWith("Printer: "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return home;
    }

    /** Takes a ticket at the kiosk; returns the ticket screen, which prints on opening. */
    private static KiosComplete ticket(KiosIntro intro) throws Exception {
        pick(selectSpot(intro), "Counter desk1");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_name) != null);
        visitor("Budi", "Tax form");
        return follow(KiosComplete.class);
    }

    /**
     * The printer's side of the next Bluetooth connection (Robolectric keeps one socket, closed by
     * the app's reconnect, so each connection gets a fresh one).
     */
    private ByteArrayOutputStream nextConnection() throws Exception {
        ShadowBluetoothDevice.reset();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                bytes.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                bytes.write(b, off, len);
            }
        });
        return bytes;
    }

    /** On a kiosk in Indonesian, whose ticket prints in Indonesian too. */
    @Test
    @Config(qualifiers = "in-rID")
    public void theTicketPrintsAndReprintsOnTheChosenBluetoothPrinter() throws Exception {
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        MainActivity home = kioskSetup();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Printer: PT-210", ((Button) home.findViewById(R.id.btn_print)).getText().toString());
        // With a printer saved, the start button checks its connection before opening the kiosk.
        nextConnection();
        home.findViewById(R.id.btn_android_kios).performClick();
        KiosIntro intro = follow(KiosIntro.class);

        ByteArrayOutputStream printed = nextConnection();
        KiosComplete screen = ticket(intro);
        String text = new String(printed.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.contains("Office o@x.example") && text.contains("(Counter desk1)") && text.contains("Nomor Antrian"));
        assertTrue(text.contains("\u001dv0"));

        ByteArrayOutputStream reprinted = nextConnection();
        screen.findViewById(R.id.bt_reprint).performClick();
        String again = new String(reprinted.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(again.contains("Office o@x.example") && again.contains("(Counter desk1)") && again.contains("\u001dv0"));
    }

    @Test
    public void aMissingPrinterIsReported() throws Exception {
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        MainActivity home = kioskSetup();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The saved printer is no longer paired: the kiosk does not start.
        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        home.findViewById(R.id.btn_android_kios).performClick();
        assertEquals(home.getString(R.string.printer_not_ready), ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Paired again the kiosk starts; then the printer does not answer when the ticket prints.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        nextConnection();
        home.findViewById(R.id.btn_android_kios).performClick();
        KiosIntro intro = follow(KiosIntro.class);
        ShadowBluetoothDevice.reset();
        printer.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        ShadowToast.reset();
        KiosComplete screen = ticket(intro);
        assertEquals(home.getString(R.string.printer_not_ready), ShadowToast.getTextOfLatestToast());

        // Unpaired while the kiosk runs: the reprint reports it, a second later.
        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        ShadowToast.reset();
        screen.findViewById(R.id.bt_reprint).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(home.getString(R.string.printer_not_ready), ShadowToast.getTextOfLatestToast());

        // Paired and connected again, but the printer takes none of the ticket's bytes.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        ShadowBluetoothDevice.reset();
        shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                throw new IOException("printer gone");
            }
        });
        ShadowToast.reset();
        screen.findViewById(R.id.bt_reprint).performClick();
        assertEquals(home.getString(R.string.printer_not_ready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAUsbKioskPrinterAttachedTheTicketPrintsThere() throws Exception {
        UsbEndpoint out = new UsbEndpoint(0x01, 2, 512, 0);
        UsbInterface itf = new UsbInterface(0, 0, "printer", 7, 1, 2);
        itf.setEndpoints(new Parcelable[]{out});
        UsbConfiguration config = new UsbConfiguration(1, "c", 0, 50);
        config.setInterfaces(new Parcelable[]{itf});
        UsbDevice device = ReflectionHelpers.callConstructor(UsbDevice.class, ClassParameter.from(String.class, "/dev/bus/usb/001/002"),
                ClassParameter.from(int.class, 1305), ClassParameter.from(int.class, 8211), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "m"),
                ClassParameter.from(String.class, "p"), ClassParameter.from(String.class, "1"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[]{config}),
                ClassParameter.from(android.hardware.usb.IUsbSerialReader.class, new android.hardware.usb.IUsbSerialReader.Default()),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);

        MainActivity home = kioskSetup();
        home.findViewById(R.id.btn_android_kios).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        KiosComplete screen = ticket(follow(KiosIntro.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        String text = new String(UsbPrinterPort.written.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.contains("Counter desk1\n") && text.contains("Queue Number\n"));
        // The office's name and the number print as pictures; then the paper is cut.
        assertEquals(2, text.split("\u001dv0", -1).length - 1);
        assertTrue(text.contains("\u001dV\u0000"));
        assertFalse(screen.isFinishing());
    }

    /** The USB printer's end of the cable: keeps what the kiosk writes to it. */
    @Implements(UsbDeviceConnection.class)
    public static class UsbPrinterPort extends ShadowUsbDeviceConnection {
        static final ByteArrayOutputStream written = new ByteArrayOutputStream();

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
            written.write(buffer, offset, length);
            return length;
        }
    }
}
