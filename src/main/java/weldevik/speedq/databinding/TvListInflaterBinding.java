/*
 * Binds the tv_list_inflater layout, exposing its two text views, tv_list and tvTitle, as fields
 * on a LinearLayout root. The inflate overloads produce the view tree and pass it to bind. Bind
 * resolves both ids and constructs the holder only when both are found.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class TvListInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvTitle;

  private TvListInflaterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvList = tvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvListInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvListInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView call below is the only place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.tv_list_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvListInflaterBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView tvList = (TextView) rootView.findViewById(R.id.tv_list);
      if (tvList == null) {
        id = R.id.tv_list;
        break missingId;
      }
      // This id is camel case, unlike tv_list; the R.id constant must match the layout's id
      // exactly, or this lookup returns null and bind throws.
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      return new TvListInflaterBinding((LinearLayout) rootView, tvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
