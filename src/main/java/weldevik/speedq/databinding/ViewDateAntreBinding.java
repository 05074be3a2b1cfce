/*
 * Binds the view_date_antre layout: a CardView containing three LinearLayouts (date_container,
 * llQueue, time_container), a plain View with id pembatas, and six text views. The inflate
 * overloads create the tree and pass it to bind. Bind resolves all ten ids in a fixed order and
 * throws on the first absent one, so a returned instance never has a null field. Callers use the
 * public fields to fill in or change those views directly.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewDateAntreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final LinearLayout llQueue;

  /**
   * Typed as View rather than a subclass, so the layout may declare any view type for pembatas
   * without breaking the lookup.
   */
  @NonNull
  public final View pembatas;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvQueue;

  /**
   * The parameters follow the fields in alphabetical order, after the root; bind passes its locals
   * in the same order.
   */
  private ViewDateAntreBinding(@NonNull CardView rootView, @NonNull LinearLayout dateContainer,
      @NonNull LinearLayout llQueue, @NonNull View pembatas, @NonNull LinearLayout timeContainer,
      @NonNull TextView tvCapacity, @NonNull TextView tvDay, @NonNull TextView tvDayName,
      @NonNull TextView tvMonth, @NonNull TextView tvOpen, @NonNull TextView tvQueue) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.llQueue = llQueue;
    this.pembatas = pembatas;
    this.timeContainer = timeContainer;
    this.tvCapacity = tvCapacity;
    this.tvDay = tvDay;
    this.tvDayName = tvDayName;
    this.tvMonth = tvMonth;
    this.tvOpen = tvOpen;
    this.tvQueue = tvQueue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateAntreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateAntreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach disabled lets the card take layout params from the
    // parent; attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.view_date_antre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateAntreBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout dateContainer = (LinearLayout) rootView.findViewById(R.id.date_container);
      if (dateContainer == null) {
        id = R.id.date_container;
        break missingId;
      }
      LinearLayout llQueue = (LinearLayout) rootView.findViewById(R.id.llQueue);
      if (llQueue == null) {
        id = R.id.llQueue;
        break missingId;
      }
      // No cast is needed here, since findViewById already returns View; a missing pembatas still
      // takes the error path.
      View pembatas = rootView.findViewById(R.id.pembatas);
      if (pembatas == null) {
        id = R.id.pembatas;
        break missingId;
      }
      LinearLayout timeContainer = (LinearLayout) rootView.findViewById(R.id.time_container);
      if (timeContainer == null) {
        id = R.id.time_container;
        break missingId;
      }
      TextView tvCapacity = (TextView) rootView.findViewById(R.id.tv_capacity);
      if (tvCapacity == null) {
        id = R.id.tv_capacity;
        break missingId;
      }
      TextView tvDay = (TextView) rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        id = R.id.tv_day;
        break missingId;
      }
      TextView tvDayName = (TextView) rootView.findViewById(R.id.tv_day_name);
      if (tvDayName == null) {
        id = R.id.tv_day_name;
        break missingId;
      }
      TextView tvMonth = (TextView) rootView.findViewById(R.id.tv_month);
      if (tvMonth == null) {
        id = R.id.tv_month;
        break missingId;
      }
      // Each check stands alone: the break jumps past every later lookup and the return, so if
      // tv_open is missing, tv_queue is never searched for.
      TextView tvOpen = (TextView) rootView.findViewById(R.id.tv_open);
      if (tvOpen == null) {
        id = R.id.tv_open;
        break missingId;
      }
      TextView tvQueue = (TextView) rootView.findViewById(R.id.tv_queue);
      if (tvQueue == null) {
        id = R.id.tv_queue;
        break missingId;
      }
      return new ViewDateAntreBinding((CardView) rootView, dateContainer, llQueue, pembatas,
          timeContainer, tvCapacity, tvDay, tvDayName, tvMonth, tvOpen, tvQueue);
    }
    // Only reached through a break, so id has been assigned; Java's definite-assignment rules
    // accept this because every path to this line passes through an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
