/*
 * Binds the spot_spamed_detail_dialog layout, a RelativeLayout root with a button and six other
 * views. inflate turns the layout into a view tree and passes its root to bind, which resolves
 * each child by ID into a public final field. A shared id variable and a labelled block make bind
 * stop at the first missing view and throw a NullPointerException with that view's resource name,
 * so a returned binding always has all seven children.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class SpotSpamedDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReportDialog;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtKeteranganUser;

  @NonNull
  public final TextView txtNoAntrean;

  @NonNull
  public final TextView txtTanggalAntre;

  /**
   * Private, reachable only through bind once every lookup has produced a view.
   */
  private SpotSpamedDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReportDialog, @NonNull FrameLayout flImg, @NonNull ImageView imgProfile,
      @NonNull TextView txtEmail, @NonNull TextView txtKeteranganUser,
      @NonNull TextView txtNoAntrean, @NonNull TextView txtTanggalAntre) {
    this.rootView = rootView;
    this.btnReportDialog = btnReportDialog;
    this.flImg = flImg;
    this.imgProfile = imgProfile;
    this.txtEmail = txtEmail;
    this.txtKeteranganUser = txtKeteranganUser;
    this.txtNoAntrean = txtNoAntrean;
    this.txtTanggalAntre = txtTanggalAntre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller decides where the root goes.
   */
  @NonNull
  public static SpotSpamedDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotSpamedDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself; the parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.spot_spamed_detail_dialog, parent, false);
    // A true flag requires a non-null parent since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotSpamedDetailDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it identifies the missing view; for example
    // it is R.id.btnReportDialog if the very first lookup fails.
    int id;
    missingId: {
      // The button is checked first, so its absence is reported before any of the text or image
      // views.
      id = R.id.btnReportDialog;
      Button btnReportDialog = rootView.findViewById(id);
      if (btnReportDialog == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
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

      id = R.id.txtTanggalAntre;
      TextView txtTanggalAntre = rootView.findViewById(id);
      if (txtTanggalAntre == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all children were
      // found.
      return new SpotSpamedDetailDialogBinding((RelativeLayout) rootView, btnReportDialog, flImg,
          imgProfile, txtEmail, txtKeteranganUser, txtNoAntrean, txtTanggalAntre);
    }
    // getResourceName converts the failed ID to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
