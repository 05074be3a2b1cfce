/*
 * Binds the view_clicked_user layout, a CardView holding three buttons (btnBlock, btnHistory,
 * btnUnblock) and four text views (tvDate, tvName, tvQueueNumber, tvStatus). inflate builds the
 * tree and forwards it to bind. Bind finds each of the seven children by id in declaration order
 * and constructs the holder only when all are present. Every field is final and set once in the
 * private constructor, so changing the layout's ids or view types means changing bind and the
 * fields together.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewClickedUserBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout; getRoot returns it so the caller can place the whole
   * card in a container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnUnblock;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQueueNumber;

  @NonNull
  public final TextView tvStatus;

  private ViewClickedUserBinding(@NonNull CardView rootView, @NonNull Button btnBlock,
      @NonNull Button btnHistory, @NonNull Button btnUnblock, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvQueueNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnHistory = btnHistory;
    this.btnUnblock = btnUnblock;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvQueueNumber = tvQueueNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the caller must attach the card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_clicked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickedUserBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The buttons are looked up before the text views, so a layout missing both btn_block and
      // tv_status reports btn_block.
      Button btnBlock = (Button) rootView.findViewById(R.id.btn_block);
      if (btnBlock == null) {
        id = R.id.btn_block;
        break missingId;
      }
      Button btnHistory = (Button) rootView.findViewById(R.id.btn_history);
      if (btnHistory == null) {
        id = R.id.btn_history;
        break missingId;
      }
      Button btnUnblock = (Button) rootView.findViewById(R.id.btn_unblock);
      if (btnUnblock == null) {
        id = R.id.btn_unblock;
        break missingId;
      }
      TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvQueueNumber = (TextView) rootView.findViewById(R.id.tv_queue_number);
      if (tvQueueNumber == null) {
        id = R.id.tv_queue_number;
        break missingId;
      }
      TextView tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }
      // The argument order must match the constructor's parameter order; swapping two TextViews
      // would still compile but would bind the wrong views.
      return new ViewClickedUserBinding((CardView) rootView, btnBlock, btnHistory, btnUnblock,
          tvDate, tvName, tvQueueNumber, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
