/*
 * Connects HomeCounterFragment's view fields to views found under a root view, and clears them
 * again later. The constructor looks up each id under source and stores the result in the matching
 * field of target. unbind sets those same nine fields to null and can run only once per binding.
 */
package weldevik.speedq.counter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeCounterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  private HomeCounterFragment target;

  /**
   * Butter Knife's findRequiredViewAsType throws if the id is missing under source or the view is
   * not of the given class, and the quoted text names the field in that error. A failure stops the
   * constructor, so later fields stay unset.
   */
  public HomeCounterFragment_ViewBinding(HomeCounterFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchSpot = Utils.findRequiredViewAsType(source, R.id.search_spot, "field 'searchSpot'", SearchView.class);
    target.rvQueueList = Utils.findRequiredViewAsType(source, R.id.rv_section_list, "field 'rvQueueList'", RecyclerView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", ImageView.class);
    target.tvQueue = Utils.findRequiredViewAsType(source, R.id.tv_queue, "field 'tvQueue'", TextView.class);
    // tvTitleHistory is looked up by R.id.tvTitle, a different resource id from R.id.tv_title used
    // for tvTitle, so the two fields hold separate views.
    target.tvTitleHistory = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitleHistory'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.str_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.settingButton = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingButton'", ImageView.class);
    target.tvInfoStatus = Utils.findRequiredViewAsType(source, R.id.btn_add_change_image, "field 'tvInfoStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and this.target is nulled first, so a second unbind call finds
    // null and throws.
    HomeCounterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchSpot = null;
    target.rvQueueList = null;
    target.fabAdd = null;
    target.tvQueue = null;
    target.tvTitleHistory = null;
    target.swipeRefresh = null;
    target.settingButton = null;
    target.tvInfoStatus = null;
  }
}
