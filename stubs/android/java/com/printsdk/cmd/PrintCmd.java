// Stand-in for the vendor USB printer SDK's PrintCmd, written from the app's callers
// (obsafen/PrinterMain, utils/printer/PrinterMain): each method returns ESC/POS command bytes.
package com.printsdk.cmd;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Builds ESC/POS byte sequences; UsbDriver.write sends them to the printer. */
public final class PrintCmd {
    private static final byte ESC = 0x1B, GS = 0x1D;

    private PrintCmd() {
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static byte[] SetAlignment(int n) {
        return new byte[]{ESC, 'a', (byte) n};
    }

    /** ESC E n: 1 bold on, 0 off. */
    public static byte[] SetBold(int n) {
        return new byte[]{ESC, 'E', (byte) n};
    }

    /** ESC 4 / ESC 5 (select / cancel italic); ESC/POS proper has no italic, printers that lack it ignore these. */
    public static byte[] SetItalic(int n) {
        return new byte[]{ESC, (byte) (n != 0 ? '4' : '5')};
    }

    /** ESC @: resets the printer to its default formatting. */
    public static byte[] SetClean() {
        return new byte[]{ESC, '@'};
    }

    /** ESC 3 n: line spacing of n dots. */
    public static byte[] SetLinespace(int n) {
        return new byte[]{ESC, '3', (byte) n};
    }

    /** ESC d n: prints the buffer and feeds n lines (at most 255). */
    public static byte[] PrintFeedline(int n) {
        return new byte[]{ESC, 'd', (byte) Math.min(Math.max(n, 0), 255)};
    }

    /** GS V m: 0 full cut, 1 partial cut. */
    public static byte[] PrintCutpaper(int mode) {
        return new byte[]{GS, 'V', (byte) mode};
    }

    /**
     * The text as a printed line when keepLine is 0; otherwise it stays in the line buffer. It is
     * sent as ASCII (others become '?'), the only range every printer code page agrees on.
     */
    public static byte[] PrintString(String text, int keepLine) {
        return (keepLine == 0 ? text + "\n" : text).getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * GS v 0 raster image of ARGB pixels (row by row, w per row): a dot is printed where the pixel
     * is opaque and darker than mid-grey.
     */
    public static byte[] PrintDiskImagefile(int[] pixels, int w, int h) {
        int rowBytes = (w + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream(8 + rowBytes * h);
        out.write(GS);
        out.write('v');
        out.write('0');
        out.write(0);
        out.write(rowBytes & 0xFF);
        out.write(rowBytes >> 8);
        out.write(h & 0xFF);
        out.write(h >> 8);
        for (int y = 0; y < h; y++) {
            for (int xb = 0; xb < rowBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    if (x < w) {
                        int p = pixels[y * w + x];
                        int lum = (((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000;
                        if ((p >>> 24) >= 128 && lum < 128) {
                            b |= 0x80 >> bit;
                        }
                    }
                }
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
