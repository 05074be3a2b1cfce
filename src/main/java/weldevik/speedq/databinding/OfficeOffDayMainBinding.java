/*
 * Wraps an inflated office_off_day_main view tree, whose root LinearLayout and six required views
 * carry the same IDs and types as the add-day main binding but come from a different layout
 * resource. inflate builds the tree and bind checks every ID, throwing a NullPointerException that
 * names the first missing one.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import weldevik.speedq.R;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * DON'T EDIT THIS FILE!
 */
public final class OfficeOffDayMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, so callers inflating through this class get
   * the layout's top element, not its parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabItem tabAdd;

  @NonNull
  public final TabItem tabHistory;

  @NonNull
  public final TabLayout tabMenu;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private OfficeOffDayMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabItem tabAdd, @NonNull TabItem tabHistory, @NonNull TabLayout tabMenu,
      @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabAdd = tabAdd;
    this.tabHistory = tabHistory;
    this.tabMenu = tabMenu;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeOffDayMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeOffDayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the add-day binding; the tree and checks that follow
    // are otherwise identical.
    View root = inflater.inflate(R.layout.office_off_day_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeOffDayMainBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in the order pager, tab_add, tab_history, tab_menu, toolbar, tvTitle; one null
    // result skips straight to the throw.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_add;
      TabItem tabAdd = rootView.findViewById(id);
      if (tabAdd == null) {
        break missingId;
      }

      id = R.id.tab_history;
      TabItem tabHistory = rootView.findViewById(id);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      TabLayout tabMenu = rootView.findViewById(id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six are non-null; the root is cast to LinearLayout.
      return new OfficeOffDayMainBinding((LinearLayout) rootView, pager, tabAdd, tabHistory, tabMenu,
          toolbar, tvTitle);
    }
    // For a missing tab_menu, id holds R.id.tab_menu and the message ends with
    // package:id/tab_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
