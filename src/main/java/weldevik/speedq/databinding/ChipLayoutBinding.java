/*
 * Binds R.layout.chip_layout to typed fields for a delete image view and a date text view under a
 * FrameLayout root. Both inflate overloads end in bind. bind finds the two IDs in order and throws
 * NullPointerException naming the first one missing.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ChipLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChipDelete;

  @NonNull
  public final TextView tvDate;

  private ChipLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChipDelete,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivChipDelete = ivChipDelete;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the chip's root is returned. It is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If iv_chip_delete is missing, the search stops at once and tv_date is never looked up.
    missingId: {
      id = R.id.iv_chip_delete;
      ImageView ivChipDelete = (ImageView) rootView.findViewById(id);
      if (ivChipDelete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when both views exist. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ChipLayoutBinding((FrameLayout) rootView, ivChipDelete, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
