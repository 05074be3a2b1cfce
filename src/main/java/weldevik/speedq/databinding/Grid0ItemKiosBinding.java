/*
 * Collects typed references to an ImageView, a LinearLayout and four TextViews from the
 * grid0_item_kios layout, which is rooted in a CardView. inflate creates the tree and passes it to
 * bind. bind finds each required child by ID in a fixed order and builds the binding only when all
 * six are present; otherwise it throws, naming the first one absent. The fields are final and
 * filled once, so repeated access needs no further view searches.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class Grid0ItemKiosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCounter;

  /**
   * In this layout the view with ID rl_spot_side must be a LinearLayout, whereas
   * GridItemKiosBinding expects the same ID to be a RelativeLayout in its own layout.
   */
  @NonNull
  public final LinearLayout rlSpotSide;

  @NonNull
  public final TextView tvInitialCounter;

  @NonNull
  public final TextView tvMoreQueues;

  @NonNull
  public final TextView tvSpotDescKios;

  @NonNull
  public final TextView tvSpotNameKios;

  private Grid0ItemKiosBinding(@NonNull CardView rootView, @NonNull ImageView ivCounter,
      @NonNull LinearLayout rlSpotSide, @NonNull TextView tvInitialCounter,
      @NonNull TextView tvMoreQueues, @NonNull TextView tvSpotDescKios,
      @NonNull TextView tvSpotNameKios) {
    this.rootView = rootView;
    this.ivCounter = ivCounter;
    this.rlSpotSide = rlSpotSide;
    this.tvInitialCounter = tvInitialCounter;
    this.tvMoreQueues = tvMoreQueues;
    this.tvSpotDescKios = tvSpotDescKios;
    this.tvSpotNameKios = tvSpotNameKios;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Grid0ItemKiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Grid0ItemKiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.grid0_item_kios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Grid0ItemKiosBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every search, so on a break it holds the first ID that was not
    // found. If tv_moreQueues and tv_spot_name_kios are both absent, only tv_moreQueues is
    // reported.
    missingId: {
      id = R.id.iv_counter;
      ImageView ivCounter = rootView.findViewById(id);
      if (ivCounter == null) {
        break missingId;
      }

      id = R.id.rl_spot_side;
      // findViewById returns the matching view cast to the declared type, so a view of another
      // class carrying this ID raises ClassCastException at this assignment instead of reaching
      // the missing-view path.
      LinearLayout rlSpotSide = rootView.findViewById(id);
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

      id = R.id.tv_spot_desc_kios;
      TextView tvSpotDescKios = rootView.findViewById(id);
      if (tvSpotDescKios == null) {
        break missingId;
      }

      id = R.id.tv_spot_name_kios;
      TextView tvSpotNameKios = rootView.findViewById(id);
      if (tvSpotNameKios == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here.
      return new Grid0ItemKiosBinding((CardView) rootView, ivCounter, rlSpotSide, tvInitialCounter,
          tvMoreQueues, tvSpotDescKios, tvSpotNameKios);
    }
    // Converts the stored integer ID into its package:id/entry name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
