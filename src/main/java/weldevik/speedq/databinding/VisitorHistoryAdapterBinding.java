/*
 * Binds the visitor-history row layout, whose root is a CardView holding two ImageViews and three
 * TextViews. Callers inflate through either inflate overload or bind an existing view. bind checks
 * all five ids in order and constructs the holder only when each one is present; otherwise it
 * throws, naming the first missing id.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class VisitorHistoryAdapterBinding implements ViewBinding {
  /**
   * getRoot returns this typed as CardView, so callers can use card-specific setters without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final ImageView ivStatusColor;

  @NonNull
  public final TextView tvKet;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTgl;

  private VisitorHistoryAdapterBinding(@NonNull CardView rootView, @NonNull ImageView ivPaid,
      @NonNull ImageView ivStatusColor, @NonNull TextView tvKet, @NonNull TextView tvStatus,
      @NonNull TextView tvTgl) {
    this.rootView = rootView;
    this.ivPaid = ivPaid;
    this.ivStatusColor = ivStatusColor;
    this.tvKet = tvKet;
    this.tvStatus = tvStatus;
    this.tvTgl = tvTgl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root, not the parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.visitor_history_adapter, parent, false);
    // A null parent with attachToParent true fails here in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorHistoryAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A null result from any lookup jumps past the return to the throw, with id naming that view.
    missingId: {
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

      id = R.id.tv_ket;
      TextView tvKet = rootView.findViewById(id);
      if (tvKet == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tgl;
      TextView tvTgl = rootView.findViewById(id);
      if (tvTgl == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException here, after all five
      // lookups have passed.
      return new VisitorHistoryAdapterBinding((CardView) rootView, ivPaid, ivStatusColor, tvKet,
          tvStatus, tvTgl);
    }
    // The message ends in the missing view's resource name, such as ":id/tv_tgl" when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
