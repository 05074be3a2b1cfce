/*
 * Binds the reported-user queue layout, which exposes only its RelativeLayout root and no child
 * views. inflate builds the tree and bind wraps the root, so no lookup can fail.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivityReportedUserQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityReportedUserQueueBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportedUserQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportedUserQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it in the
    // next step.
    View root = inflater.inflate(R.layout.activity_reported_user_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportedUserQueueBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-view checks the other bindings use, since
    // there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only other failure left is a root that is not a RelativeLayout, which throws a
    // ClassCastException.
    return new ActivityReportedUserQueueBinding((RelativeLayout) rootView);
  }
}
