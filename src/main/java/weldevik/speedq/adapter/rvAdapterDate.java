/*
 * Shows one row per AdapterDate with its day, day name, month, opening hours, queue and capacity,
 * and opens QueueList for the tapped date. Each bind parses the item's getTgl text as
 * year-month-day into a Calendar shared by all binds, then formats it to pick out the day name and
 * month words. The capacity text, its divider and the time container are shown or hidden from the
 * item's status and capacity values.
 */
package weldevik.speedq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.QueueList;
import weldevik.speedq.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class rvAdapterDate extends RecyclerView.Adapter<rvAdapterDate.ViewHolder> {
    /**
     * Without an explicit locale, the day and month names follow the device's default locale. In
     * the formatted output, word 0 is the day name and word 2 is the month.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy");
    private final int spotId;
    /**
     * One Calendar is reused across binds; each bind sets only year, month and day before
     * formatting.
     */
    private final Calendar calendar1 = Calendar.getInstance();
    private final Context ctx;
    private final List<AdapterDate> dateData;

    public rvAdapterDate(Context mContext, List<AdapterDate> date, int id_spot) {
        ctx = mContext;
        spotId = id_spot;
        dateData = date;
    }

    @NonNull
    @Override
    public rvAdapterDate.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_date_antre, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull rvAdapterDate.ViewHolder holder, final int position) {
        final AdapterDate ad = dateData.get(position);
        String NameHari;
        // getTgl must not return null and is read as year-month-day parts separated by "-".
        String[] dp = ad.getTgl().split("-");

        // Text with fewer than three parts leaves the day, day name and month views unset by this
        // bind.
        if (dp.length >= 3) {
            calendar1.set(Calendar.YEAR, Integer.parseInt(dp[0]));
            // Calendar months start at 0, so a text month of 3 is stored as 2.
            calendar1.set(Calendar.MONTH, Integer.parseInt(dp[1]) - 1);
            calendar1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dp[2]));
            holder.tvDay.setText(dp[2]);
            NameHari = dateFormat.format(calendar1.getTime());
            String[] nd = NameHari.split(" ");
            holder.tvDayName.setText(nd[0]);
            holder.tvMonth.setText(nd[2]);
        }

        String open = ad.getBuka() + " - " + ad.getTutup();
        holder.tvOpen.setText(open);

        holder.tvQueue.setText(ad.getQueue());

        // A capacity of "0" or a status of 0 hides the capacity text and its divider. Status 0
        // also hides the time container below.
        if (ad.getCapacity().equals("0") || ad.getStatus() == 0) {
            holder.pembatas.setVisibility(View.GONE);
            holder.tvCapacity.setVisibility(View.GONE);
        } else {
            holder.pembatas.setVisibility(View.VISIBLE);
            holder.tvCapacity.setVisibility(View.VISIBLE);
            holder.tvCapacity.setText(ad.getCapacity());

        }

        if (ad.getStatus() == 0){
            holder.timeContainer.setVisibility(View.GONE);
        } else {
            holder.timeContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dateData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDay, tvDayName, tvMonth, tvQueue, tvCapacity, tvOpen;
        final LinearLayout timeContainer;
        final View pembatas;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOpen = itemView.findViewById(R.id.tv_open);
            pembatas = itemView.findViewById(R.id.pembatas);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvDayName = itemView.findViewById(R.id.tv_day_name);
            tvQueue = itemView.findViewById(R.id.tv_queue);
            tvCapacity = itemView.findViewById(R.id.tv_capacity);
            timeContainer = itemView.findViewById(R.id.time_container);

            // The position is read at tap time with getBindingAdapterPosition, so the tapped row's
            // current item is used. QueueList receives the spot id, the date text and an empty
            // type_counter.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, QueueList.class);
                    intent.putExtra("id_spot", spotId);
                    intent.putExtra("date", dateData.get(getBindingAdapterPosition()).getTgl());
                    intent.putExtra("type_counter", "");
                    ctx.startActivity(intent);
                }
            });
        }
    }
}
