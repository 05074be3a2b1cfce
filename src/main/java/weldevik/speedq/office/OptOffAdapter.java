/*
 * Lists day entries as rows showing a formatted date and a description, with an optional delete
 * icon. When withManage is set, tapping the icon builds an AlertDialog whose message and buttons
 * depend on the counter ID reported by the first fragment of the host OfficeOffDayMain. Delete
 * calls that fragment's deleteItem with mode 0. When the counter ID is zero, an extra delete-all
 * button calls it with mode 1. The fragment carries out the removal, and the adapter only reads
 * listData.
 */
package weldevik.speedq.office;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.model.OptDayModel;
import weldevik.speedq.utils.time.StaticTime;

import java.util.ArrayList;

public class OptOffAdapter extends RecyclerView.Adapter<OptOffAdapter.ViewHolder> {

    Context context;
    ArrayList<OptDayModel> listData;
    /**
     * When true, rows show a delete icon that opens the delete dialog.
     */
    boolean withManage;

    public OptOffAdapter(Context context, ArrayList<OptDayModel> listData, boolean withManage) {
        this.context = context;
        this.listData = listData;
        this.withManage = withManage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_off_day,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OptDayModel d=listData.get(position);


        // Turns a stored "dd-MM-yyyy" date into a weekday form for display, while the dialog
        // messages below still quote the raw d.DATE.
        String cDate=StaticTime.formatDateFromString("dd-MM-yyyy","EEEE, d MMM yyyy",d.DATE);

        holder.tvDate.setText(cDate);
        holder.tvDesc.setText(d.DESC);

        if(withManage){
            // Resolved once per bind and captured by the listeners. context must be an
            // OfficeOffDayMain whose page 0 is an OffDayOptFragment, otherwise the cast throws
            // ClassCastException.
            Fragment fragment = ((OfficeOffDayMain)context).getCurAdapter().getItem(0);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg;
                    // The counter ID is read at click time, so the message reflects the fragment's
                    // current selection and not its value when the row was bound.
                    if(((OffDayOptFragment)fragment).getCounterID()==0){
                        msg=context.getString(R.string.delete_day_info,d.DATE);
                    }else {
                        msg=context.getString(R.string.delete_day_info2,d.DATE);
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.warning));
                    builder.setMessage(msg);

                    // Cancel only closes the dialog.
                    builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // The dialog is dismissed before deleteItem runs, and mode 0 is passed for the
                    // plain delete.
                    builder.setPositiveButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            ((OffDayOptFragment)fragment).deleteItem(d,0);
                        }
                    });

                    // Deleting across all counters is only offered from the office-wide view
                    if(((OffDayOptFragment)fragment).getCounterID()==0){
                        // Mode 1 is the delete-all variant and is reachable only while the counter
                        // ID is zero.
                        builder.setNeutralButton(context.getString(R.string.delete_all), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                ((OffDayOptFragment)fragment).deleteItem(d,1);
                            }
                        });
                    }

                    // The dialog is rebuilt on every tap, so its buttons always match the counter
                    // ID at that moment.
                    builder.create().show();
                }
            });
        }else {
            holder.ivDelete.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds the date, description and delete views found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate,tvDesc;
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tv_date);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            ivDelete= itemView.findViewById(R.id.iv_delete);
        }
    }
}
