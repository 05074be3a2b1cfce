/*
 * Binds a visitor list item layout whose FrameLayout root holds fourteen views: three ImageViews,
 * a CircleImageView, two LinearLayouts and eight TextViews. Callers inflate the layout through an
 * inflate overload, usually once per row, or bind an existing row view. bind looks up the ids in a
 * fixed order and stops at the first missing one. The holder is built only after every lookup
 * succeeds, so each public field is non-null for the life of the instance.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VisitorListAdapterItemBinding implements ViewBinding {
  /**
   * The item's top-level view, typed as FrameLayout, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icCall2;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final ImageView ivStatusColor;

  /**
   * Uses the CircleImageView class from the de.hdodenhof library; findViewById's generic result is
   * cast to this type in bind, so a view with this id of another class throws ClassCastException
   * there.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInitialUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQueueNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeEst;

  /**
   * Private, so instances come only from bind; the fifteen arguments follow the field order.
   */
  private VisitorListAdapterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icCall2,
      @NonNull ImageView ivPaid, @NonNull ImageView ivStatusColor, @NonNull CircleImageView ivUser,
      @NonNull LinearLayout layItem, @NonNull LinearLayout llCall, @NonNull TextView tvCall,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvInitialUser,
      @NonNull TextView tvName, @NonNull TextView tvQueueNumber, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeEst) {
    this.rootView = rootView;
    this.icCall2 = icCall2;
    this.ivPaid = ivPaid;
    this.ivStatusColor = ivStatusColor;
    this.ivUser = ivUser;
    this.layItem = layItem;
    this.llCall = llCall;
    this.tvCall = tvCall;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvInitialUser = tvInitialUser;
    this.tvName = tvName;
    this.tvQueueNumber = tvQueueNumber;
    this.tvStatus = tvStatus;
    this.tvTimeEst = tvTimeEst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its LayoutParams apply to the root, but attachToRoot is false so the
    // call returns the FrameLayout root instead of the parent.
    View root = inflater.inflate(R.layout.visitor_list_adapter_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorListAdapterItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; reaching the return
    // means all fourteen views exist.
    missingId: {
      id = R.id.ic_call2;
      ImageView icCall2 = rootView.findViewById(id);
      if (icCall2 == null) {
        break missingId;
      }

      id = R.id.iv_paid;
      ImageView ivPaid = rootView.findViewById(id);
      if (ivPaid == null) {
        break missingId;
      }

      id = R.id.iv_status_color;
      ImageView ivStatusColor = rootView.findViewById(id);
      if (ivStatusColor == null) {
        break missingId;
      }

      id = R.id.iv_user;
      CircleImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.lay_item;
      LinearLayout layItem = rootView.findViewById(id);
      if (layItem == null) {
        break missingId;
      }

      // This id is spelled llCall, unlike the snake_case ids around it, and the lookup must match
      // that exact resource entry.
      id = R.id.llCall;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_initial_user;
      TextView tvInitialUser = rootView.findViewById(id);
      if (tvInitialUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_queue_number;
      TextView tvQueueNumber = rootView.findViewById(id);
      if (tvQueueNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_est;
      TextView tvTimeEst = rootView.findViewById(id);
      if (tvTimeEst == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a FrameLayout, ClassCastException is
      // thrown even though every child lookup passed.
      return new VisitorListAdapterItemBinding((FrameLayout) rootView, icCall2, ivPaid, ivStatusColor, ivUser, layItem, llCall, tvCall, tvDate, tvDesc, tvInitialUser, tvName, tvQueueNumber, tvStatus, tvTimeEst);
    }
    // For example, a row layout that lacks tv_time_est passes thirteen lookups, fails the last
    // one, and produces a message ending in ":id/tv_time_est".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
