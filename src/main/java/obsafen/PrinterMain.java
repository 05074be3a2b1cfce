/*
 * Drives a USB receipt printer through the UsbDriver and PrintCmd SDK. setUsb must run first,
 * because every other method uses the manager and driver it stores. PrintConnStatus opens the
 * first matching printer it finds when the driver is not yet connected. mUsbReceiver keeps the
 * same two device slots current as devices attach, detach or gain permission. The print methods
 * then write command bytes to the open driver: plain text, text drawn as a bitmap, alignment, and
 * a feed-and-cut sequence.
 */
package obsafen;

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
     * Custom broadcast action that mUsbReceiver matches to handle the outcome of a USB permission
     * request.
     */
    public final static String ACTION_USB_PERMISSION = "com.usb.sample.USB_PERMISSION";
    private UsbManager mUsbManager;
    private UsbDriver mUsbDriver;
    /**
     * One slot per supported product ID, so both printer models can be held at once; each is set
     * on a successful open and cleared on detach.
     */
    private UsbDevice mUsbDev1, mUsbDev2;

    public void setUsb(UsbManager usbManager, UsbDriver usbDriver){
        this.mUsbManager = usbManager;
        this.mUsbDriver = usbDriver;
    }

    /**
     * If the driver already reports a connection, this returns true without scanning. Otherwise it
     * opens the first listed device whose IDs match and returns the result of that open. It
     * returns false when no device matches, or when usbAttached rejects the device.
     */
    public boolean PrintConnStatus(){
        boolean state = false;
        UsbDevice dev = null;

        try{
            if(!mUsbDriver.isConnected()){
                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
                Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
                // Only a supported printer is kept; otherwise dev stays null
                while (deviceIterator.hasNext()) {
                    UsbDevice next = deviceIterator.next();
                    if (next.getProductId() == 0x2013 && next.getVendorId() == 0x0519) {
                        dev = next;
                        break;
                    } else if (next.getProductId() == 0x2015 && next.getVendorId() == 0x0519) {
                        dev = next;
                        break;
                    }
                }

                if (dev != null) {
                    if (!mUsbDriver.usbAttached(dev)) {
                        state = false;
                    } else {
                        // Only a successful open fills a slot; the product ID picks which one, and
                        // any other matching ID lands in mUsbDev2.
                        state = mUsbDriver.openUsbDevice(dev);
                        if (state) {
                            if (dev.getProductId() == 0x2013) {
                                mUsbDev1 = dev;
                            } else {
                                mUsbDev2 = dev;
                            }
                            Log.e("mUsbDriver", "Usb Driver success");
                        } else {
                            Log.e("mUsbDriver", "Usb Driver failed");
                        }
                    }
                }
            }else{
                state = true;
            }

        }catch (Exception e){
            // Any exception is logged and the state reached so far is returned, which is normally
            // false.
            Log.e("mUsbDriver", e.getMessage());
        }

        return state;
    }

    /**
     * Must be registered for the attach, detach and ACTION_USB_PERMISSION actions to see those
     * events. Each branch reads EXTRA_DEVICE and filters on the same ID pairs as PrintConnStatus.
     */
    public BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // On attach, the device is opened only if the driver accepts the intent.
                if (mUsbDriver.usbAttached(intent)) {
                    UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if ((dev.getProductId() == 0x2013 && dev.getVendorId() == 0x0519)
                            || (dev.getProductId() == 0x2015 && dev.getVendorId() == 0x0519)) {
                        if (mUsbDriver.openUsbDevice(dev)) {
                            if (dev.getProductId() == 0x2013) {
                                mUsbDev1 = dev;
                            } else {
                                mUsbDev2 = dev;
                            }
                        }
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if ((dev.getProductId() == 0x2013 && dev.getVendorId() == 0x0519)
                        || (dev.getProductId() == 0x2015 && dev.getVendorId() == 0x0519)) {
                    // Closes the driver's handle before clearing the slot, so a later attach or
                    // permission grant can reopen the device.
                    mUsbDriver.closeUsbDevice(dev);
                    if (dev.getProductId() == 0x2013) {
                        mUsbDev1 = null;
                    } else {
                        mUsbDev2 = null;
                    }
                }
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if ((dev.getProductId() == 0x2013 && dev.getVendorId() == 0x0519)
                                || (dev.getProductId() == 0x2015 && dev.getVendorId() == 0x0519)) {
                            if (mUsbDriver.openUsbDevice(dev)) {
                                if (dev.getProductId() == 0x2013) {
                                    mUsbDev1 = dev;
                                } else {
                                    mUsbDev2 = dev;
                                }
                            }
                        }
                    } else {
                        Log.e("mUsbReceiver", "permission denied for device " + dev);
                    }
                }
            }
        }
    };

    /**
     * Draws the text in black on a white bitmap, centred both ways from its measured bounds. With
     * width 570, bounds width 200 and left 2, x = 285 - 100 - 2 = 183. With height 34, bounds
     * height 18 and bottom 4, y = 17 + 9 - 4 = 22.
     */
    private Bitmap textAsBitmap(int width, int height, int fSize, String text) {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        Paint paintBackground = new Paint();
        paintBackground.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paintBackground);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(fSize);
        paint.setTextAlign(Paint.Align.LEFT);

        Rect clipBounds = new Rect();
        canvas.getClipBounds(clipBounds);
        int cHeight = clipBounds.height();
        int cWidth = clipBounds.width();

        paint.setTextAlign(Paint.Align.LEFT);
        // Reuses clipBounds to receive the text bounds, which are relative to the baseline; the
        // canvas size was already copied out above.
        paint.getTextBounds(text, 0, text.length(), clipBounds);
        float x = cWidth / 2f - clipBounds.width() / 2f - clipBounds.left;
        float y = cHeight / 2f + clipBounds.height() / 2f - clipBounds.bottom;
        canvas.drawText(text, x, y, paint);
        return bm;
    }

    public void setAlignment(int aligment){
        mUsbDriver.write(PrintCmd.SetAlignment(aligment));
    }

    public void cutting(int line){
        mUsbDriver.write(PrintCmd.PrintFeedline(line + 5));
        mUsbDriver.write(PrintCmd.PrintCutpaper(0));
        mUsbDriver.write(PrintCmd.SetClean());
    }

    /**
     * txt must not be null, since isEmpty is called on it. Empty text skips printing but still
     * feeds; textSize is passed as a feed-line count, not a font size.
     */
    public void printString(String txt, int textSize){
        if(!txt.isEmpty()){
            mUsbDriver.write(PrintCmd.PrintString(txt, 0));
        }

        if(textSize > 0){
            mUsbDriver.write(PrintCmd.PrintFeedline(textSize));
        }

    }

    /**
     * Prints text as an image rather than a string. The image is always 570 pixels wide and
     * fontSize + 10 high, so fontSize 24 gives 570 x 34.
     */
    public void printStrAsBitmap(String txt, int fontSize){

        int h = fontSize + 10;
        int w = 570;

        try{
            Bitmap bm = textAsBitmap(w, h, fontSize, txt);

            if(bm != null) {
                // One ARGB int per pixel, read row by row with stride w; 570 x 34 needs 19380
                // entries.
                int[] pixels = new int[w * h];

                bm.getPixels(pixels, 0, w, 0, 0, w, h);

                mUsbDriver.write(PrintCmd.PrintDiskImagefile(pixels, w, h));
            }else{
                Log.e("Print Photo error", "the file isn't exists");
            }

        }catch(Exception e){
            // Bitmap or write failures are logged and not rethrown, so the caller cannot tell
            // whether the image was printed.
            Log.e("Bitmap Print", e.getMessage());
        }

    }

    public void setAppContext(Context appContext){

    }

}
