/*
 * Holds the view tree of the fragment_queue_list layout, whose root is a LinearLayout, with six of
 * its descendants as final fields: an AppBarLayout, a ProgressBar, a RecyclerView, an AndroidX
 * Toolbar and two text views. The inflate overloads turn the layout resource into a tree and pass
 * its root to bind. bind looks up every field by id and builds the binding through the private
 * constructor only when all are found. getRoot is the view to display.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentQueueListBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvDate;

  /**
   * This is the AndroidX Toolbar, so the layout must contain that class rather than the platform
   * Toolbar for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  private FragmentQueueListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvDate, @NonNull Toolbar toolbar,
      @NonNull TextView tvMonth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pbLoading = pbLoading;
    this.rvDate = rvDate;
    this.toolbar = toolbar;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueueListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no parent layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies matching layout params, while false keeps the inflater returning the new
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_queue_list, parent, false);
    if (attachToParent) {
      // The new root is placed after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueueListBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // Lookups run in field order, and id is updated before each one, so a break always leaves the
    // id of the view that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvDate;
      RecyclerView rvDate = rootView.findViewById(id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so all six constructor arguments are non-null.
      return new FragmentQueueListBinding((LinearLayout) rootView, appBar, pbLoading, rvDate,
          toolbar, tvMonth, tvTitle);
    }
    // getResourceName gives the full name of id for the message and throws
    // Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
