/*
 * Wraps one inflated account_switcher_inflater layout and keeps references to ten of its child
 * views, among them a RecyclerView and a LinearLayout whose field is btnLogout. Either inflate
 * overload inflates the layout and passes the root to bind, which resolves each child by ID and
 * returns a fully populated instance. If any child is missing, no instance is created. The lookup
 * order starts at btn_logout and ends at tv_username, which decides which missing ID is reported
 * when several are absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountSwitcherInflaterBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final CircleImageView ivAccount;

  @NonNull
  public final RelativeLayout layInfo;

  @NonNull
  public final LinearLayout layListSwitch;

  /**
   * Only the RecyclerView reference is held; its adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvSwitch;

  @NonNull
  public final TextView tvInitialAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvUsername;

  private AccountSwitcherInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLogout, @NonNull FrameLayout imgContainer,
      @NonNull CircleImageView ivAccount, @NonNull RelativeLayout layInfo,
      @NonNull LinearLayout layListSwitch, @NonNull RecyclerView rvSwitch,
      @NonNull TextView tvInitialAccount, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imgContainer = imgContainer;
    this.ivAccount = ivAccount;
    this.layInfo = layInfo;
    this.layListSwitch = layListSwitch;
    this.rvSwitch = rvSwitch;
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
  public static AccountSwitcherInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSwitcherInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the parent's layout parameters for the root
    // without adding it. The optional add follows, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.account_switcher_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSwitcherInflaterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any null lookup breaks out to the error path with
    // id still set to the ID that was being looked for.
    missingId: {
      id = R.id.btn_logout;
      // Lookups search the whole subtree under rootView, so a view nested inside lay_info or
      // lay_list_switch is still found here.
      LinearLayout btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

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

      id = R.id.lay_info;
      RelativeLayout layInfo = rootView.findViewById(id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_list_switch;
      LinearLayout layListSwitch = rootView.findViewById(id);
      if (layListSwitch == null) {
        break missingId;
      }

      id = R.id.rv_switch;
      RecyclerView rvSwitch = rootView.findViewById(id);
      if (rvSwitch == null) {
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

      // Reached only after all ten views were found; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new AccountSwitcherInflaterBinding((LinearLayout) rootView, btnLogout, imgContainer,
          ivAccount, layInfo, layListSwitch, rvSwitch, tvInitialAccount, tvName, tvName2,
          tvUsername);
    }
    // For example, with rv_switch absent, the first five lookups succeed and the message ends with
    // the resource name of rv_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
