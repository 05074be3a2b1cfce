/*
 * Binds the item_add_day layout's LinearLayout root and nine descendants, an ImageView plus
 * LinearLayout and TextView views, to final fields. inflate builds the tree and passes its root to
 * bind; bind looks up each id below that root in a fixed sequence and returns a binding only when
 * all nine exist. The first absent id stops the sequence and is reported by resource name in a
 * NullPointerException, so a returned binding has no null fields.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ItemAddDayBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final LinearLayout layLimit;

  @NonNull
  public final LinearLayout layOpen;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLimitNum;

  @NonNull
  public final TextView tvOpen;

  private ItemAddDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivDelete, @NonNull LinearLayout layClose, @NonNull LinearLayout layLimit,
      @NonNull LinearLayout layOpen, @NonNull TextView tvClose, @NonNull TextView tvDate,
      @NonNull TextView tvLimitNum, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.container = container;
    this.ivDelete = ivDelete;
    this.layClose = layClose;
    this.layLimit = layLimit;
    this.layOpen = layOpen;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvLimitNum = tvLimitNum;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, so layout_ attributes on the layout's root
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false keeps the return value the layout root; with attachToParent true
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_add_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    missingId: {
      // findViewById also matches the root itself, so an id placed on the root would satisfy the
      // lookup.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lay_close;
      LinearLayout layClose = rootView.findViewById(id);
      if (layClose == null) {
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

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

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

      // All nine lookups passed; the root is cast to LinearLayout, and a root of another class
      // throws ClassCastException.
      return new ItemAddDayBinding((LinearLayout) rootView, container, ivDelete, layClose, layLimit,
          layOpen, tvClose, tvDate, tvLimitNum, tvOpen);
    }
    // id is from the failed step, e.g. R.id.lay_close when container and iv_delete resolve but it
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
