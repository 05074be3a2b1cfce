/*
 * Holds typed references to the four child views of the view_popup_id_message layout, which has a
 * CardView root. inflate builds the tree and delegates to bind. bind finds btn_message, iv, iv_wa
 * and ll_waa in that order and throws, naming the first one absent; only bind calls the private
 * constructor.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewPopupIdMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView; bind assigns the btn_message lookup to this type, so the layout element
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivWa;

  @NonNull
  public final RelativeLayout llWaa;

  private ViewPopupIdMessageBinding(@NonNull CardView rootView, @NonNull TextView btnMessage,
      @NonNull ImageView iv, @NonNull ImageView ivWa, @NonNull RelativeLayout llWaa) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.iv = iv;
    this.ivWa = ivWa;
    this.llWaa = llWaa;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupIdMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupIdMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_popup_id_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupIdMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // On the first null lookup, the break leaves id at that view's ID; for example, a layout
    // without iv_wa reports iv_wa even if ll_waa is also missing.
    missingId: {
      id = R.id.btn_message;
      TextView btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_wa;
      ImageView ivWa = rootView.findViewById(id);
      if (ivWa == null) {
        break missingId;
      }

      id = R.id.ll_waa;
      RelativeLayout llWaa = rootView.findViewById(id);
      if (llWaa == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException once the lookups
      // have passed.
      return new ViewPopupIdMessageBinding((CardView) rootView, btnMessage, iv, ivWa, llWaa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
