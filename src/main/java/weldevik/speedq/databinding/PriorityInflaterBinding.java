/*
 * Binds the priority_inflater layout, whose root is a LinearLayout, to typed fields for its two
 * buttons, its text field, an inner layout and a text view. Both inflate overloads end in bind.
 * bind builds an instance only after every lookup succeeds, so no field of a constructed binding
 * is ever null.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class PriorityInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMin;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final LinearLayout layNum;

  @NonNull
  public final TextView tvList;

  /**
   * Private, so instances come only from bind after all five views are found.
   */
  private PriorityInflaterBinding(@NonNull LinearLayout rootView, @NonNull Button btnMin,
      @NonNull Button btnPlus, @NonNull EditText edtNum, @NonNull LinearLayout layNum,
      @NonNull TextView tvList) {
    this.rootView = rootView;
    this.btnMin = btnMin;
    this.btnPlus = btnPlus;
    this.edtNum = edtNum;
    this.layNum = layNum;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriorityInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriorityInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while false stops the inflater from
    // attaching it. The addView below attaches it instead, and parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.priority_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityInflaterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the last id looked up, so a break leaves it naming the absent view. For example, if
    // btn_min is found but btn_plus is not, id stays R.id.btn_plus.
    missingId: {
      id = R.id.btn_min;
      Button btnMin = rootView.findViewById(id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edtNum;
      EditText edtNum = rootView.findViewById(id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.lay_num;
      LinearLayout layNum = rootView.findViewById(id);
      if (layNum == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new PriorityInflaterBinding((LinearLayout) rootView, btnMin, btnPlus, edtNum, layNum,
          tvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
