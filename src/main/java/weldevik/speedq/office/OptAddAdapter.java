/*
 * Shows scheduled operating days as list rows, each with a formatted date, open and close times,
 * an optional queue limit and an optional delete icon. The counterId given at construction picks
 * the row layout: nonzero adds the limit column with stacked labels, zero hides it and lays labels
 * out side by side. manageAble decides whether the delete icon appears. A confirmed delete passes
 * the row's model to the host activity's first fragment, and this adapter never edits listData
 * itself.
 */
package weldevik.speedq.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.model.OptDayModel;
import weldevik.speedq.utils.dialog.CommonPopup;
import weldevik.speedq.utils.time.StaticTime;

import java.util.ArrayList;

public class OptAddAdapter extends RecyclerView.Adapter<OptAddAdapter.ViewHolder> {

    Context context;
    ArrayList<OptDayModel> listData;
    /**
     * When true, each row shows a delete icon that opens a confirmation popup.
     */
    boolean manageAble;
    /**
     * Zero selects the office-wide row layout, and any other value selects the counter layout with
     * a limit column.
     */
    int counterId;

    public OptAddAdapter(Context context, ArrayList<OptDayModel> listData, int counterId, boolean manageAble) {
        this.context = context;
        this.listData = listData;
        this.counterId = counterId;
        this.manageAble = manageAble;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_add_day,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OptDayModel d =listData.get(position);

        // Final because the delete listener captures it to name the day in the confirmation
        // message.
        final String cDate=StaticTime.formatDateFromString("dd-MM-yyyy","EEEE, d MMM yyyy",d.DATE);

        holder.tvDate.setText(cDate);

        String open;
        // Drops the seconds from stored times, so "08:30:00" is shown as "08:30".
        open=StaticTime.formatDateFromString("HH:mm:ss","HH:mm",d.TIME_OPEN);

        String close;
        close=StaticTime.formatDateFromString("HH:mm:ss","HH:mm",d.TIME_CLOSE);

        holder.tvClose.setText(close);
        holder.tvOpen.setText(open);

        // A counter-specific schedule also shows the queue limit column
        if(counterId!=0){
            // Three weighted columns (open, close, limit) share the row, with each label stacked
            // above its value.
            holder.container.setWeightSum(3.0f);
            holder.layLimit.setVisibility(View.VISIBLE);
            holder.layOpen.setOrientation(LinearLayout.VERTICAL);
            holder.layClose.setOrientation(LinearLayout.VERTICAL);

            // A limit of 0 is shown as "-", so 0 means no limit was set, while 25 is shown as
            // "25".
            String lLimit="-";
            if(d.LIMIT_Q!=0){
                lLimit=String.valueOf(d.LIMIT_Q);
            }
            holder.tvLimit.setText(lLimit);
        }else {
            // Only open and close share the row here, so the weight sum drops to 2 and the limit
            // column is removed from layout.
            holder.container.setWeightSum(2.0f);
            holder.layOpen.setOrientation(LinearLayout.HORIZONTAL);
            holder.layClose.setOrientation(LinearLayout.HORIZONTAL);
            holder.layLimit.setVisibility(View.GONE);
        }

        if(manageAble){
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling closes the popup with no other effect, and only OK leads to
                    // deletion.
                    CommonPopup.customConfirmPopup(
                            context,
                            context.getString(R.string.are_you_sure),
                            context.getString(R.string.delete_info,cDate),
                            context.getString(R.string.ok),
                            new CommonPopup.OnOk() {
                                // context must be an OfficeAddDayMain whose adapter's page 0 is an
                                // AddDayOptFragment, or these casts throw ClassCastException. The
                                // fragment's deleteData receives the bound model, and any refresh
                                // of this list depends on that fragment.
                                @Override
                                public void onOk() {
                                    ((AddDayOptFragment)((OfficeAddDayMain)context).getCurAdapter().getItem(0)).deleteData(d);
                                }
                            },
                            context.getString(R.string.cancel),
                            new CommonPopup.OnClose() {
                                @Override
                                public void onClose() {

                                }
                            }
                    );
                }
            });
        }else {
            // Without management rights the icon is removed from layout, so the row cannot start a
            // delete.
            holder.ivDelete.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows listData directly, so changes to that list show only after the
        // adapter is notified.
        return listData.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding a recycled row needs no further
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container,layLimit,layOpen,layClose;
        TextView tvDate,tvLimit,tvOpen,tvClose;
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            layLimit = itemView.findViewById(R.id.lay_limit);
            tvLimit = itemView.findViewById(R.id.tv_limit_num);
            tvDate = itemView.findViewById(R.id.tv_date);
            layOpen = itemView.findViewById(R.id.lay_open);
            layClose = itemView.findViewById(R.id.lay_close);
            tvOpen = itemView.findViewById(R.id.tv_open);
            tvClose = itemView.findViewById(R.id.tv_close);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
