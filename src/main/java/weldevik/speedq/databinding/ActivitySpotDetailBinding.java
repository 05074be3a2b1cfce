/*
 * Binds the view tree inflated from R.layout.activity_spot_detail to typed fields, so callers
 * reach its sixteen child views without looking them up again. Both inflate overloads end in bind.
 * bind finds every child by ID in a fixed order and either returns a fully populated instance or
 * throws on the first view it cannot find. The constructor is private, so bind is the only way an
 * instance is built, and each public field is final and set once there. The layout's root must be
 * a LinearLayout, because bind casts it to that type.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySpotDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddDay;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout btnOffDay;

  @NonNull
  public final LinearLayout btnOptDay;

  @NonNull
  public final LinearLayout btnOtherSetting;

  @NonNull
  public final LinearLayout btnProfileSetting;

  @NonNull
  public final LinearLayout btnSchedule;

  @NonNull
  public final LinearLayout btnSentence;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. The view declared under iv_photo must
   * be that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ProgressBar loaderImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInitialCounter;

  @NonNull
  public final TextView tvSpotName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Called only from bind, and only after every lookup has returned a view, so none of the
   * arguments reaching here is null.
   */
  private ActivitySpotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddDay, @NonNull Button btnDelete, @NonNull LinearLayout btnOffDay,
      @NonNull LinearLayout btnOptDay, @NonNull LinearLayout btnOtherSetting,
      @NonNull LinearLayout btnProfileSetting, @NonNull LinearLayout btnSchedule,
      @NonNull LinearLayout btnSentence, @NonNull CircleImageView ivPhoto,
      @NonNull ProgressBar loaderImg, @NonNull Toolbar toolbar, @NonNull TextView tvInitialCounter,
      @NonNull TextView tvSpotName, @NonNull TextView tvTitle, @NonNull TextView tvUsername,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.btnAddDay = btnAddDay;
    this.btnDelete = btnDelete;
    this.btnOffDay = btnOffDay;
    this.btnOptDay = btnOptDay;
    this.btnOtherSetting = btnOtherSetting;
    this.btnProfileSetting = btnProfileSetting;
    this.btnSchedule = btnSchedule;
    this.btnSentence = btnSentence;
    this.ivPhoto = ivPhoto;
    this.loaderImg = loaderImg;
    this.toolbar = toolbar;
    this.tvInitialCounter = tvInitialCounter;
    this.tvSpotName = tvSpotName;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, not a copy, so changes made through it show up in the
    // live view tree.
    return rootView;
  }

  @NonNull
  public static ActivitySpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the new root itself. With true,
    // LayoutInflater would return the parent instead, and bind would then search from the wrong
    // view. A non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_spot_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException, so
      // callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break out of the labeled block, it names the
    // first view that was not found.
    int id;
    // The lookups run in declaration order and stop at the first miss. For example, if btn_off_day
    // is absent, btn_add_day and btn_delete are found, the break fires at the third check, and no
    // later ID is searched.
    missingId: {
      id = R.id.btn_add_day;
      // findViewById searches rootView and all its descendants. If a view with this ID exists but
      // has another type, the cast throws ClassCastException, which is a different failure from
      // the missing-view path.
      LinearLayout btnAddDay = (LinearLayout) rootView.findViewById(id);
      if (btnAddDay == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_off_day;
      LinearLayout btnOffDay = (LinearLayout) rootView.findViewById(id);
      if (btnOffDay == null) {
        break missingId;
      }

      id = R.id.btn_opt_day;
      LinearLayout btnOptDay = (LinearLayout) rootView.findViewById(id);
      if (btnOptDay == null) {
        break missingId;
      }

      id = R.id.btn_other_setting;
      LinearLayout btnOtherSetting = (LinearLayout) rootView.findViewById(id);
      if (btnOtherSetting == null) {
        break missingId;
      }

      id = R.id.btn_profile_setting;
      LinearLayout btnProfileSetting = (LinearLayout) rootView.findViewById(id);
      if (btnProfileSetting == null) {
        break missingId;
      }

      id = R.id.btn_schedule;
      LinearLayout btnSchedule = (LinearLayout) rootView.findViewById(id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.btn_sentence;
      LinearLayout btnSentence = (LinearLayout) rootView.findViewById(id);
      if (btnSentence == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = (CircleImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.loader_img;
      ProgressBar loaderImg = (ProgressBar) rootView.findViewById(id);
      if (loaderImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_initial_counter;
      TextView tvInitialCounter = (TextView) rootView.findViewById(id);
      if (tvInitialCounter == null) {
        break missingId;
      }

      id = R.id.tv_spot_name;
      TextView tvSpotName = (TextView) rootView.findViewById(id);
      if (tvSpotName == null) {
        break missingId;
      }

      // This ID is tvTitle in camel case, unlike the snake_case IDs around it, so the layout's
      // resource name has to match it exactly.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = (LinearLayout) rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySpotDetailBinding((LinearLayout) rootView, btnAddDay, btnDelete,
          btnOffDay, btnOptDay, btnOtherSetting, btnProfileSetting, btnSchedule, btnSentence,
          ivPhoto, loaderImg, toolbar, tvInitialCounter, tvSpotName, tvTitle, tvUsername, wrapper);
    }
    // This is reached only through a break. The message carries the full resource name of the
    // first view not found, such as weldevik.speedq:id/btn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind for every call
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
