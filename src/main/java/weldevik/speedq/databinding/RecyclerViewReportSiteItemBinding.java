/*
 * Binds the recycler_view_report_site_item layout to five text views under a LinearLayout root.
 * Creation always passes through bind, either directly with an existing root or after one of the
 * inflate overloads. bind throws a NullPointerException naming the first absent id, so a returned
 * binding has all five fields set.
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

import weldevik.speedq.R;

public final class RecyclerViewReportSiteItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQueueNumber;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtKeteranganSpot;

  @NonNull
  public final TextView txtNamaSpot;

  @NonNull
  public final TextView txtTanggalLaporan;

  /**
   * Stores the views as given. It does no checks of its own and relies on bind having done them.
   */
  private RecyclerViewReportSiteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQueueNumber, @NonNull TextView txtEmail,
      @NonNull TextView txtKeteranganSpot, @NonNull TextView txtNamaSpot,
      @NonNull TextView txtTanggalLaporan) {
    this.rootView = rootView;
    this.tvQueueNumber = tvQueueNumber;
    this.txtEmail = txtEmail;
    this.txtKeteranganSpot = txtKeteranganSpot;
    this.txtNamaSpot = txtNamaSpot;
    this.txtTanggalLaporan = txtTanggalLaporan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewReportSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewReportSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater. This
    // way the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.recycler_view_report_site_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewReportSiteItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_queue_number;
      TextView tvQueueNumber = rootView.findViewById(id);
      if (tvQueueNumber == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtKeteranganSpot;
      TextView txtKeteranganSpot = rootView.findViewById(id);
      if (txtKeteranganSpot == null) {
        break missingId;
      }

      id = R.id.txtNamaSpot;
      TextView txtNamaSpot = rootView.findViewById(id);
      if (txtNamaSpot == null) {
        break missingId;
      }

      id = R.id.txtTanggalLaporan;
      TextView txtTanggalLaporan = rootView.findViewById(id);
      if (txtTanggalLaporan == null) {
        break missingId;
      }

      return new RecyclerViewReportSiteItemBinding((LinearLayout) rootView, tvQueueNumber, txtEmail,
          txtKeteranganSpot, txtNamaSpot, txtTanggalLaporan);
    }
    // getResourceName gives the id in package:type/entry form. For example, a missing txtNamaSpot
    // shows up in the message ending in id/txtNamaSpot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
