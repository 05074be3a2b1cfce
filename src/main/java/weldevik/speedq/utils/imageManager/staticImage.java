/*
 * Shows a bitmap in an ImageView scaled to the view's current height with its proportions kept,
 * then dims it to 40% opacity; for position 1 it also clears the view's margins.
 */
package weldevik.speedq.utils.imageManager;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class staticImage {
    public static void setBitmap(Bitmap img, ImageView iv, HorizontalScrollView mScrollImage, int posi){
        iv.setPadding(0, 0, 0, 0);

        int originalWidth = img.getWidth();
        int originalHeight = img.getHeight();
        // The view must already be laid out; before layout its height is 0, and createScaledBitmap
        // rejects a zero size.
        int scaledHeight = iv.getHeight();

        // Calculate the scaling factor
        double scalingFactor = (double) originalWidth / originalHeight;

        // Calculate the scaled width
        int scaledWidth = (int) Math.round(scalingFactor * scaledHeight);
        iv.setImageBitmap(Bitmap.createScaledBitmap(img, scaledWidth, scaledHeight, true));

        if(posi==1){
            setMargins(iv, 0, 0, 0, 0);
        }

        iv.setAlpha(0.4f);
    }



    /**
     * Only views whose layout params support margins are changed; others are left untouched.
     */
    private static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
