/*
 * Binds the horizontal_photo_manage_adapter layout under a RelativeLayout root. It holds three
 * ImageViews, the root itself exposed as layAdapter, and a loading indicator from the com.wang.avi
 * library. inflate builds the tree and passes it to bind. bind searches four child IDs in order
 * and throws for the first one absent. layAdapter never comes from a search: it is the root, so it
 * and getRoot always return the same object.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.wang.avi.AVLoadingIndicatorView;

public final class HorizontalPhotoManageAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Refers to the same RelativeLayout object as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout layAdapter;

  /**
   * AVLoadingIndicatorView comes from the com.wang.avi library; the view with ID loader must be
   * that class or a subclass for the lookup cast to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView loader;

  private HorizontalPhotoManageAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAdd, @NonNull ImageView ivOption, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout layAdapter, @NonNull AVLoadingIndicatorView loader) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.ivOption = ivOption;
    this.ivPhoto = ivPhoto;
    this.layAdapter = layAdapter;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalPhotoManageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalPhotoManageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, since attaching happens explicitly afterwards;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.horizontal_photo_manage_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalPhotoManageAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so on a break it names the missing view. If iv_option is
    // absent, iv_photo and loader are not searched.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // No lookup is done for layAdapter, so it can never be reported missing. This cast runs
      // before the loader search, so a root that is not a RelativeLayout throws ClassCastException
      // even when loader is also absent.
      RelativeLayout layAdapter = (RelativeLayout) rootView;

      id = R.id.loader;
      AVLoadingIndicatorView loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      return new HorizontalPhotoManageAdapterBinding((RelativeLayout) rootView, imgAdd, ivOption,
          ivPhoto, layAdapter, loader);
    }
    // Converts the last assigned ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
