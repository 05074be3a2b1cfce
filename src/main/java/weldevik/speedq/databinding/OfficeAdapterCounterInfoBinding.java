/*
 * Wraps an inflated office_adapter_counter_info view tree, keeping its root LinearLayout and
 * thirteen required child views in final fields so callers reach each view without searching
 * again. Both inflate overloads build the tree and pass it to bind, which looks up every required
 * ID in a fixed order and constructs the instance only when all of them are found. Code that
 * already holds an inflated view calls bind directly, and each instance stays tied to the one tree
 * it was bound to.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * DON'T EDIT THIS FILE!
 */
public final class OfficeAdapterCounterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddDay;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnOffDay;

  @NonNull
  public final LinearLayout btnOptDay;

  @NonNull
  public final LinearLayout btnOtherSetting;

  @NonNull
  public final LinearLayout btnProfileSetting;

  @NonNull
  public final LinearLayout btnUnblock;

  @NonNull
  public final RelativeLayout ivContainer;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVisitorInitial;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private OfficeAdapterCounterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddDay, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnHistory, @NonNull LinearLayout btnOffDay,
      @NonNull LinearLayout btnOptDay, @NonNull LinearLayout btnOtherSetting,
      @NonNull LinearLayout btnProfileSetting, @NonNull LinearLayout btnUnblock,
      @NonNull RelativeLayout ivContainer, @NonNull CircleImageView ivImage,
      @NonNull TextView tvUser, @NonNull TextView tvUsername, @NonNull TextView tvVisitorInitial) {
    this.rootView = rootView;
    this.btnAddDay = btnAddDay;
    this.btnDelete = btnDelete;
    this.btnHistory = btnHistory;
    this.btnOffDay = btnOffDay;
    this.btnOptDay = btnOptDay;
    this.btnOtherSetting = btnOtherSetting;
    this.btnProfileSetting = btnProfileSetting;
    this.btnUnblock = btnUnblock;
    this.ivContainer = ivContainer;
    this.ivImage = ivImage;
    this.tvUser = tvUser;
    this.tvUsername = tvUsername;
    this.tvVisitorInitial = tvVisitorInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeAdapterCounterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeAdapterCounterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, which bind needs; the parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.office_adapter_counter_info, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so a parent is
    // required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeAdapterCounterInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw;
    // lookups run in field order, so only the first absent ID is reported.
    missingId: {
      id = R.id.btn_add_day;
      LinearLayout btnAddDay = rootView.findViewById(id);
      if (btnAddDay == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_history;
      LinearLayout btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_off_day;
      LinearLayout btnOffDay = rootView.findViewById(id);
      if (btnOffDay == null) {
        break missingId;
      }

      id = R.id.btn_opt_day;
      LinearLayout btnOptDay = rootView.findViewById(id);
      if (btnOptDay == null) {
        break missingId;
      }

      id = R.id.btn_other_setting;
      LinearLayout btnOtherSetting = rootView.findViewById(id);
      if (btnOtherSetting == null) {
        break missingId;
      }

      id = R.id.btn_profile_setting;
      LinearLayout btnProfileSetting = rootView.findViewById(id);
      if (btnProfileSetting == null) {
        break missingId;
      }

      id = R.id.btn_unblock;
      LinearLayout btnUnblock = rootView.findViewById(id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.iv_container;
      RelativeLayout ivContainer = rootView.findViewById(id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_visitor_initial;
      TextView tvVisitorInitial = rootView.findViewById(id);
      if (tvVisitorInitial == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root raises
      // ClassCastException.
      return new OfficeAdapterCounterInfoBinding((LinearLayout) rootView, btnAddDay, btnDelete,
          btnHistory, btnOffDay, btnOptDay, btnOtherSetting, btnProfileSetting, btnUnblock,
          ivContainer, ivImage, tvUser, tvUsername, tvVisitorInitial);
    }
    // If, say, btn_add_day is found but btn_delete is not, id still holds R.id.btn_delete, and the
    // message ends with its full name of the form package:id/btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
