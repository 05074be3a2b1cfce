/*
 * Shows a list of counters, with an optional loading row after the last counter. setLoading turns
 * that row on or off on the main thread. When it turns the row off, it also swaps in the new list,
 * and then all rows are redrawn. getItemCount and getItemViewType both read the same flag, so the
 * extra row is always the one just past the last counter. A tap on a counter row packs that
 * counter's fields into an Intent and hands it to the hosting MainActivity.
 */
package weldevik.speedq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.counter.CounterDetail;
import weldevik.speedq.model.CounterObject;
import weldevik.speedq.session.SharePrefMan;
import weldevik.speedq.utils.Misc;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterCounter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows read from this list. setLoading(false, list) replaces it with the caller's list by
     * reference.
     */
    private ArrayList<CounterObject> dataCounter;
    private final Context ctx;
    /**
     * While true, one extra loading row is counted after the counters.
     */
    private boolean isLoading = false;

    public AdapterCounter2(Context ctx, ArrayList<CounterObject> result) {
        this.ctx = ctx;
        this.dataCounter = result;
    }


    public void setLoading(final boolean isLoading, final ArrayList<CounterObject> counterObjects) {
        // Posting to the main looper lets callers use this from any thread, while the flag, the
        // list and the notify change together on the UI thread. While loading is true,
        // counterObjects is ignored and the current list is kept.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdapterCounter2.this.isLoading = isLoading;
                if (!isLoading) AdapterCounter2.this.dataCounter = counterObjects;
                AdapterCounter2.this.notifyDataSetChanged();
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a counter row. Any other type, which is only 0 from getItemViewType, is the
        // loading row.
        if (viewType == 1) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.counter_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(ctx).inflate(R.layout.loading_adapter, parent, false);
            return new ViewLoading(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.tvInitial.setText(dataCounter.get(i).getINITIAL());
            Misc.setTextViewBgColor(holder.tvInitial, dataCounter.get(i).COLOR);
            holder.namecounter.setText(dataCounter.get(i).getCOUNTER_NAME());
            holder.tvPerson.setText(dataCounter.get(i).PERSON_NAME);
            String urlImg = dataCounter.get(i).getIMAGE_PATH();
            // An empty path clears the image instead of loading one. The path must not be null,
            // since equals is called on it.
            if (!urlImg.equals("")) {
                Picasso.get().load(urlImg).into(holder.ivCounter, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed load logs the message and clears the image.
                        Log.e("error thumbnail", e.getMessage());
                        ((ViewHolder) viewHolder).ivCounter.setImageBitmap(null);
                    }
                });
            } else {
                holder.ivCounter.setImageBitmap(null);
            }
        } else {
            ViewLoading holder = (ViewLoading) viewHolder;
            holder.pb.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        // For example, 4 counters with loading on give 5 rows, and the extra row sits at position
        // 4.
        return isLoading ? dataCounter.size() + 1 : dataCounter.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row is type 0 only when loading and at position dataCounter.size(). Every
        // other position is a counter row, type 1.
        return (isLoading && position == dataCounter.size()) ? 0 : 1;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvInitial;
        private final CircleImageView ivCounter;
        TextView tvPerson;
        private final TextView namecounter;

        ViewHolder(@NonNull View v) {
            super(v);
            tvInitial = v.findViewById(R.id.tv_initial_counter);
            ivCounter = v.findViewById(R.id.iv_counter);
            tvPerson = v.findViewById(R.id.tv_person);
            namecounter = v.findViewById(R.id.tv_counter);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time. NO_POSITION, which
                    // comes while the row is not bound to the adapter, is ignored.
                    int pos = getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) openDetailCounter(pos);
                }
            });


        }
    }


    /**
     * ctx must be a MainActivity or the cast below fails. The call name is stored under both
     * "callName" and "call_name_custom".
     */
    private void openDetailCounter(int pos) {
        Intent intent = new Intent(ctx, CounterDetail.class);
        Bundle bundle = new Bundle();
        bundle.putString("callName", dataCounter.get(pos).getCallName());
        bundle.putString("initial", dataCounter.get(pos).getINITIAL());
        bundle.putInt("counter_display", dataCounter.get(pos).getDisplaySetting());
        bundle.putString("call_name_custom", dataCounter.get(pos).getCallName());
        bundle.putInt("spotId", dataCounter.get(pos).getCOUNTER_ID());
        bundle.putString(SharePrefMan.COUNTER_NAME, dataCounter.get(pos).getCOUNTER_NAME());
        bundle.putInt("limitQ", dataCounter.get(pos).getBatas());
        bundle.putString("desc", dataCounter.get(pos).getDescription());
        bundle.putString("personName", dataCounter.get(pos).PERSON_NAME);
        bundle.putString("infoReq", dataCounter.get(pos).getInfo());
        bundle.putString("image", dataCounter.get(pos).getIMAGE_PATH());
        bundle.putInt("color", dataCounter.get(pos).COLOR);
        intent.putExtras(bundle);
        ((MainActivity) ctx).openDetailCounter(intent);
    }


    /**
     * Holder for the loading row. Binding only makes its progress bar visible.
     */
    static class ViewLoading extends RecyclerView.ViewHolder {
        ProgressBar pb;

        ViewLoading(@NonNull View itemView) {
            super(itemView);
            pb = itemView.findViewById(R.id.loader);
        }
    }


}
