/*
 * Holds typed references to a button, a text input, a RecyclerView and two TextViews inside the
 * fragment_spamed_user_tab layout, whose root must be a LinearLayout. Either inflate method builds
 * the view tree and hands it to bind; bind can also be called directly on a tree the caller
 * already has. bind looks up every child by ID and either returns a fully populated instance or
 * throws. All fields are final and set once in the private constructor, so an instance never
 * refers to a partly found layout.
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

public final class FragmentSpamedUserTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final EditText edtFilterStatus;

  @NonNull
  public final RecyclerView rvSpamedUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmptyStringRecycler;

  private FragmentSpamedUserTabBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilter,
      @NonNull EditText edtFilterStatus, @NonNull RecyclerView rvSpamedUser,
      @NonNull TextView tvTitle, @NonNull TextView txtEmptyStringRecycler) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.edtFilterStatus = edtFilterStatus;
    this.rvSpamedUser = rvSpamedUser;
    this.tvTitle = tvTitle;
    this.txtEmptyStringRecycler = txtEmptyStringRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpamedUserTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpamedUserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies matching layout
    // parameters and attaching is done explicitly below; parent must therefore be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spamed_user_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpamedUserTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the ID before searching, so id still names the absent view when the block
    // is left. For example, if btn_filter is found but edt_filter_status is not, the message names
    // edt_filter_status and the later IDs are never checked.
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

      id = R.id.rvSpamedUser;
      RecyclerView rvSpamedUser = rootView.findViewById(id);
      if (rvSpamedUser == null) {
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

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentSpamedUserTabBinding((LinearLayout) rootView, btnFilter, edtFilterStatus,
          rvSpamedUser, tvTitle, txtEmptyStringRecycler);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
