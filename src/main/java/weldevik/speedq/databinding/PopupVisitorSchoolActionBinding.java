/*
 * Binds the visitor school-action popup: a CardView root holding two status images, a ViewPager,
 * its slider container and dot row, and five text views. It has no buttons. inflate builds
 * R.layout.popup_visitor_school_action and passes the tree to bind. bind checks the same ten IDs,
 * in the same order, that the event-action popup binding checks after its buttons. The binding is
 * created only when all ten are found.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PopupVisitorSchoolActionBinding implements ViewBinding {
  /**
   * Same object that getRoot() returns, exposed there as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final ImageView ivStatusColor;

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

  private PopupVisitorSchoolActionBinding(@NonNull CardView rootView, @NonNull ImageView ivPaid,
      @NonNull ImageView ivStatusColor, @NonNull ViewPager pager, @NonNull RelativeLayout slider,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvQueueNumber, @NonNull TextView tvStatus,
      @NonNull LinearLayout viewPagerCountDots) {
    this.rootView = rootView;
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
  public static PopupVisitorSchoolActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVisitorSchoolActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the explicit addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_visitor_school_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVisitorSchoolActionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when the block exits through a break, id holds the
    // first absent view. If iv_paid and tv_desc were both missing, iv_paid would be reported and
    // no later lookups would run.
    missingId: {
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

      id = R.id.pager;
      // The typed assignment casts the found view, so the pager ID must refer to an androidx
      // ViewPager.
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

      // The root is cast to CardView only after every child is found; any other root class throws
      // ClassCastException here.
      return new PopupVisitorSchoolActionBinding((CardView) rootView, ivPaid, ivStatusColor, pager,
          slider, tvDate, tvDesc, tvName, tvQueueNumber, tvStatus, viewPagerCountDots);
    }
    // The reported name is package:type/entry, for example ending in id/viewPagerCountDots when
    // that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
