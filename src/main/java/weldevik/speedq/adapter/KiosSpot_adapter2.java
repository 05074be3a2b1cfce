/*
 * RecyclerView version of the kiosk counter grid. Each card shows the counter name, description,
 * initial on a random light background, an image loaded by Picasso and, unless the hosting
 * KiosSelectSpot reports forward status, a count of more queues. A tap on a card reports its
 * position back to KiosSelectSpot through onSpotSelected.
 */
package weldevik.speedq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.kiosk.KiosSelectSpot;
import weldevik.speedq.model.CounterObject;
import weldevik.speedq.utils.LanguageManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class KiosSpot_adapter2 extends RecyclerView.Adapter<KiosSpot_adapter2.ViewHolder> {

    private final Context context;
    private final ArrayList<CounterObject> spot;
    /**
     * Read once in the constructor. When the language is "in", the queue suffix is "Antrian",
     * otherwise "More".
     */
    private final boolean isLangIndo;

    public KiosSpot_adapter2(Context context, ArrayList<CounterObject> spot) {
        this.context = context;
        this.spot = spot;
        LanguageManager langMan = new LanguageManager(context);
        isLangIndo = langMan.getLanguage().equals("in");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid0_item_kios, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The typeface is built from the asset named by the helvetica string resource on each
        // bind. It is then set on all four texts.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), ((context.getString(R.string.helvetica))));
        TextView[] tv = {holder.name, holder.tvInitial, holder.desc, holder.tvMoreQueues};
        for (TextView textView : tv) {
            textView.setTypeface(tf);
        }
        // context must be the KiosSelectSpot activity, or this cast fails. When getForwardSts is
        // true, the more-queues text is hidden.
        if (!((KiosSelectSpot) context).getForwardSts()) {
            holder.tvMoreQueues.setText(spot.get(position).getMoreQueues() + " " + (isLangIndo ? "Antrian" : "More"));
        } else {
            holder.tvMoreQueues.setVisibility(View.GONE);
        }
        holder.name.setText(spot.get(position).getCOUNTER_NAME());
        holder.desc.setText(spot.get(position).getDescription());
        holder.tvInitial.setText(spot.get(position).getINITIAL());
        Random random = new Random();
        // Each channel falls in 150 to 255, from nextInt(106) + 150. The color is redrawn on every
        // bind, so it is not stable per counter.
        int c = Color.argb(255, random.nextInt(256 - 150) + 150, random.nextInt(256 - 150) + 150, random.nextInt(256 - 150) + 150);
        holder.tvInitial.setBackgroundColor(c);
        final String imageUrl = spot.get(position).getIMAGE_PATH();
        // An empty path skips the load and clears ivCounter.
        if (!imageUrl.equals(""))
            Picasso.get().load(imageUrl).
                    centerCrop().fit().
                    into(holder.ivCounter, new Callback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load is only logged, and ivCounter keeps its current
                            // content.
                            Log.e("error image:", imageUrl + " " + e.getMessage());

                        }
                    });
        else {
            // Cancelling first keeps an earlier load for this recycled holder from filling the
            // image after it was cleared.
            Picasso.get().cancelRequest(holder.ivCounter);
            holder.ivCounter.setImageDrawable(null);
        }
        // The listener captures the position as it was at bind time. A new listener replaces the
        // old one on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((KiosSelectSpot) context).onSpotSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return spot.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView desc;
        private final TextView tvInitial;
        private final ImageView ivCounter;
        private final TextView tvMoreQueues;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_spot_name_kios);
            desc = itemView.findViewById(R.id.tv_spot_desc_kios);
            tvInitial = itemView.findViewById(R.id.tv_initial_counter);
            ivCounter = itemView.findViewById(R.id.iv_counter);
            tvMoreQueues = itemView.findViewById(R.id.tv_moreQueues);
        }
    }

}
