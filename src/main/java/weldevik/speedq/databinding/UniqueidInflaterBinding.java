/*
 * Gives typed access to the uniqueid_inflater layout: an EditText named edUniqueID and two
 * buttons, cancelLimitdayBtn and okLimitdayBtn, under a LinearLayout root. A caller either
 * inflates through one of the inflate overloads or passes an existing tree to bind. Both paths end
 * in bind, which resolves the three ids in order and throws, naming the first one it cannot find.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class UniqueidInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelLimitdayBtn;

  @NonNull
  public final EditText edUniqueID;

  @NonNull
  public final Button okLimitdayBtn;

  /**
   * Private, so every instance comes from bind, where each argument has already passed its null
   * check.
   */
  private UniqueidInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelLimitdayBtn, @NonNull EditText edUniqueID,
      @NonNull Button okLimitdayBtn) {
    this.rootView = rootView;
    this.cancelLimitdayBtn = cancelLimitdayBtn;
    this.edUniqueID = edUniqueID;
    this.okLimitdayBtn = okLimitdayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniqueidInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniqueidInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uniqueid_inflater, parent, false);
    // When attachToParent is true, the root is added after the parent's existing children;
    // inflation itself ran with attach disabled.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniqueidInflaterBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      Button cancelLimitdayBtn = (Button) rootView.findViewById(R.id.cancel_limitday_btn);
      if (cancelLimitdayBtn == null) {
        id = R.id.cancel_limitday_btn;
        break missingId;
      }
      EditText edUniqueID = (EditText) rootView.findViewById(R.id.edUniqueID);
      if (edUniqueID == null) {
        id = R.id.edUniqueID;
        break missingId;
      }
      // Reached only when both earlier lookups succeeded; a null here reports ok_limitday_btn even
      // though the other two views exist.
      Button okLimitdayBtn = (Button) rootView.findViewById(R.id.ok_limitday_btn);
      if (okLimitdayBtn == null) {
        id = R.id.ok_limitday_btn;
        break missingId;
      }
      return new UniqueidInflaterBinding((LinearLayout) rootView, cancelLimitdayBtn, edUniqueID,
          okLimitdayBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the exception
    // message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
