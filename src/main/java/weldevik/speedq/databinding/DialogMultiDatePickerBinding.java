/*
 * Binds the dialog_multi_date_picker layout, whose only required view is a CalendarView from the
 * applandeo material calendar library, held in cvHariLibur. inflate creates the tree and passes it
 * to bind. bind either wraps the RelativeLayout root or throws a NullPointerException naming
 * cv_hari_libur when that view is absent.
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

import com.applandeo.materialcalendarview.CalendarView;

public final class DialogMultiDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView cvHariLibur;

  private DialogMultiDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView cvHariLibur) {
    this.rootView = rootView;
    this.cvHariLibur = cvHariLibur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_date_picker, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With a single check, the error path can only ever report cv_hari_libur.
      id = R.id.cv_hari_libur;
      CalendarView cvHariLibur = rootView.findViewById(id);
      if (cvHariLibur == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogMultiDatePickerBinding((RelativeLayout) rootView, cvHariLibur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
