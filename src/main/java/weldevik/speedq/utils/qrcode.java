/*
 * Renders text as a QR code in an ImageView. GenerateQRcode passes the text to encodeAsBitmap,
 * which chooses UTF-8 only when a character is above 0xFF. ZXing's MultiFormatWriter then builds a
 * bit matrix at a requested 800 by 800. Set modules become black ARGB pixels and clear ones white.
 * A WriterException is printed and leaves the ImageView unchanged.
 */
package weldevik.speedq.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

// QRCODE GENERATE
public class qrcode {

    public static void GenerateQRcode(ImageView imageView, String ticket){

        String encodedString = ticket;

        try {
            Bitmap bitmap = encodeAsBitmap(encodedString, BarcodeFormat.QR_CODE);
            imageView.setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private static Bitmap encodeAsBitmap(String str, BarcodeFormat format) throws WriterException {
        // A null text yields a null bitmap, which setImageBitmap then shows as no image.
        if (str == null) {
            return null;
        }
        String charSet = guessAppropriateEncoding(str);
        // hints stays null for Latin-1 text, so ZXing uses its default character set.
        Map<EncodeHintType,Object> hints = null;
        if (charSet != null) {
            hints = new EnumMap<EncodeHintType,Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, charSet);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(str, format, 800, 800, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        // The size is read back from the matrix, not assumed to be the requested 800 by 800.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Row-major index offset + x; e.g. with width 800, module (3, 2) goes to
                // pixels[1603].
                pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static String guessAppropriateEncoding(CharSequence contents) {
        // UTF-8 is needed only for characters outside Latin-1
        for (int i = 0; i < contents.length(); i++) {
            // E.g. "é" (0xE9) stays within Latin-1 and the method returns null, while "€" (0x20AC)
            // returns UTF-8.
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
