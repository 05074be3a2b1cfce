/*
 * Binds R.layout.activity_user_photo to typed fields for an app bar, a loading indicator, a list,
 * a spinner and a toolbar, plus the root itself under the name main. Both inflate overloads end in
 * bind. bind looks up the child views by ID in order, stops at the first one missing, and throws
 * NullPointerException naming it. main takes no lookup, so it can never be the missing view, and
 * it always refers to the same object getRoot returns.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityUserPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * AVLoadingIndicatorView comes from the com.wang.avi library. The view under loading_history
   * must be that class for the cast in bind to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingHistory;

  /**
   * Same object as rootView, so changes made through main also apply to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Spinner spHistory;

  @NonNull
  public final Toolbar toolBar;

  private ActivityUserPhotoBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AVLoadingIndicatorView loadingHistory, @NonNull RelativeLayout main,
      @NonNull RecyclerView rv, @NonNull Spinner spHistory, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingHistory = loadingHistory;
    this.main = main;
    this.rv = rv;
    this.spHistory = spHistory;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root comes back rather than the parent. Attaching
    // happens afterwards, only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading_history;
      AVLoadingIndicatorView loadingHistory = (AVLoadingIndicatorView) rootView.findViewById(id);
      if (loadingHistory == null) {
        break missingId;
      }

      // The root view itself is the "main" layout
      RelativeLayout main = (RelativeLayout) rootView;

      // By this point the root has already been cast to RelativeLayout for main. A root of another
      // type fails with ClassCastException before rv is searched, unless an earlier lookup already
      // broke out.
      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sp_history;
      Spinner spHistory = (Spinner) rootView.findViewById(id);
      if (spHistory == null) {
        break missingId;
      }

      // This layout uses tool_bar, not toolbar, so a view declared under toolbar would take the
      // missing-view path here.
      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time for the rootView field. Both casts yield
      // the same object.
      return new ActivityUserPhotoBinding((RelativeLayout) rootView, appBar, loadingHistory, main,
          rv, spHistory, toolBar);
    }
    // Reached only by a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
