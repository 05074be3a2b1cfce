// Stand-in for the Android-Image-Cropper library's crop screen, written from what the app's
// callers expect of CropImage.activity(...).start(): a cropped JPEG Uri back in the result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Shows the picture with a crop frame; OK writes the framed part to a cache JPEG and returns it. */
public class CropImageActivity extends Activity {
    /** Longest side the picture is decoded at, to stay well within memory. */
    private static final int MAX_SIDE = 2048;
    private CropImageView cropView;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        try {
            bitmap = load((Uri) in.getParcelableExtra(CropImage.EXTRA_SOURCE));
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "Cannot open image", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropView = new CropImageView(this);
        cropView.setup(bitmap, in.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0),
                in.getBooleanExtra(CropImage.EXTRA_GUIDELINES, false), in.getBooleanExtra(CropImage.EXTRA_MULTI_TOUCH, false));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        root.addView(cropView);
        root.addView(ok, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    /** Decodes the picture, halving its size until the longest side fits MAX_SIDE. */
    private Bitmap load(Uri uri) throws Exception {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream s = getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(s, null, o);
        s.close();
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) {
            o.inSampleSize *= 2;
        }
        s = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(s, null, o);
        } finally {
            s.close();
        }
    }

    private void crop() {
        Rect r = cropView.getCropRect();
        try {
            Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            FileOutputStream os = new FileOutputStream(file);
            try {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            // CropImage.getActivityResult reads the Uri back from this extra.
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (Exception e) {
            Toast.makeText(this, "Cannot crop image", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
