/*
 * Binds R.layout.broadcast_message_inflater to typed fields for two buttons, a date container, a
 * date text view and an editable text field. Both inflate overloads inflate detached, optionally
 * add the root to a parent, and call bind. bind searches the five IDs in a fixed order and builds
 * the instance only if all of them exist. Otherwise it throws NullPointerException naming the
 * first missing ID.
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

public final class BroadcastMessageInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final TextView tvDate;

  /**
   * bind casts the view under tv_desc to EditText, so the layout must declare an EditText or
   * subclass there. A plain TextView fails with ClassCastException.
   */
  @NonNull
  public final EditText tvDesc;

  private BroadcastMessageInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancel, @NonNull Button btOk, @NonNull LinearLayout layDate,
      @NonNull TextView tvDate, @NonNull EditText tvDesc) {
    this.rootView = rootView;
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
  public static BroadcastMessageInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastMessageInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the new root as the return value. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.broadcast_message_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastMessageInflaterBinding bind(@NonNull View rootView) {
    int id;
    // For example, if bt_ok is missing, the break fires at the second check with id set to bt_ok,
    // and lay_date, tv_date and tv_desc are never searched.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = (Button) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = (Button) rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.lay_date;
      LinearLayout layDate = (LinearLayout) rootView.findViewById(id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EditText tvDesc = (EditText) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The root must be a LinearLayout for this cast.
      return new BroadcastMessageInflaterBinding((LinearLayout) rootView, btCancel, btOk, layDate,
          tvDate, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
