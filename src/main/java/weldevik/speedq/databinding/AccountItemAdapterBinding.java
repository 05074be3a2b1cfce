/*
 * Wraps one inflated account_item_adapter layout and keeps direct references to eight of its child
 * views, so callers can reach them without further lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every child by ID in a fixed order and stops at
 * the first one that is absent. An instance only holds references, and it can be built from any
 * view tree whose root is a LinearLayout that contains all eight IDs.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountItemAdapterBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final CircleImageView ivAccount;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout layInfo;

  @NonNull
  public final TextView tvInitialAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvUsername;

  private AccountItemAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgContainer, @NonNull CircleImageView ivAccount,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout layInfo,
      @NonNull TextView tvInitialAccount, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
    this.ivAccount = ivAccount;
    this.ivDelete = ivDelete;
    this.layInfo = layInfo;
    this.tvInitialAccount = tvInitialAccount;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the add is done by hand below, so bind always gets
    // the layout's own root rather than the parent. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.account_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID that
    // failed. For example, if iv_delete is absent, the first two lookups succeed and the error
    // names iv_delete.
    missingId: {
      id = R.id.img_container;
      FrameLayout imgContainer = rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_account;
      CircleImageView ivAccount = rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lay_info;
      RelativeLayout layInfo = rootView.findViewById(id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.tv_initial_account;
      TextView tvInitialAccount = rootView.findViewById(id);
      if (tvInitialAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AccountItemAdapterBinding((LinearLayout) rootView, imgContainer, ivAccount,
          ivDelete, layInfo, tvInitialAccount, tvName, tvName2, tvUsername);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
