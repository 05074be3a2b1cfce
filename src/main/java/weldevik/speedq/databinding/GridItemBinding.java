/*
 * Binds ten child views of the grid_item layout under a CardView root: five ImageViews, two
 * RelativeLayouts and three TextViews. inflate produces the tree and bind resolves each ID in
 * declaration order. bind either returns an instance with every field non-null or throws for the
 * first ID it cannot find. Several IDs, such as iv_counter, rl_spot_side and tv_initial_counter,
 * also appear in the kiosk item layouts. Each search covers only the given root and its
 * descendants, so the same ID in another inflated layout never interferes.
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

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCounter;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivToMore;

  @NonNull
  public final ImageView ivToSpot;

  /**
   * Both side containers must be RelativeLayouts in this layout; a different view class with
   * either ID makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlMoreSide;

  @NonNull
  public final RelativeLayout rlSpotSide;

  @NonNull
  public final TextView tvInitialCounter;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvSpotName;

  private GridItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCounter,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivToMore,
      @NonNull ImageView ivToSpot, @NonNull RelativeLayout rlMoreSide,
      @NonNull RelativeLayout rlSpotSide, @NonNull TextView tvInitialCounter, @NonNull TextView tvOr,
      @NonNull TextView tvSpotName) {
    this.rootView = rootView;
    this.ivCounter = ivCounter;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivToMore = ivToMore;
    this.ivToSpot = ivToSpot;
    this.rlMoreSide = rlMoreSide;
    this.rlSpotSide = rlSpotSide;
    this.tvInitialCounter = tvInitialCounter;
    this.tvOr = tvOr;
    this.tvSpotName = tvSpotName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives suitable layout parameters; it is added to
    // parent explicitly when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The ten lookups run in a fixed order and stop at the first null. If iv_edit and tv_or are
    // both absent, the exception names iv_edit, because the break happens before tv_or is
    // searched.
    missingId: {
      id = R.id.iv_counter;
      ImageView ivCounter = rootView.findViewById(id);
      if (ivCounter == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_to_more;
      ImageView ivToMore = rootView.findViewById(id);
      if (ivToMore == null) {
        break missingId;
      }

      id = R.id.iv_to_spot;
      ImageView ivToSpot = rootView.findViewById(id);
      if (ivToSpot == null) {
        break missingId;
      }

      id = R.id.rl_more_side;
      RelativeLayout rlMoreSide = rootView.findViewById(id);
      if (rlMoreSide == null) {
        break missingId;
      }

      id = R.id.rl_spot_side;
      RelativeLayout rlSpotSide = rootView.findViewById(id);
      if (rlSpotSide == null) {
        break missingId;
      }

      id = R.id.tv_initial_counter;
      TextView tvInitialCounter = rootView.findViewById(id);
      if (tvInitialCounter == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_spot_name;
      TextView tvSpotName = rootView.findViewById(id);
      if (tvSpotName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; otherwise ClassCastException is thrown
      // after all ten children were found.
      return new GridItemBinding((CardView) rootView, ivCounter, ivDelete, ivEdit, ivToMore,
          ivToSpot, rlMoreSide, rlSpotSide, tvInitialCounter, tvOr, tvSpotName);
    }
    // getResourceName maps the last assigned id to its package:id/entry text; for a missing
    // iv_to_more the message ends in id/iv_to_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
