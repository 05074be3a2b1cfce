/*
 * Binds the item_add_day_history layout, a LinearLayout root with one LinearLayout and three
 * TextViews beneath it, to final fields. inflate produces the root and calls bind, which resolves
 * the four ids in turn and throws NullPointerException with the missing id's resource name if any
 * lookup returns null.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ItemAddDayHistoryBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layLimit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLimitNum;

  @NonNull
  public final TextView tvTime;

  private ItemAddDayHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layLimit,
      @NonNull TextView tvDate, @NonNull TextView tvLimitNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layLimit = layLimit;
    this.tvDate = tvDate;
    this.tvLimitNum = tvLimitNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_add_day_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDayHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    missingId: {
      // A null result jumps straight past the remaining lookups and the constructor to the throw.
      id = R.id.lay_limit;
      LinearLayout layLimit = rootView.findViewById(id);
      if (layLimit == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Constructed only when all four views were found; the cast fails if the root is not a
      // LinearLayout.
      return new ItemAddDayHistoryBinding((LinearLayout) rootView, layLimit, tvDate, tvLimitNum,
          tvTime);
    }
    // For example id is R.id.tv_time when the first three views resolve but the last does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
