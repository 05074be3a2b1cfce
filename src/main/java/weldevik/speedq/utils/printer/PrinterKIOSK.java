/*
 * Drives a USB printer through PrinterMain. The constructors, init and getReady wire UsbManager
 * and UsbDriver into PrinterMain and register its broadcast receiver for permission, attach and
 * detach events. After a DelayHandler callback, readiness is reported through OnReady. A print job
 * is a JSONArray of command objects with a "type" key; printData turns each one into a PrinterMain
 * call and then calls the OnFinishPrintListener. With ISDEBUG set, readiness always passes and
 * startPrint only logs the job.
 */
package weldevik.speedq.utils.printer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;
import com.printsdk.usbsdk.UsbDriver;

import weldevik.speedq.GlobalClass;
import weldevik.speedq.utils.DelayHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrinterKIOSK {


    UsbManager mUsbManager;
    UsbDriver mUsbDriver;
    private PrinterMain printer;
    private final Context appContext;
    private BroadcastReceiver registeredReceiver;
    public boolean ISDEBUG = false;


    public PrinterKIOSK(Context context, OnReady onReady) {
        // The application context is kept, so the receiver registration and the toasts are not
        // tied to the calling Activity.
        this.appContext = context.getApplicationContext();
        this.printer = new PrinterMain();
        getReady(onReady);
    }

    public PrinterKIOSK(Context context, OnReady onReady, boolean isDebug) {
        this.ISDEBUG = isDebug;
        this.appContext = context.getApplicationContext();
        this.printer = new PrinterMain();
        getReady(onReady);
    }

    /**
     * Replaces the PrinterMain with a fresh one and repeats the USB setup without a callback;
     * registerUsbReceiver swaps the old printer's receiver for the new one's.
     */
    public void init() {
        this.printer = new PrinterMain();
        getReady(null);
    }

    public static void samplePRINT(){
        // Uses the instance held by GlobalClass. The command list below covers align, bitmapText,
        // bold, text, time, feedline, clean and cutting entries.
        final PrinterKIOSK k = GlobalClass.getPrinterKIOSK();
        if (k.isReadyPrinting()) {
            String Kitchen = "WOW",
                    classCategory = "Title";


            String JSON = "[" +
                    "{\"type\":\"align\",\"value\":\"1\"}," +
                    "{\"type\":\"bitmapText\",\"value\":\"" + Kitchen + "\", \"size\":\"50\"},"+
                    "{\"type\":\"bold\", \"value\":\"1\"}," +
                    "{\"type\":\"text\", \"value\":\"" + classCategory + "\", \"feedline\":\"1\"}," +

                    "{\"type\":\"bold\", \"value\":\"0\"}," +
                    "{\"type\":\"time\"}," +
                    "{\"type\":\"feedline\"},"+
                    "{\"type\":\"align\",\"value\":\"0\"}," +

                    "{\"type\":\"clean\"},"+
                    "{\"type\":\"clean\"},"+

                    "{\"type\":\"align\",\"value\":\"1\"}," +
                    "{\"type\":\"bold\", \"value\":\"0\"}," +
                    "{\"type\":\"text\", \"value\":\"" + "===  PLEASE WAIT YOUR ORDER  ===" + "\", \"feedline\":\"1\"}," +
                    "{\"type\":\"feedline\"}," +
                    "{\"type\":\"cutting\"}" +

                    "]";
            try {
                JSONArray jsonData = new JSONArray(JSON);

                k.startPrint(jsonData, new OnFinishPrintListener() {
                    @Override
                    public void onFinish() {
                        Toast.makeText(k.appContext, "print  finish!", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(k.appContext, "Printer not ready!", Toast.LENGTH_SHORT).show();
        }
    }

    public void startPrint(JSONArray jsonData, final OnFinishPrintListener onFinishPrintListener) {
        // In debug mode the job is only logged, and the listener is not called.
        if(ISDEBUG) {
            Log.e("dataPrint", jsonData.toString());
            return;
        }

        //PRINT
        printData(jsonData, onFinishPrintListener);
    }

    /**
     * Reruns the whole USB setup before printing. Unlike startPrint, this path has no ISDEBUG
     * branch, so in debug mode the readiness check passes and printData writes to the driver. On
     * failure the job is dropped after a log line.
     */
    public void startPrintInit(final JSONArray jsonData, final OnFinishPrintListener onFinishPrintListener) {
        getReady(new OnReady() {
            @Override
            public void onReady() {
                //PRINT
                printData(jsonData, onFinishPrintListener);
            }

            @Override
            public void onFailed() {
                Log.e("Printer error", "Printer not ready!");
            }
        });
    }

    public boolean isReadyPrinting() {
        // PrintConnStatus may itself find and open the device, so this check can connect the
        // printer as a side effect.
        return (printer.PrintConnStatus() || ISDEBUG);
    }

    /**
     * Does the same setup as getReady but answers at once, right after registering the receiver,
     * with no delay and no callback.
     */
    public boolean isReady(){
        mUsbManager = (UsbManager)appContext.getSystemService(Context.USB_SERVICE);
        mUsbDriver = new UsbDriver(mUsbManager, appContext);
        PendingIntent permissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent(
                PrinterMain.ACTION_USB_PERMISSION), 0);
        mUsbDriver.setPermissionIntent(permissionIntent);
        printer.setUsb(mUsbManager, mUsbDriver);
        printer.setAppContext(appContext);

        IntentFilter filter = new IntentFilter();
        filter.addAction(PrinterMain.ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerUsbReceiver(filter);

        if (printer.PrintConnStatus()){
            Log.e("PRINTER","PRINTER FOUND");
            return true;
        }

        Log.e("PRINTER","PRINTER NOT FOUND");
        return false;
    }

    public void getReady(final OnReady onReady){
        mUsbManager = (UsbManager)appContext.getSystemService(Context.USB_SERVICE);
        mUsbDriver = new UsbDriver(mUsbManager, appContext);
        PendingIntent permissionIntent = PendingIntent.getBroadcast(appContext, 0, new Intent(
                PrinterMain.ACTION_USB_PERMISSION), 0);
        mUsbDriver.setPermissionIntent(permissionIntent);
        printer.setUsb(mUsbManager, mUsbDriver);
        printer.setAppContext(appContext);

        IntentFilter filter = new IntentFilter();
        filter.addAction(PrinterMain.ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerUsbReceiver(filter);


        // Readiness is decided inside the DelayHandler callback, created with 1000, rather than at
        // once. With ISDEBUG set, onReady is called whether or not a device is present. A null
        // onReady means nothing is reported.
        new DelayHandler(1000, new DelayHandler.OnDelayHandler() {
            @Override
            public void nextEvent() {
                if (printer.PrintConnStatus() || ISDEBUG) {
                        if (onReady != null)
                            onReady.onReady();

                } else {
                    if (onReady != null)
                        onReady.onFailed();
                }
            }
        });
    }


    public void printData(JSONArray data) {
        printData(data, null);
    }

    /**
     * Entries are written in array order, so setting entries such as align and bold must come
     * before the text they are meant for, as in samplePRINT. An entry that is not an object or
     * lacks a key it needs throws JSONException, which is printed, and only that entry is skipped;
     * unknown types are ignored. onFinish runs on the calling thread right after the last write is
     * issued.
     */
    public void printData(JSONArray data, OnFinishPrintListener onFinish) {
        for (int i=0;i < data.length(); i++) {
            try {
                JSONObject obj = data.getJSONObject(i);
                if (obj.getString("type").equals("align")) {
                    printer.setAlignment(obj.getInt("value"));
                } else if (obj.getString("type").equals("lineSpace")) {
                    printer.setLineSpace(obj.getInt("value"));
                } else if (obj.getString("type").equals("text")) {
                    printer.printString(obj.getString("value"), obj.getInt("feedline"));
                } else if (obj.getString("type").equals("bitmapText")) {
                    printer.printStrAsBitmap(obj.getString("value"), obj.getInt("size"));
                } else if (obj.getString("type").equals("feedline")) {
                    // printString skips empty text, so this entry writes only a feed of 3 lines.
                    printer.printString("", 3); //feed
                } else if (obj.getString("type").equals("time")) {
                    // Prints the current time in dd-MM-yyyy HH:mm:ss form with no line feed after
                    // it.
                    printer.printString(getDateTimeCK(), 0);
                } else if (obj.getString("type").equals("bold")) {
                    printer.setBold(obj.getInt("value") == 1);
                } else if (obj.getString("type").equals("clean")) { //reset font
                    printer.setClean();
                } else if (obj.getString("type").equals("italic")) {
                    printer.setItalic(obj.getInt("value") == 1);
                } else if (obj.getString("type").equals("divider")) {
                    printDivider();
                } else if (obj.getString("type").equals("normalFont")) {
                    printer.setItalic(obj.getInt("value") == 0);
                    printer.setBold(obj.getInt("value") == 0);
                } else if (obj.getString("type").equals("cutting")) {
                    // cutting(2) feeds 7 lines (2 + 5) before the cut.
                    printer.cutting(2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (onFinish != null) {
            onFinish.onFinish();
        }
    }

    /**
     * Sets alignment 1 and prints a newline followed by 46 dashes, with a one-line feed after
     * them.
     */
    public void printDivider() {
        printer.setAlignment(1);
        String lineStr= "\n";
        for (int i = 1; i <= 46; i++) {
            lineStr += "-";
        }
        printer.printString(lineStr, 1);
    }

    /**
     * This instance has at most one registered receiver at a time: the previous one is
     * unregistered first, so repeated getReady, isReady or init calls do not stack registrations.
     * The object registered is PrinterMain's mUsbReceiver, so after init the events go to the new
     * printer.
     */
    private void registerUsbReceiver(IntentFilter filter) {
        if (registeredReceiver != null) {
            appContext.unregisterReceiver(registeredReceiver);
        }
        registeredReceiver = printer.mUsbReceiver;
        appContext.registerReceiver(registeredReceiver, filter);
    }

    private String getDateTimeCK() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        Date d = new Date();
        return sdf.format(d);
    }

    public interface OnFinishPrintListener {
        void onFinish();
    }
    /**
     * Each getReady call with a non-null listener calls exactly one of these methods.
     */
    public interface OnReady {
        void onReady();
        void onFailed();
    }


}
