/*
 * Manages a row of up to five photo slots inside a given view. A tap on a slot starts a capture,
 * the result arrives through onActivityResult, is shown scaled in the slot and is posted to
 * URL_Upload at once. The server's reply fills imgName for that slot, while imgUploaded marks
 * slots whose upload is still pending; both arrays are indexed by slot number minus one. Deleting
 * a slot clears it and, if it held a server name, queues that name in deletedPhoto. The host must
 * forward onActivityResult and onRequestPermissionsResult, then read isValid and the two comma
 * lists when submitting.
 */
package weldevik.speedq.whatever;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import weldevik.speedq.R;
import weldevik.speedq.StringRequestMethod;
import weldevik.speedq.cameraUSB.CameraView;
import weldevik.speedq.constants.Constants;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.imageManager.ImageManager;

import com.android.volley.VolleyError;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoContainer {
    private final View view;
    private final Context context;
    /**
     * Request code for the CameraView activity; onActivityResult treats a result as a USB capture
     * only when this code matches and isCameraUSB is set.
     */
    private static final int RESULT_PHOTOUSB = 100;
    /**
     * Server names per slot. An empty string means the slot holds no uploaded photo, which both
     * comma lists and isValid rely on.
     */
    private final String[] imgName = {"", "", "", "", ""};
    /**
     * Server names removed by the user, in deletion order. Names from failed uploads are never
     * added, because onErrorUpload passes isDeleted false.
     */
    private final List<String> deletedPhoto = new ArrayList<>();
    /**
     * False only while that slot's upload request is pending. Starting true lets an untouched form
     * pass isValid.
     */
    private final boolean[] imgUploaded = {true, true, true, true, true};

    private HorizontalScrollView horizontalScrollView;
    private TextView tvTitle;
    private ImageView ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivDelete1, ivDelete2, ivDelete3, ivDelete4, ivDelete5;
    private ProgressBar pbImgLoading1, pbImgLoading2, pbImgLoading3, pbImgLoading4, pbImgLoading5;

    /**
     * 1 means at least one photo is required and 2 means photos are optional; 0 or below hides the
     * section and leaves every view field null.
     */
    private int stsRequired = 0;
    private int paddingPhoto;
    private String URL_Upload = "";
    private boolean isCameraUSB = false;
    /** The slot that asked the USB camera; ImageManager numbers only its own captures. */
    private int usbPhotoNo;
    private boolean isLangIndo = false;
    private ImageManager imgManager;

    /**
     * Binds views and listeners only when stsRequired is positive. Otherwise the section is hidden
     * and only the image manager is created, so isValid still returns true and both lists return
     * empty strings.
     */
    public PhotoContainer(View view, int stsRequired, boolean isLangIndo, String URL_Upload) {
        super();
        this.view = view;
        this.context = view.getContext();

        LinearLayout linearLayout = view.findViewById(R.id.photo_requirement);
        imgManager = new ImageManager(context);

        if (stsRequired > 0) {
            linearLayout.setVisibility(View.VISIBLE);

            horizontalScrollView = view.findViewById(R.id.container_photo);
            tvTitle = view.findViewById(R.id.photo_requirement_text);
            ivImg1 = view.findViewById(R.id.img1);
            ivImg2 = view.findViewById(R.id.img2);
            ivImg3 = view.findViewById(R.id.img3);
            ivImg4 = view.findViewById(R.id.img4);
            ivImg5 = view.findViewById(R.id.img5);
            ivDelete1 = view.findViewById(R.id.delete1);
            ivDelete2 = view.findViewById(R.id.delete2);
            ivDelete3 = view.findViewById(R.id.delete3);
            ivDelete4 = view.findViewById(R.id.delete4);
            ivDelete5 = view.findViewById(R.id.delete5);
            pbImgLoading1 = view.findViewById(R.id.pb_loading1);
            pbImgLoading2 = view.findViewById(R.id.pb_loading2);
            pbImgLoading3 = view.findViewById(R.id.pb_loading3);
            pbImgLoading4 = view.findViewById(R.id.pb_loading4);
            pbImgLoading5 = view.findViewById(R.id.pb_loading5);

            this.stsRequired = stsRequired;
            this.isLangIndo = isLangIndo;
            this.URL_Upload = URL_Upload;
            // Converts 25 dp to pixels with rounding: density 2.0 gives 50.5 and so 50 px. This
            // inset frames the add-photo placeholder and is removed once a bitmap is shown.
            this.paddingPhoto = (int) (25 * view.getResources().getDisplayMetrics().density + 0.5f);
            // The kiosk's camera choice "External Camera" (2) is its USB camera, taken through CameraView.
            this.isCameraUSB = new SharePrefMan(context).getInt(Constants.TAG_CAMERA_KIOSK) == 2;
            // Runs last because it needs the views and flags assigned above.
            this.setAction();
        } else
            linearLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the view's layout params carry no margins, so the call is silent rather
     * than failing on such parents.
     */
    private static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Camera permission is checked first for both sources; without it the call only requests
     * permission with code 55, and the tap starts no capture. For the USB camera the slot number
     * is saved before launching CameraView, since the later result has to be mapped back to it.
     */
    private void getPicture(int no) {
        if (checkIfAlreadyhavePermission()) {
            if (isCameraUSB) {
                if (ImageManager.isStoragePermissionGranted(context)) {
                    Log.e("capture using", " camera USB");
                    usbPhotoNo = no;
                    Intent intent = new Intent(context, CameraView.class);
                    ((Activity) context).startActivityForResult(intent, RESULT_PHOTOUSB);
                }
            } else {
                Log.e("capture using", " camera Internal");
                if (ImageManager.isStoragePermissionGranted(context) && ImageManager.checkCameraPermission(context))
                    imgManager.capturePhoto(no);
            }
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 55);
        }
    }

    /**
     * Returns the slot to its empty placeholder state and marks it as not pending. Only user
     * deletions (isDeleted true) with a non-empty name are queued, so deleting an empty slot, or
     * one whose upload failed, adds nothing.
     */
    private void resetImage(ImageView iv, int no, boolean isDeleted, String imgName) {
        this.imgUploaded[no - 1] = true;
        this.imgName[no - 1] = "";
        iv.setAlpha(1.0f);
        iv.setPadding(paddingPhoto, paddingPhoto, paddingPhoto, paddingPhoto);
        iv.setImageDrawable(view.getResources().getDrawable(R.drawable.ic_add_photo));
        if (isDeleted && !imgName.equals("")) deletedPhoto.add(imgName);
    }

    /**
     * Slot n's image opens a capture for slot n, and delete icon n resets slot n, passing the
     * current server name so resetImage can queue it.
     */
    private void checkImageViewClicked() {
        ivImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicture(1);
            }
        });
        ivImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicture(2);
            }
        });
        ivImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicture(3);
            }
        });
        ivImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicture(4);
            }
        });
        ivImg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicture(5);
            }
        });
        ivDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetImage(ivImg1, 1, true, imgName[0]);
            }
        });
        ivDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetImage(ivImg2, 2, true, imgName[1]);
            }
        });
        ivDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetImage(ivImg3, 3, true, imgName[2]);
            }
        });
        ivDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetImage(ivImg4, 4, true, imgName[3]);
            }
        });
        ivDelete5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetImage(ivImg5, 5, true, imgName[4]);
            }
        });
    }

    /**
     * Values of stsRequired other than 1 and 2 leave the title text as set in the layout.
     */
    private void setAction() {
        if (stsRequired == 1)
            tvTitle.setText(isLangIndo ? "Isi Photo" : "Photos Required");
        else if (stsRequired == 2)
            tvTitle.setText(isLangIndo ? "Isi Photo (Opsional)" : "Add Photos (Optional)");

        checkImageViewClicked();
    }

    /**
     * After scaling, the row scrolls so the new slot is in sight, and the image is dimmed to 0.4
     * until its upload succeeds and onResponseUpload restores full opacity.
     */
    private void setBitmap(Bitmap bitmap, ImageView iv, int num) {
        iv.setPadding(0, 0, 0, 0);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int hh = iv.getHeight();

        // scale to the view's height, keeping the aspect ratio
        double asdf = ((double) w / (double) h) * (double) hh;
        // Example: a 400x300 bitmap with hh 150 gives asdf 200.0, so a 200x150 copy. hh must be
        // positive because createScaledBitmap rejects a zero size, so the view must already be
        // laid out.
        iv.setImageBitmap(Bitmap.createScaledBitmap(bitmap, (int) Math.round(asdf), hh, true));

        // The first slot also drops its margins and scrolls 150 px short of its right edge; later
        // slots scroll to their right edge.
        if (num == 1) {
            PhotoContainer.setMargins(ivImg1, 0, 0, 0, 0);
            horizontalScrollView.scrollTo(iv.getRight() - 150, 0);
        } else
            horizontalScrollView.scrollTo(iv.getRight(), 0);

        iv.setAlpha(0.4f);
    }

    /**
     * Joins the non-empty server names in slot order with commas: names {"a", "", "b", "", ""}
     * give "a,b", and no photos give an empty string.
     */
    public String getListUploadPhotos() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String aImgName : imgName) {
            if (!aImgName.equals("")) {
                if (stringBuilder.toString().equals("")) {
                    stringBuilder.append(aImgName);
                } else {
                    stringBuilder.append(",").append(aImgName);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Joins the queued deletion names with commas in the order they were deleted; an empty list
     * gives an empty string.
     */
    public String getListDeleteUploadPhotos() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < deletedPhoto.size(); i++) {
            if (i == 0) {
                stringBuilder = new StringBuilder(deletedPhoto.get(i));
            } else {
                stringBuilder.append(",").append(deletedPhoto.get(i));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * In required mode (1), a missing photo or a pending upload both show the fill-photo message
     * and fail. In other modes only a pending upload fails, with a please-wait message, and zero
     * photos pass.
     */
    public boolean isValid() {
        boolean isValid = true;
        boolean isChoosedPhoto = false;

        for (int i = 0; i < imgUploaded.length; i++) {
            if (!imgUploaded[i]) {
                isValid = false;
            }
            if (!imgName[i].equals("")) {
                isChoosedPhoto = true;
            }
        }

        if (stsRequired == 1) {
            if (!isChoosedPhoto || !isValid) {
                String msg = isLangIndo ? "Mohon Isi photo" : "Fill photo";
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            if (!isValid) {
                String msg = isLangIndo ? "Mohon tunggu, photo sedang diupload." : "Please wait, photo not loaded yet";
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Marks slot i as pending and swaps its delete icon for a progress bar before posting the raw
     * image bytes. The listener carries i, so the reply is applied to the same slot even if other
     * uploads finish first.
     */
    private void upload(final byte[] byteImage, final int i) {
        imgUploaded[i - 1] = false;
        switch (i) {
            case 1:
                ivDelete1.setVisibility(View.INVISIBLE);
                pbImgLoading1.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivDelete2.setVisibility(View.INVISIBLE);
                pbImgLoading2.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivDelete3.setVisibility(View.INVISIBLE);
                pbImgLoading3.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivDelete4.setVisibility(View.INVISIBLE);
                pbImgLoading4.setVisibility(View.VISIBLE);
                break;
            case 5:
                ivDelete5.setVisibility(View.INVISIBLE);
                pbImgLoading5.setVisibility(View.VISIBLE);
                break;
        }

        StringRequestMethod xhbPhoto = new StringRequestMethod(context, URL_Upload, "POST", byteImage);
        xhbPhoto.setCustomListener(new StringRequestMethod.CustomStrReqListener() {
            @Override
            public void onResponseCall(String response) {
                onResponseUpload(response, i);
            }

            @Override
            public void onResponseErrorCall(VolleyError error) {
                onErrorUpload(i);
            }
        });
        xhbPhoto.call();
    }

    /**
     * Clears the slot without queuing its name, hides its spinner and shows a retry message. It is
     * reached from network errors, a server error flag and unparsable replies.
     */
    private void onErrorUpload(int i) {
        switch (i) {
            case 1:
                resetImage(ivImg1, 1, false, imgName[0]);
                pbImgLoading1.setVisibility(View.GONE);
                break;
            case 2:
                resetImage(ivImg2, 2, false, imgName[1]);
                pbImgLoading2.setVisibility(View.GONE);
                break;
            case 3:
                resetImage(ivImg3, 3, false, imgName[2]);
                pbImgLoading3.setVisibility(View.GONE);
                break;
            case 4:
                resetImage(ivImg4, 4, false, imgName[3]);
                pbImgLoading4.setVisibility(View.GONE);
                break;
            case 5:
                resetImage(ivImg5, 5, false, imgName[4]);
                pbImgLoading5.setVisibility(View.GONE);
                break;
        }
        String msg = isLangIndo ? "Kesalahan upload, mohon ulangi!" : "Error upload image, please retry!";
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Expects JSON with a boolean "error"; on false the name comes from "nama", on true the
     * message comes from "error_msg". A reply without "error" or "nama" throws JSONException and
     * ends in onErrorUpload. If "error_msg" is missing, the toast line throws first, so
     * onErrorUpload still runs exactly once.
     */
    private void onResponseUpload(String response, int i) {
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            if (!error) {
                imgUploaded[i - 1] = true;
                switch (i) {
                    case 1:
                        ivDelete1.setVisibility(View.VISIBLE);
                        imgName[0] = jObj.getString("nama");
                        ivImg1.setAlpha(1.0f);
                        pbImgLoading1.setVisibility(View.GONE);
                        break;
                    case 2:
                        ivDelete2.setVisibility(View.VISIBLE);
                        imgName[1] = jObj.getString("nama");
                        ivImg2.setAlpha(1.0f);
                        pbImgLoading2.setVisibility(View.GONE);
                        break;
                    case 3:
                        ivDelete3.setVisibility(View.VISIBLE);
                        imgName[2] = jObj.getString("nama");
                        ivImg3.setAlpha(1.0f);
                        pbImgLoading3.setVisibility(View.GONE);
                        break;
                    case 4:
                        ivDelete4.setVisibility(View.VISIBLE);
                        imgName[3] = jObj.getString("nama");
                        ivImg4.setAlpha(1.0f);
                        pbImgLoading4.setVisibility(View.GONE);
                        break;
                    case 5:
                        ivDelete5.setVisibility(View.VISIBLE);
                        imgName[4] = jObj.getString("nama");
                        ivImg5.setAlpha(1.0f);
                        pbImgLoading5.setVisibility(View.GONE);
                        break;
                }
            } else {
                Toast.makeText(context, jObj.getString("error_msg"), Toast.LENGTH_SHORT).show();
                onErrorUpload(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onErrorUpload(i);
        }
    }

    /**
     * Opens the cropping screen on the hosting activity for the USB camera's file; the crop result
     * comes back through the host's onActivityResult.
     */
    private void performCrop(Uri contentUri) {
        CropImage.activity(contentUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setMultiTouchEnabled(true)
                .start((Activity) context);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ImageManager.onRequestPermissionsResult(context, requestCode, permissions, grantResults, null);
    }

    /**
     * Every result is first passed to the image manager with two handlers, and only afterwards
     * checked for the USB camera's own request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imgManager.onActivityResult(requestCode, resultCode, data, new ImageManager.OnResultCapture() {
            @Override
            public void onBitmap(Bitmap photo, Uri destinationUri, int photoNumber) {
                // Results on the USB path use the slot saved in getPicture in place of the
                // manager's number.
                if (isCameraUSB) photoNumber = usbPhotoNo;
                // Filling slot n reveals slot n+1, so the row grows one empty slot at a time, up
                // to five.
                switch (photoNumber) {
                    case 1:
                        setBitmap(photo, ivImg1, 1);
                        ivImg2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        setBitmap(photo, ivImg2, 2);
                        ivImg3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setBitmap(photo, ivImg3, 3);
                        ivImg4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        setBitmap(photo, ivImg4, 4);
                        ivImg5.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        setBitmap(photo, ivImg5, 5);
                        break;
                }

                // The upload starts right after display, using the same slot number that the
                // display update used.
                upload(ImageManager.getFileDataFromBitmap(photo), photoNumber);
            }
        }, new ImageManager.OnCapture() {
            @Override
            public void onCapture(Uri imageUri) {
                // A captured image URI is passed straight to the manager's crop step with
                // arguments 100 and 100.
                imgManager.performCrop(imageUri, 100, 100);
            }
        }, null);

        if (isCameraUSB && requestCode == RESULT_PHOTOUSB) {
            if (data == null)
                Log.e("RESULT_PHOTOUSB", "data result null");
            else
                Log.e("data SUKSES", "SUKSES");

            if (data != null) {
                // CameraView returns a file path string under "imageUri", which is wrapped in a
                // file URI. Null data or a missing extra only logs, and nothing is cropped.
                String imageUri = data.getStringExtra("imageUri");
                Log.e("PhotoContainer Return", "" + imageUri);
                if (imageUri != null) {
                    File fileUri = new File(imageUri);
                    Uri uri = Uri.fromFile(fileUri);
                    performCrop(uri);
                }
            }
        }
    }
}
