/*
 * Holds the view tree of the fragment_reported_user_tab layout, whose root is a LinearLayout, with
 * ten of its descendants as final fields: three buttons, a CardView, three text fields, a
 * RecyclerView and two text views. Both inflate overloads create the tree from the layout resource
 * and pass its root to bind. bind looks up every field by id and calls the private constructor
 * only when all ten are present, so a returned binding has no unset field. Callers put getRoot in
 * the UI and reach its children through the fields, which are never reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class FragmentReportedUserTabBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind to LinearLayout; binding a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText edtFilterStatus;

  /**
   * Found under the id edtTglAkhir, whose spelling differs from the underscore style of ids such
   * as edt_filter_status.
   */
  @NonNull
  public final EditText edtTglAkhir;

  @NonNull
  public final EditText edtTglAwal;

  @NonNull
  public final RecyclerView rvReportedUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmptyStringRecycler;

  private FragmentReportedUserTabBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnFilter, @NonNull Button btnReset, @NonNull CardView card,
      @NonNull EditText edtFilterStatus, @NonNull EditText edtTglAkhir, @NonNull EditText edtTglAwal,
      @NonNull RecyclerView rvReportedUser, @NonNull TextView tvTitle,
      @NonNull TextView txtEmptyStringRecycler) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnFilter = btnFilter;
    this.btnReset = btnReset;
    this.card = card;
    this.edtFilterStatus = edtFilterStatus;
    this.edtTglAkhir = edtTglAkhir;
    this.edtTglAwal = edtTglAwal;
    this.rvReportedUser = rvReportedUser;
    this.tvTitle = tvTitle;
    this.txtEmptyStringRecycler = txtEmptyStringRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportedUserTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false gives the root no parent layout params and leaves it detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportedUserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params of its type; inflating with true would return
    // parent rather than the new root, so the root is attached separately below.
    View root = inflater.inflate(R.layout.fragment_reported_user_tab, parent, false);
    if (attachToParent) {
      // Appends the new root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportedUserTabBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // With ten lookups in field order, only the first missing view is reported; for example, if
    // card and rvReportedUser are both absent, the message names card, because the break happens
    // before rvReportedUser is looked up.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      Button btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.edt_filter_status;
      EditText edtFilterStatus = rootView.findViewById(id);
      if (edtFilterStatus == null) {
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

      id = R.id.rvReportedUser;
      RecyclerView rvReportedUser = rootView.findViewById(id);
      if (rvReportedUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtEmptyStringRecycler;
      TextView txtEmptyStringRecycler = rootView.findViewById(id);
      if (txtEmptyStringRecycler == null) {
        break missingId;
      }

      // Reached only after all ten views were found.
      return new FragmentReportedUserTabBinding((LinearLayout) rootView, btnApply, btnFilter,
          btnReset, card, edtFilterStatus, edtTglAkhir, edtTglAwal, rvReportedUser, tvTitle,
          txtEmptyStringRecycler);
    }
    // Converts the numeric id into its full resource name; getResourceName throws
    // Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported by this exception naming it, never by a binding that holds
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
