/*
 * Binds the queue_card_item layout to seven typed views under a LinearLayout root: a call button,
 * a status image and five text views. The inflate overloads inflate the layout and pass the root
 * to bind. bind checks the seven ids in a fixed order and creates the object only when all are
 * present. Fields are final, so a binding stays tied to the view tree it was bound to.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class QueueCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final ImageView ivStatusColor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQueueNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private QueueCardItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull ImageView ivStatusColor, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvQueueNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.ivStatusColor = ivStatusColor;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvQueueNumber = tvQueueNumber;
    this.tvStatus = tvStatus;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching, so the caller must add the root to a
    // container later if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. When attachToParent is true, the root is added as
    // the last child of parent, which must then be non-null.
    View root = inflater.inflate(R.layout.queue_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueCardItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The seven checks run in the order below, and only the first absent view in that order is
    // reported. For example, with tv_date and tv_status both absent, the message names tv_date.
    missingId: {
      id = R.id.btn_call;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.iv_status_color;
      ImageView ivStatusColor = rootView.findViewById(id);
      if (ivStatusColor == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_queue_number;
      TextView tvQueueNumber = rootView.findViewById(id);
      if (tvQueueNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new QueueCardItemBinding((LinearLayout) rootView, btnCall, ivStatusColor, tvDate,
          tvDesc, tvName, tvQueueNumber, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
