/*
 * Binds the input_add_day layout's root LinearLayout and twelve of its descendant views, among
 * them a CheckBox, two Buttons and several LinearLayout and TextView views, to final fields.
 * inflate builds the view tree, optionally adds it to a parent, and passes the root to bind; bind
 * resolves each id in turn and constructs the binding only when all twelve are found. A missing
 * view ends binding with a NullPointerException that names the resource, so callers never see a
 * partially filled instance. The type is final and its constructor private, leaving inflate and
 * bind as the only ways to obtain one.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class InputAddDayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox applyAllCounter;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layLimit;

  @NonNull
  public final LinearLayout layOpen;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLimitNum;

  @NonNull
  public final TextView tvOpen;

  private InputAddDayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox applyAllCounter,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull LinearLayout container,
      @NonNull LinearLayout layClose, @NonNull LinearLayout layDate, @NonNull LinearLayout layLimit,
      @NonNull LinearLayout layOpen, @NonNull TextView tvClose, @NonNull TextView tvDate,
      @NonNull TextView tvLimitNum, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.applyAllCounter = applyAllCounter;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.container = container;
    this.layClose = layClose;
    this.layDate = layDate;
    this.layLimit = layLimit;
    this.layOpen = layOpen;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvLimitNum = tvLimitNum;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputAddDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputAddDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params generated by parent while still
    // returning the root itself; the explicit addView below then performs the attach.
    View root = inflater.inflate(R.layout.input_add_day, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputAddDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    missingId: {
      // Lookups follow constructor argument order, so when both bt_ok and tv_open are absent the
      // error names bt_ok, the earlier one.
      id = R.id.apply_all_counter;
      CheckBox applyAllCounter = rootView.findViewById(id);
      if (applyAllCounter == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_close;
      LinearLayout layClose = rootView.findViewById(id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_date;
      LinearLayout layDate = rootView.findViewById(id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.lay_limit;
      LinearLayout layLimit = rootView.findViewById(id);
      if (layLimit == null) {
        break missingId;
      }

      id = R.id.lay_open;
      LinearLayout layOpen = rootView.findViewById(id);
      if (layOpen == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_limit_num;
      TextView tvLimitNum = rootView.findViewById(id);
      if (tvLimitNum == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast happens after every lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new InputAddDayBinding((LinearLayout) rootView, applyAllCounter, btCancel, btOk,
          container, layClose, layDate, layLimit, layOpen, tvClose, tvDate, tvLimitNum, tvOpen);
    }
    // id is the last value assigned before the break, and getResourceName turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
