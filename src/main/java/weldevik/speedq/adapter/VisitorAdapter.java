/*
 * Shows a list of visitors as rows, each with an initial, name and profile photo. The
 * constructor's type code is fixed for the adapter's life, so every row takes the same branch in
 * onBindViewHolder. Type 2 or 3 labels the row and shows its queue number, type 1 marks it
 * blocked, and type 4 hides the status and count. Tapping a row opens the visitor popup in
 * MainActivity, and the button in each row sends a WhatsApp message to that visitor's number.
 */
package weldevik.speedq.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;
import weldevik.speedq.model.VisitorModel;
import weldevik.speedq.utils.WhatsappMessage;

import com.squareup.picasso.Picasso;

import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter<VisitorAdapter.myHolder> {

    private List<VisitorModel> dataList;
    /**
     * Values other than 1 to 4 leave the status and count views as the layout defines them.
     */
    private int type; // 1=blocked, 2=cancel, 3=spam, 4=no status or count

    private Context context;

    public VisitorAdapter(Context context, List<VisitorModel> dataList, int type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_user_list, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(myHolder holder, int position) {
        // The initial is the first character of the trimmed name in upper case, so " anna" gives
        // "A".
        String intial = dataList.get(position).getNama().trim().substring(0, 1).toUpperCase();
        holder.tvInitial.setText(intial);
        holder.name.setText(dataList.get(position).getNama());
        if (type == 2) {
            holder.status.setText("Cancel User");
            holder.tvCount.setText(String.valueOf(dataList.get(position).getNoAntrean()));
            holder.tvCountText.setText("Cancel");
        } else if (type == 3) {
            holder.status.setText("Spam User");
            holder.tvCount.setText(String.valueOf(dataList.get(position).getNoAntrean()));
            holder.tvCountText.setText("Spam");
        } else if (type == 1) {
            holder.status.setText("Blocked");
            // For types 1 and 4 the views are set to GONE and never made visible again. This is
            // consistent only because the type cannot change after construction.
            holder.tvCount.setVisibility(View.GONE);
            holder.tvCountText.setVisibility(View.GONE);
        } else if (type == 4) {
            holder.status.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.GONE);
            holder.tvCountText.setVisibility(View.GONE);
        }
        // Picasso loads the profile image asynchronously and scales it to the ImageView's size, so
        // fit() needs the view to be measured.
        Picasso.get()
                .load(dataList.get(position).getImageProfile())
                .centerCrop().fit()
                .into(holder.ivPhoto);
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every position, so all rows share the single view_user_list
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class myHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvInitial, name, status, tvCount, tvCountText;
        ImageView ivPhoto;
        RelativeLayout waMessageBtn;


        myHolder(View itemView) {
            super(itemView);
            // The view found under this id sends the row's WhatsApp number to
            // WhatsappMessage.doMessaging. The number is read at click time, so the message goes
            // to the row as currently bound.
            waMessageBtn = itemView.findViewById(R.id.btn_delete);
            waMessageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String waNumber = dataList.get(getBindingAdapterPosition()).getWaNumber();
                    Log.e("waNumber:", "" + waNumber);
                    new WhatsappMessage(context).doMessaging(waNumber);

                }
            });
            tvInitial = itemView.findViewById(R.id.tv_initial_user);
            ivPhoto = itemView.findViewById(R.id.iv_user);
            name = itemView.findViewById(R.id.tv_name);
            status = itemView.findViewById(R.id.tv_status);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvCountText = itemView.findViewById(R.id.tv_count_text);
            // Clicks on the whole row go to this holder's onClick, while clicks on the message
            // button are handled by its own listener above.
            itemView.setOnClickListener(this);
            changeFont();
        }

        private void changeFont() {
            // The typeface is loaded from the asset path stored in the helvetica string resource,
            // once for each holder created. Only the name and status views receive it.
            Typeface font = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica));
            TextView[] tv = {name, status};
            for (int i = 0; i < tv.length; i++) {
                tv[i].setTypeface(font);
            }
        }

        @Override
        public void onClick(View v) {
            // Nothing happens when the adapter was built with a context other than MainActivity.
            if (context instanceof MainActivity) {
                ((MainActivity) context).openPopupVisitor(dataList.get(getBindingAdapterPosition()), getBindingAdapterPosition());
            }
        }
    }
}
