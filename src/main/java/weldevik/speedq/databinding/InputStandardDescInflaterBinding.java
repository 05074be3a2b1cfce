/*
 * Binds the input_standard_desc_inflater layout, a LinearLayout root with two Buttons, an EditText
 * and a TextView beneath it, to final fields. inflate hands the freshly inflated root to bind,
 * which finds all four ids before building the binding and otherwise throws NullPointerException
 * naming the first one absent.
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

public final class InputStandardDescInflaterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText edInfo;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView tvInfo;

  private InputStandardDescInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull EditText edInfo, @NonNull Button okBtn,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.edInfo = edInfo;
    this.okBtn = okBtn;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputStandardDescInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputStandardDescInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below so the root, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.input_standard_desc_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputStandardDescInflaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // This id is looked up as R.id.edInfo, so the layout must declare exactly that name or
      // binding fails at this step.
      id = R.id.edInfo;
      EditText edInfo = rootView.findViewById(id);
      if (edInfo == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new InputStandardDescInflaterBinding((LinearLayout) rootView, cancelBtn, edInfo,
          okBtn, tvInfo);
    }
    // id holds the failed lookup, e.g. R.id.ok_btn when the first two views exist, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
