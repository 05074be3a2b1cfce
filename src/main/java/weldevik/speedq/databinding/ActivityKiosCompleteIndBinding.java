/*
 * Wraps one inflated activity_kios_complete_ind layout and exposes the same eight child fields,
 * with the same IDs and lookup order, as ActivityKiosCompleteBinding. Only the inflated layout
 * resource differs. The inflate overloads inflate it and pass the root to bind. bind resolves each
 * ID under that root, and it either returns an instance with every field set or throws an
 * exception naming the first ID it could not find.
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

public final class ActivityKiosCompleteIndBinding implements ViewBinding {
  /**
   * The root as a LinearLayout; getRoot returns this same object.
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

  private ActivityKiosCompleteIndBinding(@NonNull LinearLayout rootView,
      @NonNull Button btReprint, @NonNull Button ok, @NonNull TextView tvEstimation,
      @NonNull TextView tvQueueNum, @NonNull TextView tvSiteName, @NonNull TextView tvSpotName,
      @NonNull TextView tvSubCongrat, @NonNull TextView tvTitle) {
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
  public static ActivityKiosCompleteIndBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller places getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKiosCompleteIndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always sees the layout's own root. The
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kios_complete_ind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKiosCompleteIndBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null leaves the block with id still naming that view, and skips the
    // construction below.
    missingId: {
      id = R.id.bt_reprint;
      // Lookups cover the whole subtree, so these views may sit at any depth under the root.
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

      // Only reached with all eight references non-null; a root of another type fails the cast
      // with ClassCastException.
      return new ActivityKiosCompleteIndBinding((LinearLayout) rootView, btReprint, ok,
          tvEstimation, tvQueueNum, tvSiteName, tvSpotName, tvSubCongrat, tvTitle);
    }
    // For example, if only tv_title is absent, the first seven lookups succeed and the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
