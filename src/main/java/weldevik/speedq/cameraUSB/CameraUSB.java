/*
 * Checks whether the device reports any camera and, if it does, starts CameraView for a result
 * with request code 100 through the passed context; otherwise it shows a short toast. All of this
 * runs inside the constructor, and the cast requires that context to be an Activity.
 */
package weldevik.speedq.cameraUSB;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class CameraUSB extends AppCompatActivity {
    private final Context context;
    private static final int CODE_RESULT = 100;
    public CameraUSB(Context context){
        this.context = context;
        if (checkCameraHardware()) {
            execCamera();
        } else {
            Toast.makeText(context, "No camera detected", Toast.LENGTH_SHORT).show();

        }
    }

    private void execCamera(){
        Intent intent = new Intent(context, CameraView.class);
        ((Activity)context).startActivityForResult(intent,CODE_RESULT);
    }
    private boolean checkCameraHardware() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

}
