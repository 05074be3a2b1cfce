/*
 * Binds the recycler_view_reported_user_queue layout to five text views under a LinearLayout root.
 * Either inflate overload inflates the layout and defers to bind. bind walks the five ids in
 * sequence and stops at the first absent one with a NullPointerException. Otherwise it returns a
 * binding whose final fields keep the views for the life of the instance.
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

public final class RecyclerViewReportedUserQueueBinding implements ViewBinding {
  /**
   * Held with its concrete type so getRoot can expose it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtNoAntrean;

  @NonNull
  public final TextView txtStatusAntrean;

  @NonNull
  public final TextView txtTanggal;

  private RecyclerViewReportedUserQueueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtEmail, @NonNull TextView txtKeterangan, @NonNull TextView txtNoAntrean,
      @NonNull TextView txtStatusAntrean, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.txtEmail = txtEmail;
    this.txtKeterangan = txtKeterangan;
    this.txtNoAntrean = txtNoAntrean;
    this.txtStatusAntrean = txtStatusAntrean;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewReportedUserQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewReportedUserQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. With attachToParent true, parent is required and the
    // root is appended after inflation.
    View root = inflater.inflate(R.layout.recycler_view_reported_user_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewReportedUserQueueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order shown. With both txtNoAntrean and txtTanggal absent, the message
    // reports txtNoAntrean because it is checked first.
    missingId: {
      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      TextView txtKeterangan = rootView.findViewById(id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtNoAntrean;
      TextView txtNoAntrean = rootView.findViewById(id);
      if (txtNoAntrean == null) {
        break missingId;
      }

      id = R.id.txtStatusAntrean;
      TextView txtStatusAntrean = rootView.findViewById(id);
      if (txtStatusAntrean == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = rootView.findViewById(id);
      if (txtTanggal == null) {
        break missingId;
      }

      return new RecyclerViewReportedUserQueueBinding((LinearLayout) rootView, txtEmail,
          txtKeterangan, txtNoAntrean, txtStatusAntrean, txtTanggal);
    }
    // Converts the failing int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
