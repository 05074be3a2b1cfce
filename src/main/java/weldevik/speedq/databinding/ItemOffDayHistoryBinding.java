/*
 * Binds the item_off_day_history layout, a root LinearLayout with a date and a description text
 * view, to typed fields. inflate builds the view and delegates to bind, which returns a binding or
 * throws naming the first missing ID.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ItemOffDayHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDate;

  public final TextView tvDesc;

  private ItemOffDayHistoryBinding(LinearLayout rootView, TextView tvDate, TextView tvDesc) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOffDayHistoryBinding inflate(LayoutInflater inflater) {
    // The root comes back unattached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemOffDayHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout parameters here. Adding the root happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_off_day_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOffDayHistoryBinding bind(View rootView) {
    // On a missing view, id still holds the ID that was not found.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants. tv_date is checked before tv_desc,
      // so if both are absent only tv_date is reported.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemOffDayHistoryBinding((LinearLayout) rootView, tvDate, tvDesc);
    }
    // For example, with tv_desc absent, id is R.id.tv_desc here, and the exception message ends
    // with its full resource name in the form package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
