/*
 * Resolves the four required TextViews of a RecyclerAdapterReportedUser.ViewHolder from its row
 * view by id, stores them in the holder's fields and clears them on unbind. Each lookup goes
 * through butterknife's Utils, and the field name is given for its error message.
 */
package weldevik.speedq.adapter;

import android.view.View;
import android.widget.TextView;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerAdapterReportedUser$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterReportedUser.ViewHolder target;

  public RecyclerAdapterReportedUser$ViewHolder_ViewBinding(
      RecyclerAdapterReportedUser.ViewHolder target, View source) {
    this.target = target;

    // The queue number is found under tv_queue_number and the date under tv_date, as in the
    // holder's annotations.
    target.txtNoAntrean = Utils.findRequiredViewAsType(source, R.id.tv_queue_number, "field 'txtNoAntrean'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtKeteranganUser = Utils.findRequiredViewAsType(source, R.id.txtKeteranganUser, "field 'txtKeteranganUser'", TextView.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'txtTanggal'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerAdapterReportedUser.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoAntrean = null;
    target.txtEmail = null;
    target.txtKeteranganUser = null;
    target.txtTanggal = null;
  }
}
