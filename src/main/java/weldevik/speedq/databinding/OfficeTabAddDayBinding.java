/*
 * Wraps the office_tab_add_day layout, whose root is a RelativeLayout. It exposes a switch, a
 * floating add button, a container layout, a list and its swipe-to-refresh wrapper. inflate builds
 * the tree and bind resolves the five children by id before constructing the object. Failure to
 * find any one of them aborts with an exception naming the first absent id.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class OfficeTabAddDayBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers can use RelativeLayout-specific members
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch allowManage;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout layAllowCounter;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Bound as a separate reference from rvList. The refresh indicator and the list must each be
   * driven through their own field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only reachable from bind, which passes the five children it found and the cast root.
   */
  private OfficeTabAddDayBinding(@NonNull RelativeLayout rootView, @NonNull Switch allowManage,
      @NonNull FloatingActionButton fabAdd, @NonNull LinearLayout layAllowCounter,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.allowManage = allowManage;
    this.fabAdd = fabAdd;
    this.layAllowCounter = layAllowCounter;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeTabAddDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeTabAddDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind needs. A supplied
    // parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.office_tab_add_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeTabAddDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Stops at the first id whose lookup returns null. For example, if fab_add is missing,
    // allow_manage is found, fab_add fails, and the later three are never searched.
    missingId: {
      id = R.id.allow_manage;
      Switch allowManage = rootView.findViewById(id);
      if (allowManage == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. Any other top-level element throws
      // ClassCastException instead of the missing-view exception.
      return new OfficeTabAddDayBinding((RelativeLayout) rootView, allowManage, fabAdd,
          layAllowCounter, rvList, swipeRefresh);
    }
    // Converts the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
