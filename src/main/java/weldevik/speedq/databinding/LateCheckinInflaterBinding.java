/*
 * Inflates the late_checkin_inflater layout, or wraps a view already inflated from it, and exposes
 * the LinearLayout root along with three NumberPickers, two inner LinearLayouts and a TextView as
 * final fields. Both inflate overloads end in bind. bind looks up every child by ID and calls the
 * private constructor only after all of them are found, so a binding never holds a null view.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class LateCheckinInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layTimeInflater;

  @NonNull
  public final NumberPicker pickHours;

  @NonNull
  public final NumberPicker pickMinutes;

  @NonNull
  public final NumberPicker pickSeconds;

  @NonNull
  public final LinearLayout spinTime;

  @NonNull
  public final TextView tvLatecheckin;

  private LateCheckinInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layTimeInflater, @NonNull NumberPicker pickHours,
      @NonNull NumberPicker pickMinutes, @NonNull NumberPicker pickSeconds,
      @NonNull LinearLayout spinTime, @NonNull TextView tvLatecheckin) {
    this.rootView = rootView;
    this.layTimeInflater = layTimeInflater;
    this.pickHours = pickHours;
    this.pickMinutes = pickMinutes;
    this.pickSeconds = pickSeconds;
    this.spinTime = spinTime;
    this.tvLatecheckin = tvLatecheckin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LateCheckinInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // This form yields a detached root: the parent is null, attach is false, and nothing is added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LateCheckinInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens below through addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.late_checkin_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LateCheckinInflaterBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so when a view is missing the break leaves id
    // naming that view. For example, if pick_minutes is absent, the message names pick_minutes and
    // pick_seconds is never searched.
    missingId: {
      id = R.id.lay_time_inflater;
      LinearLayout layTimeInflater = rootView.findViewById(id);
      if (layTimeInflater == null) {
        break missingId;
      }

      id = R.id.pick_hours;
      NumberPicker pickHours = rootView.findViewById(id);
      if (pickHours == null) {
        break missingId;
      }

      id = R.id.pick_minutes;
      NumberPicker pickMinutes = rootView.findViewById(id);
      if (pickMinutes == null) {
        break missingId;
      }

      id = R.id.pick_seconds;
      NumberPicker pickSeconds = rootView.findViewById(id);
      if (pickSeconds == null) {
        break missingId;
      }

      id = R.id.spin_time;
      LinearLayout spinTime = rootView.findViewById(id);
      if (spinTime == null) {
        break missingId;
      }

      id = R.id.tv_latecheckin;
      TextView tvLatecheckin = rootView.findViewById(id);
      if (tvLatecheckin == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
      return new LateCheckinInflaterBinding((LinearLayout) rootView, layTimeInflater, pickHours,
          pickMinutes, pickSeconds, spinTime, tvLatecheckin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
