// Stand-in for the vendor USB printer SDK's UsbDriver, written from the app's callers
// (obsafen/PrinterMain, utils/printer/PrinterMain, utils/printer/PrinterKIOSK).
package com.printsdk.usbsdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

/** Holds one open printer: its connection, claimed interface and bulk-out endpoint. */
public class UsbDriver {
    private static final int TIMEOUT_MS = 3000;
    /** Largest single bulk transfer older platforms accept. */
    private static final int CHUNK = 16384;
    private final UsbManager manager;
    private PendingIntent permissionIntent;
    private UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbInterface iface;
    private UsbEndpoint out;

    /** The Context is part of the callers' signature; the UsbManager is all the driver needs. */
    public UsbDriver(UsbManager manager, Context context) {
        this.manager = manager;
    }

    /** Broadcast sent with the user's answer when usbAttached has to ask for permission. */
    public void setPermissionIntent(PendingIntent intent) {
        permissionIntent = intent;
    }

    public boolean isConnected() {
        return connection != null;
    }

    /**
     * True when the app may open the device. Otherwise asks the user and returns false; the
     * answer arrives later as the permission broadcast.
     */
    public boolean usbAttached(UsbDevice dev) {
        if (dev == null) {
            return false;
        }
        if (manager.hasPermission(dev)) {
            return true;
        }
        manager.requestPermission(dev, permissionIntent);
        return false;
    }

    /** The same check for the device of an ACTION_USB_DEVICE_ATTACHED broadcast. */
    public boolean usbAttached(Intent intent) {
        return usbAttached((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE));
    }

    /** Opens the device and claims its first interface with a bulk-out endpoint, replacing any open one. */
    public boolean openUsbDevice(UsbDevice dev) {
        if (connection != null && dev.equals(device)) {
            return true;
        }
        closeUsbDevice(device);
        for (int i = 0; i < dev.getInterfaceCount(); i++) {
            UsbInterface itf = dev.getInterface(i);
            for (int e = 0; e < itf.getEndpointCount(); e++) {
                UsbEndpoint ep = itf.getEndpoint(e);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    UsbDeviceConnection c = manager.openDevice(dev);
                    if (c == null) {
                        return false;
                    }
                    if (!c.claimInterface(itf, true)) {
                        c.close();
                        return false;
                    }
                    device = dev;
                    connection = c;
                    iface = itf;
                    out = ep;
                    return true;
                }
            }
        }
        return false;
    }

    /** Closes the connection if it belongs to dev. */
    public void closeUsbDevice(UsbDevice dev) {
        if (connection == null || dev == null || !dev.equals(device)) {
            return;
        }
        connection.releaseInterface(iface);
        connection.close();
        connection = null;
        device = null;
        iface = null;
        out = null;
    }

    /** Sends the bytes in bulk transfers; returns how many went out, or -1 when not connected or on error. */
    public int write(byte[] data) {
        if (connection == null) {
            return -1;
        }
        int sent = 0;
        while (sent < data.length) {
            int n = connection.bulkTransfer(out, data, sent, Math.min(CHUNK, data.length - sent), TIMEOUT_MS);
            if (n <= 0) {
                return -1;
            }
            sent += n;
        }
        return sent;
    }
}
