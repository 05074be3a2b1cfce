/*
 * Binds R.layout.activity_zoom_image_fullscreen to typed fields for an image view, a progress bar
 * and a toolbar under a RelativeLayout root. Either inflate overload inflates the layout detached,
 * optionally adds it to a parent, then calls bind. bind finds the three views by ID in a fixed
 * order. The first ID not found stops the lookup and is named in a NullPointerException. When all
 * three are present, the private constructor stores them.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivityZoomImageFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolBar;

  private ActivityZoomImageFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull ProgressBar progressBar, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Passing true with a null parent
    // makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_zoom_image_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // The cast accepts any ImageView subclass. A non-image view under ivPhoto throws
      // ClassCastException instead of taking the missing-view path.
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, and it needs the layout root to
      // be a RelativeLayout.
      return new ActivityZoomImageFullscreenBinding((RelativeLayout) rootView, ivPhoto,
          progressBar, toolBar);
    }
    // id still holds the failing lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
