/*
 * Binds the recycler_view_queue_spot_item layout to a status image and five text views under a
 * LinearLayout root. inflate runs the layout inflater and hands its result to bind. bind resolves
 * each view by id and throws before construction if one is absent, so callers can use every field
 * without null checks. bind also accepts a root inflated elsewhere, as long as it carries these
 * ids.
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
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class RecyclerViewQueueSpotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusColor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtNoAntrean;

  /**
   * Takes views that bind has already verified. The root keeps its LinearLayout type, so getRoot
   * can return it without a cast.
   */
  private RecyclerViewQueueSpotItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusColor, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvStatus, @NonNull TextView txtEmail, @NonNull TextView txtNoAntrean) {
    this.rootView = rootView;
    this.ivStatusColor = ivStatusColor;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.txtEmail = txtEmail;
    this.txtNoAntrean = txtNoAntrean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewQueueSpotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewQueueSpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below decides attachment, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_queue_spot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewQueueSpotItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // findViewById searches the root as well as its descendants, so an id set on the root itself
    // would also match.
    missingId: {
      id = R.id.iv_status_color;
      ImageView ivStatusColor = rootView.findViewById(id);
      if (ivStatusColor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtNoAntrean;
      TextView txtNoAntrean = rootView.findViewById(id);
      if (txtNoAntrean == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views. The root must itself be a LinearLayout,
      // or the cast throws ClassCastException.
      return new RecyclerViewQueueSpotItemBinding((LinearLayout) rootView, ivStatusColor, tvDate,
          tvDesc, tvStatus, txtEmail, txtNoAntrean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
