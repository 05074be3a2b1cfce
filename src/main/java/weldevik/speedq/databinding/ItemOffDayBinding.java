/*
 * Binds the item_off_day layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind finds the delete icon and the two text views by ID, then either returns a binding
 * holding them or throws on the first one it cannot find. The binding keeps no state beyond these
 * view references.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ItemOffDayBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only bind sets this field and tvDate and tvDesc, and bind never stores a null, so a returned
   * binding always has all three.
   */
  public final ImageView ivDelete;

  public final TextView tvDate;

  public final TextView tvDesc;

  private ItemOffDayBinding(LinearLayout rootView, ImageView ivDelete, TextView tvDate,
      TextView tvDesc) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOffDayBinding inflate(LayoutInflater inflater) {
    // With no parent, the returned root is not in any container, so the caller must add it to one
    // itself.
    return inflate(inflater, null, false);
  }

  public static ItemOffDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the parent build LayoutParams for the
    // root. The attach is done separately below, so attachToParent true with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_off_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOffDayBinding bind(View rootView) {
    // On a missing view, id still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout
      // therefore fails with ClassCastException only when all three IDs were found.
      return new ItemOffDayBinding((LinearLayout) rootView, ivDelete, tvDate, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
