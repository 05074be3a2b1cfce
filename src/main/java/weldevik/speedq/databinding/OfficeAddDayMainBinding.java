/*
 * Wraps an inflated office_add_day_main view tree: a root LinearLayout with six required
 * descendants, a ViewPager2, a TabLayout, two TabItem entries, a toolbar and a title. inflate
 * delegates to bind, which requires all six IDs and throws a NullPointerException naming the first
 * one absent.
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
public final class OfficeAddDayMainBinding implements ViewBinding {
  /**
   * The same object passed to bind, exposed only through getRoot as the binding's root.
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

  private OfficeAddDayMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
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
  public static OfficeAddDayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeAddDayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if requested, happens on the next
    // lines through addView.
    View root = inflater.inflate(R.layout.office_add_day_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeAddDayMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is pager, tab_add, tab_history, tab_menu, toolbar, tvTitle; with both tab
    // IDs missing, only tab_add appears in the exception.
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

      // All six references are non-null here, matching the @NonNull contract of the constructor
      // parameters.
      return new OfficeAddDayMainBinding((LinearLayout) rootView, pager, tabAdd, tabHistory,
          tabMenu, toolbar, tvTitle);
    }
    // id still carries the last ID tried, which is the one that was not found, since every break
    // follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
