/*
 * Lists reported users; each row shows the queue number, email, user description and queue date.
 * Tapping a row builds a new styled detail Dialog. It fills the dialog with that entry's spot and
 * user descriptions, queue and report dates and number, loads the profile image with Glide and
 * shows the dialog. The dialog and its views are adapter fields shared by all rows and are
 * replaced on each tap. getDialogContent has to run before they are written.
 */
package weldevik.speedq.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.dataList.ReportedUserData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class RecyclerAdapterReportedUser extends RecyclerView.Adapter<RecyclerAdapterReportedUser.ViewHolder> {

    private final Context context; // Binding Context
    private final List<ReportedUserData> reportedUserDataList;
    private Dialog dialog;
    /**
     * Views of the latest detail dialog. They are separate from the row views of the same names in
     * ViewHolder and are null until the first tap.
     */
    private TextView
            txtNoAntrean, txtEmail, txtKeteranganSpot, txtKeteranganUser, txtTanggalLaporan, txtTanggalAntre;
    private ImageView imgProfile;
    /**
     * Profile image location of the last tapped entry; the http scheme is put in front of it when
     * loading.
     */
    private String imageProfileUrl;

    public RecyclerAdapterReportedUser(Context context, List<ReportedUserData> reportedUserDataList) {

        this.context = context;
        this.reportedUserDataList = reportedUserDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_reported_user_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        ReportedUserData reportedUserData = reportedUserDataList.get(position);

        Typeface textFont = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica));
        for (TextView textView : new TextView[]{holder.txtNoAntrean, holder.txtEmail, holder.txtKeteranganUser, holder.txtTanggal}) {

            textView.setTypeface(textFont);
        }

        // The number is read through the holder's binding position, while the other fields use the
        // entry taken from the position argument.
        holder.txtNoAntrean.setText(String.valueOf(reportedUserDataList.get(holder.getBindingAdapterPosition()).getNoAntrean()));
        holder.txtEmail.setText(reportedUserData.getEmail());
        holder.txtKeteranganUser.setText(reportedUserData.getKeteranganUser());
        holder.txtTanggal.setText(reportedUserData.getTanggalAntri());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Creates the dialog and assigns the view fields written by the next lines, so it
                // must come first.
                getDialogContent();
                // Every lookup uses the holder's position at tap time rather than the position it
                // was bound with.
                imageProfileUrl = reportedUserDataList.get(holder.getBindingAdapterPosition()).getImageProfile();
                txtNoAntrean.setText(String.valueOf(reportedUserDataList.get(holder.getBindingAdapterPosition()).getNoAntrean()));
                txtEmail.setText(reportedUserDataList.get(holder.getBindingAdapterPosition()).getEmail());
                txtKeteranganSpot.setText(reportedUserDataList.get(holder.getBindingAdapterPosition()).getKeteranganSpot());
                txtKeteranganUser.setText(reportedUserDataList.get(holder.getBindingAdapterPosition()).getKeteranganUser());
                txtTanggalAntre.setText(reportedUserDataList.get(holder.getBindingAdapterPosition()).getTanggalAntri());
                txtTanggalLaporan.setText(reportedUserDataList.get(holder.getBindingAdapterPosition()).getTanggalLaporan());

                // Glide is tied to the adapter's Context and loads into the imgProfile of the
                // dialog just built.
                Glide.with(context)
                        .load("http://" + imageProfileUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure a platform dark background is shown. Returning true
                                // stops Glide from replacing it with its own error drawable.
                                imgProfile.setImageDrawable(context.getResources().getDrawable(android.R.drawable.screen_background_dark));
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // False lets Glide set the loaded drawable on imgProfile itself.
                                return false;
                            }
                        })
                        .into(imgProfile);
                dialog.show();
            }
        });
    }

    private void getDialogContent() {

        // A new Dialog in dialogStyle is built on every tap; a touch outside it closes it.
        dialog = new Dialog(context, R.style.dialogStyle);
        dialog.setContentView(R.layout.spot_reported_detail_dialog);
        dialog.setCanceledOnTouchOutside(true);
        // The title and queued-in label are only styled, never filled, so they stay local.
        TextView txtTitle = dialog.findViewById(R.id.tv_title);
        TextView txtQueuedIn = dialog.findViewById(R.id.txtQueuedIn);
        txtEmail = dialog.findViewById(R.id.txtEmail);
        txtKeteranganSpot = dialog.findViewById(R.id.txtKeteranganSpot);
        txtKeteranganUser = dialog.findViewById(R.id.txtKeteranganUser);
        txtNoAntrean = dialog.findViewById(R.id.txtNoAntrean);
        txtTanggalAntre = dialog.findViewById(R.id.txtTanggalAntre);
        txtTanggalLaporan = dialog.findViewById(R.id.txtTanggalLaporan);
        imgProfile = dialog.findViewById(R.id.imgProfile);

        // Text Font Style; the medium font is applied last, so txtEmail ends up medium
        Typeface textFontRegular = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica));
        Typeface textFontMedium = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica_medium));
        // Title, number and report date end up with the regular face. On each of the four outer
        // passes, the inner loop applies medium to its entries again; txtTanggalAntre appears in
        // it twice.
        for (TextView textView : new TextView[]{txtTitle, txtEmail, txtNoAntrean, txtTanggalLaporan}) {

            textView.setTypeface(textFontRegular);

            for (TextView value : new TextView[]{txtQueuedIn, txtKeteranganSpot, txtKeteranganUser, txtEmail, txtTanggalAntre, txtTanggalAntre}) {

                value.setTypeface(textFontMedium);
            }
        }
    }

    @Override
    public int getItemCount() {

        // The list must not be null; its size is the row count.
        return reportedUserDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_queue_number)
        TextView txtNoAntrean;
        @BindView(R.id.txtEmail)
        TextView txtEmail;
        @BindView(R.id.txtKeteranganUser)
        TextView txtKeteranganUser;
        @BindView(R.id.tv_date)
        TextView txtTanggal;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }
}
