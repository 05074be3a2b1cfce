/*
 * Binds the dialog_filter layout to typed fields. The inflate methods build the view tree and pass
 * its root to bind. bind finds two buttons, two edit texts, a spinner, a header layout and a title
 * text view by id. They are stored with the root LinearLayout as public final fields of one
 * holder, so a caller reads the field values and the spinner selection through them. Every inflate
 * or bind call yields a separate holder.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText edtTglAkhir;

  @NonNull
  public final EditText edtTglAwal;

  @NonNull
  public final LinearLayout header;

  /**
   * A Spinner, so it offers selection rather than text entry like the two EditText fields.
   */
  @NonNull
  public final Spinner spNamaSpot;

  @NonNull
  public final TextView tvTitleConfirm;

  private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnReset, @NonNull EditText edtTglAkhir, @NonNull EditText edtTglAwal,
      @NonNull LinearLayout header, @NonNull Spinner spNamaSpot, @NonNull TextView tvTitleConfirm) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.edtTglAkhir = edtTglAkhir;
    this.edtTglAwal = edtTglAwal;
    this.header = header;
    this.spNamaSpot = spNamaSpot;
    this.tvTitleConfirm = tvTitleConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater. A true attachToParent
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // Ids are looked up in this fixed order: the two buttons, then edtTglAkhir before edtTglAwal,
    // then header, spNamaSpot and tv_title_confirm. The first one missing is the one reported.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.edtTglAkhir;
      EditText edtTglAkhir = rootView.findViewById(id);
      if (edtTglAkhir == null) {
        break missingId;
      }

      id = R.id.edtTglAwal;
      EditText edtTglAwal = rootView.findViewById(id);
      if (edtTglAwal == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.spNamaSpot;
      // findViewById returns whatever type the assignment asks for. If the view with this id
      // exists but is not a Spinner, the assignment throws ClassCastException instead of reaching
      // the missing-view error.
      Spinner spNamaSpot = rootView.findViewById(id);
      if (spNamaSpot == null) {
        break missingId;
      }

      id = R.id.tv_title_confirm;
      TextView tvTitleConfirm = rootView.findViewById(id);
      if (tvTitleConfirm == null) {
        break missingId;
      }

      return new DialogFilterBinding((LinearLayout) rootView, btnApply, btnReset, edtTglAkhir,
          edtTglAwal, header, spNamaSpot, tvTitleConfirm);
    }
    // The numeric id is turned into its resource name, such as weldevik.speedq:id/spNamaSpot, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
