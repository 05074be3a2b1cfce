/*
 * Binds the edit_opt_day layout: two buttons, five LinearLayouts, a Switch and four TextViews
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up the
 * twelve required IDs in field order and builds the binding through the private constructor only
 * when all are present. Otherwise it throws a NullPointerException naming the first ID it could
 * not find. getRoot returns the same root that bind received, so every field refers to views
 * inside it.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

/**
 * Fields are final and filled once by bind, so the binding stays tied to the view tree it was
 * created from.
 */
public final class EditOptDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final LinearLayout layDay;

  @NonNull
  public final LinearLayout layLimit;

  @NonNull
  public final LinearLayout layOpen;

  /**
   * swDay is the platform android.widget.Switch. A different switch class in the layout under
   * sw_day makes the lookup throw ClassCastException.
   */
  @NonNull
  public final Switch swDay;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLimitNum;

  @NonNull
  public final TextView tvOpen;

  /**
   * Parameter order must match the call in bind. The five LinearLayout and four TextView
   * parameters can be swapped without a compile error.
   */
  private EditOptDayBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btOk, @NonNull LinearLayout container, @NonNull LinearLayout layClose,
      @NonNull LinearLayout layDay, @NonNull LinearLayout layLimit, @NonNull LinearLayout layOpen,
      @NonNull Switch swDay, @NonNull TextView tvClose, @NonNull TextView tvDay,
      @NonNull TextView tvLimitNum, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.container = container;
    this.layClose = layClose;
    this.layDay = layDay;
    this.layLimit = layLimit;
    this.layOpen = layOpen;
    this.swDay = swDay;
    this.tvClose = tvClose;
    this.tvDay = tvDay;
    this.tvLimitNum = tvLimitNum;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditOptDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditOptDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.edit_opt_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditOptDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The block's only normal exit is the return below. A failed lookup breaks out with id still
    // holding the ID that failed.
    missingId: {
      // The bt_cancel and container-style IDs can also appear in other layouts. The search covers
      // only rootView and its descendants, so the shared bt_cancel ID resolves to this layout's
      // button.
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_close;
      LinearLayout layClose = rootView.findViewById(id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_day;
      LinearLayout layDay = rootView.findViewById(id);
      if (layDay == null) {
        break missingId;
      }

      id = R.id.lay_limit;
      LinearLayout layLimit = rootView.findViewById(id);
      if (layLimit == null) {
        break missingId;
      }

      id = R.id.lay_open;
      LinearLayout layOpen = rootView.findViewById(id);
      if (layOpen == null) {
        break missingId;
      }

      id = R.id.sw_day;
      Switch swDay = rootView.findViewById(id);
      if (swDay == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      // A missing tv_limit_num is reported only if the eleven checks before it passed, since
      // checks stop at the first failure.
      id = R.id.tv_limit_num;
      TextView tvLimitNum = rootView.findViewById(id);
      if (tvLimitNum == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twelve lookups succeed. A root of another
      // type throws ClassCastException instead of the missing-view error.
      return new EditOptDayBinding((LinearLayout) rootView, btCancel, btOk, container, layClose,
          layDay, layLimit, layOpen, swDay, tvClose, tvDay, tvLimitNum, tvOpen);
    }
    // getResourceName yields a name of the form package:id/entry; for example, a missing sw_day
    // gives a message ending in id/sw_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
