/*
 * Launches camera capture, gallery picking and cropping through the CropImage library for an
 * Activity, then turns the results into bitmaps or URIs handed to caller-supplied listeners. The
 * caller starts a flow with capturePhoto, pickImageOri or a performCrop variant, then forwards the
 * host Activity's onActivityResult and onRequestPermissionsResult calls to the matching methods
 * here, which route each result by request code. Two fields carry state between those calls.
 * CURRENT_PHOTO_PATH is set just before the camera launches and read back when its result arrives,
 * so the same instance must receive that result. BITMAP_CAPTURE keeps the last decoded image for
 * getBitmap and getByteDataBitmap.
 */
package weldevik.speedq.utils.imageManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static android.app.Activity.RESULT_OK;

public class ImageManager2 {

    /**
     * Request code for the camera launch; onActivityResult compares against it to recognise the
     * capture result.
     */
    public int CAPTURE_MEDIASTORE_CODEREQ = 1379;
    /**
     * Request code for pickImageOri; results carrying it are handled by the gallery branch of
     * onActivityResult.
     */
    private int GALLERY_PICK_REQUEST_STD = 1234;  // Need to pick image
    /**
     * Empty until createNewImageFile runs; the capture branch of onActivityResult rebuilds the
     * photo URI from it.
     */
    public String CURRENT_PHOTO_PATH = "";
    /**
     * Authority given to FileProvider.getUriForFile; it has to equal the provider authority
     * declared in the app manifest or URI creation fails.
     */
    public static final String AUTHOR_MANIFEST = "weldevik.speedq.fileprovider";
    /**
     * Last bitmap decoded from a pick, capture or crop result; null until one of those succeeds.
     */
    private Bitmap BITMAP_CAPTURE = null;

    /**
     * Every launching method casts this to Activity, so it must be an Activity, not an application
     * context.
     */
    private Context context;

    public ImageManager2(Context context){
        this.context = context;
    }

    public static String newFileName() {
        return newFileName("");
    }
    public static String newFileName(String addName) {
        // Timestamp has one-second resolution, so two names made in the same second are equal;
        // createNewImageFile relies on createTempFile to make the file name unique.
        String imageFileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return imageFileName + addName;
    }
    public String getPhotoPath(){
        return CURRENT_PHOTO_PATH;
    }


    private File createNewImageFile() throws IOException {
        // App-specific pictures folder on external storage, which needs no media permission to
        // write into.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a generated number between the prefix and ".jpg", so repeated
        // captures never overwrite each other.
        File image = File.createTempFile(newFileName(), ".jpg", storageDir);
        // Saved here because the camera returns no path; onActivityResult reads it back to locate
        // the photo.
        CURRENT_PHOTO_PATH = image.getAbsolutePath();
        return image;
    }

