/*
 * Binds the grid_item_kios layout: a CardView root with one ImageView, two RelativeLayouts and
 * three TextViews. It shares several IDs with grid_item but has no edit, delete or navigation
 * icons. inflate creates the tree and delegates to bind. bind searches the six IDs in order and
 * returns a complete binding, or throws naming the first absent view. Callers holding an instance
 * can use every public field without null checks.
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

public final class GridItemKiosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCounter;

  /**
   * Here rl_more_side and rl_spot_side must both be RelativeLayouts, unlike grid0_item_kios, where
   * rl_spot_side is read as a LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlMoreSide;

  @NonNull
  public final RelativeLayout rlSpotSide;

  @NonNull
  public final TextView tvInitialCounter;

  @NonNull
  public final TextView tvMoreQueues;

  @NonNull
  public final TextView tvSpotNameKios;

  private GridItemKiosBinding(@NonNull CardView rootView, @NonNull ImageView ivCounter,
      @NonNull RelativeLayout rlMoreSide, @NonNull RelativeLayout rlSpotSide,
      @NonNull TextView tvInitialCounter, @NonNull TextView tvMoreQueues,
      @NonNull TextView tvSpotNameKios) {
    this.rootView = rootView;
    this.ivCounter = ivCounter;
    this.rlMoreSide = rlMoreSide;
    this.rlSpotSide = rlSpotSide;
    this.tvInitialCounter = tvInitialCounter;
    this.tvMoreQueues = tvMoreQueues;
    this.tvSpotNameKios = tvSpotNameKios;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemKiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemKiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.grid_item_kios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemKiosBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each search, so after a break it identifies the view that was missing.
    // With rl_more_side absent, the remaining four IDs are skipped and rl_more_side is reported.
    missingId: {
      id = R.id.iv_counter;
      ImageView ivCounter = rootView.findViewById(id);
      if (ivCounter == null) {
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

      id = R.id.tv_moreQueues;
      TextView tvMoreQueues = rootView.findViewById(id);
      if (tvMoreQueues == null) {
        break missingId;
      }

      id = R.id.tv_spot_name_kios;
      TextView tvSpotNameKios = rootView.findViewById(id);
      if (tvSpotNameKios == null) {
        break missingId;
      }

      // The root must be a CardView; a different root class fails with ClassCastException.
      return new GridItemKiosBinding((CardView) rootView, ivCounter, rlMoreSide, rlSpotSide,
          tvInitialCounter, tvMoreQueues, tvSpotNameKios);
    }
    // Builds the exception text from the resource name of the first ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
