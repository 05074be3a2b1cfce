/*
 * Binds the view_user_list layout, a LinearLayout root with two RelativeLayout containers, an
 * image container, a CircleImageView and five TextViews. inflate builds the tree and passes it to
 * bind, which looks up the nine child views by ID in a fixed order. Only bind calls the private
 * constructor, and it throws, naming the first absent ID. Compared with the view_user_list2
 * binding, it adds btn_delete, edit_btn, tv_count and tv_count_text.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout; bind assigns the btn_delete lookup to this type, so the layout
   * element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout btnDelete;

  /**
   * Also a RelativeLayout, looked up by the ID edit_btn, whose word order differs from btn_delete;
   * the field name follows the ID as written.
   */
  @NonNull
  public final RelativeLayout editBtn;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountText;

  @NonNull
  public final TextView tvInitialUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so only bind creates instances; the parameter order must match the constructor call
   * at the end of bind.
   */
  private ViewUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnDelete, @NonNull RelativeLayout editBtn,
      @NonNull FrameLayout imgContainer, @NonNull CircleImageView ivUser,
      @NonNull TextView tvCount, @NonNull TextView tvCountText,
      @NonNull TextView tvInitialUser, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.editBtn = editBtn;
    this.imgContainer = imgContainer;
    this.ivUser = ivUser;
    this.tvCount = tvCount;
    this.tvCountText = tvCountText;
    this.tvInitialUser = tvInitialUser;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view; for
    // example, a layout without edit_btn and tv_count reports edit_btn, since it is checked
    // second.
    missingId: {
      id = R.id.btn_delete;
      RelativeLayout btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      RelativeLayout editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.img_container;
      FrameLayout imgContainer = rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_user;
      // The element with iv_user must be a CircleImageView or a subclass, or assigning the lookup
      // result throws ClassCastException.
      CircleImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_text;
      TextView tvCountText = rootView.findViewById(id);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tv_initial_user;
      TextView tvInitialUser = rootView.findViewById(id);
      if (tvInitialUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException only after all
      // nine lookups have succeeded.
      return new ViewUserListBinding((LinearLayout) rootView, btnDelete, editBtn, imgContainer,
          ivUser, tvCount, tvCountText, tvInitialUser, tvName, tvStatus);
    }
    // getResourceName gives the package:id/entry form of the stored ID, and the exception replaces
    // a binding that would otherwise hold null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
