/*
 * Holds the view tree of the fragment_home_site layout, whose root is a FrameLayout, with six of
 * its descendants as final fields: a button, a RecyclerView, a SearchView, a SwipeRefreshLayout
 * and two text views. Both inflate overloads create the tree from the layout resource and pass its
 * root to bind, which finds each field by id. The private constructor runs only after all six
 * lookups succeed, so a returned binding has every field set. getRoot is the FrameLayout that
 * callers place in the UI.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class FragmentHomeSiteBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to FrameLayout; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain Button, so only Button methods are reachable through it.
   */
  @NonNull
  public final Button fabAdd;

  @NonNull
  public final RecyclerView gvSpot;

  @NonNull
  public final SearchView searchSpot;

  @NonNull
  public final SwipeRefreshLayout swipeRL;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeSiteBinding(@NonNull FrameLayout rootView, @NonNull Button fabAdd,
      @NonNull RecyclerView gvSpot, @NonNull SearchView searchSpot,
      @NonNull SwipeRefreshLayout swipeRL, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.gvSpot = gvSpot;
    this.searchSpot = searchSpot;
    this.swipeRL = swipeRL;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and not attached to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params of its type; the root is attached separately
    // below because inflating with true would return the parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_home_site, parent, false);
    if (attachToParent) {
      // Adds the new root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSiteBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // If several views are absent, the first one checked in this order is the one reported, since
    // id holds its id when the block ends.
    missingId: {
      id = R.id.fab_add;
      Button fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.gv_spot;
      RecyclerView gvSpot = rootView.findViewById(id);
      if (gvSpot == null) {
        break missingId;
      }

      id = R.id.search_spot;
      SearchView searchSpot = rootView.findViewById(id);
      if (searchSpot == null) {
        break missingId;
      }

      id = R.id.swipeRL;
      SwipeRefreshLayout swipeRL = rootView.findViewById(id);
      if (swipeRL == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six views were found.
      return new FragmentHomeSiteBinding((FrameLayout) rootView, fabAdd, gvSpot, searchSpot,
          swipeRL, tvEmpty, tvTitle);
    }
    // Builds a readable resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
