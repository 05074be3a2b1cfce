/*
 * Wraps the activity_kios_scan layout and exposes only its ConstraintLayout root, so bind checks
 * the root for null and casts it without looking up any children.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivityKiosScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityKiosScanBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKiosScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKiosScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind receives the layout root. Here
    // too, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kios_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKiosScanBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ActivityKiosScanBinding((ConstraintLayout) rootView);
  }
}
