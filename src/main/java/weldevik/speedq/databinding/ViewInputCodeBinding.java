/*
 * Binds the view_input_code layout: a RelativeLayout with a title text view, an EditText (et_code)
 * and two buttons (bt_cancel and bt_submit). inflate creates the tree and calls bind, which
 * resolves the four ids in order. The holder exists only when all four views were found, and
 * callers then work through its public fields.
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

public final class ViewInputCodeBinding implements ViewBinding {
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

  /**
   * Private constructor: instances come only from bind, after each view has passed its null check.
   */
  private ViewInputCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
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
  public static ViewInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from the holder for view_input_code_ind, which
    // looks up the same four ids.
    View root = inflater.inflate(R.layout.view_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputCodeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      Button btCancel = (Button) rootView.findViewById(R.id.bt_cancel);
      if (btCancel == null) {
        id = R.id.bt_cancel;
        break missingId;
      }
      // bt_submit is looked up only after bt_cancel was found; if both are missing, the message
      // names bt_cancel.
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
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The root cast ties this holder to a layout whose top view is a RelativeLayout.
      return new ViewInputCodeBinding((RelativeLayout) rootView, btCancel, btSubmit, etCode,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
