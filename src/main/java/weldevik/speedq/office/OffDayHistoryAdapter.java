/*
 * Shows off days in a RecyclerView, each row with a reformatted date and a description, plus an
 * optional trailing progress row while more data is fetched. The caller switches loading on and
 * off through setAllowLoading. That method swaps in a new list when loading stops and refreshes
 * the view, both on the main thread. While loading is on, getItemCount reports one extra position
 * and getItemViewType marks that last position as type 0. onCreateViewHolder and onBindViewHolder
 * turn type 0 into the progress row, and every other position is type 1 and shows list data.
 */
package weldevik.speedq.office;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.model.OptDayModel;
import weldevik.speedq.utils.time.StaticTime;

import java.util.ArrayList;

public class OffDayHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * When true, one extra progress row is appended after the data rows.
     */
    private boolean allowLoading = false;
    /**
     * The fragment passes its own list object, so rows it appends become visible at the next
     * refresh.
     */
    ArrayList<OptDayModel> listData;

    public OffDayHistoryAdapter(Context context, ArrayList<OptDayModel> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * The list is replaced only when loading ends. The change and refresh are posted to the main
     * looper, so they run together after this call returns, on the UI thread.
     */
    void setAllowLoading(final boolean value, final ArrayList<OptDayModel> listItem){
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                allowLoading = value;

                if(!allowLoading){
                    // When loading is switched on, the current list is kept and listItem is
                    // ignored.
                    listData = listItem;
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a data row. Any other type, in practice 0, gets the progress row.
        if(viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_off_day_history, parent, false);
            return new OffDayHistoryAdapter.ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_adapter, parent, false);
            return new ViewLoading(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OffDayHistoryAdapter.ViewHolder) {
            OffDayHistoryAdapter.ViewHolder viewHolder = (OffDayHistoryAdapter.ViewHolder) holder;
            // Only positions below listData.size() are given type 1, so this get stays in range.
            OptDayModel data = listData.get(position);
            // Rewrites a day-month-year string into a weekday, day, short month and year form for
            // display.
            String dateFmt = StaticTime.formatDateFromString("dd-MM-yyyy", "EEEE, d MMM yyyy", data.DATE);
            viewHolder.tvDate.setText(dateFmt);
            viewHolder.tvDesc.setText(data.DESC);

        } else{
            ((ViewLoading)holder).pb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if(allowLoading){
            // Example: 10 items while loading gives 11 positions, the last one at index 10 being
            // the progress row.
            return listData.size() + 1;
        } else {
            return listData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items and loading on, position 10 equals listData.size() and returns 0, while
        // positions 0 to 9 return 1.
        return (allowLoading && position == listData.size()) ? 0 : 1;
    }

    static class ViewLoading extends RecyclerView.ViewHolder {
        ProgressBar pb;

        ViewLoading(View view) {
            super(view);

            pb = view.findViewById(R.id.loader);
            // Hidden at creation. onBindViewHolder makes it visible when the row is bound.
            pb.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvDate, tvDesc;

        public ViewHolder(View v) {
            super (v);

            tvDate = v.findViewById(R.id.tv_date);
            tvDesc = v.findViewById(R.id.tv_desc);
        }
    }
}
