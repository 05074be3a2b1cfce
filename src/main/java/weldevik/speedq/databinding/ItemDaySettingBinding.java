/*
 * Binds the item_day_setting layout's LinearLayout root and eleven descendants, six LinearLayouts,
 * a Switch and four TextViews, to final fields. Both inflate overloads create the tree and
 * delegate to bind, which can also wrap an existing root; it checks each id in a fixed sequence
 * and builds the binding only once every view is found. The first null lookup aborts with a
 * NullPointerException naming that id's resource, so a binding never holds a null view. Being
 * final with a private constructor, the class is obtained only through these static factories.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ItemDaySettingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the LinearLayout type that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layClose;

  @NonNull
  public final LinearLayout layDay;

  @NonNull
  public final LinearLayout layLimit;

  @NonNull
  public final LinearLayout layOpen;

  @NonNull
  public final LinearLayout laySetting;

  /**
   * Typed as android.widget.Switch, so the view under R.id.sw_day must be a Switch or a subclass
   * of it for the assignment in bind to succeed.
   */
  @NonNull
  public final Switch swDay;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLimitNum;

  @NonNull
  public final TextView tvOpen;

  private ItemDaySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout layClose, @NonNull LinearLayout layDay, @NonNull LinearLayout layLimit,
      @NonNull LinearLayout layOpen, @NonNull LinearLayout laySetting, @NonNull Switch swDay,
      @NonNull TextView tvClose, @NonNull TextView tvDay, @NonNull TextView tvLimitNum,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.container = container;
    this.layClose = layClose;
    this.layDay = layDay;
    this.layLimit = layLimit;
    this.layOpen = layOpen;
    this.laySetting = laySetting;
    this.swDay = swDay;
    this.tvClose = tvClose;
    this.tvDay = tvDay;
    this.tvLimitNum = tvLimitNum;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself; parent still provides its
    // layout params, and the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_day_setting, parent, false);
    // With attachToParent true a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    missingId: {
      // A lookup can match the root view as well as its descendants.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_close;
      LinearLayout layClose = rootView.findViewById(id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_day;
      LinearLayout layDay = rootView.findViewById(id);
      if (layDay == null) {
        break missingId;
      }

      id = R.id.lay_limit;
      LinearLayout layLimit = rootView.findViewById(id);
      if (layLimit == null) {
        break missingId;
      }

      id = R.id.lay_open;
      LinearLayout layOpen = rootView.findViewById(id);
      if (layOpen == null) {
        break missingId;
      }

      id = R.id.lay_setting;
      LinearLayout laySetting = rootView.findViewById(id);
      if (laySetting == null) {
        break missingId;
      }

      id = R.id.sw_day;
      Switch swDay = rootView.findViewById(id);
      if (swDay == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_limit_num;
      TextView tvLimitNum = rootView.findViewById(id);
      if (tvLimitNum == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // Cast and construction happen only after all eleven lookups succeed; a root of another
      // class throws ClassCastException here.
      return new ItemDaySettingBinding((LinearLayout) rootView, container, layClose, layDay,
          layLimit, layOpen, laySetting, swDay, tvClose, tvDay, tvLimitNum, tvOpen);
    }
    // id holds the failed step, e.g. R.id.sw_day when the six layouts resolve but the Switch does
    // not, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
