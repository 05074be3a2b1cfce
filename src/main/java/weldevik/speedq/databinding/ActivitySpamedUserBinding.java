/*
 * Binds the spammed-user screen, a LinearLayout root with one RecyclerView. inflate builds the
 * tree and calls bind. bind returns the binding once the list is found, or throws a
 * NullPointerException naming its id.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ActivitySpamedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSpamedUser;

  private ActivitySpamedUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSpamedUser) {
    this.rootView = rootView;
    this.rvSpamedUser = rvSpamedUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpamedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpamedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_spamed_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpamedUserBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, the block is left with its id.
    int id;
    missingId: {
      id = R.id.rvSpamedUser;
      // rvSpamedUser is the single required child, so it is the only id that can appear in the
      // exception below.
      RecyclerView rvSpamedUser = rootView.findViewById(id);
      if (rvSpamedUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new ActivitySpamedUserBinding((LinearLayout) rootView, rvSpamedUser);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
