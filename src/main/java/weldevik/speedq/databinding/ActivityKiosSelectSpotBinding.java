/*
 * Wraps one inflated activity_kios_select_spot layout and keeps references to seven child views: a
 * GridView, a RecyclerView, a SwipeRefreshLayout, a ProgressBar, an ImageView and two TextViews.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up each ID in
 * turn and builds the instance only when all seven are present. Field names are camel-cased forms
 * of the IDs; for example, progressBar_kios becomes progressBarKios and swipeRL_kios becomes
 * swipeRLKios.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivityKiosSelectSpotBinding implements ViewBinding {
  /**
   * The LinearLayout root that all seven child fields are found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvSpotKios;

  @NonNull
  public final ImageView mvBack;

  @NonNull
  public final ProgressBar progressBarKios;

  @NonNull
  public final RecyclerView rvSpotKios;

  /**
   * Only the refresh layout reference is held; its listener and refreshing state are left to the
   * caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRLKios;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final TextView tvEmptyKios;

  private ActivityKiosSelectSpotBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvSpotKios, @NonNull ImageView mvBack,
      @NonNull ProgressBar progressBarKios, @NonNull RecyclerView rvSpotKios,
      @NonNull SwipeRefreshLayout swipeRLKios, @NonNull TextView titleForm,
      @NonNull TextView tvEmptyKios) {
    this.rootView = rootView;
    this.gvSpotKios = gvSpotKios;
    this.mvBack = mvBack;
    this.progressBarKios = progressBarKios;
    this.rvSpotKios = rvSpotKios;
    this.swipeRLKios = swipeRLKios;
    this.titleForm = titleForm;
    this.tvEmptyKios = tvEmptyKios;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKiosSelectSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKiosSelectSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching. The manual add that follows requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_kios_select_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKiosSelectSpotBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view that was not found, so the
    // construction below is skipped.
    missingId: {
      id = R.id.gv_spot_kios;
      GridView gvSpotKios = rootView.findViewById(id);
      if (gvSpotKios == null) {
        break missingId;
      }

      // This ID is already camel-cased, so the field keeps the same name, mvBack.
      id = R.id.mvBack;
      ImageView mvBack = rootView.findViewById(id);
      if (mvBack == null) {
        break missingId;
      }

      id = R.id.progressBar_kios;
      ProgressBar progressBarKios = rootView.findViewById(id);
      if (progressBarKios == null) {
        break missingId;
      }

      id = R.id.rv_spot_kios;
      RecyclerView rvSpotKios = rootView.findViewById(id);
      if (rvSpotKios == null) {
        break missingId;
      }

      // Lookups search the whole subtree, so the refresh layout and any views nested inside it are
      // found from the root.
      id = R.id.swipeRL_kios;
      SwipeRefreshLayout swipeRLKios = rootView.findViewById(id);
      if (swipeRLKios == null) {
        break missingId;
      }

      id = R.id.title_form;
      TextView titleForm = rootView.findViewById(id);
      if (titleForm == null) {
        break missingId;
      }

      id = R.id.tv_empty_kios;
      TextView tvEmptyKios = rootView.findViewById(id);
      if (tvEmptyKios == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityKiosSelectSpotBinding((LinearLayout) rootView, gvSpotKios, mvBack,
          progressBarKios, rvSpotKios, swipeRLKios, titleForm, tvEmptyKios);
    }
    // For example, if rv_spot_kios is absent, the first three lookups pass and the message names
    // rv_spot_kios by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