    /**
     * Queries only the DISPLAY_NAME column and returns its value from the first row, or
     * "no-path-found" when the query has no rows.
     */
    public static String getRealPathFromURI(Context context, Uri contentURI) {
        String result;
        String[] proj = {MediaStore.MediaColumns.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(contentURI, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
        } else {
            result = "no-path-found";
        }
        cursor.close();
        return result;
    }


    /**
     * Opens the crop screen with guidelines, a rectangular frame and multi-touch; w and h fix the
     * aspect ratio, e.g. 16 and 9 for a wide frame. The result comes back under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void performCropFragment(Uri uri, int w, int h) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(w, h)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }

    /**
     * Static form of the same launch for callers without an instance; context must still be an
     * Activity.
     */
    public static void performCrop(Context context, Uri uri, int w, int h) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(w, h)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }
    public void performCrop(Uri uri, int w, int h) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(w, h)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }

    /**
     * Sets no aspect ratio, so the frame follows the library's default; onActivityResult uses this
     * when a chooser pick needs cropping.
     */
    public static void performCrop(Context context, Uri uri) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }
    public void performCrop(Uri uri) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }


    /**
     * Wraps the ACTION_PICK intent for any image type in a chooser; the answer returns under
     * GALLERY_PICK_REQUEST_STD.
     */
    public void pickImageOri() {
        // Pick from Gallery
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        ((Activity) context).startActivityForResult(Intent.createChooser(galleryIntent, "Select picture From Gallery"),
                GALLERY_PICK_REQUEST_STD);
    }


    /**
     * Each permission helper both checks and requests, so a missing permission makes this return
     * after a toast, and the user must call it again once granted. Camera permission is only
     * checked after storage permission is granted.
     */
    public void capturePhoto() {
        if(!isStoragePermissionGranted(context)) {
            Toast.makeText(context, "Storage permission didn't granted, please activate!", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!checkCameraPermission(context)) {
            Toast.makeText(context, "Camera permission didn't granted, please activate!", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles the capture intent, nothing is launched and no message is
        // shown.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                // Also sets CURRENT_PHOTO_PATH, which the capture result handler depends on.
                photoFile = createNewImageFile();
                Log.e("photoFile path",photoFile.getAbsolutePath());
            } catch (IOException ex) {
                Toast.makeText(context, "Failed to create image file, please try again!", Toast.LENGTH_SHORT).show();
            }
            if (photoFile != null) {
                // Content URI through FileProvider lets the camera app write into this app's
                // private folder.
                Uri photoURI = FileProvider.getUriForFile(context,
                        AUTHOR_MANIFEST,
                        photoFile);
                // Camera writes the image into photoFile; the result handler then reads it back
                // from CURRENT_PHOTO_PATH.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                ((Activity) context).startActivityForResult(takePictureIntent, CAPTURE_MEDIASTORE_CODEREQ);
            }
        }
    }



    public Bitmap getBitmap() {
        return BITMAP_CAPTURE;
    }

    /**
     * Needs a bitmap to have been loaded by an earlier result, since the conversion reads its
     * size.
     */
    public byte[] getByteDataBitmap() {
        return getFileDataFromBitmap(BITMAP_CAPTURE);
    }

    /**
     * Downscales so the longer side is at most 1280 pixels while keeping the proportions, then
     * encodes as JPEG at quality 70.
     */
    public static byte[] getFileDataFromBitmap(Bitmap bitmap) {

        // Maximum width or height in pixels
        int MAX_SIZE = 1280;

        // Resize if the image is too large
        if (bitmap.getWidth() > MAX_SIZE || bitmap.getHeight() > MAX_SIZE) {
            // Example: 4000x2000 gives ratio 2.0, so 1280x640; 1500x3000 gives 0.5, so 640x1280. A
            // square image takes the else branch and stays 1280x1280.
            float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            int newWidth = MAX_SIZE;
            int newHeight = MAX_SIZE;
            if (ratio > 1) {
                newHeight = (int) (MAX_SIZE / ratio);
            } else {
                newWidth = (int) (MAX_SIZE * ratio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        }

        // Compress the bitmap
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 70; // JPEG quality (0-100)
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);

        return stream.toByteArray();
    }


    /**
     * Receives a decoded image plus its URI after a pick, capture or crop.
     */
    public interface OnResultCapture {
        void onBitmap(Bitmap bitmap, Uri uri);
    }
    /**
     * Receives the photo's file URI without decoding it.
     */
    public interface OnCapture {
        void onCapture(Uri fileUri);
    }
    /**
     * Receives the picked image URI before any decoding or cropping.
     */
    public interface OnPick {
        void onPick(Uri uri);
    }

    /**
     * Passes only a bitmap listener, so picks and captures are decoded and chooser picks go
     * straight to cropping.
     */
    public void onActivityResult(int reqCode, int resultCode, Intent data, OnResultCapture listener ) {
        onActivityResult( reqCode,  resultCode,  data,  listener, null, null);
    }
    /**
     * Branches are matched independently by request code. For gallery picks listenerPick wins over
     * listener. For captures listenerCapture gets the file URI with no decoding; otherwise the
     * file is decoded.
     */
    public void onActivityResult(int reqCode, int resultCode, Intent data, OnResultCapture listener, OnCapture listenerCapture, OnPick listenerPick ) {

        Log.e("onActivityResult","requestCode="+reqCode);
        // Image has been picked from gallery
        if (reqCode == GALLERY_PICK_REQUEST_STD && Activity.RESULT_OK == resultCode && data != null ) {
            Uri resultUri = data.getData();

            // When read permission is needed, it is requested with code 201 and this pick is
            // dropped; onRequestPermissionsResult only calls onGranted, so the user has to pick
            // again.
            if (CropImage.isReadExternalStoragePermissionsRequired(context, resultUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }
            } else {
                if (listenerPick!=null){
                    listenerPick.onPick(resultUri);
                } else if (listener!=null) {
                    try {
                        // Decodes the full-size image from the content URI; failures end in a
                        // toast without calling the listener.
                        BITMAP_CAPTURE = Media.getBitmap(context.getContentResolver(), resultUri);
                        listener.onBitmap(BITMAP_CAPTURE, resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Failed to load picked image!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }

        // Image has been captured by the camera
        if (reqCode == CAPTURE_MEDIASTORE_CODEREQ && resultCode == RESULT_OK) {
            if (listenerCapture!=null) {
                // Built from the path stored at launch, which only this instance holds.
                Uri uri = Uri.fromFile(new File(getPhotoPath()));
                listenerCapture.onCapture(uri);
            }else{
                try {
                    Uri uri = Uri.fromFile(new File(getPhotoPath()));

                    BITMAP_CAPTURE = Media.getBitmap(context.getContentResolver(), uri);
                    if (listener!=null) listener.onBitmap(BITMAP_CAPTURE, uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Failed to load captured photo!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Image has been cropped
        if (reqCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Reads the cropped image's URI out of the returned intent.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (data != null){
                    Uri uri = result.getUri();
                    try {
                        BITMAP_CAPTURE = Media.getBitmap(context.getContentResolver(), uri);
                        if (listener!=null) listener.onBitmap(BITMAP_CAPTURE, uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Image has been picked from the crop library's chooser
        if (reqCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK){
                // Resolves the chosen image's URI from the returned intent, whether it came from a
                // camera or gallery option of the chooser.
                Uri imageUri = CropImage.getPickImageResultUri(context, data);

                // For API >= 23 we need to check specifically that we have permissions to read external storage
                if (CropImage.isReadExternalStoragePermissionsRequired(context, imageUri)) {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }else {
                    if (listenerPick!=null){
                        listenerPick.onPick(imageUri);
                    } else {
                        // Without a pick listener the image goes straight to cropping; that crop
                        // returns under the crop request code and is decoded by the crop branch on
                        // a later call.
                        performCrop(context, imageUri);
                    }

                }
            }
        }

    }


    /**
     * Returns true only if already granted; otherwise fires a request with code 1001 and returns
     * false, and the answer reaches the Activity's onRequestPermissionsResult.
     */
    public static boolean checkCameraPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.CAMERA}, 1001);
        Toast.makeText(context, "Requesting permission..", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean isStoragePermissionGranted(Context context) {
        // Below API 23 permissions are granted at install time, so the check is skipped.
        if (Build.VERSION.SDK_INT >= 23) {

            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            Toast.makeText(context, "Requesting permission..", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    public interface OnPermissionGranted {
        void onGranted();
    }

    /**
     * Looks only at the first grant result and ignores reqCode and permissions, so any request
     * whose first permission was granted triggers onGranted.
     */
    public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults, OnPermissionGranted listener) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Notify granted
            if (listener!=null){
                listener.onGranted();
            }
        }
    }



}
