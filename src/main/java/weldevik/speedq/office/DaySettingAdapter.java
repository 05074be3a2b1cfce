/*
 * Binds a list of DaySettingModel entries to rows showing the day name, opening and closing times,
 * an on/off switch and, in counter mode, a queue limit. The context must be an
 * OfficeOperationalDay; the adapter casts it to get day names and to open the edit screen for a
 * row.
 */
package weldevik.speedq.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.model.DaySettingModel;

import java.util.ArrayList;

public class DaySettingAdapter extends RecyclerView.Adapter<DaySettingAdapter.ViewHolder> {

    ArrayList<DaySettingModel> listData;
    Context context;
    int author;
    int counterId;
    /**
     * When false, row taps do nothing, so the days are read-only.
     */
    boolean manageAble;

    public DaySettingAdapter(Context c, ArrayList<DaySettingModel> d, int author, int counterId, boolean manageAble){
        this.context = c;
        this.listData = d;
        this.author = author;
        this.counterId = counterId;
        this.manageAble = manageAble;
    }

    @Override
    public DaySettingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_day_setting, parent, false);
        return new DaySettingAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DaySettingAdapter.ViewHolder holder, int position) {
        DaySettingModel st = listData.get(position);
        // The cast requires the context to be an OfficeOperationalDay, or the tap throws a
        // ClassCastException.
        holder.laySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(manageAble) {
                    ((OfficeOperationalDay) context).editDaySetting(st);
                }
            }
        });
        holder.tvOpen.setText(st.TIME_OPEN);
        holder.tvClose.setText(st.TIME_CLOSE);
        // The day name comes from the row position, not the model, so listData must be in the same
        // order that getDayName indexes.
        holder.tvDay.setText(((OfficeOperationalDay) context).getDayName(position).toUpperCase());
        holder.swDay.setChecked(st.IS_ON);
        // The first touch makes the switch non-clickable, and returning false leaves the event
        // unconsumed. After that, the switch shows only st.IS_ON as set above.
        holder.swDay.setOnTouchListener(new View.OnTouchListener() { // disable switch from clicking
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                holder.swDay.setClickable(false);
                return false;
            }
        });
        // Both branches set the weight, orientation and limit visibility because row views are
        // recycled between positions. Counter mode uses three columns with stacked times; office
        // mode uses two with inline times.
        if(counterId != 0){
            holder.container.setWeightSum(3f);
            holder.layLimit.setVisibility(View.VISIBLE);
            holder.layOpen.setOrientation(LinearLayout.VERTICAL);
            holder.layClose.setOrientation(LinearLayout.VERTICAL);
            // check if have a limit
            holder.tvLimitQ.setText(st.Q_LIMIT == 0 ? "-" : ""+st.Q_LIMIT);
        }else{
            holder.container.setWeightSum(2f);
            holder.layOpen.setOrientation(LinearLayout.HORIZONTAL);
            holder.layClose.setOrientation(LinearLayout.HORIZONTAL);
            holder.layLimit.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row uses the single item_day_setting layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout container;
        LinearLayout layDay;
        LinearLayout layOpen;
        LinearLayout layClose;
        LinearLayout layLimit;
        LinearLayout laySetting;
        TextView tvDay;
        TextView tvOpen;
        TextView tvClose;
        TextView tvLimitQ;
        Switch swDay;

        public ViewHolder(View v){
            super(v);
            container = v.findViewById(R.id.container);
            layClose = v.findViewById(R.id.lay_close);
            layOpen = v.findViewById(R.id.lay_open);
            layDay = v.findViewById(R.id.lay_day);
            swDay = v.findViewById(R.id.sw_day);
            tvDay = v.findViewById(R.id.tv_day);
            tvOpen = v.findViewById(R.id.tv_open);
            tvClose = v.findViewById(R.id.tv_close);
            tvLimitQ = v.findViewById(R.id.tv_limit_num);
            layLimit = v.findViewById(R.id.lay_limit);
            laySetting = v.findViewById(R.id.lay_setting);
        }
    }
}
