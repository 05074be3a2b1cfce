/*
 * Binds the spot_history_detail_dialog layout, whose root is a RelativeLayout: inflate builds the
 * view tree and bind resolves six child views by ID into public final fields. The lookups share
 * one id variable inside a labelled block, so a missing view ends the search and bind throws a
 * NullPointerException carrying that view's resource name. Callers get either a complete binding
 * or an exception, never a partly filled one.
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

public final class SpotHistoryDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Only called from bind, after all six lookups have returned non-null views.
   */
  private SpotHistoryDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImg, @NonNull ImageView imgProfile, @NonNull TextView txtEmail,
      @NonNull TextView txtKeteranganUser, @NonNull TextView txtNoAntrean,
      @NonNull TextView txtTanggalAntre) {
    this.rootView = rootView;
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

  @NonNull
  public static SpotHistoryDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotHistoryDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets layout params come from that parent;
    // attaching afterwards keeps the returned view the dialog root, which bind needs.
    View root = inflater.inflate(R.layout.spot_history_detail_dialog, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotHistoryDetailDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was not found,
    // e.g. R.id.txtEmail when fl_img and imgProfile exist but txtEmail does not.
    int id;
    missingId: {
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

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new SpotHistoryDetailDialogBinding((RelativeLayout) rootView, flImg, imgProfile,
          txtEmail, txtKeteranganUser, txtNoAntrean, txtTanggalAntre);
    }
    // getResourceName gives the package:type/name form of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
