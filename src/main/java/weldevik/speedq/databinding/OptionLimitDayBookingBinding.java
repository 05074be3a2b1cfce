/*
 * Wraps the option_limit_day_booking layout: a LinearLayout root with two buttons, two text views
 * and a container layout. inflate creates the tree and calls bind. bind finds all five children by
 * id before the private constructor runs. Any absent child ends the process with an exception
 * naming its resource.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class OptionLimitDayBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelLimitdayBtn;

  /**
   * A plain TextView, separate from the customLimitDayBookingLay container that it sits beside in
   * the field list.
   */
  @NonNull
  public final TextView customDayTx;

  /**
   * A container layout; showing or hiding it affects all of its children together.
   */
  @NonNull
  public final LinearLayout customLimitDayBookingLay;

  @NonNull
  public final Button okLimitdayBtn;

  @NonNull
  public final TextView opLimitBookTx;

  /**
   * Reached only from bind, which guarantees every argument is non-null.
   */
  private OptionLimitDayBookingBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelLimitdayBtn, @NonNull TextView customDayTx,
      @NonNull LinearLayout customLimitDayBookingLay, @NonNull Button okLimitdayBtn,
      @NonNull TextView opLimitBookTx) {
    this.rootView = rootView;
    this.cancelLimitdayBtn = cancelLimitdayBtn;
    this.customDayTx = customDayTx;
    this.customLimitDayBookingLay = customLimitDayBookingLay;
    this.okLimitdayBtn = okLimitdayBtn;
    this.opLimitBookTx = opLimitBookTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionLimitDayBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionLimitDayBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the LinearLayout root. Attachment, when asked
    // for, follows by hand.
    View root = inflater.inflate(R.layout.option_limit_day_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionLimitDayBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. With cancel_limitday_btn present but
    // custom_day_tx absent, the message names custom_day_tx and the last three are not searched.
    missingId: {
      id = R.id.cancel_limitday_btn;
      Button cancelLimitdayBtn = rootView.findViewById(id);
      if (cancelLimitdayBtn == null) {
        break missingId;
      }

      id = R.id.custom_day_tx;
      TextView customDayTx = rootView.findViewById(id);
      if (customDayTx == null) {
        break missingId;
      }

      id = R.id.customLimitDayBookingLay;
      LinearLayout customLimitDayBookingLay = rootView.findViewById(id);
      if (customLimitDayBookingLay == null) {
        break missingId;
      }

      id = R.id.ok_limitday_btn;
      Button okLimitdayBtn = rootView.findViewById(id);
      if (okLimitdayBtn == null) {
        break missingId;
      }

      id = R.id.op_limit_book_tx;
      TextView opLimitBookTx = rootView.findViewById(id);
      if (opLimitBookTx == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; otherwise the cast throws after all
      // lookups succeed.
      return new OptionLimitDayBookingBinding((LinearLayout) rootView, cancelLimitdayBtn,
          customDayTx, customLimitDayBookingLay, okLimitdayBtn, opLimitBookTx);
    }
    // Translates the failing id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
