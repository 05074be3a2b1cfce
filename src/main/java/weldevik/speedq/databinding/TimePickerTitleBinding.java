/*
 * Wraps the time_picker_title layout so callers reach its one text view through a typed field
 * instead of repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * Bind finds the child, checks that it exists and constructs the holder. Bind can also be called
 * on a tree inflated elsewhere.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class TimePickerTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTimePickerTitle;

  private TimePickerTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTimePickerTitle) {
    this.rootView = rootView;
    this.tvTimePickerTitle = tvTimePickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params without adding it to the parent; adding happens once, just below, and only
    // when asked.
    View root = inflater.inflate(R.layout.time_picker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerTitleBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView tvTimePickerTitle = (TextView) rootView.findViewById(R.id.tv_time_picker_title);
      if (tvTimePickerTitle == null) {
        id = R.id.tv_time_picker_title;
        break missingId;
      }
      // The cast assumes the layout's top view is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TimePickerTitleBinding((RelativeLayout) rootView, tvTimePickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
