package weldevik.speedq.cameraUSB;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import weldevik.speedq.R;

import java.io.IOException;

/**
 * Preview and capture for a camera without a camera app (a USB camera on a kiosk). The saved
 * JPEG's path goes back to the caller in the "imageUri" extra.
 */
@SuppressWarnings("deprecation")
public class CameraView extends AppCompatActivity implements SurfaceHolder.Callback {
    private Camera camera;
    private boolean capturing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_capture_usb_camera);
        SurfaceView surfaceView = findViewById(R.id.surfaceView1);
        surfaceView.getHolder().addCallback(this);
        Button capture = findViewById(R.id.capture);
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera != null && !capturing) {
                    capturing = true;
                    try {
                        camera.takePicture(null, null, new PhotoHandler(CameraView.this));
                    } catch (RuntimeException e) {
                        capturing = false;
                        Log.e("CameraView", "" + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera 0: a USB camera is often the only one and is not always reported as back-facing,
            // which Camera.open() alone would need.
            camera = Camera.open(0);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            capturing = false;
        } catch (IOException | RuntimeException e) {
            Log.e("CameraView", "" + e.getMessage());
            Toast.makeText(this, "No camera detected", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Called by PhotoHandler once the picture is written.
     */
    public void callBackFileName(String imagePath) {
        Intent intent = new Intent();
        intent.putExtra("imageUri", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }
}
