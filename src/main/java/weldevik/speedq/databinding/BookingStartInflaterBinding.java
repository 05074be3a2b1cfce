/*
 * Binds R.layout.booking_start_inflater to typed fields for two buttons, an editable field, the
 * layout around them and a text view. inflate creates the tree detached, adds it to a parent only
 * on request, and passes the root to bind. bind looks up the five IDs in order. It either builds
 * the instance or throws NullPointerException naming the first ID it could not find. The root must
 * be a LinearLayout.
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

public final class BookingStartInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMin;

  @NonNull
  public final Button btnPlus;

  /**
   * bind casts the view under edtNum to EditText, so the layout must declare an EditText or
   * subclass there. A plain TextView fails with ClassCastException.
   */
  @NonNull
  public final EditText edtNum;

  @NonNull
  public final LinearLayout layNum;

  @NonNull
  public final TextView tvList;

  private BookingStartInflaterBinding(@NonNull LinearLayout rootView, @NonNull Button btnMin,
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
  public static BookingStartInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingStartInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so bind receives the layout root and not the parent.
    // Attaching is done next, only when requested.
    View root = inflater.inflate(R.layout.booking_start_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingStartInflaterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If lay_num is absent, btn_min, btn_plus and edtNum are found
    // first, the break fires at the fourth check, and tv_list is never searched.
    missingId: {
      id = R.id.btn_min;
      Button btnMin = (Button) rootView.findViewById(id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = (Button) rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edtNum;
      EditText edtNum = (EditText) rootView.findViewById(id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.lay_num;
      LinearLayout layNum = (LinearLayout) rootView.findViewById(id);
      if (layNum == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = (TextView) rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      // Reached only with all five views non-null. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new BookingStartInflaterBinding((LinearLayout) rootView, btnMin, btnPlus, edtNum,
          layNum, tvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
