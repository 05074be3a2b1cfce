/*
 * Binds the main screen's layout: a frame container, a bottom bar, and two bottom navigation
 * views. The inflate overloads build the tree and then call bind. bind finds the four views in a
 * fixed order and, at the first one missing, throws a NullPointerException naming its id.
 * Otherwise it returns an instance whose fields stay fixed for its lifetime.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout FLcontainer;

  @NonNull
  public final RelativeLayout linearBottombar;

  @NonNull
  public final BottomNavigationView navigationAdmin;

  @NonNull
  public final BottomNavigationView navigationCounter;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout FLcontainer,
      @NonNull RelativeLayout linearBottombar, @NonNull BottomNavigationView navigationAdmin,
      @NonNull BottomNavigationView navigationCounter) {
    this.rootView = rootView;
    this.FLcontainer = FLcontainer;
    this.linearBottombar = linearBottombar;
    this.navigationAdmin = navigationAdmin;
    this.navigationCounter = navigationCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to it only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // earliest one in this sequence wins.
      id = R.id.FLcontainer;
      FrameLayout FLcontainer = rootView.findViewById(id);
      if (FLcontainer == null) {
        break missingId;
      }

      id = R.id.linear_bottombar;
      RelativeLayout linearBottombar = rootView.findViewById(id);
      if (linearBottombar == null) {
        break missingId;
      }

      id = R.id.navigationAdmin;
      BottomNavigationView navigationAdmin = rootView.findViewById(id);
      if (navigationAdmin == null) {
        break missingId;
      }

      id = R.id.navigationCounter;
      BottomNavigationView navigationCounter = rootView.findViewById(id);
      if (navigationCounter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a missing child
      // is reported ahead of a root of the wrong type.
      return new ActivityMainBinding((RelativeLayout) rootView, FLcontainer, linearBottombar,
          navigationAdmin, navigationCounter);
    }
    // id holds whichever lookup failed last. For example, if only navigationCounter is missing,
    // the message ends with R.id.navigationCounter's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
