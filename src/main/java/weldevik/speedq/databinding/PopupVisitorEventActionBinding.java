/*
 * Binds the visitor event-action popup, whose root is a CardView. The root holds eight action
 * buttons, two status images, a ViewPager with its slider container and dot row, and five text
 * views. inflate builds R.layout.popup_visitor_event_action and hands it to bind. bind looks up
 * all eighteen children by ID, stops at the first one that is absent, and reports it. Only a fully
 * resolved tree reaches the private constructor, which copies every reference into a public final
 * field.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import weldevik.speedq.R;

public final class PopupVisitorEventActionBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot() returns it with that narrower type instead of a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnPaid;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnReview;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final ImageView ivStatusColor;

  /**
   * This is the androidx.viewpager ViewPager. The view with ID pager in the layout must be that
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout slider;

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

  @NonNull
  public final LinearLayout viewPagerCountDots;

  private PopupVisitorEventActionBinding(@NonNull CardView rootView, @NonNull Button btnCheckIn,
      @NonNull Button btnFinish, @NonNull Button btnForward, @NonNull Button btnHistory,
      @NonNull Button btnPaid, @NonNull Button btnProcess, @NonNull Button btnReject,
      @NonNull Button btnReview, @NonNull ImageView ivPaid, @NonNull ImageView ivStatusColor,
      @NonNull ViewPager pager, @NonNull RelativeLayout slider, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvQueueNumber,
      @NonNull TextView tvStatus, @NonNull LinearLayout viewPagerCountDots) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnFinish = btnFinish;
    this.btnForward = btnForward;
    this.btnHistory = btnHistory;
    this.btnPaid = btnPaid;
    this.btnProcess = btnProcess;
    this.btnReject = btnReject;
    this.btnReview = btnReview;
    this.ivPaid = ivPaid;
    this.ivStatusColor = ivStatusColor;
    this.pager = pager;
    this.slider = slider;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvQueueNumber = tvQueueNumber;
    this.tvStatus = tvStatus;
    this.viewPagerCountDots = viewPagerCountDots;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVisitorEventActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVisitorEventActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, addView attaches the root, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_visitor_event_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVisitorEventActionBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, and the checks run in field order from
    // btn_check_in to viewPagerCountDots. A break at any step therefore leaves id naming exactly
    // that view. For example, if btn_paid is missing, the eleven lookups after it never run.
    missingId: {
      id = R.id.btn_check_in;
      Button btnCheckIn = rootView.findViewById(id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      Button btnForward = rootView.findViewById(id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_history;
      Button btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_paid;
      Button btnPaid = rootView.findViewById(id);
      if (btnPaid == null) {
        break missingId;
      }

      id = R.id.btn_process;
      Button btnProcess = rootView.findViewById(id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_review;
      Button btnReview = rootView.findViewById(id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.iv_paid;
      ImageView ivPaid = rootView.findViewById(id);
      if (ivPaid == null) {
        break missingId;
      }

      id = R.id.iv_status_color;
      ImageView ivStatusColor = rootView.findViewById(id);
      if (ivStatusColor == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to ViewPager casts it. A view of another
      // type at this ID throws ClassCastException rather than breaking out of the block.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.slider;
      RelativeLayout slider = rootView.findViewById(id);
      if (slider == null) {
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

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = rootView.findViewById(id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      // The CardView cast of the root happens only after all eighteen lookups succeed.
      return new PopupVisitorEventActionBinding((CardView) rootView, btnCheckIn, btnFinish,
          btnForward, btnHistory, btnPaid, btnProcess, btnReject, btnReview, ivPaid, ivStatusColor,
          pager, slider, tvDate, tvDesc, tvName, tvQueueNumber, tvStatus, viewPagerCountDots);
    }
    // getResourceName yields package:type/entry for the ID that broke out of the block; a missing
    // tv_status, for example, gives a message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
