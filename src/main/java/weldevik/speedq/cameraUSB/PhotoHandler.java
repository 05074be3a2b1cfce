/*
 * Saves picture bytes from an android.hardware.Camera callback into a CameraAPIDemo folder under
 * the shared Pictures directory. Each file is named Picture_ plus a timestamp to the second. After
 * a successful write, it passes the full path to CameraView through the context, so the context
 * must be that activity. A folder or write failure ends in a log line and a toast, not an
 * exception.
 */
package weldevik.speedq.cameraUSB;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoHandler implements Camera.PictureCallback {

    private final Context context;

    public PhotoHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        File pictureFileDir = getDir();

        // mkdirs is attempted only when the folder is missing, and only its failure stops the
        // save.
        if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {

            Log.d("PhotoHandler", "Can't create directory to save image.");

            Toast.makeText(context, "Can't create directory to save image.", Toast.LENGTH_LONG).show();

            return;

        }

        // Two pictures taken in the same second get the same name, so the later write replaces the
        // earlier file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        String date = dateFormat.format(new Date());
        String photoFile = "Picture_" + date + ".jpg";
        String filename = pictureFileDir.getPath() + File.separator + photoFile;
        File pictureFile = new File(filename);

        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            try {
                fos.write(data);
            } finally {
                // close runs even if write throws, and either exception reaches the catch, so the
                // toast and callback follow only a completed write.
                fos.close();
            }
            Toast.makeText(context, "New Image saved:" + photoFile, Toast.LENGTH_LONG).show();
            callBackFileName(filename);
        } catch (Exception error) {
            Log.d("PhotoHandler", "File" + filename + "not saved: "
                    + error.getMessage());
            Toast.makeText(context, "Image could not be saved.",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void callBackFileName(String imagePath){
        Log.i("run PhotoHandler","callBackFileName");
        ((CameraView)context).callBackFileName(imagePath);
    }
    private File getDir() {
        File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(sdDir, "CameraAPIDemo");
    }

}
