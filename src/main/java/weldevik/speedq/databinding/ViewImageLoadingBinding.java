/*
 * Binds the view_image_loading layout, a RelativeLayout holding an ImageView (iv_cover), a
 * ProgressBar (pb_load_cover) and a text view (btn_add_change_image). Both inflate overloads end
 * in bind, which finds the three children in order. Bind either returns a holder whose fields are
 * all non-null or throws, naming the first id it could not find.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewImageLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView subclass at btn_add_change_image, including a
   * Button.
   */
  @NonNull
  public final TextView btnAddChangeImage;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar pbLoadCover;

  private ViewImageLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddChangeImage, @NonNull ImageView ivCover,
      @NonNull ProgressBar pbLoadCover) {
    this.rootView = rootView;
    this.btnAddChangeImage = btnAddChangeImage;
    this.ivCover = ivCover;
    this.pbLoadCover = pbLoadCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageLoadingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView btnAddChangeImage = (TextView) rootView.findViewById(R.id.btn_add_change_image);
      if (btnAddChangeImage == null) {
        id = R.id.btn_add_change_image;
        break missingId;
      }
      ImageView ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        id = R.id.iv_cover;
        break missingId;
      }
      // The ProgressBar lookup comes last, so it runs only after the text view and image view were
      // both found.
      ProgressBar pbLoadCover = (ProgressBar) rootView.findViewById(R.id.pb_load_cover);
      if (pbLoadCover == null) {
        id = R.id.pb_load_cover;
        break missingId;
      }
      return new ViewImageLoadingBinding((RelativeLayout) rootView, btnAddChangeImage, ivCover,
          pbLoadCover);
    }
    // The resource name, not the raw integer, goes into the message so that a missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
