/*
 * Lists completed queue entries; each row shows the number, email, description and date, plus a
 * fixed completed status text. Tapping a row builds a new detail Dialog and fills its views with
 * the entry at the holder's current position. It then loads the profile image with Glide and shows
 * the dialog. The dialog and its views are held in adapter fields shared by all rows, so each tap
 * replaces the ones from the tap before. dialogContent must run before those fields are written.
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
import weldevik.speedq.dataList.QueueData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class RecyclerAdapterQueueSpot extends RecyclerView.Adapter<RecyclerAdapterQueueSpot.ViewHolder> {


    private final Context context; // Binding Context
    private final List<QueueData> queueDataList;
    private Dialog dialog;
    /**
     * Views of the most recently built detail dialog. They are separate from the row views of the
     * same names in ViewHolder and are null until the first tap.
     */
    private TextView txtEmail, txtKeterangan, txtTanggal, txtNoAntrean;
    private ImageView imgProfile;
    /**
     * Profile image location of the last tapped entry; the http scheme is put in front of it when
     * loading.
     */
    private String urlProfileImage;


    public RecyclerAdapterQueueSpot(Context context, List<QueueData> queueDataList) {

        this.context = context;
        this.queueDataList = queueDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_queue_spot_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        QueueData queueData = queueDataList.get(position);

        // Loaded on every bind and applied to all five row text views.
        Typeface textFont = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica));
        for (TextView textView : new TextView[]{holder.txtNoAntrean, holder.txtEmail, holder.txtKeterangan, holder.txtTanggal, holder.txtStatus}) {

            textView.setTypeface(textFont);
        }

        holder.txtEmail.setText(queueData.getEmail());
        holder.txtNoAntrean.setText(String.valueOf(queueData.getNoAntrean()));
        holder.txtKeterangan.setText(queueData.getKeterangan());
        holder.txtTanggal.setText(queueData.getTanggal());
        // The status text is always the completed string, not a value from the entry.
        holder.txtStatus.setText(context.getString(R.string.completed));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Must come first: it creates the dialog and assigns the view fields that the
                // following lines write into.
                dialogContent();
                // The entry is looked up by the holder's position at tap time, not by the
                // bind-time position argument.
                urlProfileImage = queueDataList.get(holder.getBindingAdapterPosition()).getImageProfile();
                txtEmail.setText(queueDataList.get(holder.getBindingAdapterPosition()).getEmail());
                txtKeterangan.setText(queueDataList.get(holder.getBindingAdapterPosition()).getKeterangan());
                txtTanggal.setText(queueDataList.get(holder.getBindingAdapterPosition()).getTanggal());
                txtNoAntrean.setText(String.valueOf(queueDataList.get(holder.getBindingAdapterPosition()).getNoAntrean()));

                // Glide is tied to the adapter's Context and loads into the imgProfile of the
                // dialog just built.
                Glide.with(context)
                        .load("http://" + urlProfileImage)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the platform's dark background is shown. Returning
                                // true keeps Glide from running its own failure handling on the
                                // target.
                                imgProfile.setImageDrawable(context.getResources().getDrawable(android.R.drawable.screen_background_dark));
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded image into imgProfile
                                // as usual.
                                return false;
                            }
                        })
                        .into(imgProfile);
                dialog.show();
            }
        });
    }

    /**
     * Builds a new Dialog on each call and points the view fields at it. Email and date get the
     * medium face. The inner loop gives description and number the regular helvetica face on each
     * outer pass.
     */
    private void dialogContent() {

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.spot_history_detail_dialog);
        imgProfile = dialog.findViewById(R.id.imgProfile);
        txtEmail = dialog.findViewById(R.id.txtEmail);
        txtKeterangan = dialog.findViewById(R.id.txtKeteranganUser);
        txtTanggal = dialog.findViewById(R.id.txtTanggalAntre);
        txtNoAntrean = dialog.findViewById(R.id.txtNoAntrean);

        // Text Font Style
        Typeface textFontLight = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica));
        Typeface textFontMedium = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica_medium));
        for (TextView textView : new TextView[]{txtEmail, txtTanggal}) {

            for (TextView value : new TextView[]{txtKeterangan, txtNoAntrean}) {

                value.setTypeface(textFontLight);
            }

            textView.setTypeface(textFontMedium);
        }
    }

    @Override
    public int getItemCount() {
        // Not null-checked, so the list given to the constructor must not be null.
        return queueDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtNoAntrean)
        TextView txtNoAntrean;
        @BindView(R.id.tv_date)
        TextView txtTanggal;
        @BindView(R.id.txtEmail)
        TextView txtEmail;
        @BindView(R.id.tv_desc)
        TextView txtKeterangan;
        @BindView(R.id.tv_status)
        TextView txtStatus;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
