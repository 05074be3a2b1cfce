/*
 * Inflates or binds the main_capture_usb_camera layout, whose RelativeLayout root holds a Button
 * and a SurfaceView exposed as capture and surfaceView1. Both inflate overloads defer to bind,
 * which finds each child by ID before the private constructor stores them.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class MainCaptureUsbCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button capture;

  @NonNull
  public final SurfaceView surfaceView1;

  private MainCaptureUsbCameraBinding(@NonNull RelativeLayout rootView, @NonNull Button capture,
      @NonNull SurfaceView surfaceView1) {
    this.rootView = rootView;
    this.capture = capture;
    this.surfaceView1 = surfaceView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCaptureUsbCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCaptureUsbCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so a true attachToParent leads to an explicit addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.main_capture_usb_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCaptureUsbCameraBinding bind(@NonNull View rootView) {
    int id;
    // capture is searched first, then surfaceView1. If either is absent, the break skips
    // construction and the exception reports the name held in id; for example, it reports
    // surfaceView1 when only the Button is present.
    missingId: {
      id = R.id.capture;
      Button capture = rootView.findViewById(id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.surfaceView1;
      SurfaceView surfaceView1 = rootView.findViewById(id);
      if (surfaceView1 == null) {
        break missingId;
      }

      return new MainCaptureUsbCameraBinding((RelativeLayout) rootView, capture, surfaceView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
