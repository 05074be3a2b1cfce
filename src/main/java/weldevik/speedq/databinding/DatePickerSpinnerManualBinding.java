/*
 * Wraps the date_picker_spinner_manual layout, a LinearLayout root that holds one DatePicker.
 * inflate builds the layout and passes its root to bind. bind looks up R.id.simpleDatePicker and
 * returns the binding, or throws NullPointerException naming that ID when it is absent.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class DatePickerSpinnerManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker simpleDatePicker;

  private DatePickerSpinnerManualBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker simpleDatePicker) {
    this.rootView = rootView;
    this.simpleDatePicker = simpleDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerSpinnerManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false and attaches by hand afterwards, so the returned view is the layout's own
   * root; setting the flag to true with a null parent fails at addView.
   */
  @NonNull
  public static DatePickerSpinnerManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_spinner_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerSpinnerManualBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.simpleDatePicker;
      DatePicker simpleDatePicker = rootView.findViewById(id);
      if (simpleDatePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; with only one
      // lookup, the missing-view message can only name simpleDatePicker.
      return new DatePickerSpinnerManualBinding((LinearLayout) rootView, simpleDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
