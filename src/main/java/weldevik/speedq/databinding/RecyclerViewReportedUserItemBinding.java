/*
 * Binds the recycler_view_reported_user_item layout to four text views under a LinearLayout root.
 * Inflating and binding are split: inflate produces the view tree, and bind resolves the four ids
 * and builds the instance only when none is missing.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class RecyclerViewReportedUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQueueNumber;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtKeteranganUser;

  /**
   * Private; bind is the only caller.
   */
  private RecyclerViewReportedUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvQueueNumber, @NonNull TextView txtEmail,
      @NonNull TextView txtKeteranganUser) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvQueueNumber = tvQueueNumber;
    this.txtEmail = txtEmail;
    this.txtKeteranganUser = txtKeteranganUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewReportedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: the root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewReportedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding wraps the inflated root even when attaching, because the inflater is told not to
    // attach and addView is called separately.
    View root = inflater.inflate(R.layout.recycler_view_reported_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewReportedUserItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break jumps past the return to the throw below, and id still holds the failing lookup.
    // For example, it is R.id.txtEmail when tvDate and tvQueueNumber were found but txtEmail was
    // not.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_queue_number;
      TextView tvQueueNumber = rootView.findViewById(id);
      if (tvQueueNumber == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtKeteranganUser;
      TextView txtKeteranganUser = rootView.findViewById(id);
      if (txtKeteranganUser == null) {
        break missingId;
      }

      // All four views are non-null here, and the cast requires a LinearLayout root.
      return new RecyclerViewReportedUserItemBinding((LinearLayout) rootView, tvDate, tvQueueNumber,
          txtEmail, txtKeteranganUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
