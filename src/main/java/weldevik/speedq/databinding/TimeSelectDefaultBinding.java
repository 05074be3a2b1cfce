/*
 * Holds typed references to the four children of the time_select_default layout: the cancel and ok
 * text views, the cb_alltime check box and a TimePicker. Inflation creates the tree and passes it
 * to bind, which looks up each child by its id and fails at once if one is absent. Because of that
 * check, a built instance always has every field non-null, and callers read the public fields
 * directly.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class TimeSelectDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cbAlltime;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TimePicker timePicker;

  private TimeSelectDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull CheckBox cbAlltime, @NonNull TextView ok, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cbAlltime = cbAlltime;
    this.ok = ok;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_select_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectDefaultBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the earliest is
      // reported; for example, if cb_alltime and ok are both gone, the message names cb_alltime.
      TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }
      CheckBox cbAlltime = (CheckBox) rootView.findViewById(R.id.cb_alltime);
      if (cbAlltime == null) {
        id = R.id.cb_alltime;
        break missingId;
      }
      TextView ok = (TextView) rootView.findViewById(R.id.ok);
      if (ok == null) {
        id = R.id.ok;
        break missingId;
      }
      // A view under time_picker that is not a TimePicker makes this cast throw ClassCastException
      // rather than the missing-view error.
      TimePicker timePicker = (TimePicker) rootView.findViewById(R.id.time_picker);
      if (timePicker == null) {
        id = R.id.time_picker;
        break missingId;
      }
      return new TimeSelectDefaultBinding((LinearLayout) rootView, cancel, cbAlltime, ok,
          timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
