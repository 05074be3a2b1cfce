/*
 * Binds the visitor-counter screen layout, whose LinearLayout root holds an AppBarLayout, a
 * checkbox, a RecyclerView, a SearchView and three TextViews. Both inflate overloads feed into
 * bind, which resolves each view by id in declaration order and throws on the first one that is
 * absent. The root is exposed twice, through getRoot and through the public field root, and both
 * refer to the same object.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.google.android.material.appbar.AppBarLayout;

public final class VisitorCounterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatCheckBox checkboxAlluser;

  /**
   * Same object as rootView; bind casts the root view instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStatus;

  private VisitorCounterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatCheckBox checkboxAlluser,
      @NonNull LinearLayout root, @NonNull RecyclerView rvUser, @NonNull SearchView searchview,
      @NonNull TextView tvInfo, @NonNull TextView tvMonth, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkboxAlluser = checkboxAlluser;
    this.root = root;
    this.rvUser = rvUser;
    this.searchview = searchview;
    this.tvInfo = tvInfo;
    this.tvMonth = tvMonth;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorCounterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorCounterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root the parent's LayoutParams but
    // returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.visitor_counter_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorCounterFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any null lookup breaks to the throw after this block, leaving id set to the view that
    // failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.checkbox_alluser;
      AppCompatCheckBox checkboxAlluser = rootView.findViewById(id);
      if (checkboxAlluser == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before rv_user and the later ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = rootView.findViewById(id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The same root view is passed as both rootView and root.
      return new VisitorCounterFragmentBinding((LinearLayout) rootView, appBar, checkboxAlluser,
          root, rvUser, searchview, tvInfo, tvMonth, tvStatus);
    }
    // For example, if app_bar, checkbox_alluser and rv_user exist but searchview does not, id
    // still holds R.id.searchview and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
