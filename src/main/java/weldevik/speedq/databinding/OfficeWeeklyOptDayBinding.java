/*
 * Wraps the office_weekly_opt_day layout, rooted at a LinearLayout with a toolbar, title text, a
 * switch, a container layout and a list. inflate produces the tree and hands it to bind. bind
 * resolves all five children in a fixed order and constructs the object only if every one is
 * present. The final public fields keep pointing at those views for the life of the instance.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class OfficeWeeklyOptDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a Switch; its surrounding container is the separate layAllowCounter field.
   */
  @NonNull
  public final Switch allowCounterManage;

  @NonNull
  public final LinearLayout layAllowCounter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Invoked only from bind with the views it found, so no field can be null.
   */
  private OfficeWeeklyOptDayBinding(@NonNull LinearLayout rootView,
      @NonNull Switch allowCounterManage, @NonNull LinearLayout layAllowCounter,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allowCounterManage = allowCounterManage;
    this.layAllowCounter = layAllowCounter;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeWeeklyOptDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's own layout_ attributes yield no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeWeeklyOptDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflated root, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.office_weekly_opt_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeWeeklyOptDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run top to bottom and the first null exits with id set. A layout missing only tvTitle
    // fails after four successful lookups, naming tvTitle.
    missingId: {
      id = R.id.allow_counter_manage;
      Switch allowCounterManage = rootView.findViewById(id);
      if (allowCounterManage == null) {
        break missingId;
      }

      id = R.id.lay_allow_counter;
      LinearLayout layAllowCounter = rootView.findViewById(id);
      if (layAllowCounter == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to pass.
      return new OfficeWeeklyOptDayBinding((LinearLayout) rootView, allowCounterManage,
          layAllowCounter, rvList, toolbar, tvTitle);
    }
    // Produces the readable resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
