/*
 * Looks up each required TextView of a RecyclerAdapterQueueSpot.ViewHolder in its row view by id,
 * assigns it to the holder's field and clears those fields again on unbind. The lookups go through
 * butterknife's Utils, which fails when a required view is missing and names the field in its
 * message.
 */
package weldevik.speedq.adapter;

import android.view.View;
import android.widget.TextView;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerAdapterQueueSpot$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterQueueSpot.ViewHolder target;

  public RecyclerAdapterQueueSpot$ViewHolder_ViewBinding(RecyclerAdapterQueueSpot.ViewHolder target,
      View source) {
    this.target = target;

    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtNoAntrean = Utils.findRequiredViewAsType(source, R.id.txtNoAntrean, "field 'txtNoAntrean'", TextView.class);
    // The description field is bound to tv_desc and the date field to tv_date, the same ids as the
    // holder's annotations.
    target.txtKeterangan = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'txtKeterangan'", TextView.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'txtTanggal'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerAdapterQueueSpot.ViewHolder target = this.target;
    // unbind may run only once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;
    target.txtNoAntrean = null;
    target.txtKeterangan = null;
    target.txtTanggal = null;
    target.txtStatus = null;
  }
}
