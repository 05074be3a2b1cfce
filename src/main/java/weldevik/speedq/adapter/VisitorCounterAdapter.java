/*
 * Feeds a RecyclerView with queue visitor rows built from QueueListModel items, plus one loading
 * footer row while isLoading is true. getItemCount and getItemViewType decide the rows together:
 * view type 2 when the counter type is "11", 1 otherwise, and 0 for the footer position.
 * onCreateViewHolder turns those types into ViewSchool, ViewHolder or ViewLoading, and
 * onBindViewHolder then picks a binding path by holder class. setLoading is the way to swap the
 * list and leave the loading state, and it runs its work on the main thread. Row taps are
 * forwarded to the hosting screen, and only a MainActivity or QueueList host reacts to them.
 */
package weldevik.speedq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.MainActivity;
import weldevik.speedq.QueueList;
import weldevik.speedq.R;
import weldevik.speedq.model.QueueListModel;
import weldevik.speedq.utils.arrays.StaticArray;
import weldevik.speedq.utils.dialog.CommonPopup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VisitorCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * isToday shows the queue number and call area and wires the call listeners; isHistory hides
     * the time estimate. Both are fixed for the adapter's lifetime.
     */
    private final boolean isToday, isHistory;
    /**
     * Starts true, so a new adapter shows the footer row after the initial list until setLoading
     * is called with false.
     */
    private boolean isLoading = true;
    /**
     * Replaced only inside setLoading on the main thread. The click listeners set during binding
     * read this field when tapped, so they see the list that is current at tap time.
     */
    private ArrayList<QueueListModel> dataList;
    /**
     * Set once in the constructor and read only by viewTypeResult.
     */
    boolean isSchool;
    String typeCounter;

    public VisitorCounterAdapter(Context mContext, ArrayList<QueueListModel> mList, boolean today, boolean history, String typeCMS) {
        context = mContext;
        dataList = mList;
        isToday = today;
        isHistory = history;
        typeCounter = typeCMS;
        // typeCMS must not be null, because equals is called on it.
        isSchool = typeCMS.equals("11");
    }

    /**
     * Maps the adapter-wide layout choice to a view type: 2 for school rows, 1 otherwise. Every
     * data row gets the same type; only the footer differs.
     */
    private int viewTypeResult() {
        int viewType;
        if (isSchool) {
            viewType = 2;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    /**
     * Posting to the main Looper lets callers run this from a background thread, while the flag,
     * the list and the refresh all change together on the UI thread. When loading is true the
     * passed list is ignored and the current one is kept with a footer added; when false the list
     * is replaced and the footer goes away. Example: with five items, setLoading(true, x) gives
     * six rows, and setLoading(false, a seven-item list) then gives seven.
     */
    public void setLoading(final boolean loading, final ArrayList<QueueListModel> dataListReload) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                isLoading = loading;
                if (!isLoading) {
                    dataList = dataListReload;
                }
                // A full refresh is used because both the row count and the footer's presence may
                // have changed.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 2 and 1 inflate the same layout; only the holder class differs, and that class
        // later chooses the binding path. Any other type, in practice 0, becomes the footer.
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.visitor_list_adapter_item, parent, false);
            return new ViewSchool(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.visitor_list_adapter_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_adapter, parent, false);
            return new ViewLoading(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoading) {
            // while loading, the extra last row is the loading footer
            if (position == dataList.size())
                return 0;
            else
                return viewTypeResult();
        } else {
            return viewTypeResult();
        }
    }

    /**
     * Binds a row by holder class: ViewSchool goes to schoolBindView, ViewHolder is filled here,
     * and ViewLoading only shows its spinner. The click listeners capture the bound position and
     * look the item up again when tapped.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewSchool) {
            schoolBindView((ViewSchool) holder, position);
        } else if (holder instanceof ViewHolder) {
            // The queue number is the item's INITIAL prefix followed by its queue number text.
            // Without isToday the call area is hidden and its text is not set.
            if (isToday) {
                String queueNumber = dataList.get(position).INITIAL + dataList.get(position).getNoAntrian();
                ((ViewHolder) holder).queueNumber.setText(queueNumber);
                ((ViewHolder) holder).llCall.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).llCall.setVisibility(View.GONE);
            }

            if (isHistory) {
                ((ViewHolder) holder).timeEstimation.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).timeEstimation.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).timeEstimation.setText("(Estimate " + dataList.get(position).timeEstimation() + ")");
            }

            // A PAID value below zero hides the icon. A value of 1 shows the green icon, and any
            // other non-negative value, such as 0, shows the grey one.
            if (dataList.get(position).PAID >= 0) {
                ((ViewHolder) holder).ivPaid.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).ivPaid.setImageDrawable(dataList.get(position).PAID == 1 ? context.getResources().getDrawable(R.drawable.ic_money_green_24) : context.getResources().getDrawable(R.drawable.ic_money_grey_24));
                ((ViewHolder) holder).ivPaid.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                ((ViewHolder) holder).ivPaid.setVisibility(View.GONE);
            }

            // getNama must not return null. Trimming here means both the shown name and the
            // computed initials ignore surrounding spaces.
            final String name = dataList.get(position).getNama().trim();
            Log.e("NAMA", ": " + name);
            ((ViewHolder) holder).name.setText(name);

            String nameInitial = StaticArray.getInitialString(name);
            Log.e("nameInitial", ": " + nameInitial);
            ((ViewHolder) holder).tvInitial.setText(nameInitial);

            ((ViewHolder) holder).description.setText(dataList.get(position).getketerangan());
            ((ViewHolder) holder).date.setText(dataList.get(position).getDATE());

            final int status = dataList.get(position).getSTATUS();
            // Status codes map to labels: 0 Booked, 1 Checked In, 2 On Process, 3 and 6 Completed,
            // 4 Canceled, 5 Rejected. The final value is also captured by the call listener below.
            if (status == 2) {
                ((ViewHolder) holder).status.setText("On Process");
                ((ViewHolder) holder).statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_orange_on_process));
            } else if (status == 3) {
                ((ViewHolder) holder).status.setText("Completed");
                ((ViewHolder) holder).statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_complete));
            } else if (status == 1) {
                ((ViewHolder) holder).status.setText("Checked In");
                ((ViewHolder) holder).statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_checked_in));
            } else if(status == 0){
                ((ViewHolder) holder).status.setText("Booked");
                ((ViewHolder) holder).statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_grey_book));

                // A booked item whose REVIEWED value is 0 overrides the label just set, showing In
                // Review with the checked-in colour; any other REVIEWED value keeps Booked.
                if (dataList.get(position).REVIEWED == 0) {
                    ((ViewHolder) holder).status.setText("In Review");
                    ((ViewHolder) holder).statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_checked_in));
                }

            } else if (status == 4) {
                ((ViewHolder) holder).status.setText("Canceled");
                ((ViewHolder) holder).statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_cancel_red));
            } else if (status == 5) {
                ((ViewHolder) holder).status.setText("Rejected");
                ((ViewHolder) holder).statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_cancel_red));
            } else if(status == 6) {
                ((ViewHolder) holder).status.setText("Completed");
                ((ViewHolder) holder).statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_complete));
            }

            // A photo is loaded only for a non-empty URL that is not the literal text "null".
            // Otherwise any pending load is cancelled and the picture is cleared.
            // getFoto must not return null.
            if (!dataList.get(position).getFoto().equals("") && !dataList.get(position).getFoto().equals("null")) {
                Picasso.get().load(dataList.get(position).getFoto()).centerCrop().fit()
                        .into(((ViewHolder) holder).ivPhoto);
            } else {
                Picasso.get().cancelRequest(((ViewHolder) holder).ivPhoto);
                ((ViewHolder) holder).ivPhoto.setImageDrawable(null);
            }
            ((ViewHolder) holder).ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an item whose phone value is neither empty nor the text "null" opens
                    // the profile popup; otherwise a short toast is shown. getTelp must not return
                    // null.
                    if (!dataList.get(position).getTelp().equals("") && !dataList.get(position).getTelp().equals("null")) {
                        // The host is found by its class, so a context that is neither
                        // MainActivity nor QueueList makes the tap do nothing.
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).popupProfileVisitor(dataList.get(position));
                        } else if (context instanceof QueueList) {
                            ((QueueList) context).popupProfileVisitor(dataList.get(position));
                        }
                    } else {
                        Toast.makeText(context, "User not registered to SpeedID", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The call area is wired only for today's list, matching its visibility set above.
            if (isToday) {
                ((ViewHolder) holder).llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a MainActivity host can place a call. Status 5 and 4 show a warning
                        // popup instead, and every other status calls with the item at the
                        // captured position.
                        if (context instanceof MainActivity) {
                            if (status == 5) {
                                String mCanceldMsg = context.getString(R.string.ticket_rejected);
                                CommonPopup.customSimplePopup(context, context.getString(R.string.warning), mCanceldMsg, null);
                            } else if (status == 4) {
                                String mCanceldMsg = context.getString(R.string.ticket_cancelled);
                                CommonPopup.customSimplePopup(context, context.getString(R.string.warning), mCanceldMsg, null);
                            } else
                                ((MainActivity) context).call(dataList.get(position));
                        }
                    }
                });

                ((ViewHolder) holder).llCall.setOnTouchListener(new View.OnTouchListener() {
                    // Gives press feedback by colouring the call area on ACTION_DOWN and restoring
                    // the primary colour on ACTION_UP or ACTION_CANCEL, and only for a
                    // MainActivity host.
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (context instanceof MainActivity) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    ((ViewHolder) holder).llCall.setBackgroundColor(v.getResources().getColor(R.color.colorLightAccent));
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    ((ViewHolder) holder).llCall.setBackgroundColor(v.getResources().getColor(R.color.colorPrimary));
                                    break;
                            }
                        }
                        // Returning false leaves the event unconsumed, so the click listener above
                        // still receives the tap.
                        return false;
                    }
                });
            }


            ((ViewHolder) holder).layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row hands the item to the host's visitorEventAction,
                    // for either host class.
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).visitorEventAction(dataList.get(position));
                    } else if (context instanceof QueueList) {
                        ((QueueList) context).visitorEventAction(dataList.get(position));
                    }
                }
            });

        } else if (holder instanceof ViewLoading) {
            ((ViewLoading) holder).pb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a school row like the other path, with these differences: the paid icon is always
     * hidden, the name is not trimmed, status uses its own label set, and the call warnings use
     * fixed messages.
     */
    private void schoolBindView(@NonNull final ViewSchool holder, @SuppressLint("RecyclerView") final int position) {
        if (isToday) {
            String queueNumber = dataList.get(position).INITIAL + dataList.get(position).getNoAntrian();
            holder.queueNumber.setText(queueNumber);
            holder.llCall.setVisibility(View.VISIBLE);
        } else {
            holder.llCall.setVisibility(View.GONE);
        }

        if (isHistory) {
            holder.timeEstimation.setVisibility(View.GONE);
        } else {
            holder.timeEstimation.setVisibility(View.VISIBLE);
            holder.timeEstimation.setText("(Estimate " + dataList.get(position).timeEstimation() + ")");
        }

        // Paid state is never shown for school rows.
        holder.ivPaid.setVisibility(View.GONE);


        // getNama must not return null here either, because the initials are computed from it.
        String name = dataList.get(position).getNama();
        holder.name.setText(name);
        String nameInitial = StaticArray.getInitialString(name);
        holder.tvInitial.setText(nameInitial);
        holder.description.setText(dataList.get(position).getketerangan());
        holder.date.setText(dataList.get(position).getDATE());
        int status = dataList.get(position).getSTATUS();

        // This chain and the next one test disjoint values, so at most one label applies. Status 0
        // and 2 have no label and are shown blank.
        if (status == 3) {
            holder.status.setText("Keluar");
            holder.statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_complete));
        } else if (status == 1) {
            holder.status.setText("Masuk");
            holder.statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_checked_in));
        } else if (status == 0 || status == 2) {
            holder.status.setText("");
            holder.statusColor.setImageDrawable(null);
        }

        if (status == 4) {
            holder.status.setText("Sakit");
            holder.statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_cancel_red));
        } else if (status == 5) {
            holder.status.setText("Izin");
            holder.statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_cancel_red));
        } else if(status == 6) {
            holder.status.setText("Keluar");
            holder.statusColor.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_accent_complete));
        }

        if (!dataList.get(position).getFoto().equals("") && !dataList.get(position).getFoto().equals("null")) {
            Picasso.get().load(dataList.get(position).getFoto()).centerCrop().fit()
                    .into(holder.ivPhoto);
        } else {
            Picasso.get().cancelRequest(holder.ivPhoto);
            holder.ivPhoto.setImageDrawable(null);
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dataList.get(position).getTelp().equals("") && !dataList.get(position).getTelp().equals("null")) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).popupProfileVisitor(dataList.get(position));
                    } else if (context instanceof QueueList) {
                        ((QueueList) context).popupProfileVisitor(dataList.get(position));
                    }
                } else {
                    Toast.makeText(context, "User not registered to SpeedID", Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (isToday) {
            holder.llCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof MainActivity) {
                        // Status 5 and 4 block the call with a short fixed message; any other
                        // status calls through MainActivity.
                        if (status == 5) {
                            String mCanceldMsg = "Izin!";
                            CommonPopup.customSimplePopup(context, context.getString(R.string.warning), mCanceldMsg, null);
                        } else if (status == 4) {
                            String mCanceldMsg = "Sakit!";
                            CommonPopup.customSimplePopup(context, context.getString(R.string.warning), mCanceldMsg, null);
                        } else
                            ((MainActivity) context).call(dataList.get(position));
                    }
                }
            });

            // Same press feedback as the non-school row; returning false keeps the click listener
            // working.
            holder.llCall.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (context instanceof MainActivity) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                holder.llCall.setBackgroundColor(v.getResources().getColor(R.color.colorLightAccent));
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                holder.llCall.setBackgroundColor(v.getResources().getColor(R.color.colorPrimary));
                                break;
                        }
                    }
                    return false;
                }
            });
        }

        holder.layItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).visitorEventAction(dataList.get(position));
                } else if (context instanceof QueueList) {
                    ((QueueList) context).visitorEventAction(dataList.get(position));
                }
            }
        });
    }

    /**
     * While loading, the count includes one footer row after the data, which getItemViewType
     * reports as type 0 at position dataList.size(). Example: with three items, the count is four
     * and position three is the footer.
     */
    @Override
    public int getItemCount() {
        if (isLoading) {
            return dataList.size() + 1;
        } else {
            return dataList.size();
        }
    }

    /**
     * Holder for view type 1. It looks up the same ids as ViewSchool because both are inflated
     * from the same layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layItem;
        TextView queueNumber;
        TextView tvInitial;
        TextView tvCall;
        TextView timeEstimation;
        ImageView icCAll2;
        LinearLayout llCall;
        ImageView ivPhoto;
        TextView name;
        TextView description;
        TextView date;
        TextView status;
        ImageView statusColor;
        ImageView ivPaid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layItem = itemView.findViewById(R.id.lay_item);
            timeEstimation = itemView.findViewById(R.id.tv_time_est);
            queueNumber = itemView.findViewById(R.id.tv_queue_number);
            tvInitial = itemView.findViewById(R.id.tv_initial_user);
            tvCall = itemView.findViewById(R.id.tv_call);
            icCAll2 = itemView.findViewById(R.id.ic_call2);
            llCall = itemView.findViewById(R.id.llCall);
            ivPhoto = itemView.findViewById(R.id.iv_user);
            queueNumber = itemView.findViewById(R.id.tv_queue_number);
            name = itemView.findViewById(R.id.tv_name);
            description = itemView.findViewById(R.id.tv_desc);
            date = itemView.findViewById(R.id.tv_date);
            status = itemView.findViewById(R.id.tv_status);
            statusColor = itemView.findViewById(R.id.iv_status_color);
            ivPaid = itemView.findViewById(R.id.iv_paid);
        }
    }

    /**
     * Holder for view type 2. Its fields match ViewHolder, and having a separate class lets the
     * instanceof check in onBindViewHolder route the row to schoolBindView.
     */
    public static class ViewSchool extends RecyclerView.ViewHolder {
        LinearLayout layItem;
        TextView queueNumber;
        TextView tvInitial;
        TextView tvCall;
        TextView timeEstimation;
        ImageView icCAll2;
        LinearLayout llCall;
        ImageView ivPhoto;
        TextView name;
        TextView description;
        TextView date;
        TextView status;
        ImageView statusColor;
        ImageView ivPaid;

        public ViewSchool(@NonNull View itemView) {
            super(itemView);

            layItem = itemView.findViewById(R.id.lay_item);
            timeEstimation = itemView.findViewById(R.id.tv_time_est);
            queueNumber = itemView.findViewById(R.id.tv_queue_number);
            tvInitial = itemView.findViewById(R.id.tv_initial_user);
            tvCall = itemView.findViewById(R.id.tv_call);
            icCAll2 = itemView.findViewById(R.id.ic_call2);
            llCall = itemView.findViewById(R.id.llCall);
            ivPhoto = itemView.findViewById(R.id.iv_user);
            queueNumber = itemView.findViewById(R.id.tv_queue_number);
            name = itemView.findViewById(R.id.tv_name);
            description = itemView.findViewById(R.id.tv_desc);
            date = itemView.findViewById(R.id.tv_date);
            status = itemView.findViewById(R.id.tv_status);
            statusColor = itemView.findViewById(R.id.iv_status_color);
            ivPaid = itemView.findViewById(R.id.iv_paid);
        }
    }

    /**
     * Footer holder; its ProgressBar is made visible on every bind.
     */
    static class ViewLoading extends RecyclerView.ViewHolder {
        ProgressBar pb;

        ViewLoading(@NonNull View itemView) {
            super(itemView);
            pb = itemView.findViewById(R.id.loader);
        }
    }
}
