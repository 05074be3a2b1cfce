/*
 * Binds the recycler_view_spamed_user_item layout to five text views under a LinearLayout root.
 * The inflate overloads create the view tree and pass it to bind. bind checks each id and throws
 * on the first absent one; otherwise it calls the private constructor, so every binding holds its
 * root and five non-null views.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class RecyclerViewSpamedUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtNamaSpot;

  @NonNull
  public final TextView txtNoAntrian;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Assigns the views as bind found them; the constructor itself performs no validation.
   */
  private RecyclerViewSpamedUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtEmail, @NonNull TextView txtKeterangan, @NonNull TextView txtNamaSpot,
      @NonNull TextView txtNoAntrian, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.txtEmail = txtEmail;
    this.txtKeterangan = txtKeterangan;
    this.txtNamaSpot = txtNamaSpot;
    this.txtNoAntrian = txtNoAntrian;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewSpamedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false; the overload below only touches parent when
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewSpamedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView afterwards means the returned View is the
    // layout's own root, which bind needs. Attaching inside inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.recycler_view_spamed_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewSpamedUserItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A missing view breaks out of this block before the constructor call and leaves id set to
    // that view. For example, id is R.id.txtNamaSpot if only that view is absent.
    missingId: {
      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      TextView txtKeterangan = rootView.findViewById(id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtNamaSpot;
      TextView txtNamaSpot = rootView.findViewById(id);
      if (txtNamaSpot == null) {
        break missingId;
      }

      id = R.id.txtNoAntrian;
      TextView txtNoAntrian = rootView.findViewById(id);
      if (txtNoAntrian == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = rootView.findViewById(id);
      if (txtTanggal == null) {
        break missingId;
      }

      return new RecyclerViewSpamedUserItemBinding((LinearLayout) rootView, txtEmail, txtKeterangan,
          txtNamaSpot, txtNoAntrian, txtTanggal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
