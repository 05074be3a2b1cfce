/*
 * Binds the four child views of the delay_service_inflater layout: two Buttons, an EditText and a
 * TextView under a LinearLayout root. Callers get an instance from inflate, which builds
 * R.layout.delay_service_inflater and forwards the root, or from bind on an existing tree. bind
 * fetches the views in field order and throws NullPointerException naming the first ID that finds
 * nothing, so every field of a returned binding is non-null.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class DelayServiceInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelDelayBtn;

  @NonNull
  public final EditText edReasonTx;

  @NonNull
  public final Button okDelayBtn;

  @NonNull
  public final TextView timeDelay;

  /**
   * Stores the views. cancelDelayBtn and okDelayBtn are both Buttons, so their positions in bind's
   * call must stay matched to these parameters; a swap would compile but exchange the two.
   */
  private DelayServiceInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelDelayBtn, @NonNull EditText edReasonTx, @NonNull Button okDelayBtn,
      @NonNull TextView timeDelay) {
    this.rootView = rootView;
    this.cancelDelayBtn = cancelDelayBtn;
    this.edReasonTx = edReasonTx;
    this.okDelayBtn = okDelayBtn;
    this.timeDelay = timeDelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayServiceInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayServiceInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards returns the layout root itself rather than
    // parent; setting the flag to true needs a non-null parent.
    View root = inflater.inflate(R.layout.delay_service_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayServiceInflaterBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel_delay_btn;
      Button cancelDelayBtn = rootView.findViewById(id);
      if (cancelDelayBtn == null) {
        break missingId;
      }

      id = R.id.edReasonTx;
      // The view under R.id.edReasonTx must be an EditText or a subclass, since the generic
      // findViewById casts at this assignment, before the null check.
      EditText edReasonTx = rootView.findViewById(id);
      if (edReasonTx == null) {
        break missingId;
      }

      id = R.id.ok_delay_btn;
      Button okDelayBtn = rootView.findViewById(id);
      if (okDelayBtn == null) {
        break missingId;
      }

      id = R.id.time_delay;
      TextView timeDelay = rootView.findViewById(id);
      if (timeDelay == null) {
        break missingId;
      }

      return new DelayServiceInflaterBinding((LinearLayout) rootView, cancelDelayBtn, edReasonTx,
          okDelayBtn, timeDelay);
    }
    // Only the first missing ID in lookup order is reported; if both buttons were absent, the
    // message would name cancel_delay_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
