/*
 * Binds the spot_reported_detail_dialog layout, a RelativeLayout root holding ten views that bind
 * looks up by ID and stores in public final fields. inflate creates the tree and hands its root to
 * bind; bind walks the IDs in a fixed order and either builds the binding with all ten views or
 * throws a NullPointerException naming the first ID it could not find. Compared with the history
 * dialog it also requires a title and report-specific text fields, so this layout must contain
 * every one of them.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class SpotReportedDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtKeteranganSpot;

  @NonNull
  public final TextView txtKeteranganUser;

  @NonNull
  public final TextView txtNoAntrean;

  @NonNull
  public final TextView txtQueuedIn;

  @NonNull
  public final TextView txtTanggalAntre;

  @NonNull
  public final TextView txtTanggalLaporan;

  private SpotReportedDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImg, @NonNull ImageView imgProfile, @NonNull TextView tvTitle,
      @NonNull TextView txtEmail, @NonNull TextView txtKeteranganSpot,
      @NonNull TextView txtKeteranganUser, @NonNull TextView txtNoAntrean,
      @NonNull TextView txtQueuedIn, @NonNull TextView txtTanggalAntre,
      @NonNull TextView txtTanggalLaporan) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.imgProfile = imgProfile;
    this.tvTitle = tvTitle;
    this.txtEmail = txtEmail;
    this.txtKeteranganSpot = txtKeteranganSpot;
    this.txtKeteranganUser = txtKeteranganUser;
    this.txtNoAntrean = txtNoAntrean;
    this.txtQueuedIn = txtQueuedIn;
    this.txtTanggalAntre = txtTanggalAntre;
    this.txtTanggalLaporan = txtTanggalLaporan;
  }

  /**
   * Returns the RelativeLayout that bind received, the container of every field below.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static SpotReportedDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotReportedDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call so the returned view is the layout root; the parent
    // only supplies layout params, and adding happens in the next step if asked.
    View root = inflater.inflate(R.layout.spot_reported_detail_dialog, parent, false);
    // When true the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotReportedDetailDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; a failed lookup breaks with id still set to that view's ID,
    // e.g. R.id.txtQueuedIn if the first seven views exist but that one does not.
    int id;
    // Falling out of this block is the failure path; success returns from inside it.
    missingId: {
      id = R.id.fl_img;
      // findViewById searches the root and its descendants; since the checks go in this order,
      // only the first missing view is reported when several are absent.
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      id = R.id.txtKeteranganUser;
      TextView txtKeteranganUser = rootView.findViewById(id);
      if (txtKeteranganUser == null) {
        break missingId;
      }

      id = R.id.txtNoAntrean;
      TextView txtNoAntrean = rootView.findViewById(id);
      if (txtNoAntrean == null) {
        break missingId;
      }

      id = R.id.txtQueuedIn;
      TextView txtQueuedIn = rootView.findViewById(id);
      if (txtQueuedIn == null) {
        break missingId;
      }

      id = R.id.txtTanggalAntre;
      TextView txtTanggalAntre = rootView.findViewById(id);
      if (txtTanggalAntre == null) {
        break missingId;
      }

      id = R.id.txtTanggalLaporan;
      TextView txtTanggalLaporan = rootView.findViewById(id);
      if (txtTanggalLaporan == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated layout's top element is not a
      // RelativeLayout.
      return new SpotReportedDetailDialogBinding((RelativeLayout) rootView, flImg, imgProfile,
          tvTitle, txtEmail, txtKeteranganSpot, txtKeteranganUser, txtNoAntrean, txtQueuedIn,
          txtTanggalAntre, txtTanggalLaporan);
    }
    // Only reached through a break; the ID becomes a package:type/name string so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
