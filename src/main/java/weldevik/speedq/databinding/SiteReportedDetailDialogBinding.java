/*
 * Maps the site_reported_detail_dialog layout, rooted in a RelativeLayout, to eleven typed child
 * views. These are a FrameLayout, an ImageView and nine TextView fields. inflate creates the tree
 * and hands it to bind. bind finds each view by ID and throws on the first one missing, so a
 * returned object has every field set. The class only holds the references; filling the text and
 * image is left to whoever uses the fields.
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

public final class SiteReportedDetailDialogBinding implements ViewBinding {
    /**
     * Exposed through getRoot. The cast in bind requires this layout's root to be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * flImg and imgProfile are bound separately, so code can reach the FrameLayout and the
     * ImageView without walking the hierarchy.
     */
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
    public final TextView txtNamaSpot;

    @NonNull
    public final TextView txtNoAntrean;

    @NonNull
    public final TextView txtQueuedIn;

    @NonNull
    public final TextView txtTanggalAntre;

    @NonNull
    public final TextView txtTanggalLaporan;

    /**
     * Private, and called only from bind after every lookup succeeded, so it does no null checks
     * of its own.
     */
    private SiteReportedDetailDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flImg, @NonNull ImageView imgProfile, @NonNull TextView tvTitle,
            @NonNull TextView txtEmail, @NonNull TextView txtKeteranganSpot,
            @NonNull TextView txtKeteranganUser, @NonNull TextView txtNamaSpot,
            @NonNull TextView txtNoAntrean, @NonNull TextView txtQueuedIn,
            @NonNull TextView txtTanggalAntre, @NonNull TextView txtTanggalLaporan) {
        this.rootView = rootView;
        this.flImg = flImg;
        this.imgProfile = imgProfile;
        this.tvTitle = tvTitle;
        this.txtEmail = txtEmail;
        this.txtKeteranganSpot = txtKeteranganSpot;
        this.txtKeteranganUser = txtKeteranganUser;
        this.txtNamaSpot = txtNamaSpot;
        this.txtNoAntrean = txtNoAntrean;
        this.txtQueuedIn = txtQueuedIn;
        this.txtTanggalAntre = txtTanggalAntre;
        this.txtTanggalLaporan = txtTanggalLaporan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteReportedDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteReportedDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for LayoutParams but does not attach; addView attaches only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.site_reported_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteReportedDetailDialogBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup breaks out here with id still holding that view's ID. The
        // lookups that follow are skipped, and no instance is created.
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

            // Uses R.id.tv_title, the same ID SignUpOfficeActivityBinding looks up, rather than
            // the R.id.tvTitle used by SentenceLanguageBinding.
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

            id = R.id.txtNamaSpot;
            TextView txtNamaSpot = rootView.findViewById(id);
            if (txtNamaSpot == null) {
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

            // Last of the eleven lookups. Passing it means every required view exists under this
            // root.
            id = R.id.txtTanggalLaporan;
            TextView txtTanggalLaporan = rootView.findViewById(id);
            if (txtTanggalLaporan == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the layout root has another
            // type.
            return new SiteReportedDetailDialogBinding((RelativeLayout) rootView, flImg, imgProfile,
                    tvTitle, txtEmail, txtKeteranganSpot, txtKeteranganUser, txtNamaSpot,
                    txtNoAntrean, txtQueuedIn, txtTanggalAntre, txtTanggalLaporan);
        }
        // Converts the failed numeric ID to its package:type/entry name, for example
        // weldevik.speedq:id/txtEmail, and throws NullPointerException with that name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
