/*
 * Binds the visitor detail popup: a LinearLayout root holding five button rows, an image
 * container, a copy-email icon, a circular avatar and three text views. inflate builds
 * R.layout.popup_detail_visitor and delegates to bind. bind resolves all eleven children by ID in
 * a fixed order and constructs the binding only when every one is present. The fields are public
 * and final, so a binding stays tied to the single tree it was built from.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopupDetailVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBlock;

  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final LinearLayout btnUnblock;

  @NonNull
  public final RelativeLayout ivContainer;

  @NonNull
  public final ImageView ivCopyEmail;

  /**
   * The type comes from the de.hdodenhof circleimageview library. Because findViewById's result is
   * assigned to this type, the view at iv_image must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVisitorInitial;

  private PopupDetailVisitorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBlock,
      @NonNull LinearLayout btnChat, @NonNull LinearLayout btnHistory,
      @NonNull LinearLayout btnScan, @NonNull LinearLayout btnUnblock,
      @NonNull RelativeLayout ivContainer, @NonNull ImageView ivCopyEmail,
      @NonNull CircleImageView ivImage, @NonNull TextView tvEmail, @NonNull TextView tvUsername,
      @NonNull TextView tvVisitorInitial) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnChat = btnChat;
    this.btnHistory = btnHistory;
    this.btnScan = btnScan;
    this.btnUnblock = btnUnblock;
    this.ivContainer = ivContainer;
    this.ivCopyEmail = ivCopyEmail;
    this.ivImage = ivImage;
    this.tvEmail = tvEmail;
    this.tvUsername = tvUsername;
    this.tvVisitorInitial = tvVisitorInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetailVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDetailVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_detail_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDetailVisitorBinding bind(@NonNull View rootView) {
    int id;
    // missingId is both this label and the String declared after the block; Java keeps labels and
    // variables apart. Lookups run in field order, so if btn_chat and tv_email were both absent,
    // only btn_chat is reported.
    missingId: {
      id = R.id.btn_block;
      LinearLayout btnBlock = rootView.findViewById(id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      LinearLayout btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_history;
      LinearLayout btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_unblock;
      LinearLayout btnUnblock = rootView.findViewById(id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.iv_container;
      RelativeLayout ivContainer = rootView.findViewById(id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_copy_email;
      ImageView ivCopyEmail = rootView.findViewById(id);
      if (ivCopyEmail == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_visitor_initial;
      TextView tvVisitorInitial = rootView.findViewById(id);
      if (tvVisitorInitial == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A non-LinearLayout root therefore
      // fails with ClassCastException here rather than with the missing-view message.
      return new PopupDetailVisitorBinding((LinearLayout) rootView, btnBlock, btnChat, btnHistory,
          btnScan, btnUnblock, ivContainer, ivCopyEmail, ivImage, tvEmail, tvUsername,
          tvVisitorInitial);
    }
    // Only the first missing ID reaches this point, and its package:type/entry name is appended to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
