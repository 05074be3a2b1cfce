package weldevik.speedq.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

/**
 * Small view and formatting helpers shared by the screens.
 */
public class Misc {

    private static final Random RANDOM = new Random();

    public interface OnTextChange {
        void onTextChange(boolean valid);
    }

    /**
     * A random hue at low saturation and high brightness, so white initials stay readable on it.
     */
    public static int getRandomSoftColor() {
        return Color.HSVToColor(new float[]{RANDOM.nextInt(360), 0.45f, 0.85f});
    }

    /**
     * Recolours the label's shape background. The drawable is mutated first, because rows built
     * from the same shape resource share one state and would otherwise all take the last colour.
     */
    public static void setTextViewBgColor(TextView textView, int color) {
        Drawable background = textView.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            textView.setBackgroundColor(color);
        }
    }

    /** Dims a photo while it uploads (0.4) and restores it after (1). */
    public static void setAlphaImageView(ImageView imageView, float alpha) {
        imageView.setAlpha(alpha);
    }

    /** Always uses a dot, whatever the device language, since the text shows coordinates. */
    public static String double2String(Double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    /**
     * Reports after every edit whether the whole text is letters and digits only. Nothing is
     * reported for the text already there, so callers start from "not valid".
     */
    public static void isAlphaNumberOnly(EditText editText, final OnTextChange listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChange(s.toString().matches("[a-zA-Z0-9]+"));
            }
        });
    }
}
