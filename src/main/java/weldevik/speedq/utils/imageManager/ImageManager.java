/*
 * Wraps photo capture, gallery picking, cropping, bitmap encoding and runtime permission handling
 * around one Context, which most methods cast to Activity. A caller starts a flow with
 * addPhotoVia, pickImageOri, pickImage, capturePhoto or performCrop, then forwards the Activity's
 * onActivityResult and onRequestPermissionsResult here. Results are matched by request code and
 * delivered through OnResultCapture, OnCapture or OnPick. Instance state links the two halves:
 * launching records the temp file path and the caller's id, and result handling reads them back
 * and caches the decoded bitmap. Static helpers turn bitmaps into size-capped JPEG bytes or Base64
 * and store them in a preferences file named SP_IMAGE_TMP.
 */
package weldevik.speedq.utils.imageManager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import weldevik.speedq.R;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.dialog.CommonPopup;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class ImageManager {
    /**
     * Authority passed to FileProvider.getUriForFile; it must match a provider declared in the
     * manifest, otherwise getUriForFile throws IllegalArgumentException.
     */
    public static final String AUTHOR_MANIFEST = "weldevik.speedq.fileprovider";
    /**
     * Request code for the camera intent; both onActivityResult variants compare against it.
     */
    public static final int CAPTURE_MEDIASTORE_CODEREQ = 1379;
    /**
     * Private gallery request code; only the instance onActivityResult checks for it, so the
     * static handler ignores gallery results.
     */
    private static final int GALLERY_PICK_REQUEST = 1234;
    /**
     * Written by createNewImageFile and read when the camera result arrives; a new instance starts
     * empty, so the result must reach the same instance that launched the camera.
     */
    public String CURRENT_PHOTO_PATH = "";
    private final Context context;
    /**
     * Last bitmap decoded by the instance result handler, null until then; getByteDataBitmap needs
     * it non-null because getFileDataFromBitmap reads its width.
     */
    private Bitmap BITMAP_CAPTURE = null;
    /**
     * Caller-chosen tag set when a pick or capture starts and passed back as the id argument of
     * onBitmap, so one screen can tell several photo slots apart.
     */
    private int currIDPhoto = 0;
    /**
     * Request codes for the permission prompts; onRequestPermissionsResult routes on these same
     * values.
     */
    public static int REQ_CAMERA_PERMISSION = 1001;
    public static int REQ_STORAGE_PERMISSION = 1002;

    /**
     * Every method that starts an activity or asks for permissions casts this context to Activity,
     * so it has to be one for those calls.
     */
    public ImageManager(Context context) {
        this.context = context;
    }

    public static String newFileName() {
        return newFileName("");
    }

    /**
     * Builds "img_" plus the current local time as yyyyMMdd_HHmmss plus the suffix, e.g. suffix
     * "_a" gives img_<date>_<time>_a; calls within the same second give the same name, and
     * createTempFile adds its own unique digits.
     */
    public static String newFileName(String _suffix) {
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String datetime = s.format(new Date());
        return "img_" + datetime + _suffix;
    }

    /**
     * Creates an empty .jpg in the app's Pictures folder and returns its path without touching
     * CURRENT_PHOTO_PATH; if getExternalFilesDir returns null, createTempFile falls back to the
     * system temp directory.
     */
    public static String getPath(Context context) throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(newFileName(), ".jpg", storageDir);
        return image.getAbsolutePath();
    }

    public String getPhotoPath() {
        return CURRENT_PHOTO_PATH;
    }

    /**
     * Same as getPath but records the path, which the camera result branch needs to find the
     * written photo.
     */
    private File createNewImageFile() throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(newFileName(), ".jpg", storageDir);
        CURRENT_PHOTO_PATH = image.getAbsolutePath();
        return image;
    }

    /**
     * Returns the DISPLAY_NAME column of the first row, which is a file name rather than a
     * filesystem path, or "no-path-found" when the query has no rows.
     */
    public static String getRealPathFromURI(Context ctx, Uri contentURI) {
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = ctx.getContentResolver().query(contentURI, projection, null, null, null);
        String imgName;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(projection[0]);
            imgName = cursor.getString(column_index);
        } else {
            imgName = "no-path-found";
        }
        cursor.close();
        return imgName;
    }


    /**
     * Same options as performCrop(Uri, int, int); the cropped result comes back with
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE and is handled by onActivityResult.
     */
    public void performCropFragment(Uri uri, int ratioX, int ratioY) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(ratioX, ratioY)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }

    /**
     * Static form for callers without an ImageManager; the crop result still needs forwarding to
     * an onActivityResult here.
     */
    public static void performCrop(Context ctx, Uri uri, int ratioX, int ratioY) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(ratioX, ratioY)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) ctx);
    }

    public void performCrop(Uri uri, int ratioX, int ratioY) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(ratioX, ratioY)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }

    /**
     * No aspect ratio is set, so the user can crop freely.
     */
    public static void performCrop(Context ctx, Uri uri) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) ctx);
    }

    public void performCrop(Uri uri) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }

    /**
     * Starts the crop library's own picker; its result arrives under request code 200, handled by
     * the last branch of the instance onActivityResult.
     */
    public void pickImage() {
        CropImage.startPickImageActivity((Activity) context);
    }

    public void pickImageOri() {
        pickImageOri(0);
    }

    /**
     * Stores the id before launching so the gallery branch of onActivityResult can echo it; the
     * result returns under GALLERY_PICK_REQUEST.
     */
    public void pickImageOri(final int id) {
        currIDPhoto = id;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, context.getString(R.string.select_picture_from_gallery)), GALLERY_PICK_REQUEST);
    }

    public void addPhotoVia() {
        addPhotoVia(0);
    }

    /**
     * Asks the user for a source: the negative button opens the gallery and the positive button
     * the camera, each dismissing the dialog and passing the id on.
     */
    public void addPhotoVia(final int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.select_picture));
        builder.setNegativeButton(context.getString(R.string.gallery), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                currIDPhoto = id;
                pickImageOri(id);
            }
        });
        builder.setPositiveButton(context.getString(R.string.camera), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                currIDPhoto = id;
                capturePhoto(id);
            }
        });
        builder.show();
    }


    public void capturePhoto() {
        capturePhoto(0);
    }

    /**
     * Each permission check asks for the permission when it is missing and returns false, so the
     * first tap shows a toast plus the system prompt and the user must tap again after granting;
     * storage is checked first, so the camera prompt waits until storage is granted.
     */
    public void capturePhoto(int id) {
        currIDPhoto = id;

        if (!isStoragePermissionGranted(context)) {
            Toast.makeText(context, context.getString(R.string.storage_permission_didnt_granted), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!checkCameraPermission(context)) {
            Toast.makeText(context, context.getString(R.string.camera_permission_didnt_granted), Toast.LENGTH_SHORT).show();
            return;
        }


        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, nothing happens and no callback fires. If the
        // file cannot be created, a toast shows the error and no callback fires.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile;
            try {
                // The file is created before the camera starts so the camera can write into it
                // through EXTRA_OUTPUT, and its path is kept for the result handler.
                photoFile = createNewImageFile();
                if (photoFile != null) {
                    // A content URI from FileProvider is handed to the camera app because file
                    // URIs passed to other apps throw FileUriExposedException on API 24 and later.
                    Uri photoURI = FileProvider.getUriForFile(context, AUTHOR_MANIFEST, photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    ((Activity) context).startActivityForResult(takePictureIntent, CAPTURE_MEDIASTORE_CODEREQ);
                }
            } catch (IOException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public Bitmap getBitmap() {
        return BITMAP_CAPTURE;
    }

    /**
     * Compresses the cached bitmap from the last instance result, scaled down and re-encoded as
     * JPEG.
     */
    public byte[] getByteDataBitmap() {
        return getFileDataFromBitmap(BITMAP_CAPTURE);
    }

    /**
     * Base64.DEFAULT inserts line breaks into the output; getBase64String2Bitmap decodes with the
     * same flag, so the two round-trip.
     */
    public static String getBitmap2Base64Str(Bitmap bmp) {
        byte[] b = getFileDataFromBitmap(bmp);
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not an image.
     */
    public static Bitmap getBase64String2Bitmap(String strGaris) {
        byte[] decodedString = Base64.decode(strGaris.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Saving under an existing tag replaces the stored image; the stored copy is the downscaled
     * quality-70 JPEG, not the original pixels.
     */
    public static void saveImageLocal(Context context, String tagName, Bitmap bmp){
        SharePrefMan sp = new SharePrefMan(context, "SP_IMAGE_TMP");
        sp.saveString(tagName, getBitmap2Base64Str(bmp));
    }

    /**
     * An empty stored string counts as no image and yields null.
     */
    public static Bitmap loadImageLocal(Context context, String tagName){
        SharePrefMan sp = new SharePrefMan(context, "SP_IMAGE_TMP");
        String val = sp.getString2(tagName);
        if (!val.equals("")){
            return getBase64String2Bitmap(val);
        } else {
            return null;
        }
    }

    /** Scales the bitmap down to at most 1280px on its longer side and returns it as JPEG bytes. */
    public static byte[] getFileDataFromBitmap(Bitmap bitmap) {
        Bitmap resizedBitmap = bitmap;
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int resizedWidth = originalWidth;
        int resizedHeight = originalHeight;
        int maxSize = 1280;

        // Worked cases: 4000x3000 gives ratio 1.333, width 1280 and height 960; 3000x4000 gives
        // ratio 0.75, height 1280 and width 960; a 2000x2000 square has ratio 1, takes the else
        // branch and becomes 1280x1280. Images within 1280 on both sides skip scaling but are
        // still re-encoded.
        if (originalHeight > maxSize || originalWidth > maxSize) {
            float ratio = (float) originalWidth / (float) originalHeight;
            if (ratio > 1) {
                resizedWidth = maxSize;
                resizedHeight = (int) (resizedWidth / ratio);
            } else {
                resizedHeight = maxSize;
                resizedWidth = (int) (resizedHeight * ratio);
            }
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true);
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream); // 0-100 compress ratio
        return outputStream.toByteArray();
    }


    /**
     * Static handler for callers without an instance: it covers request code 200, camera and crop
     * results, never updates instance fields, and always reports id 0.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data, OnResultCapture onResultCapture) {
        //handle result of pickImageChooserIntent
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(context, data);

            // When reading the picked URI needs storage permission, only the permission prompt
            // (request 201) is shown; no crop starts, so the user has to pick again.
            if (CropImage.isReadExternalStoragePermissionsRequired(context, imageUri)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }

            } else {
                CropImage.activity(imageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setMultiTouchEnabled(true).start((Activity) context);
            }


        }


        // The camera branch here only logs the "uri" extra; no callback is invoked for a capture
        // in the static handler.
        if (requestCode == CAPTURE_MEDIASTORE_CODEREQ && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getExtras() != null) {
                    String ret = data.getExtras().getString("uri");
                    String ret2 = data.getExtras().getString("uri");
                    Log.e("uri", String.valueOf(ret2));
                }
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (data != null) {
                Uri imageUri = result.getUri();
                try {
                    // Decodes the cropped file at full size; on IOException the trace is printed
                    // and the callback is skipped.
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                    if (onResultCapture != null) {
                        onResultCapture.onBitmap(mBitmap, imageUri, 0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Passes no OnCapture or OnPick, so captures and gallery picks go straight to bitmap decoding
     * and onBitmap.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, OnResultCapture onResultCapture) {
        onActivityResult(requestCode, resultCode, data, onResultCapture, null, null);
    }

    public interface OnCapture {
        void onCapture(Uri result);
    }

    public interface OnPick {
        void onPick(Uri result);
    }

    /**
     * The four checks are separate ifs in order gallery, camera, crop, picker, so a code matches
     * at most one branch as long as the codes differ.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, OnResultCapture onResultCapture, final OnCapture onCapture, final OnPick onPick) {

        Log.e("onActivityResult", "requestCode=" + requestCode);

        // Unlike the camera branch, this one needs the intent data because the picked URI comes
        // from data.getData().
        if (requestCode == GALLERY_PICK_REQUEST && Activity.RESULT_OK == resultCode && data != null) {

            Uri imageUri = data.getData();

            if (CropImage.isReadExternalStoragePermissionsRequired(context, imageUri)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            201);
                }

            } else {
                // OnPick takes precedence: the caller gets only the raw URI, no bitmap is decoded
                // and BITMAP_CAPTURE stays as it was.
                if (onPick != null) {
                    onPick.onPick(imageUri);
                } else {
                    if (onResultCapture != null) {
                        Bitmap mBitmap = null;
                        try {
                            mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                            BITMAP_CAPTURE = mBitmap;
                            onResultCapture.onBitmap(mBitmap, imageUri, currIDPhoto);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


        // The intent data is not read here; the camera wrote into the file named by
        // CURRENT_PHOTO_PATH, so that path is rebuilt into a file URI used only inside this
        // process.
        if (requestCode == CAPTURE_MEDIASTORE_CODEREQ && resultCode == Activity.RESULT_OK) {
            if (onCapture != null) {
                Uri uri = Uri.fromFile(new File(getPhotoPath()));
                onCapture.onCapture(uri);
            } else {
                Uri imageUri = Uri.fromFile(new File(getPhotoPath()));
                Bitmap mBitmap = null;
                try {
                    // Decodes the full-size photo and caches it before the callback; an
                    // IOException leaves the previous cached bitmap in place and no callback
                    // fires.
                    mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                    BITMAP_CAPTURE = mBitmap;
                    if (onResultCapture != null) {
                        onResultCapture.onBitmap(mBitmap, imageUri, currIDPhoto);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            // getActivityResult is called before this data check, which only guards reading the
            // URI.
            if (data != null) {
                Uri imageUri = result.getUri();
                try {
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                    BITMAP_CAPTURE = mBitmap;
                    if (onResultCapture != null) {
                        onResultCapture.onBitmap(mBitmap, imageUri, currIDPhoto);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // Picker result: with no OnPick the image goes to a free-ratio crop, whose result later
        // re-enters the crop branch above and reports currIDPhoto.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(context, data);

            if (CropImage.isReadExternalStoragePermissionsRequired(context, imageUri)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                }

            } else {

                if (onPick != null) {
                    onPick.onPick(imageUri);
                } else {
                    performCrop(context, imageUri);
                }
            }
        }
    }


    /**
     * The id is the currIDPhoto set when the flow started, or 0 from the static handler.
     */
    public interface OnResultCapture {
        void onBitmap(Bitmap bitmap, Uri uri, int id);
    }

    /**
     * onGranted receives the raw grantResults array; onReject fires when the user closes the
     * denial popup or the live permission check disagrees with a reported grant.
     */
    public interface OnCheckPermission {
        void onGranted(int[] grantResults);

        void onReject();

    }

    /**
     * Also requests the permission when missing, so a false return means a prompt is showing; its
     * answer arrives at onRequestPermissionsResult with REQ_CAMERA_PERMISSION.
     */
    public static boolean checkCameraPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // Permission has already been granted
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.CAMERA},
                REQ_CAMERA_PERMISSION);
        return false;
    }

    /**
     * API 23 is where runtime permissions begin; when denied, the request uses
     * REQ_STORAGE_PERMISSION so onRequestPermissionsResult can route the answer.
     */
    public static boolean isStoragePermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_STORAGE_PERMISSION);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Opens this app's system details page, the only way left to grant a permission the user has
     * denied.
     */
    public static void gotoAppsSetting(final Context context) {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(i);
    }

    /**
     * Only grantResults[0] is read, matching the single-permission requests made above; an empty
     * array counts as denial.
     */
    public static void onRequestPermissionsResult(final Context context, int requestCode, String[] permissions, int[] grantResults, final OnCheckPermission listener) {


        if (requestCode == REQ_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("camera permission:", "granted!");
                // Re-checks the live permission state and reports a rejection if it disagrees with
                // the reported grant.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null)
                        listener.onReject();
                    return;
                }


                if (listener != null)
                    listener.onGranted(grantResults);
            } else {
                Log.e("camera permission:", "disabled!");

                // On denial a popup offers the settings page; choosing it does not notify the
                // listener, while closing calls onReject.
                CommonPopup.simplePopup2(context, 0,
                        context.getString(R.string.camera_not_permitted),
                        "SETTING",
                        context.getString(R.string.close), new CommonPopup.OnEvent() {
                            @Override
                            public void onOk() {
                                gotoAppsSetting(context);
                            }

                            @Override
                            public void onCancel() {
                                if (listener != null)
                                    listener.onReject();
                            }
                        });
            }
        } else if (requestCode == REQ_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("storage permission:", "granted!");
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null)
                        listener.onReject();
                    return;
                }
                if (listener != null)
                    listener.onGranted(grantResults);
            } else {
                Log.e("storage permission:", "disabled!");

                CommonPopup.simplePopup2(context, 0,
                        context.getString(R.string.storage_not_permitted),
                        "SETTING",
                        context.getString(R.string.close), new CommonPopup.OnEvent() {
                            @Override
                            public void onOk() {
                                gotoAppsSetting(context);
                            }

                            @Override
                            public void onCancel() {
                                if (listener != null)
                                    listener.onReject();
                            }
                        });

            }
        }
    }

    /**
     * Same routing as the static version, using the stored context for the live checks, the popup
     * and the settings intent.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, final OnCheckPermission listener) {


        if (requestCode == REQ_CAMERA_PERMISSION) {

            // An empty grantResults array, which Android delivers for an interrupted request,
            // counts as denial here and shows the popup.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("camera permission:", "granted!");
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null)
                        listener.onReject();
                    return;
                }


                if (listener != null)
                    listener.onGranted(grantResults);
            } else {
                Log.e("camera permission:", "disabled!");
                CommonPopup.simplePopup2(context, 0,
                        context.getString(R.string.camera_not_permitted),
                        "SETTING",
                        context.getString(R.string.close), new CommonPopup.OnEvent() {
                            @Override
                            public void onOk() {
                                gotoAppsSetting(context);
                            }

                            @Override
                            public void onCancel() {
                                if (listener != null)
                                    listener.onReject();
                            }
                        });

            }

        } else if (requestCode == REQ_STORAGE_PERMISSION) {
            // Storage follows the camera logic: a grant is checked against the live state, and a
            // denial shows a popup offering the settings page.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("storage permission:", "granted!");
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (listener != null)
                        listener.onReject();
                    return;
                }
                if (listener != null)
                    listener.onGranted(grantResults);

            } else {
                Log.e("storage permission:", "disabled!");
                CommonPopup.simplePopup2(context, 0,
                        context.getString(R.string.storage_not_permitted),
                        "SETTING",
                        context.getString(R.string.close), new CommonPopup.OnEvent() {
                            @Override
                            public void onOk() {
                                gotoAppsSetting(context);
                            }

                            @Override
                            public void onCancel() {
                                if (listener != null)
                                    listener.onReject();
                            }
                        });

            }
        }
    }

}
