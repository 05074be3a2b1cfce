/*
 * Holds typed references to the views of the counter_profile_fragment layout, so callers can reach
 * them without their own lookups. Callers either call inflate, which builds
 * R.layout.counter_profile_fragment and passes the resulting root to bind, or call bind directly
 * on a view tree that already exists. bind looks up all twenty-five child views by ID in a fixed
 * order and hands them, with the root, to the private constructor. The first ID that finds nothing
 * stops the lookups and raises an exception naming that ID. Once built, the object only exposes
 * the same views and keeps no other state.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import weldevik.speedq.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * one of the inflate overloads; each view field is final and set exactly once.
 */
public final class CounterProfileFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the given root to that class; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All view fields are public and final, so callers read them directly; null never reaches them,
   * because any lookup that returns null ends in an exception before the constructor runs.
   */
  @NonNull
  public final LinearLayout btnAddDay;

  @NonNull
  public final LinearLayout btnHelpCenter;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout btnOffDay;

  @NonNull
  public final LinearLayout btnOptDay;

  @NonNull
  public final LinearLayout btnOtherSetting;

  @NonNull
  public final LinearLayout btnPolicy;

  @NonNull
  public final LinearLayout btnPrinterName;

  @NonNull
  public final LinearLayout btnProfileSetting;

  @NonNull
  public final LinearLayout btnSentence;

  @NonNull
  public final LinearLayout btnSpeaker;

  @NonNull
  public final LinearLayout btnSpeakerLanguage;

  @NonNull
  public final LinearLayout btnTerm;

  /**
   * Typed as CircleImageView, so the view declared under R.id.iv_photo must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ProgressBar loaderImg;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rvProfile;

  @NonNull
  public final LinearLayout tutorial;

  @NonNull
  public final TextView tvInitialCounter;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSpotName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Only stores its arguments. The parameter order must match the argument order in bind's return
   * statement: many parameters share the type LinearLayout or TextView, so a swap would still
   * compile but wire fields to the wrong views.
   */
  private CounterProfileFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnAddDay, @NonNull LinearLayout btnHelpCenter, @NonNull Button btnLogout,
      @NonNull LinearLayout btnOffDay, @NonNull LinearLayout btnOptDay,
      @NonNull LinearLayout btnOtherSetting, @NonNull LinearLayout btnPolicy,
      @NonNull LinearLayout btnPrinterName, @NonNull LinearLayout btnProfileSetting,
      @NonNull LinearLayout btnSentence, @NonNull LinearLayout btnSpeaker,
      @NonNull LinearLayout btnSpeakerLanguage, @NonNull LinearLayout btnTerm,
      @NonNull CircleImageView ivPhoto, @NonNull ProgressBar loaderImg, @NonNull ViewPager pager,
      @NonNull RelativeLayout rvProfile, @NonNull LinearLayout tutorial,
      @NonNull TextView tvInitialCounter, @NonNull TextView tvSite, @NonNull TextView tvSpotName,
      @NonNull TextView tvUsername, @NonNull TextView tvVersion,
      @NonNull LinearLayout viewPagerCountDots, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.btnAddDay = btnAddDay;
    this.btnHelpCenter = btnHelpCenter;
    this.btnLogout = btnLogout;
    this.btnOffDay = btnOffDay;
    this.btnOptDay = btnOptDay;
    this.btnOtherSetting = btnOtherSetting;
    this.btnPolicy = btnPolicy;
    this.btnPrinterName = btnPrinterName;
    this.btnProfileSetting = btnProfileSetting;
    this.btnSentence = btnSentence;
    this.btnSpeaker = btnSpeaker;
    this.btnSpeakerLanguage = btnSpeakerLanguage;
    this.btnTerm = btnTerm;
    this.ivPhoto = ivPhoto;
    this.loaderImg = loaderImg;
    this.pager = pager;
    this.rvProfile = rvProfile;
    this.tutorial = tutorial;
    this.tvInitialCounter = tvInitialCounter;
    this.tvSite = tvSite;
    this.tvSpotName = tvSpotName;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
    this.viewPagerCountDots = viewPagerCountDots;
    this.wrapper = wrapper;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the CoordinatorLayout without a cast; it
   * is the same root instance that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is attached nowhere; with no parent, the
   * inflater cannot build layout params from the root's layout_ attributes.
   */
  @NonNull
  public static CounterProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent set to false and attaches by hand afterwards. The inflater
   * still uses parent to build the root's layout params, and the call returns the layout's own
   * root rather than parent, which is what bind needs. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static CounterProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counter_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout that contains all twenty-five IDs;
   * findViewById searches the root and its descendants, so the views may sit at any depth. Lookups
   * run in field order, and the first miss jumps past the return to the error path at the end.
   */
  @NonNull
  public static CounterProfileFragmentBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labelled block used as an early exit: break missingId leaves it with id still holding the ID
    // that was not found, which skips the constructor call.
    missingId: {
      id = R.id.btn_add_day;
      // findViewById is generic, so its result is cast to LinearLayout at this assignment; a view
      // of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      LinearLayout btnAddDay = rootView.findViewById(id);
      if (btnAddDay == null) {
        break missingId;
      }

      id = R.id.btn_help_center;
      LinearLayout btnHelpCenter = rootView.findViewById(id);
      if (btnHelpCenter == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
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

      id = R.id.btn_policy;
      LinearLayout btnPolicy = rootView.findViewById(id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_printer_name;
      LinearLayout btnPrinterName = rootView.findViewById(id);
      if (btnPrinterName == null) {
        break missingId;
      }

      id = R.id.btn_profile_setting;
      LinearLayout btnProfileSetting = rootView.findViewById(id);
      if (btnProfileSetting == null) {
        break missingId;
      }

      id = R.id.btn_sentence;
      LinearLayout btnSentence = rootView.findViewById(id);
      if (btnSentence == null) {
        break missingId;
      }

      id = R.id.btn_speaker;
      LinearLayout btnSpeaker = rootView.findViewById(id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.btn_speaker_language;
      LinearLayout btnSpeakerLanguage = rootView.findViewById(id);
      if (btnSpeakerLanguage == null) {
        break missingId;
      }

      id = R.id.btn_term;
      LinearLayout btnTerm = rootView.findViewById(id);
      if (btnTerm == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.loader_img;
      ProgressBar loaderImg = rootView.findViewById(id);
      if (loaderImg == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RelativeLayout rvProfile = rootView.findViewById(id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.tutorial;
      LinearLayout tutorial = rootView.findViewById(id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.tv_initial_counter;
      TextView tvInitialCounter = rootView.findViewById(id);
      if (tvInitialCounter == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = rootView.findViewById(id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_spot_name;
      TextView tvSpotName = rootView.findViewById(id);
      if (tvSpotName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // This ID is camel case, unlike the snake-case IDs above it, and the field keeps the same
      // spelling.
      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = rootView.findViewById(id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view; the cast still requires the root
      // to be a CoordinatorLayout and throws ClassCastException here otherwise.
      return new CounterProfileFragmentBinding((CoordinatorLayout) rootView, btnAddDay,
          btnHelpCenter, btnLogout, btnOffDay, btnOptDay, btnOtherSetting, btnPolicy,
          btnPrinterName, btnProfileSetting, btnSentence, btnSpeaker, btnSpeakerLanguage, btnTerm,
          ivPhoto, loaderImg, pager, rvProfile, tutorial, tvInitialCounter, tvSite, tvSpotName,
          tvUsername, tvVersion, viewPagerCountDots, wrapper);
    }
    // Turns the numeric ID into its full resource name, so the message names the view rather than
    // a number; for example, an absent btn_term gives a name ending in id/btn_term.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps the @NonNull promise
    // on every field; only the first missing ID is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
