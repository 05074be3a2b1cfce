/*
 * Binds the reported-user screen, a LinearLayout root holding a RecyclerView. inflate builds the
 * tree and passes its root to bind. bind checks that the list is present, then casts the root; a
 * missing list raises a NullPointerException that carries its resource name.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivityReportedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReportedUser;

  private ActivityReportedUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReportedUser) {
    this.rootView = rootView;
    this.rvReportedUser = rvReportedUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so both inflate paths
    // end in the same bind call.
    View root = inflater.inflate(R.layout.activity_reported_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportedUserBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, the block is left with its id.
    int id;
    missingId: {
      id = R.id.rvReportedUser;
      // The RecyclerView is the only required child. Its absence is the one case that leads to the
      // exception below.
      RecyclerView rvReportedUser = rootView.findViewById(id);
      if (rvReportedUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityReportedUserBinding((LinearLayout) rootView, rvReportedUser);
    }
    // For this class, the message always ends with the resource name of R.id.rvReportedUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
