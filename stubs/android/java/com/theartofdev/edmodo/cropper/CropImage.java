// Stand-in for the Android-Image-Cropper library's CropImage entry point, written from the app's
// callers (utils/imageManager/ImageManager, ImageManager2, whatever/PhotoContainer).
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.io.InputStream;

/** Starts image picking and cropping, and reads their results back. */
public final class CropImage {
    /** 200 is also the literal that ImageManager checks for the pick result. */
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_SOURCE = "crop.source";
    static final String EXTRA_GUIDELINES = "crop.guidelines";
    static final String EXTRA_ASPECT_X = "crop.aspectX";
    static final String EXTRA_ASPECT_Y = "crop.aspectY";
    static final String EXTRA_MULTI_TOUCH = "crop.multiTouch";
    static final String EXTRA_RESULT = "crop.result";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Lets the user choose an image from any app that offers one. */
    public static void startPickImageActivity(Activity activity) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    /**
     * True when the storage permission is missing and the Uri cannot be read without it, so the
     * caller must ask for READ_EXTERNAL_STORAGE first.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || uri == null
                || context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in != null) {
                in.close();
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /** Null when the crop screen returned no data (e.g. it was cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT));
    }

    /** Collects the crop options and launches CropImageActivity with them. */
    public static final class ActivityBuilder {
        private final Intent options = new Intent();

        private ActivityBuilder(Uri source) {
            options.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.putExtra(EXTRA_GUIDELINES, guidelines == CropImageView.Guidelines.ON);
            return this;
        }

        /** Fixes the crop frame to ratioX:ratioY; without it the frame is free-form. */
        public ActivityBuilder setAspectRatio(int ratioX, int ratioY) {
            options.putExtra(EXTRA_ASPECT_X, ratioX).putExtra(EXTRA_ASPECT_Y, ratioY);
            return this;
        }

        /** The rectangle is the only shape, so there is nothing to record. */
        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            return this;
        }

        /** Enables pinch-to-resize of the crop frame. */
        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            options.putExtra(EXTRA_MULTI_TOUCH, enabled);
            return this;
        }

        public Intent getIntent(Context context) {
            return new Intent(options).setClass(context, CropImageActivity.class);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** What the crop screen returned: the Uri of the cropped JPEG in the app's cache. */
    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
