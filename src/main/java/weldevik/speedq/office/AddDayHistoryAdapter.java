/*
 * Feeds a RecyclerView with a counter's or site's day history, one row per day with its date, open
 * and close time and, for a counter, its queue limit. While loading is allowed, one extra loading
 * row sits after the last item. getItemCount and getItemViewType agree on that row's position.
 * setAllowLoading is how the owner ends loading and hands over the final list.
 */
package weldevik.speedq.office;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.model.OptDayModel;
import weldevik.speedq.utils.time.StaticTime;

import java.util.ArrayList;

public class AddDayHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<OptDayModel> listData;
    private boolean allowLoading = true;
    /**
     * A zero counterId hides the limit section in every row; any other value shows it.
     */
    int counterId;

    public AddDayHistoryAdapter(Context context, ArrayList<OptDayModel> listData, int counterId) {
        this.context = context;
        this.listData = listData;
        this.counterId = counterId;
    }

    /**
     * Posts to the main looper so it can be called from a network callback. The list is replaced
     * only when loading is turned off; with allow true, the passed list is ignored and only the
     * footer comes back.
     */
    void setAllowLoading(final boolean allow, final ArrayList<OptDayModel> listData) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                allowLoading = allow;
                if (!allowLoading) {
                    AddDayHistoryAdapter.this.listData = listData;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a day row and type 0 the loading footer, matching getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_add_day_history, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_adapter, parent, false);
            return new ViewLoading(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            OptDayModel model = listData.get(i);

            // Turns the stored dd-MM-yyyy date into a weekday, day, short month and year form, and
            // trims both times from HH:mm:ss to HH:mm.
            String dateStr = StaticTime.formatDateFromString("dd-MM-yyyy", "EEEE, d MMM yyyy", model.DATE);
            holder.tvDate.setText(dateStr);
            String timeOpen = StaticTime.formatDateFromString("HH:mm:ss", "HH:mm", model.TIME_OPEN);
            String timeClose = StaticTime.formatDateFromString("HH:mm:ss", "HH:mm", model.TIME_CLOSE);
            String timeStr = timeOpen + " - " + timeClose;
            holder.tvTime.setText(timeStr);

            if (counterId != 0) {
                holder.layLimit.setVisibility(View.VISIBLE);
                String limitStr;
                // A LIMIT_Q of 0 means no cap and shows the no_limit text instead of a number.
                if (model.LIMIT_Q == 0) {
                    limitStr = context.getString(R.string.no_limit);
                } else {
                    limitStr = String.valueOf(model.LIMIT_Q);
                }
                holder.tvLimit.setText(limitStr);
            } else {
                holder.layLimit.setVisibility(View.GONE);
            }
        } else {
            ((ViewLoading) viewHolder).pb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one row: with 10 days and loading allowed the count is 11, with the
        // footer at position 10.
        if (allowLoading) {
            return listData.size() + 1;
        } else {
            return listData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the data, and only while loading is allowed, becomes the
        // footer.
        return allowLoading && position == listData.size() ? 0 : 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvTime, tvLimit;
        LinearLayout layLimit;

        public ViewHolder(View v) {
            super(v);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvLimit = (TextView) v.findViewById(R.id.tv_limit_num);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            layLimit = (LinearLayout) v.findViewById(R.id.lay_limit);
        }
    }

    static class ViewLoading extends RecyclerView.ViewHolder {
        ProgressBar pb;

        ViewLoading(View itemView) {
            super(itemView);
            pb = (ProgressBar) itemView.findViewById(R.id.loader);
        }
    }

}
