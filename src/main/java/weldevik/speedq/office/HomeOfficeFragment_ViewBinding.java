/*
 * Binds a HomeOfficeFragment's title, add button, spot list, empty-list label, search box and
 * refresh layout from a root view passed in by the caller. Each lookup throws at bind time if the
 * id is not under that root or the view has another type. Only one unbind() call is allowed.
 */
package weldevik.speedq.office;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the fragment's six view fields from its inflated fragment_home_site layout, and clears
 * them again in unbind().
 */
public class HomeOfficeFragment_ViewBinding implements Unbinder {
  private HomeOfficeFragment target;

  public HomeOfficeFragment_ViewBinding(HomeOfficeFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", Button.class);
    // The list field takes the view whose id is gv_spot, so a change to either name means changing
    // this line as well.
    target.rvSpot = Utils.findRequiredViewAsType(source, R.id.gv_spot, "field 'rvSpot'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // This is the framework SearchView from android.widget, so the layout must declare that class
    // and not the AppCompat one, or the type check fails.
    target.searchSpot = Utils.findRequiredViewAsType(source, R.id.search_spot, "field 'searchSpot'", SearchView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRL, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeOfficeFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fabAdd = null;
    target.rvSpot = null;
    target.tvEmpty = null;
    target.searchSpot = null;
    target.swipeRefreshLayout = null;
  }
}
