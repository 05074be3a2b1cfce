/*
 * Wraps one inflated activity_kios_complete layout and keeps references to two Buttons and six
 * TextViews. The inflate overloads inflate the layout, optionally add it to a parent, and pass the
 * root to bind. bind looks up the eight IDs in order and builds the instance only when every one
 * is found. Otherwise it throws an exception naming the first absent ID. The fields are final, so
 * an instance keeps pointing at the same views for its whole life.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivityKiosCompleteBinding implements ViewBinding {
  /**
   * The LinearLayout root; the eight child fields all refer to views inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReprint;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView tvEstimation;

  @NonNull
  public final TextView tvQueueNum;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSpotName;

  @NonNull
  public final TextView tvSubCongrat;

  @NonNull
  public final TextView tvTitle;

  private ActivityKiosCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button btReprint,
      @NonNull Button ok, @NonNull TextView tvEstimation, @NonNull TextView tvQueueNum,
      @NonNull TextView tvSiteName, @NonNull TextView tvSpotName, @NonNull TextView tvSubCongrat,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btReprint = btReprint;
    this.ok = ok;
    this.tvEstimation = tvEstimation;
    this.tvQueueNum = tvQueueNum;
    this.tvSiteName = tvSiteName;
    this.tvSpotName = tvSpotName;
    this.tvSubCongrat = tvSubCongrat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKiosCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so its own layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKiosCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual add below keeps bind working on the layout root
    // whatever attachToParent is. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_kios_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKiosCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the ID that returned
    // null.
    missingId: {
      id = R.id.bt_reprint;
      // bt_reprint is checked first, so it is the ID reported if several views are absent at once.
      Button btReprint = rootView.findViewById(id);
      if (btReprint == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_estimation;
      TextView tvEstimation = rootView.findViewById(id);
      if (tvEstimation == null) {
        break missingId;
      }

      id = R.id.tv_queue_num;
      TextView tvQueueNum = rootView.findViewById(id);
      if (tvQueueNum == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_spot_name;
      TextView tvSpotName = rootView.findViewById(id);
      if (tvSpotName == null) {
        break missingId;
      }

      id = R.id.tv_sub_congrat;
      TextView tvSubCongrat = rootView.findViewById(id);
      if (tvSubCongrat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityKiosCompleteBinding((LinearLayout) rootView, btReprint, ok, tvEstimation,
          tvQueueNum, tvSiteName, tvSpotName, tvSubCongrat, tvTitle);
    }
    // Converts the failed numeric ID to its resource name for the message. For example, a missing
    // tv_spot_name is reported after the first five lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
