// Stand-in for the Android-Image-Cropper library's CropImageView, written from the app's callers
// (they use only the Guidelines and CropShape enums); the view itself serves CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Shows a bitmap with a crop frame the user drags, and pinches to resize when multi-touch is on. */
public class CropImageView extends View {
    public enum Guidelines { ON }

    public enum CropShape { RECTANGLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaler;
    /** The frame in bitmap pixels, so it survives layout changes. */
    private final RectF frame = new RectF();
    private final RectF shown = new RectF();
    private Bitmap bitmap;
    private boolean guidelines, multiTouch;
    private int aspectX, aspectY;
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (aspectX > 0 && aspectY > 0) {
                    resize(d.getScaleFactor(), d.getScaleFactor());
                } else {
                    resize(ratio(d.getCurrentSpanX(), d.getPreviousSpanX()), ratio(d.getCurrentSpanY(), d.getPreviousSpanY()));
                }
                return true;
            }
        });
    }

    private static float ratio(float now, float before) {
        return before > 0 && now > 0 ? now / before : 1f;
    }

    /** Sets the picture and places a centred frame over 90% of it (ratioX/ratioY 0 = free form). */
    public void setup(Bitmap bitmap, int ratioX, int ratioY, boolean guidelines, boolean multiTouch) {
        this.bitmap = bitmap;
        this.aspectX = ratioX;
        this.aspectY = ratioY;
        this.guidelines = guidelines;
        this.multiTouch = multiTouch;
        float w = bitmap.getWidth() * 0.9f, h = bitmap.getHeight() * 0.9f;
        if (ratioX > 0 && ratioY > 0) {
            if (w / h > (float) ratioX / ratioY) {
                w = h * ratioX / ratioY;
            } else {
                h = w * ratioY / ratioX;
            }
        }
        float cx = bitmap.getWidth() / 2f, cy = bitmap.getHeight() / 2f;
        frame.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        invalidate();
    }

    /** The frame rounded to whole pixels of the bitmap. */
    public Rect getCropRect() {
        Rect r = new Rect();
        frame.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    private void resize(float sx, float sy) {
        float w = frame.width(), h = frame.height(), bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float min = Math.min(bw, bh) / 10f;
        if (aspectX > 0 && aspectY > 0) {
            // One factor for both sides keeps the ratio while staying inside the picture.
            float s = Math.max(Math.min(sx, Math.min(bw / w, bh / h)), min / Math.min(w, h));
            sx = s;
            sy = s;
        }
        float nw = Math.min(Math.max(w * sx, min), bw), nh = Math.min(Math.max(h * sy, min), bh);
        float cx = frame.centerX(), cy = frame.centerY();
        frame.set(cx - nw / 2, cy - nh / 2, cx + nw / 2, cy + nh / 2);
        move(0, 0);
    }

    /** Moves the frame, then pushes it back inside the picture. */
    private void move(float dx, float dy) {
        frame.offset(dx, dy);
        frame.offset(Math.max(0, -frame.left) - Math.max(0, frame.right - bitmap.getWidth()),
                Math.max(0, -frame.top) - Math.max(0, frame.bottom - bitmap.getHeight()));
        invalidate();
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) {
            return false;
        }
        if (multiTouch) {
            scaler.onTouchEvent(e);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1) {
            float s = scale();
            move((e.getX() - lastX) / s, (e.getY() - lastY) / s);
        }
        // Anchor on the finger that stays down, so lifting one of two fingers causes no jump.
        int i = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
        lastX = e.getX(i);
        lastY = e.getY(i);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float s = scale();
        float left = (getWidth() - bitmap.getWidth() * s) / 2, top = (getHeight() - bitmap.getHeight() * s) / 2;
        shown.set(left, top, left + bitmap.getWidth() * s, top + bitmap.getHeight() * s);
        canvas.drawBitmap(bitmap, null, shown, paint);
        float l = left + frame.left * s, t = top + frame.top * s, r = left + frame.right * s, b = top + frame.bottom * s;
        // Dim everything outside the frame.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(shown.left, shown.top, shown.right, t, paint);
        canvas.drawRect(shown.left, b, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, t, l, b, paint);
        canvas.drawRect(r, t, shown.right, b, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(3);
        canvas.drawRect(l, t, r, b, paint);
        if (guidelines) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = l + (r - l) * i / 3, y = t + (b - t) * i / 3;
                canvas.drawLine(x, t, x, b, paint);
                canvas.drawLine(l, y, r, y, paint);
            }
        }
    }
}
