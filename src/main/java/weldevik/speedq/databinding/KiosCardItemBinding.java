/*
 * Binds the kios_card_item layout, whose root is a RelativeLayout holding a card, an icon and a
 * description text. inflate builds the view tree and always ends in bind. bind resolves the three
 * views in a fixed order and returns a binding holding them, or throws for the first one it cannot
 * find.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class KiosCardItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * cardItem is a separate view found by ID under the root, not the root itself; getRoot returns
   * the RelativeLayout.
   */
  public final CardView cardItem;

  public final ImageView ivIcon;

  public final TextView tvDesc;

  private KiosCardItemBinding(RelativeLayout rootView, CardView cardItem, ImageView ivIcon,
      TextView tvDesc) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static KiosCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KiosCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned root is always the inflated layout, not the parent.
    // The optional attach happens afterwards.
    View root = inflater.inflate(R.layout.kios_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KiosCardItemBinding bind(View rootView) {
    // On a missing view, id still holds the ID that was not found.
    int id;
    missingId: {
      // The lookups go card_item, then iv_icon, then tv_desc, and the first one that returns null
      // decides which ID the error names.
      id = R.id.card_item;
      CardView cardItem = rootView.findViewById(id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, but only
      // after all three views were found.
      return new KiosCardItemBinding((RelativeLayout) rootView, cardItem, ivIcon, tvDesc);
    }
    // For example, if iv_icon is absent, id still equals R.id.iv_icon, which turns into a message
    // ending in package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
