/*
 * Gives typed access to the thirteen child views of the counter_visitor_list_view layout, whose
 * root is a LinearLayout. inflate builds R.layout.counter_visitor_list_view and forwards its root
 * to bind, and bind can also be called on an existing tree. bind finds each view by ID in a fixed
 * order and passes them all to the private constructor, or throws on the first ID it cannot find,
 * naming that ID.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class CounterVisitorListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under R.id.btn_add_change_image must be a TextView or a
   * subclass such as Button, or the cast in bind fails.
   */
  @NonNull
  public final TextView btnAddChangeImage;

  @NonNull
  public final ImageView fabAdd;

  @NonNull
  public final RelativeLayout headerAll;

  @NonNull
  public final LinearLayout headerBookHistory;

  @NonNull
  public final RelativeLayout headerSpotHomeLayout;

  @NonNull
  public final RecyclerView rvSectionList;

  /**
   * This is the framework android.widget.SearchView; the AppCompat SearchView is not a subclass of
   * it, so a layout that declares the AppCompat class would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchSpot;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final SwipeRefreshLayout strRefresh;

  /**
   * The AppCompat Toolbar, not android.widget.Toolbar; the same cast rule applies to the class
   * declared in the layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from R.id.tv_title, while tvTitle comes from the separate ID R.id.tvTitle. Both names
   * read tvTitle in camel case, so the field for tv_title carries the suffix 1.
   */
  @NonNull
  public final TextView tvTitle1;

  /**
   * The parameter order must match bind's call; tvQueue, tvTitle and tvTitle1 are three TextView
   * parameters in a row, so a swap would compile yet bind the wrong views.
   */
  private CounterVisitorListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddChangeImage, @NonNull ImageView fabAdd,
      @NonNull RelativeLayout headerAll, @NonNull LinearLayout headerBookHistory,
      @NonNull RelativeLayout headerSpotHomeLayout, @NonNull RecyclerView rvSectionList,
      @NonNull SearchView searchSpot, @NonNull ImageView settingBtn,
      @NonNull SwipeRefreshLayout strRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvQueue,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.btnAddChangeImage = btnAddChangeImage;
    this.fabAdd = fabAdd;
    this.headerAll = headerAll;
    this.headerBookHistory = headerBookHistory;
    this.headerSpotHomeLayout = headerSpotHomeLayout;
    this.rvSectionList = rvSectionList;
    this.searchSpot = searchSpot;
    this.settingBtn = settingBtn;
    this.strRefresh = strRefresh;
    this.toolbar = toolbar;
    this.tvQueue = tvQueue;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterVisitorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterVisitorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root rather than parent, then
    // attaches it by hand when asked; attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.counter_visitor_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterVisitorListViewBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break here exits with id still holding the ID whose lookup returned null, and the lookups
    // after it never run.
    missingId: {
      id = R.id.btn_add_change_image;
      TextView btnAddChangeImage = rootView.findViewById(id);
      if (btnAddChangeImage == null) {
        break missingId;
      }

      id = R.id.fab_add;
      ImageView fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.header_all;
      RelativeLayout headerAll = rootView.findViewById(id);
      if (headerAll == null) {
        break missingId;
      }

      id = R.id.headerBookHistory;
      LinearLayout headerBookHistory = rootView.findViewById(id);
      if (headerBookHistory == null) {
        break missingId;
      }

      id = R.id.headerSpotHomeLayout;
      RelativeLayout headerSpotHomeLayout = rootView.findViewById(id);
      if (headerSpotHomeLayout == null) {
        break missingId;
      }

      id = R.id.rv_section_list;
      RecyclerView rvSectionList = rootView.findViewById(id);
      if (rvSectionList == null) {
        break missingId;
      }

      id = R.id.search_spot;
      SearchView searchSpot = rootView.findViewById(id);
      if (searchSpot == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = rootView.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.str_refresh;
      SwipeRefreshLayout strRefresh = rootView.findViewById(id);
      if (strRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_queue;
      TextView tvQueue = rootView.findViewById(id);
      if (tvQueue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new CounterVisitorListViewBinding((LinearLayout) rootView, btnAddChangeImage, fabAdd,
          headerAll, headerBookHistory, headerSpotHomeLayout, rvSectionList, searchSpot, settingBtn,
          strRefresh, toolbar, tvQueue, tvTitle, tvTitle1);
    }
    // getResourceName gives the full name ending in id/ plus the entry, for example id/search_spot
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
