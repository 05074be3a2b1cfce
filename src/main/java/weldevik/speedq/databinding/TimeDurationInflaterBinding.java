/*
 * Binds the time_duration_inflater layout: inflate creates the LinearLayout tree and bind looks up
 * eight children by ID, three text fields, two containers and three NumberPickers, into public
 * final fields. bind needs both the text fields and the pickers for hours, minutes and seconds,
 * and findViewById finds views whether or not they are visible, so hidden ones still count. If any
 * ID is absent, bind throws a NullPointerException naming the first one missing.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class TimeDurationInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHours;

  @NonNull
  public final EditText edMinutes;

  @NonNull
  public final EditText edSeconds;

  @NonNull
  public final LinearLayout laySpinner;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final NumberPicker pickHours;

  @NonNull
  public final NumberPicker pickMinutes;

  @NonNull
  public final NumberPicker pickSeconds;

  /**
   * Private; only bind constructs it, after each of the eight lookups has returned a view.
   */
  private TimeDurationInflaterBinding(@NonNull LinearLayout rootView, @NonNull EditText edHours,
      @NonNull EditText edMinutes, @NonNull EditText edSeconds, @NonNull LinearLayout laySpinner,
      @NonNull LinearLayout layTime, @NonNull NumberPicker pickHours,
      @NonNull NumberPicker pickMinutes, @NonNull NumberPicker pickSeconds) {
    this.rootView = rootView;
    this.edHours = edHours;
    this.edMinutes = edMinutes;
    this.edSeconds = edSeconds;
    this.laySpinner = laySpinner;
    this.layTime = layTime;
    this.pickHours = pickHours;
    this.pickMinutes = pickMinutes;
    this.pickSeconds = pickSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to place.
   */
  @NonNull
  public static TimeDurationInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDurationInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so the returned view is the layout root; the parent only supplies
    // layout params, and adding happens in the next step if requested.
    View root = inflater.inflate(R.layout.time_duration_inflater, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDurationInflaterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the missing view's ID; for
    // example, if all fields and both containers exist but pick_hours does not, id equals
    // R.id.pick_hours.
    int id;
    // Leaving this block early is the failure path; the return inside it runs only when all eight
    // lookups succeed.
    missingId: {
      id = R.id.ed_hours;
      // Lookups run in this fixed order, text fields first, then containers, then pickers, so only
      // the earliest missing view in that order is reported.
      EditText edHours = rootView.findViewById(id);
      if (edHours == null) {
        break missingId;
      }

      id = R.id.ed_minutes;
      EditText edMinutes = rootView.findViewById(id);
      if (edMinutes == null) {
        break missingId;
      }

      id = R.id.ed_seconds;
      EditText edSeconds = rootView.findViewById(id);
      if (edSeconds == null) {
        break missingId;
      }

      id = R.id.lay_spinner;
      LinearLayout laySpinner = rootView.findViewById(id);
      if (laySpinner == null) {
        break missingId;
      }

      id = R.id.lay_time;
      LinearLayout layTime = rootView.findViewById(id);
      if (layTime == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TimeDurationInflaterBinding((LinearLayout) rootView, edHours, edMinutes, edSeconds,
          laySpinner, layTime, pickHours, pickMinutes, pickSeconds);
    }
    // getResourceName gives the package:type/name form of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
