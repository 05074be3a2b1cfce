/*
 * Binds the open/close popup: two switches, openBooking and openCounter, found by ID under a
 * LinearLayout root. inflate builds R.layout.popup_open_close and passes the tree to bind, which
 * constructs the binding only once both switches are found.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class PopupOpenCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch openBooking;

  @NonNull
  public final Switch openCounter;

  private PopupOpenCloseBinding(@NonNull LinearLayout rootView, @NonNull Switch openBooking,
      @NonNull Switch openCounter) {
    this.rootView = rootView;
    this.openBooking = openBooking;
    this.openCounter = openCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOpenCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOpenCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching happens through addView, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.popup_open_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOpenCloseBinding bind(@NonNull View rootView) {
    // id holds the ID of the most recent lookup. If open_booking exists but open_counter does not,
    // the break leaves id at R.id.open_counter, and the thrown message ends in id/open_counter.
    int id;
    missingId: {
      id = R.id.open_booking;
      Switch openBooking = rootView.findViewById(id);
      if (openBooking == null) {
        break missingId;
      }

      id = R.id.open_counter;
      Switch openCounter = rootView.findViewById(id);
      if (openCounter == null) {
        break missingId;
      }

      return new PopupOpenCloseBinding((LinearLayout) rootView, openBooking, openCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
