/*
 * Shows a list of off days as chips, each with its date rewritten from yyyy-MM-dd into dd MMM yyyy
 * and an optional delete icon. A confirmed delete reports the entry's id through the Bundle
 * callback. The hosting Context is used when it implements Bundle; otherwise the one set with
 * onDeleteClickListener is used. The row is then removed from dataList and, when both are
 * non-empty, from the two parallel lists at the same index before RecyclerView is notified. The
 * constructor stores the three lists by reference, so these removals change the caller's lists.
 */
package weldevik.speedq.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import weldevik.speedq.R;
import weldevik.speedq.model.OffDayModel;
import weldevik.speedq.utils.time.StaticTime;

import java.util.ArrayList;

public class OffDayAdapter extends RecyclerView.Adapter<OffDayAdapter.MyHolder> {

  private final Context context;
  private final ArrayList<OffDayModel> dataList;
  /**
   * Indexed in parallel with dataList, as is descriptionList below; both are trimmed on delete
   * only when neither is empty.
   */
  private final ArrayList<String> postDateList;
  private final ArrayList<String> descriptionList;
  /**
   * When false the delete icon is hidden, so no row offers the delete dialog.
   */
  private final boolean isEdit;
  private Bundle bundle;

  /**
   * Receives the id of an off day the user confirmed deleting; it is called only for ids above
   * zero.
   */
  public interface Bundle {
    void setDeleteOffDay(int offDayID);
  }

  public OffDayAdapter(
      Context context,
      ArrayList<OffDayModel> offDayList,
      ArrayList<String> postDateList,
      ArrayList<String> descriptionList,
      boolean isEdit) {

    this.context = context;
    this.dataList = offDayList;
    this.postDateList = postDateList;
    this.descriptionList = descriptionList;
    this.isEdit = isEdit;
  }

  /**
   * Sets the fallback callback; it is ignored whenever the Context itself implements Bundle.
   */
  public void onDeleteClickListener(Bundle bundle) {

    this.bundle = bundle;

  }

  @NonNull
  @Override
  public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_layout, parent, false);
    return new MyHolder(listItem);
  }

  @Override
  public void onBindViewHolder(@NonNull final MyHolder holder, int position) {

    // The typeface is loaded from assets again on every bind.
    Typeface textFont = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.helvetica));
    for (TextView textView : new TextView[]{holder.tvDate}) {

      textView.setTypeface(textFont);
    }

    holder.tvDate.setText(StaticTime.formatDateFromString("yyyy-MM-dd", "dd MMM yyyy", dataList.get(position).getDate()));
    // Check if disable the delete button
    if (!isEdit) {

      // GONE rather than INVISIBLE, so the chip leaves no space for the icon.
      holder.ivDelete.setVisibility(View.GONE);
    } else {
      // Enable the delete button
      holder.ivDelete.setVisibility(View.VISIBLE);
    }
    // Delete the off day functionality
    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        new AlertDialog.Builder(context)
            .setTitle("Delete Off Day")
            .setMessage("Are You Sure Want to Delete This Date?")
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // Continue with delete operation
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                  return;
                }
                int offDayID = dataList.get(adapterPosition).getId();
                // Ids of zero or below are not reported, but the row is still removed locally
                // below.
                if (offDayID > 0) {

                  if (context instanceof Bundle) {
                    ((Bundle) context).setDeleteOffDay(offDayID);
                  } else if (bundle != null) {
                    bundle.setDeleteOffDay(offDayID);
                  }
                }
                dataList.remove(adapterPosition);
                // Example: with three entries in each list, deleting index 1 leaves two in each;
                // if either side list is empty, neither is touched.
                if (postDateList.size() > 0 && descriptionList.size() > 0) {

                  postDateList.remove(adapterPosition);
                  descriptionList.remove(adapterPosition);
                }
                notifyItemRemoved(adapterPosition);
                // Rebinds the rows after the removed one so their positions reflect the shift.
                // With 5 items and a removal at 1, size becomes 4 and 4 - 1 = 3 rows from index 1
                // are refreshed.
                notifyItemRangeChanged(adapterPosition, dataList.size() - adapterPosition);
              }
            })

            .setNegativeButton("No", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // Do nothing to preserve the off day
              }
            })
            .show();
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return dataList != null ? dataList.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    // Uses the default type, so every row is a chip_layout.
    return super.getItemViewType(position);
  }

  static class MyHolder extends RecyclerView.ViewHolder {

    final TextView tvDate;
    final ImageView ivDelete;

    MyHolder(View view) {
      super(view);

      tvDate = view.findViewById(R.id.tv_date);
      ivDelete = view.findViewById(R.id.iv_chip_delete);
    }
  }
}
