/*
 * Drives a Bluetooth printer for queue tickets. It finds a bonded device whose name matches
 * printerName, opens an RFCOMM socket to it, and writes text, ESC alignment commands and rendered
 * bitmaps to the socket's output stream. printTicket is the main path: getDevice or findBT finds
 * the device, openBT connects and stores mmSocket, mmOutputStream and mmInputStream, then _pr
 * streams the ticket and reports through OnPrintEvent. The print helpers write straight to
 * mmOutputStream, so a successful openBT must come before them. The selectBluetoothPrinter methods
 * list bonded devices of major class UNCATEGORIZED or MISC and let the user pick one, which sets
 * the name that later lookups match.
 */
package weldevik.speedq.utils.printer;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.Toast;

import weldevik.speedq.R;
import weldevik.speedq.printUtil.PrinterCommands;
import weldevik.speedq.printUtil.Utils;
import weldevik.speedq.utils.DelayHandler;
import weldevik.speedq.utils.LanguageManager;
import weldevik.speedq.utils.arrays.StaticArray;
import weldevik.speedq.utils.dialog.SimpleMenu;
import weldevik.speedq.utils.loader.LoaderView;
import weldevik.speedq.utils.time.StaticTime;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public class PrintBT {
    /** The Bluetooth Serial Port Profile, which Bluetooth ticket printers serve. */
    private static final String UUID_DEFAULT = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Name that getDevice and findBT compare exactly with each bonded device's getName(). An empty
     * string means no printer was chosen; getDevice then returns null without searching.
     */
    private String printerName = "DEFAULT_PRINTER";
    /**
     * Last device found by getDevice or findBT. It is null whenever the name matched nothing, and
     * checkBTPrintReady relies on that null to refuse to connect.
     */
    private BluetoothDevice mmDevice;
    /**
     * Open RFCOMM socket. The two streams below are taken from it, and resetConnection closes all
     * three before each new connection.
     */
    private BluetoothSocket mmSocket;
    private OutputStream mmOutputStream;
    private InputStream mmInputStream;
    /**
     * Holds the bytes of the line that beginListenForData is assembling, up to the next newline.
     * readBufferPosition is the count filled so far and goes back to 0 after each line.
     */
    private byte[] readBuffer;
    private int readBufferPosition;
    private Context ctx;
    /**
     * Character count used to fill the divider lines and to pad leftRightAlign.
     */
    final int LEBAR_KERTAS = 32;

    /**
     * Names shown in the printer chooser. Index 0 always holds the no-printer label, so a size
     * above 1 means at least one candidate device was found.
     */
    private final ArrayList<String> listPrinterDetected = new ArrayList<>();

    /**
     * Set once in the constructor, so the labels chosen from it do not follow later language
     * changes.
     */
    private final boolean isLangIndo;
    LanguageManager langman;

    /**
     * The language is read once here. ctx is used later for toasts, receivers and dialogs, and it
     * is cast to Activity when Bluetooth must be enabled or a chooser is shown.
     */
    public PrintBT(final Context ctx) {
        langman = new LanguageManager(ctx);
        isLangIndo = langman.getLanguage().equals("in");
        this.ctx = ctx;

    }

    /**
     * Replaces the context for later toasts, dialogs and receiver calls. A receiver registered
     * through the old context must still be unregistered from that same context.
     */
    public void setContext(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Resolves the device at once, so mmDevice becomes null if no bonded device carries the new
     * name.
     */
    public void setPrinterName(String printerName) {
        this.printerName = printerName;
        mmDevice = getDevice();
    }

    public String getPrinterName() {
        return printerName;
    }

    /**
     * Reports the result of a connection attempt from openBT or findBT.
     */
    public interface OnConnectPrinterBT {
        void onConnect();

        void onError();
    }


    /**
     * Called on the main thread when beginListenForData receives a full newline-terminated line.
     */
    public interface OnListenData {
        void onListened();
    }


    /**
     * printTicket calls onStart once the socket is open. After _pr it calls onFinish, or onError
     * if connecting or writing fails.
     */
    public interface OnPrintEvent {
        void onStart();

        void onFinish();

        void onError();
    }

    ///////////////////////// set printer by user selection ////////////////////////////////
    private BluetoothAdapter mBluetoothAdapter = null;

    public interface OnSelectBlueTooth {
        void onstart();

        void onListed(ArrayList<BluetoothDevice> listPrinter);

        void onSelect(String printerName);

        void onCancel();
    }

    /**
     * Writes one ticket in order: site heading, counter in parentheses, a label, the queue number
     * drawn as a bitmap, the date and a footer. It ends with four line feeds and a flush, so the
     * text leaves the stream before onFinish is scheduled. Only an IOException is caught here, and
     * it turns into listenerEvent.onError.
     */
    private void _pr(String site, String counter, String noQueue, OnPrintEvent listenerEvent) {
        try {
            byte[] buffer = {};
            mmOutputStream.write(buffer);

            String dateTime = StaticTime.getCurrentDateTime();
            // Converts the timestamp from the yyyy-MM-dd HH:mm:ss pattern to dd-MM-yyyy HH:mm:ss.
            // For example, 2000-01-31 09:05:00 prints as 31-01-2000 09:05:00.
            dateTime = StaticTime.formatDateFromString("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss", dateTime);

            // The label language follows isLangIndo, which is fixed when the object is built.
            String getLanguage = isLangIndo ? "Nomor Antrian" : "Queue Number";

            printBig(site);
            printNewLine();

            printMedium(counter);
            printNewLine();
            printNewLine();

            printText(getLanguage);
            printNewLine();
            // printSuperBig renders the number as an image rather than as text, so its size does
            // not depend on printer font commands.
            printSuperBig(noQueue);
            printNewLine();
            printText(dateTime);
            printNewLine();
            printText(">>> Powered by QueueSoft <<<");
            printNewLine();
            printNewLine();
            printNewLine();
            printNewLine();
            mmOutputStream.flush();

            if (listenerEvent != null) {

                // onFinish does not run straight after the flush. It goes through DelayHandler
                // with 1000, which spaces completion from the last bytes written.
                new DelayHandler(1000, new DelayHandler.OnDelayHandler() {
                    @Override
                    public void nextEvent() {
                        listenerEvent.onFinish();
                    }
                });

            }

        } catch (IOException e) {
            e.printStackTrace();
            if (listenerEvent != null)
                listenerEvent.onError();
        }
    }

    /**
     * Returns the first bonded device whose name equals printerName and caches it in mmDevice. It
     * returns null when the platform has no adapter, the name is empty or no bonded name matches.
     * It only searches the bonded set, so a printer that is in range but not paired is never
     * found.
     */
    private BluetoothDevice getDevice() {
        Log.e("getDevice", "true==============");
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null)
            return null;
        if (!printerName.equals("")) {
            // Discovery is stopped before the bonded set is read, because an active inquiry slows
            // RFCOMM connections.
            mBluetoothAdapter.cancelDiscovery();
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

            // If there are paired devices
            if (pairedDevices.size() > 0) {
                // Loop through paired devices
                for (BluetoothDevice device : pairedDevices) {
                    // printerName comes first in the comparison because a device's getName() can
                    // be null.
                    if (printerName.equals(device.getName())) {
                        mmDevice = device;
                        return device;
                    }

                }
            }
        }
        return null;
    }

    /**
     * Connects and prints one ticket. With a cached device it calls openBT directly. Without one
     * it uses findBT, which can also ask the user to enable Bluetooth. Both paths then call
     * onStart and _pr. The connect call blocks until the socket opens or fails, so this method
     * returns only after the ticket is written or an error is reported.
     */
    public void printTicket(final String site, final String counter, final String noQueue, final OnPrintEvent listenerEvent) {

        BluetoothDevice defaultBT = getDevice();
        this.mmDevice = defaultBT;

        // On the findBT path, onError is routed through DelayHandler. On the direct openBT path it
        // is called immediately.
        if (defaultBT == null) {
            Log.e("printTicket", "mmDevice null");
            findBT(new OnConnectPrinterBT() {
                @Override
                public void onConnect() {
                    if (listenerEvent != null)
                        listenerEvent.onStart();
                    _pr(site, counter, noQueue, listenerEvent);
                }

                @Override
                public void onError() {
                    if (listenerEvent != null) {
                        new DelayHandler(1000, new DelayHandler.OnDelayHandler() {
                            @Override
                            public void nextEvent() {
                                listenerEvent.onError();
                            }
                        });
                    }
                }
            });
        } else {
            openBT(defaultBT, new OnConnectPrinterBT() {
                @Override
                public void onConnect() {
                    if (listenerEvent != null)
                        listenerEvent.onStart();
                    _pr(site, counter, noQueue, listenerEvent);

                }

                @Override
                public void onError() {
                    if (listenerEvent != null)
                        listenerEvent.onError();
                }
            });
        }


    }

    /**
     * Returns true only for a device in BOND_BONDED state. The BOND_NONE and BOND_BONDING states
     * just log and return false.
     */
    private boolean checkDeviceReady(BluetoothDevice device) {     //  checks the bond state and A2DP profile state
        int bondState = device.getBondState();

        if (bondState == BluetoothDevice.BOND_NONE) {
            Log.e("getBondState", "BOND_NONE");
        } else
        if (bondState == BluetoothDevice.BOND_BONDED) {
            Log.e("getBondState", "BOND_BONDED");

            int a2dp = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
            if (a2dp == mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)) {
                Log.e("mBluetoothAdapter", "STATE_CONNECTED");
                return true;
            } else {
                Log.e("mBluetoothAdapter", "STATE_DISCONNECTED");
                return false;
            }
        } else if (bondState == BluetoothDevice.BOND_BONDING) {
            Log.e("getBondState", "BOND_BONDING");
        }
        return false;
    }

    /**
     * Gets an RFCOMM socket on channel 1 through reflection on createRfcommSocket. If any
     * reflection step fails, the error is logged and null is returned.
     */
    private BluetoothSocket setSocket(BluetoothDevice device) {

        BluetoothSocket mSocket = null;
        try {
            Method method = device.getClass().getMethod("createRfcommSocket", int.class);
            mSocket = (BluetoothSocket) method.invoke(device, 1);

        } catch (NoSuchMethodException e) {
            Log.e("setSocket", "" + e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("setSocket", "" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("setSocket", "" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("setSocket", "" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("setSocket", "" + e.getMessage());
            e.printStackTrace();
        }

        return mSocket;
    }

    /**
     * Looks for the bonded device named printerName, connects with openBT and passes that result
     * to listener. If the adapter is missing, no name matches or an exception occurs, it falls
     * through to listener.onError. When Bluetooth is off, it asks the user to enable it and
     * carries on at once without waiting, so the bonded set read next may still be empty.
     */
    private void findBT(final OnConnectPrinterBT listener) {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (mBluetoothAdapter == null) {
                Toast.makeText(ctx, "No bluetooth device available", Toast.LENGTH_SHORT).show();
            } else {

                if (!mBluetoothAdapter.isEnabled()) {
                    // This cast requires ctx to be an Activity. With any other Context it throws
                    // ClassCastException, which the outer catch turns into onError.
                    Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    ((Activity) ctx).startActivityForResult(enableBluetooth, 0);
                }

                mBluetoothAdapter.cancelDiscovery();
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

                // If there are paired devices
                if (pairedDevices.size() > 0) {
                    // Connect to the first paired device with the printer name
                    for (BluetoothDevice device : pairedDevices) {
                        if (printerName.equals(device.getName())) {
                            mmDevice = device;
                            openBT(device, new OnConnectPrinterBT() {
                                @Override
                                public void onConnect() {
                                    if (listener != null)
                                        listener.onConnect();
                                }

                                @Override
                                public void onError() {
                                    if (listener != null)
                                        listener.onError();
                                }
                            });
                            // Returning here stops the fall-through onError below, so listener
                            // gets only the result that openBT reports.
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // No paired printer of that name, or no Bluetooth at all.
        if (listener != null)
            listener.onError();
    }

    /**
     * Returns the string form of the device's first advertised service UUID, or null if there are
     * none. UUID_DEFAULT is returned only when the failure message mentions a null array, which
     * happens when no UUIDs are cached for the device.
     */
    private String getUUID(BluetoothDevice bondedDevice) {
        try {
            ParcelUuid[] uuids = bondedDevice.getUuids();
            if (uuids.length > 0) {
                for (ParcelUuid uuid : uuids) {
                    Log.e("UUID records : ", uuid.toString());
                    uuid.getUuid();
                    return uuid.toString();
                }
            }
            return null;
        } catch (Exception e) {
            Log.e("Exception e", e.toString());
            if (e.toString().contains("null array")) {
                return UUID_DEFAULT;
            } else {
                return null;
            }
        }
    }

    /**
     * Opens a fresh connection to mDeviceBT and reports through listener. It needs
     * mBluetoothAdapter to be set already, which getDevice or findBT does. Earlier streams and the
     * socket are closed first, so each connection starts clean. createRfcommSocketToServiceRecord
     * uses the SPP UUID, then connect() blocks. The streams are stored only after isConnected()
     * confirms the link, and a failed connect closes the half-open socket before onError.
     */
    private void openBT(final BluetoothDevice mDeviceBT, final OnConnectPrinterBT listener) {
        Log.e("openBT with listener", "....");
        mBluetoothAdapter.cancelDiscovery();
        resetConnection();
        String uuidStr = UUID_DEFAULT;

        UUID uuid = UUID.fromString(uuidStr);

        try {

            mmSocket = mDeviceBT.createRfcommSocketToServiceRecord(uuid);

            try {
                // connect() is a blocking call, so callers on the main thread wait here until the
                // link opens or times out.
                mmSocket.connect();
                if (mmSocket.isConnected()) {
                    Log.e("mmSocket", "mmSocket isConnected");

                    try {
                        mmOutputStream = mmSocket.getOutputStream();
                        mmInputStream = mmSocket.getInputStream();

                        if (listener != null) listener.onConnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (listener != null)
                            listener.onError();
                    }


                } else {
                    Log.e("mmSocket error", "mmSocket not Connected!");
                    if (listener != null)

                        listener.onError();
                }
            } catch (IOException e) {
                try {
                    // Closing here frees the socket after a failed connect. mmSocket keeps the
                    // reference anyway, and the next resetConnection closes it again, ignoring
                    // errors.
                    mmSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
                Log.e("mmSocket connect()", "error " + e.getMessage());
                if (listener != null)

                    listener.onError();
            }


        } catch (IOException e) {
            Log.e("mmSocket error", "createRfcommSocketToServiceRecord " + e.getMessage());
            if (listener != null)
                listener.onError();
        }
    }

    /**
     * Starts a worker thread that polls mmInputStream and collects bytes into the shared
     * readBuffer until a newline arrives. That line is decoded as US-ASCII, logged on the main
     * thread, and the worker is told to stop. It needs an open connection, and one line must fit
     * in the 1024-byte buffer.
     */
    void beginListenForData(final OnListenData listener) {
        try {

            final Handler handler = new Handler(Looper.getMainLooper());
            // A one-element array, because the worker and the posted Runnable both need to change
            // this flag, and captured locals must stay effectively final.
            final boolean[] stopWorker = {false};

            readBufferPosition = 0;
            readBuffer = new byte[1024];
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted() && !stopWorker[0]) {
                        try {
                            int bytesAvailable = mmInputStream.available();
                            if (bytesAvailable > 0) {
                                // This local buffer hides the field of the same name. Fresh bytes
                                // are read into it, and the field, reached as
                                // PrintBT.this.readBuffer, collects the line being built.
                                final byte[] readBuffer = new byte[bytesAvailable];
                                mmInputStream.read(readBuffer);
                                for (int i = 0; i < bytesAvailable; i++) {
                                    byte b = readBuffer[i];
                                    if (b == '\n') {
                                        byte[] encodedBytes = new byte[readBufferPosition];
                                        // Copies only the first readBufferPosition bytes, so for
                                        // the bytes 'O','K','\n' the string is "OK" and the
                                        // newline is not included.
                                        System.arraycopy(PrintBT.this.readBuffer, 0, encodedBytes, 0, encodedBytes.length);
                                        final String data = new String(encodedBytes, "US-ASCII");
                                        readBufferPosition = 0;
                                        handler.post(new Runnable() {
                                            public void run() {
                                                // The stop flag is set on the main thread, so the
                                                // worker may run a few more polls before it sees the
                                                // flag and exits.
                                                stopWorker[0] = true;
                                                Log.e("===Status bluetooth====", data);
                                                if (listener != null)
                                                    listener.onListened();
                                            }
                                        });
                                    } else {
                                        PrintBT.this.readBuffer[readBufferPosition++] = b;
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            // A read failure ends the loop quietly, and the listener is not
                            // called.
                            stopWorker[0] = true;
                        }
                    }
                }
            });

            thread.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //print custom
    public void printCustom(String msg, int size, int align) {
        //Print config "mode"
        byte[] cc = {};
        byte[] bb = {};
        byte[] bb2 = {};
        byte[] bb3 = {};
        try {
            switch (size) {
                case 0:
                    mmOutputStream.write(cc);
                    break;
                case 1:
                    mmOutputStream.write(bb);
                    break;
                case 2:
                    mmOutputStream.write(bb2);
                    break;
                case 3:
                    mmOutputStream.write(bb3);
                    break;
            }

            // Alignment 0, 1 and 2 map to left, center and right. Any other value sends no
            // alignment command, so the printer keeps its previous alignment.
            switch (align) {
                case 0:
                    //left align
                    mmOutputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
                    break;
                case 1:
                    //center align
                    mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                    break;
                case 2:
                    //right align
                    mmOutputStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
                    break;
            }
            // getBytes() uses the platform default charset. The byte 10 written next is a line
            // feed that ends the line.
            mmOutputStream.write(msg.getBytes());
            mmOutputStream.write(10);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the bitmap with Utils.decodeBitmap into printer bytes, centers it and prints it
     * with a trailing feed. A null bitmap is logged and nothing is sent.
     */
    public void printPhoto(Bitmap bmp) {
        try {
            if (bmp != null) {
                byte[] command = Utils.decodeBitmap(bmp);
                mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                printText(command);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Decodes the drawable resource resId, prints it centered and then prints urlText on the line
     * below. If the resource cannot be decoded as a bitmap, only a log entry is made.
     */
    public void printFbOrIg(int resId, String urlText) {
        try {
            Bitmap imgBitmap = BitmapFactory.decodeResource(this.ctx.getResources(), resId);
            if (imgBitmap != null) {
                byte[] command = Utils.decodeBitmap(imgBitmap);
                mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                mmOutputStream.write(command);
                mmOutputStream.write(urlText.getBytes());
                printNewLine();
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
    }

    /**
     * Sends Utils.UNICODE_TEXT centered, through the byte-array printText, so a feed follows.
     */
    public void printUnicode() {
        try {
            mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
            printText(Utils.UNICODE_TEXT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the printer's line-feed command. Like every write helper, it needs mmOutputStream from
     * a successful openBT, because a null stream throws NullPointerException, which is not caught
     * here.
     */
    public void printNewLine() {
        try {
            mmOutputStream.write(PrinterCommands.FEED_LINE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same FEED_LINE command as printNewLine.
     */
    public void resetPrint() {
        try {
            mmOutputStream.write(PrinterCommands.FEED_LINE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cancelBold() {
        try {
            mmOutputStream.write(PrinterCommands.ESC_CANCEL_BOLD);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the text with the default charset and no line ending, so the next write continues on
     * the same line.
     */
    public void printText(String msg) {
        try {
            // Print normal text
            mmOutputStream.write(msg.getBytes());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes LEBAR_KERTAS '=' characters (32) with no newline before or after.
     */
    public void printHeaderFooterDivider() {
        String message = "";

        for (int a = 1; a <= LEBAR_KERTAS; a++) {
            message = message + "=";
        }
        try {
            mmOutputStream.write(message.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts with a newline and then writes 32 '-' characters. Unlike printHeaderFooterDivider, it
     * breaks the current line first.
     */
    public void printDivider() {
        String message = "\n";

        for (int a = 1; a <= LEBAR_KERTAS; a++) {
            message = message + "-";
        }
        try {
            mmOutputStream.write(message.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void enter() {
        String message = "\n";

        try {
            mmOutputStream.write(message.getBytes());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw-bytes overload: writes msg unchanged and then a line feed. The bitmap printers use it to
     * end an image.
     */
    public void printText(byte[] msg) {
        try {
            mmOutputStream.write(msg);
            printNewLine();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printTextBold(String msg) {
        try {
            byte[] bb2 = {};

            mmOutputStream.write(bb2);
            mmOutputStream.write(msg.getBytes());

            printNewLine();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads with spaces so the two strings fill LEBAR_KERTAS characters. For "Total" and "5000",
     * len = 32 - 9 = 23 spaces, giving a 32-character line. When the two strings together reach 32
     * or more, len is 0 or less, the loop adds nothing and the strings are joined directly.
     */
    public String leftRightAlign(String str1, String str2) {
        int len = LEBAR_KERTAS - (str1.length() + str2.length());
        StringBuilder ketPing = new StringBuilder();
        for (int a = 1; a <= len; a++) {
            ketPing.append(" ");
        }
        return str1 + ketPing + str2;
    }

    /**
     * Prints spot in parentheses and centered, with no line ending. _pr adds the feeds after it.
     */
    public void printMedium(String spot) {
        try {
            String textToPrint = "(" + spot + ")";

            byte[] bb2 = {};
            mmOutputStream.write(bb2);
            mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
            mmOutputStream.write(textToPrint.getBytes());

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints the text centered with no line ending. The center alignment stays in effect for the
     * lines that follow until another alignment command is sent.
     */
    public void printBig(String printText) {
        try {
            byte[] bb2 = {};
            mmOutputStream.write(bb2);
            mmOutputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
            mmOutputStream.write(printText.getBytes());

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Draws text in black at size 90 on a white width by height bitmap, centered by its measured
     * bounds. With the 400x100 canvas and text bounds of left 2, width 100, height 66 and bottom
     * 0: x = 200 - 50 - 2 = 148 and y = 50 + 33 - 0 = 83. Text wider than the canvas is clipped at
     * both edges.
     */
    private Bitmap textAsBitmap(int width, int height, String text) {

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        Paint bg = new Paint();
        bg.setColor(Color.WHITE);
        int bottom = height;
        canvas.drawRect(0, 0, width, bottom, bg);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);

        textPaint.setTextSize(90);
        textPaint.setTextAlign(Paint.Align.LEFT);

        Rect clipBounds = new Rect();
        // On a new canvas the clip covers the whole bitmap, so cWidth and cHeight equal width and
        // height.
        canvas.getClipBounds(clipBounds);
        int cHeight = clipBounds.height();
        int cWidth = clipBounds.width();

        textPaint.setTextAlign(Paint.Align.LEFT);
        // The Rect is reused: after the canvas size is read from it, it is overwritten with the
        // text's bounds relative to the baseline.
        textPaint.getTextBounds(text, 0, text.length(), clipBounds);
        float x = cWidth / 2f - clipBounds.width() / 2f - clipBounds.left;
        float y = cHeight / 2f + clipBounds.height() / 2f - clipBounds.bottom;

        canvas.drawText(text, x, y, textPaint);
        return image;
    }

    /**
     * Renders the text at 400x100 and prints it as an image with a trailing feed. Any failure is
     * logged and nothing is printed.
     */
    public void printSuperBig(String text) {
        try {
            Bitmap mBit = textAsBitmap(400, 100, text);

            if (mBit != null) {
                printText(Utils.decodeBitmap(mBit));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("printSuperBig", "error");
        }
    }

    /**
     * Closes the input stream, output stream and socket in that order, ignoring close errors, and
     * sets each to null. A later openBT then starts from empty state, and the print helpers cannot
     * reach an old stream.
     */
    private void resetConnection() {
        if (mmInputStream != null) {
            Log.e("mmInputStream", "not null, closing..");
            try {
                mmInputStream.close();
            } catch (Exception e) {
            }

            mmInputStream = null;
        }
        if (mmOutputStream != null) {
            Log.e("mmOutputStream", "not null, closing..");
            try {
                mmOutputStream.close();
            } catch (Exception e) {
            }

            mmOutputStream = null;
        }
        if (mmSocket != null) {
            Log.e("mmSocket", "not null, closing..");
            try {
                mmSocket.close();
            } catch (Exception e) {
            }

            mmSocket = null;
        }

    }

    /**
     * Logs each bonded device with its isConnected result. Since isConnected throws
     * IllegalStateException when its reflection fails, this method can throw as well.
     */
    public void getAdapterBT() {
        final BluetoothManager bluetoothManager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();

        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                String deviceName = device.getName();
                String macAddress = device.getAddress();
                Log.e(" pairedDevices ", "paired device: $deviceName at $macAddress " + isConnected(device));
            }
        }
    }

    /**
     * Must follow regReceiver on the same context. Android throws IllegalArgumentException when a
     * receiver that is not registered is unregistered.
     */
    public void unregReceiver() {
        ctx.unregisterReceiver(mBroadcastReceiver1);
    }

    /**
     * Subscribes mBroadcastReceiver1 to ACL connect, disconnect-request and disconnect events.
     * Pair it with unregReceiver before the context is destroyed.
     */
    public void regReceiver() {

        IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        ctx.registerReceiver(mBroadcastReceiver1, filter);
    }

    /**
     * Only logs which Bluetooth event arrived. It changes no state and starts no reconnection.
     */
    private final BroadcastReceiver mBroadcastReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                Log.e("ACTION_FOUND", "ACTION_FOUND");
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {


                Log.e("ACTION_ACL_CONNECTED", "ACTION_ACL_CONNECTED");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

                Log.e("DISCOVERY_FINISHED", "ACTION_DISCOVERY_FINISHED");
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {

                Log.e("DISCONNECT", "ACTION_ACL_DISCONNECT_REQUESTED");
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {

                Log.e("DISCONNECT", "ACTION_ACL_DISCONNECTED");
            }
        }
    };

    /**
     * Calls BluetoothDevice's isConnected method by reflection and returns its answer. If the
     * method is missing or the call fails, the error is wrapped in an IllegalStateException
     * instead of returning false.
     */
    public static boolean isConnected(BluetoothDevice device) {
        try {
            Method m = device.getClass().getMethod("isConnected", (Class[]) null);
            boolean connected = (boolean) m.invoke(device, (Object[]) null);
            Log.e(device.getName(), "connected");
            return connected;
        } catch (Exception e) {
            Log.e(device.getName(), "not connected " + e.getMessage());
            throw new IllegalStateException(e);
        }
    }


    /**
     * Connects to the stored printer without printing. A null listener is passed on to openBT
     * unchecked, but when no device matches, listener.onError is called directly, so listener must
     * not be null.
     */
    public void checkBTPrintReady(final OnConnectPrinterBT listener) {
        this.mmDevice = getDevice();      //      get device stored before
        if (mmDevice == null) {
            Toast.makeText(ctx, ctx.getString(R.string.printer_not_ready), Toast.LENGTH_SHORT).show();
            listener.onError();
            return;

        }
        openBT(mmDevice, listener);
    }

    /**
     * Lets the user choose a printer from the bonded devices. With no adapter it only shows a
     * toast. When Bluetooth is off it only requests enabling, so listenerSelect hears nothing and
     * the caller must try again. Otherwise it starts discovery, shows a loader, and after
     * DelayHandler returns lists the bonded devices of major class UNCATEGORIZED or MISC. Picking
     * the no-printer entry or finding no candidate sets printerName to an empty string and reports
     * it through onSelect.
     */
    public void selectBluetoothPrinter(final OnSelectBlueTooth listenerSelect) {
        // A one-element array, so the anonymous listeners can write the chosen name.
        String[] printerNAMES = {""};

        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
            Toast.makeText(ctx,
                    "No bluetooth devide were found!",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent turnBTon = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ((Activity) ctx).startActivityForResult(turnBTon, 0);
            } else {
                mBluetoothAdapter.startDiscovery();
                final LoaderView lv = new LoaderView(ctx);


                new DelayHandler(1000, new DelayHandler.OnDelayHandler() {
                    @Override
                    public void nextEvent() {
                        lv.dismiss();

                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                        mBluetoothAdapter.cancelDiscovery();
                        if (pairedDevices.size() > 0) {
                            // The shared list is cleared on each call, so entries from an earlier
                            // scan never carry over.
                            listPrinterDetected.clear();

                            String getLanguage = isLangIndo ? "Tanpa Printer" : "Without Printer";
                            listPrinterDetected.add(getLanguage);


                            ArrayList<BluetoothDevice> listPrinterDetected1 = new ArrayList<>();
                            for (BluetoothDevice device : pairedDevices) {

                                // Only devices of major class UNCATEGORIZED or MISC are offered. A
                                // bonded printer that reports another major class does not appear
                                // in the list.
                                if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.UNCATEGORIZED ||
                                        device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.MISC) {

                                    listPrinterDetected.add(device.getName());
                                    listPrinterDetected1.add(device);
                                }
                            }

                            setBTList(listPrinterDetected1);

                            if (listenerSelect != null)
                                listenerSelect.onListed(listPrinterDetected1);

                            if (listPrinterDetected.size() > 1) {
                                final String[] listPrinter = StaticArray.getStringArray(listPrinterDetected);

                                // The chooser is not shown while the Activity is finishing. In
                                // that case listenerSelect gets onListed but neither onSelect nor
                                // onCancel.
                                if (!((Activity) ctx).isFinishing()) {

                                    SimpleMenu.ChooserBuilderListener listener = new SimpleMenu.ChooserBuilderListener() {
                                        @Override
                                        public void onOK(int whichItem) {
                                            // whichItem indexes listPrinter, which includes the
                                            // label, so choosing item 0 selects no printer.
                                            String printerName = listPrinter[whichItem];
                                            String getLanguage = isLangIndo ? "Tanpa Printer" : "Without Printer";
                                            if (printerName.equals(getLanguage)) {
                                                printerNAMES[0] = "";
                                            } else {
                                                printerNAMES[0] = printerName;
                                            }

                                            // Written through PrintBT.this because the local
                                            // printerName above hides the field. mmDevice is not
                                            // updated here, so getDevice must run again before
                                            // connecting.
                                            PrintBT.this.printerName = printerNAMES[0];

                                            if (listenerSelect != null) {
                                                listenerSelect.onSelect(printerNAMES[0]);

                                            }

                                        }

                                        @Override
                                        public void onCancel() {
                                            if (listenerSelect != null) {
                                                listenerSelect.onCancel();

                                            }
                                        }
                                    };

                                    SimpleMenu.singleChoice(ctx, null, listPrinter, -1, listener);
                                }
                            } else {
                                printerNAMES[0] = "";
                                // No local variable hides the field in this branch, so this
                                // assignment clears the instance's printerName.
                                printerName = printerNAMES[0];

                                if (listenerSelect != null) {
                                    listenerSelect.onSelect(printerNAMES[0]);

                                }

                                String text = ctx.getString(R.string.printer_not_found);
                                Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            printerNAMES[0] = "";
                            printerName = printerNAMES[0];

                            if (listenerSelect != null) {
                                listenerSelect.onSelect(printerNAMES[0]);

                            }
                            String text = ctx.getString(R.string.printer_not_found);
                            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }




        }
    }

    /**
     * Static variant that chooses a printer without any PrintBT instance: it only reports the
     * chosen name through listenerSelect and stores nothing. It reads the bonded set right away
     * and builds the list after DelayHandler returns, with a plain AlertDialog as the chooser.
     * When Bluetooth is off it requests enabling but still goes on, so the bonded set read may be
     * empty and lead to the not-found toast.
     */
    public static void selectBluetoothPrinter(final Context ctx, final boolean isLangIndo, final OnSelectBlueTooth listenerSelect) {

        final LoaderView lv = new LoaderView(ctx);
        final String[] printerNAMES = {""};
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Generic one-element arrays let the delayed callback replace these lists, since captured
        // locals cannot be reassigned.
        final ArrayList<String>[] listPrinterDetected = new ArrayList[]{new ArrayList<String>()};

        final ArrayList<BluetoothDevice>[] listPrinterActive = new ArrayList[]{new ArrayList<BluetoothDevice>()};

        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                Intent turnBTon = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                ((Activity) ctx).startActivityForResult(turnBTon, 0);
            }
        }

        // Read before the delay, so devices paired while the loader shows are not listed.
        final Set<BluetoothDevice> pairedDevices;
        if (bluetoothAdapter != null) {
            pairedDevices = bluetoothAdapter.getBondedDevices();
        } else
            pairedDevices = null;

        new DelayHandler(1000, new DelayHandler.OnDelayHandler() {
            @Override
            public void nextEvent() {
                lv.dismiss();
                // Without an adapter, the callback only dismisses the loader, and listenerSelect
                // is never called.
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.cancelDiscovery();
                    if (pairedDevices.size() > 0) {
                        listPrinterDetected[0] = new ArrayList<String>();

                        String getLanguage = isLangIndo ? "Tanpa Printer" : "Without Printer";
                        listPrinterDetected[0].add(getLanguage);

                        listPrinterActive[0] = new ArrayList<BluetoothDevice>();

                        for (BluetoothDevice device : pairedDevices) {
                            if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.UNCATEGORIZED
                                    || device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.MISC) {
                                listPrinterDetected[0].add(device.getName());
                                listPrinterActive[0].add(device);
                            }
                        }

                        if (listenerSelect != null)
                            listenerSelect.onListed(listPrinterActive[0]);

                        if (listPrinterDetected[0].size() > 1) {
                            final String[] listPrinter = StaticArray.getStringArray(listPrinterDetected[0]);

                            // A finishing Activity cannot show the dialog, so no onSelect or
                            // onCancel follows in that case.
                            if (!((Activity) ctx).isFinishing()) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                                builder.setTitle(isLangIndo ? "Pilih Printer:" : "Choose Printer:");
                                builder.setSingleChoiceItems(listPrinter, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // i indexes the label-first list. Choosing the label gives
                                        // an empty name, and each choice closes the dialog.
                                        String printerName = listPrinter[i];
                                        String getLanguage = isLangIndo ? "Tanpa Printer" : "Without Printer";
                                        if (printerName.equals(getLanguage)) {
                                            printerNAMES[0] = "";
                                        } else {
                                            printerNAMES[0] = printerName;
                                        }

                                        if (listenerSelect != null)
                                            listenerSelect.onSelect(printerNAMES[0]);
                                        dialogInterface.dismiss();


                                    }
                                });
                                // Runs when the dialog is dismissed by back or by an outside
                                // touch, not when an item is chosen, because onClick closes it
                                // with dismiss().
                                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        if (listenerSelect != null)
                                            listenerSelect.onCancel();
                                    }
                                });
                                AlertDialog ab = builder.create();
                                ab.show();

                            }
                        } else {
                            printerNAMES[0] = "";
                            if (listenerSelect != null)
                                listenerSelect.onSelect(printerNAMES[0]);
                            // A hard-coded message stands in for the string resource here, so the
                            // text follows isLangIndo rather than the app's locale.
                            String text = !isLangIndo ? "Printer not found" : "Printer tidak ditemukan";
                            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        printerNAMES[0] = "";
                        if (listenerSelect != null)
                            listenerSelect.onSelect(printerNAMES[0]);
                        String text = !isLangIndo ? "Printer not found" : "Printer tidak ditemukan";
                        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    ////////////////////////////////////////////////////////////////////////////////////////

    public void startInitScanning() {

        // Needs a device with Bluetooth: getDefaultAdapter returns null otherwise, and the next
        // line would throw NullPointerException.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.startDiscovery();
        }

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // mReceiver is registered on each call to this method, so it is not safe to call twice
        // without unregistering it in between.
        ctx.registerReceiver(mReceiver, filter);

    }

    private void findNewBTPrinter() {


    }

    /**
     * Watches discovery results for a device whose name equals printerName. On a match it stops
     * discovery and logs the device's bond state and the adapter's A2DP connection state. It does
     * not pair or connect.
     */
    private final android.content.BroadcastReceiver mReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Discovery has found a device. Get the BluetoothDevice
                // object and its info from the Intent.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // printerName comes first in the comparison because devices found by discovery
                // often report a null name.
                if (printerName.equals(device.getName())) {
                    mBluetoothAdapter.cancelDiscovery();
                    Log.e("device.getBondState", "getProfileConnectionState:" + BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.A2DP) + ", getBondState:" + device.getBondState());
                }

            }
        }
    };

    public void setBTList(ArrayList<BluetoothDevice> listPrinterDetected1) {

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
}
