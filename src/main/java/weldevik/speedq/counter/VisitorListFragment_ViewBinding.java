/*
 * Binds a VisitorListFragment's views from a root view passed in by the caller, keeping the
 * fragment until unbind() lets it go. Each lookup in the constructor throws if the id is not under
 * that root or the view has another type, so the binding must be made after the layout is
 * inflated, and unbind() may run only once.
 */
package weldevik.speedq.counter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the fragment's five view fields from its inflated visitor_counter_fragment layout, and
 * clears them again in unbind().
 */
public class VisitorListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second call is detected.
   */
  private VisitorListFragment target;

  public VisitorListFragment_ViewBinding(VisitorListFragment target, View source) {
    this.target = target;

    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cbAllVisitor = Utils.findRequiredViewAsType(source, R.id.checkbox_alluser, "field 'cbAllVisitor'", CheckBox.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorListFragment target = this.target;
    // A second unbind() throws here, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields read as null until a new binding assigns them.
    target.rvUser = null;
    target.tvMonth = null;
    target.tvInfo = null;
    target.cbAllVisitor = null;
    target.tvStatus = null;
  }
}
