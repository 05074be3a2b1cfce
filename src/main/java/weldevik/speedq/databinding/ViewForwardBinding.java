/*
 * Binds the view_forward layout: a LinearLayout root with title and subTitle text views, a
 * RecyclerView named container, and two buttons, btFinish and btForward. inflate creates the tree
 * and calls bind. Bind looks up each of the five ids and builds the holder only when all of them
 * exist. The RecyclerView is exposed as found; nothing here sets its adapter or layout manager.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final Button btForward;

  /**
   * Holds the RecyclerView found under R.id.container; any other view type at that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RecyclerView container;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewForwardBinding(@NonNull LinearLayout rootView, @NonNull Button btFinish,
      @NonNull Button btForward, @NonNull RecyclerView container, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.btForward = btForward;
    this.container = container;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, never for attaching, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.view_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForwardBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      Button btFinish = (Button) rootView.findViewById(R.id.bt_finish);
      if (btFinish == null) {
        id = R.id.bt_finish;
        break missingId;
      }
      Button btForward = (Button) rootView.findViewById(R.id.bt_forward);
      if (btForward == null) {
        id = R.id.bt_forward;
        break missingId;
      }
      RecyclerView container = (RecyclerView) rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      TextView subTitle = (TextView) rootView.findViewById(R.id.sub_title);
      if (subTitle == null) {
        id = R.id.sub_title;
        break missingId;
      }
      // title is checked last, so its absence is reported only after the four earlier views were
      // all found.
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The root cast requires the layout's top view to be a LinearLayout.
      return new ViewForwardBinding((LinearLayout) rootView, btFinish, btForward, container,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
