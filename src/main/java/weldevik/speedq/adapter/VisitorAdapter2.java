/*
 * Shows visitors as rows and can add a trailing loading row while more data is fetched. setLoading
 * toggles that mode on the main thread. While it is on, getItemCount reports one extra position,
 * and getItemViewType gives that last position type 0, so onCreateViewHolder builds the
 * progress-bar holder for it. When loading ends, the list passed in replaces the current one.
 * Tapping a row opens the visitor popup in MainActivity. A long press saves the visitor as a
 * device contact if contact access is permitted.
 */
package weldevik.speedq.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.model.VisitorModel;
import weldevik.speedq.utils.Misc;

import com.squareup.picasso.Picasso;

import java.util.List;

public class VisitorAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VisitorModel> dataList;
    private Context context;
    /**
     * Shared by getItemCount and getItemViewType to decide whether the extra footer position
     * exists.
     */
    private boolean isLoading = false;

    public VisitorAdapter2(Context context, List<VisitorModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * When isLoading is true the list argument is ignored and only the footer is added. For
     * example, with 10 visitors, setLoading(true, x) gives 11 positions with the loading row at
     * position 10. setLoading(false, newList) then swaps in newList and removes the footer.
     */
    public void setLoading(boolean isLoading, List<VisitorModel> dataList) {
        // notifyDataSetChanged must run on the main thread. Posting lets callers on other threads
        // use this method; the fields change together with the notification on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                VisitorAdapter2.this.isLoading = isLoading;
                if (!isLoading) {
                    VisitorAdapter2.this.dataList = dataList;
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type 1 is a visitor row and any other type, in practice 0, is the loading footer.
        if (type == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_user_list2, parent, false);
            return new MyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_adapter, parent, false);
            return new ViewLoading(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {
            String initial = dataList.get(position).getNama().trim().substring(0, 1).toUpperCase();
            ((MyHolder) holder).tvInitial.setText(initial);
            // The initial's background is tinted with the model's COLOR value through
            // Misc.setTextViewBgColor.
            Misc.setTextViewBgColor(((MyHolder) holder).tvInitial, dataList.get(position).COLOR);
            ((MyHolder) holder).name.setText(dataList.get(position).getNama());
            ((MyHolder) holder).status.setText(dataList.get(position).getWaNumber());
            Picasso.get()
                    .load(dataList.get(position).getImageProfile())
                    .centerCrop().fit()
                    .into(((MyHolder) holder).ivPhoto);
        } else {
            ((ViewLoading) holder).pb.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the footer can sit at position dataList.size(), because list indices stop one below
        // it.
        if (isLoading && position == dataList.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return isLoading ? dataList.size() + 1 : dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvInitial, name, status, tvCount, tvCountText;
        ImageView ivPhoto;


        MyHolder(View itemView) {
            super(itemView);
            tvInitial = itemView.findViewById(R.id.tv_initial_user);
            ivPhoto = itemView.findViewById(R.id.iv_user);
            name = itemView.findViewById(R.id.tv_name);
            status = itemView.findViewById(R.id.tv_status);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvCountText = itemView.findViewById(R.id.tv_count_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getBindingAdapterPosition();
                    // NO_POSITION is returned when the row is being removed or the data was just
                    // changed, so the click is dropped instead of indexing the list.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ((MainActivity) context).openPopupVisitor(dataList.get(pos), pos);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Contact saving runs only when the device Misc helper reports that access is
                    // permitted; otherwise a toast explains the refusal.
                    if (weldevik.speedq.utils.device.Misc.isPemitedContact(context)) {
                        VisitorModel visitorModel = dataList.get(getBindingAdapterPosition());
                        weldevik.speedq.utils.device.Misc.addAsContactConfirmed(context, visitorModel.getNama(), visitorModel.getWaNumber(), visitorModel.getEmail());
                    } else {
                        Toast.makeText(context, context.getString(R.string.access_not_permitted), Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire for the same gesture.
                    return true;
                }
            });
            changeFont();

        }

        private void changeFont() {
            Typeface font = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica));
            TextView[] tv = {name, status};
            for (int i = 0; i < tv.length; i++) {
                tv[i].setTypeface(font);
            }
        }


    }

    /**
     * It is static because it reads nothing from the adapter. The progress bar is made visible
     * here and again on each bind.
     */
    static class ViewLoading extends RecyclerView.ViewHolder {
        ProgressBar pb;

        ViewLoading(View itemView) {
            super(itemView);
            pb = itemView.findViewById(R.id.loader);
            pb.setVisibility(View.VISIBLE);
        }
    }
}
