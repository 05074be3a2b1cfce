/*
 * Talks to a USB printer through UsbDriver. It finds and opens a device matching either of two
 * product/vendor id pairs, keeps the open devices in two fields, and turns formatting and printing
 * requests into PrintCmd commands written to the driver. setUsb must be called before any other
 * method, since every status check and write goes through the manager and driver it stores. Once a
 * caller registers mUsbReceiver, it keeps the device fields current as devices are attached,
 * detached or granted permission.
 */
package weldevik.speedq.utils.printer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.printsdk.cmd.PrintCmd;
import com.printsdk.usbsdk.UsbDriver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class PrinterMain implements Serializable {
    /**
     * Action of the permission PendingIntent built in PrinterKIOSK, and one of the actions
     * mUsbReceiver handles.
     */
    public final static String ACTION_USB_PERMISSION = "com.usb.sample.USB_PERMISSION";
    private UsbManager mUsbManager;
    private UsbDriver mUsbDriver;
    /**
     * One slot per supported product id: 8211 is stored in mUsbDev1 and 8213 in mUsbDev2.
     */
    private UsbDevice mUsbDev1;
    private UsbDevice mUsbDev2;

    public void setUsb(UsbManager usbManager, UsbDriver usbDriver) {
        mUsbManager = usbManager;
        mUsbDriver = usbDriver;
    }

    /**
     * Takes a context but stores nothing.
     */
    public void setAppContext(Context appContext) {
    }
    /**
     * An already connected driver returns true at once. Otherwise the first attached device
     * matching either id pair is checked with usbAttached and opened with openUsbDevice, and it is
     * stored only if the open succeeds. No match, a failed check, a failed open or any exception
     * yields false.
     */
    public boolean PrintConnStatus() {
        boolean isConn = false;
        try {
            if (mUsbDriver.isConnected() == false) {
                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

                Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
                UsbDevice usbDev = null;
                while (deviceIterator.hasNext()) {
                    usbDev = deviceIterator.next();
                    if ((usbDev.getProductId() == 8211 && usbDev.getVendorId() == 1305)
                            || (usbDev.getProductId() == 8213 && usbDev
                            .getVendorId() == 1305)){
                        break;
                    }

                    // Resetting to null after each non-matching device leaves usbDev null when
                    // nothing matches, instead of holding the last device seen.
                    usbDev = null;
                }

                if(usbDev==null)
                    return isConn;

                isConn =  mUsbDriver.usbAttached(usbDev);

                if (!isConn)
                    return isConn;

                isConn = mUsbDriver.openUsbDevice(usbDev);

                if (isConn) {
                    if (usbDev.getProductId() == 8211)
                        mUsbDev1 = usbDev;
                    else
                        mUsbDev2 = usbDev;

                    Log.e("mUsbDriver", "Usb Driver success");
                }else{
                    Log.e("mUsbDriver", "Usb Driver failed");
                }


            } else {
                isConn = true;
            }
        } catch (Exception e) {
            Log.e("mUsbDriver", e.getMessage());
        }
        return isConn;
    }

    /**
     * On attach, a matching device is opened only when usbAttached accepts the intent. On detach,
     * a matching device is closed and its slot cleared. On a permission reply, a matching device
     * is opened if permission was granted, and a log line is written otherwise.
     */
    public BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (mUsbDriver.usbAttached(intent)){
                    UsbDevice usbDev = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if(usbDev.getProductId()==8211 && usbDev.getVendorId()==1305 || usbDev.getProductId()==8213 && usbDev.getVendorId()==1305){
                        if(mUsbDriver.openUsbDevice(usbDev)){
                            if(usbDev.getProductId()==8211)
                                mUsbDev1 = usbDev;
                            else
                                mUsbDev2 = usbDev;
                        }
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice usbDev = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if( usbDev.getProductId()==8211 && usbDev.getVendorId()==1305 || usbDev.getProductId()==8213 && usbDev.getVendorId()==1305){
                    mUsbDriver.closeUsbDevice(usbDev);
                    if(usbDev.getProductId()==8211)
                        mUsbDev1 = null;
                    else
                        mUsbDev2 = null;
                }
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                // The lock is this receiver object, so it serializes permission handling only
                // within this receiver.
                synchronized (this) {
                    UsbDevice usbDev = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    if (permission){
                        if( usbDev.getProductId()==8211 && usbDev.getVendorId()==1305 || usbDev.getProductId()==8213 && usbDev.getVendorId()==1305) {
                            if(mUsbDriver.openUsbDevice(usbDev)){
                                if(usbDev.getProductId()==8211)
                                    mUsbDev1 = usbDev;
                                else
                                    mUsbDev2 = usbDev;
                            }
                        }
                    } else
                        Log.e("mUsbReceiver", "permission denied for device " + usbDev);
                }
            }
        }
    };


    /**
     * Draws Text in black on a white x by y bitmap, centered both ways using the measured text
     * bounds.
     */
    private Bitmap textAsBitmap(int x, int y, int fontSize, String Text) {
        Bitmap b = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint bg = new Paint();
        int color = Color.WHITE;
        bg.setColor(color);
        c.drawRect(0, 0, x, y, bg);

        Paint p = new Paint(); color = Color.BLACK; p.setColor(color);
        p.setTextSize(fontSize);
        p.setTextAlign(Paint.Align.LEFT);
        Rect Bounds = new Rect();
        // Bounds first receives the canvas clip; its width and height are saved before
        // getTextBounds reuses the same Rect for the text.
        c.getClipBounds(Bounds);
        int height = Bounds.height();
        int width = Bounds.width();
        float y1 = 0;
        p.setTextAlign(Paint.Align.LEFT);
        p.getTextBounds(Text, 0, Text.length(), Bounds);
        // Example: with height 60, text bounds 36 tall and bottom 0, the baseline sits at 30 + 18
        // = 48; with width 570, text width 200 and left 2, drawing starts at x = 285 - 100 - 2 =
        // 183.
        y1 = ( (height / 2f) + (Bounds.height() / 2f) ) - Bounds.bottom;
        c.drawText(Text, (width / 2f) - (Bounds.width() / 2f) - Bounds.left,y1, p);
        return b;
    }
    public void setAlignment(int n) {
        mUsbDriver.write(PrintCmd.SetAlignment(n));
    }

    public void setBold(boolean b) {
        mUsbDriver.write(PrintCmd.SetBold(b ? 1 : 0));
    }

    public void setClean() {
        mUsbDriver.write(PrintCmd.SetClean());
    }

    public void setItalic(boolean b) {
        mUsbDriver.write(PrintCmd.SetItalic(b ? 1 : 0));
    }


    /**
     * Feeds feed + 5 lines, then cuts, then writes SetClean, the same command the "clean" entry
     * sends, so formatting is reset for the next job.
     */
    public void cutting(int feed){
        mUsbDriver.write(PrintCmd.PrintFeedline(feed + 5)); // feedlinecutter +feed
        mUsbDriver.write(PrintCmd.PrintCutpaper(0));    //Cutting machine cut paper statement
        mUsbDriver.write(PrintCmd.SetClean());
    }
    /**
     * Empty text writes only the feed, and a feedline of 0 or less writes no feed, so
     * printString("", 0) sends nothing.
     */
    public void printString(String text, int feedline) {
        if (!text.isEmpty()) {
            mUsbDriver.write( PrintCmd.PrintString( text, 0 ) );    //print the string
        }
        if (feedline > 0) { //Prints a [n] line
            mUsbDriver.write( PrintCmd.PrintFeedline( feedline ) );
        }
    }

    public void setLineSpace(int val) {
        mUsbDriver.write(PrintCmd.SetLinespace(val));
    }

    /**
     * The bitmap is always 570 pixels wide and fontSize + 10 tall; size 50 gives 570 by 60, so
     * 34200 ARGB pixels go to PrintDiskImagefile. Any exception is logged and nothing is printed.
     */
    public void printStrAsBitmap(String text, int fontSize) {
        int width = 570;
        int height = fontSize + 10;
        try {
            Bitmap bitmap = textAsBitmap(width, height, fontSize, text);
            if (bitmap != null) {
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                mUsbDriver.write(PrintCmd.PrintDiskImagefile(pixels, width, height));
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch(Exception e) {
            Log.e("Bitmap Print", e.getMessage());
        }
    }
}
