/*
 * Inflates or binds the layout_loading_dialog layout and exposes its LinearLayout root, a
 * ProgressBar and a TextView as final fields. The inflate overloads inflate without attaching and
 * optionally add the root to a parent. They then pass the root to bind, which resolves both
 * children before it builds the instance.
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
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView txWait;

  private LayoutLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView txWait) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.txWait = txWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here and addView is called afterwards, parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order pb_loading, then txWait. The first one that returns null breaks
    // out with id still naming it, and that ID's resource name goes into the exception message.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.txWait;
      TextView txWait = rootView.findViewById(id);
      if (txWait == null) {
        break missingId;
      }

      return new LayoutLoadingDialogBinding((LinearLayout) rootView, pbLoading, txWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
