/*
 * Holds the view tree of the fragment_book_spot layout, whose root is a LinearLayout, with five of
 * its descendants as final fields: a filter button and text field, a RecyclerView, and two text
 * views. The inflate overloads build the tree and pass the root to bind. bind looks up each field
 * by id and constructs the binding only when all five are present. Otherwise it throws, naming the
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class FragmentBookSpotBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final EditText edtFilterStatus;

  @NonNull
  public final RecyclerView rvQueueSpot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmptyStringRecycler;

  private FragmentBookSpotBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilter,
      @NonNull EditText edtFilterStatus, @NonNull RecyclerView rvQueueSpot,
      @NonNull TextView tvTitle, @NonNull TextView txtEmptyStringRecycler) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.edtFilterStatus = edtFilterStatus;
    this.rvQueueSpot = rvQueueSpot;
    this.tvTitle = tvTitle;
    this.txtEmptyStringRecycler = txtEmptyStringRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching happens below, so that bind
    // receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_book_spot, parent, false);
    if (attachToParent) {
      // Appends the new root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSpotBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // With several views absent, only the first in this order is reported, because id keeps the id
    // from the failed lookup.
    missingId: {
      id = R.id.btn_filter;
      Button btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.edt_filter_status;
      EditText edtFilterStatus = rootView.findViewById(id);
      if (edtFilterStatus == null) {
        break missingId;
      }

      id = R.id.rvQueueSpot;
      RecyclerView rvQueueSpot = rootView.findViewById(id);
      if (rvQueueSpot == null) {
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

      // Runs only when all five lookups returned views.
      return new FragmentBookSpotBinding((LinearLayout) rootView, btnFilter, edtFilterStatus,
          rvQueueSpot, tvTitle, txtEmptyStringRecycler);
    }
    // getResourceName turns the numeric id into its readable name and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
