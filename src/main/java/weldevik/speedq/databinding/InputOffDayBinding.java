/*
 * Binds the input_off_day layout's LinearLayout root and six descendants, including a CheckBox,
 * two Buttons and an EditText, to final fields. inflate creates the tree and defers to bind, which
 * resolves each id in a fixed order and constructs the binding only after all six are found;
 * otherwise it throws NullPointerException carrying the missing id's resource name.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class InputOffDayBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind's cast fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox applyAllCounter;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final EditText tvDesc;

  private InputOffDayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox applyAllCounter,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull LinearLayout layDate,
      @NonNull TextView tvDate, @NonNull EditText tvDesc) {
    this.rootView = rootView;
    this.applyAllCounter = applyAllCounter;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.layDate = layDate;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputOffDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputOffDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.input_off_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputOffDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id in this sequence is the one
      // reported.
      id = R.id.apply_all_counter;
      CheckBox applyAllCounter = rootView.findViewById(id);
      if (applyAllCounter == null) {
        break missingId;
      }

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

      id = R.id.lay_date;
      LinearLayout layDate = rootView.findViewById(id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EditText tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a LinearLayout, even
      // though all lookups passed.
      return new InputOffDayBinding((LinearLayout) rootView, applyAllCounter, btCancel, btOk,
          layDate, tvDate, tvDesc);
    }
    // After any break id names the failed lookup, e.g. R.id.tv_desc when the first five views
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
