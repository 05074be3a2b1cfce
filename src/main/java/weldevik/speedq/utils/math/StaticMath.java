package weldevik.speedq.utils.math;

import java.util.Random;

/**
 * Number helpers for text fields and sample sentences.
 */
public class StaticMath {

    private static final Random RANDOM = new Random();

    /** Empty or non-numeric input (including null) gives defaultValue instead of an exception. */
    public static int str2Int(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Both bounds are included, so randomRange(0, length - 1) is a valid array index. */
    public static int randomRange(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
