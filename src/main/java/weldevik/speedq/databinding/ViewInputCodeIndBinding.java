/*
 * Binds the view_input_code_ind layout with the same four child ids as the view_input_code holder:
 * bt_cancel, bt_submit, et_code and tv_title, under a RelativeLayout root. The two classes are
 * distinct types, so code written for one cannot take the other, even though their fields match
 * name for name. Inflation leads to bind, which resolves each id and throws on the first one that
 * is absent.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

/**
 * Fixed after construction: the five final fields point into one view tree and are never
 * reassigned.
 */
public final class ViewInputCodeIndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvTitle;

  private ViewInputCodeIndBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSubmit, @NonNull EditText etCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.etCode = etCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputCodeIndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputCodeIndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The id constants shared with view_input_code are looked up in this tree only, since
    // findViewById searches the root and its descendants.
    View root = inflater.inflate(R.layout.view_input_code_ind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputCodeIndBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      Button btCancel = (Button) rootView.findViewById(R.id.bt_cancel);
      if (btCancel == null) {
        id = R.id.bt_cancel;
        break missingId;
      }
      Button btSubmit = (Button) rootView.findViewById(R.id.bt_submit);
      if (btSubmit == null) {
        id = R.id.bt_submit;
        break missingId;
      }
      EditText etCode = (EditText) rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        id = R.id.et_code;
        break missingId;
      }
      // tv_title is the last check; on success, the holder is built with the views in constructor
      // order.
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      return new ViewInputCodeIndBinding((RelativeLayout) rootView, btCancel, btSubmit, etCode,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
