/*
 * Gives typed access to the fourteen views of the home_counter_quick_setting layout under a
 * LinearLayout root: two Buttons, six LinearLayouts, three framework Switches, two TextViews and
 * an AppCompat Toolbar. inflate builds the tree and hands it to bind. bind checks each ID in
 * declaration order and returns an instance only when all fourteen are present, throwing on the
 * first one missing. Because every field is final and non-null, callers can read switch states or
 * set listeners on any field directly.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class HomeCounterQuickSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button broadcastAll;

  @NonNull
  public final Button btnFinishAll;

  /**
   * Several btn-prefixed fields are LinearLayouts rather than Buttons. Code using them gets layout
   * containers, and the views with these IDs in the layout must be LinearLayouts or subclasses.
   */
  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnOtherSetting;

  @NonNull
  public final LinearLayout btnPrinter;

  @NonNull
  public final LinearLayout btnSentence;

  @NonNull
  public final LinearLayout btnSpeaker;

  /**
   * These are android.widget.Switch, so the views with IDs idleSpotSw, open_booking and
   * open_counter must be that class or a subclass for the lookup casts to succeed.
   */
  @NonNull
  public final Switch idleSpotSw;

  @NonNull
  public final TextView infoDelay;

  @NonNull
  public final LinearLayout layDelay;

  @NonNull
  public final Switch openBooking;

  @NonNull
  public final Switch openCounter;

  /**
   * This is the AndroidX AppCompat Toolbar; a framework android.widget.Toolbar with ID toolbar is
   * not a subclass of it, so bind would throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is found through the ID tvTitle, which is a separate resource ID from tv_title used
   * by FragmentSpamedUserTabBinding.
   */
  @NonNull
  public final TextView tvTitle;

  private HomeCounterQuickSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button broadcastAll, @NonNull Button btnFinishAll, @NonNull LinearLayout btnLanguage,
      @NonNull LinearLayout btnOtherSetting, @NonNull LinearLayout btnPrinter,
      @NonNull LinearLayout btnSentence, @NonNull LinearLayout btnSpeaker,
      @NonNull Switch idleSpotSw, @NonNull TextView infoDelay, @NonNull LinearLayout layDelay,
      @NonNull Switch openBooking, @NonNull Switch openCounter, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.broadcastAll = broadcastAll;
    this.btnFinishAll = btnFinishAll;
    this.btnLanguage = btnLanguage;
    this.btnOtherSetting = btnOtherSetting;
    this.btnPrinter = btnPrinter;
    this.btnSentence = btnSentence;
    this.btnSpeaker = btnSpeaker;
    this.idleSpotSw = idleSpotSw;
    this.infoDelay = infoDelay;
    this.layDelay = layDelay;
    this.openBooking = openBooking;
    this.openCounter = openCounter;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCounterQuickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCounterQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout parameters, and a
    // true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.home_counter_quick_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCounterQuickSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Fourteen lookups run in declaration order, each storing its ID first. If btn_printer and
    // toolbar were both absent, the break at btn_printer leaves id equal to btn_printer, so only
    // that name reaches the message.
    missingId: {
      id = R.id.broadcast_all;
      Button broadcastAll = rootView.findViewById(id);
      if (broadcastAll == null) {
        break missingId;
      }

      id = R.id.btn_finish_all;
      Button btnFinishAll = rootView.findViewById(id);
      if (btnFinishAll == null) {
        break missingId;
      }

      id = R.id.btn_language;
      LinearLayout btnLanguage = rootView.findViewById(id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_other_setting;
      LinearLayout btnOtherSetting = rootView.findViewById(id);
      if (btnOtherSetting == null) {
        break missingId;
      }

      id = R.id.btn_printer;
      LinearLayout btnPrinter = rootView.findViewById(id);
      if (btnPrinter == null) {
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

      id = R.id.idleSpotSw;
      Switch idleSpotSw = rootView.findViewById(id);
      if (idleSpotSw == null) {
        break missingId;
      }

      id = R.id.info_delay;
      TextView infoDelay = rootView.findViewById(id);
      if (infoDelay == null) {
        break missingId;
      }

      id = R.id.lay_delay;
      LinearLayout layDelay = rootView.findViewById(id);
      if (layDelay == null) {
        break missingId;
      }

      id = R.id.open_booking;
      Switch openBooking = rootView.findViewById(id);
      if (openBooking == null) {
        break missingId;
      }

      id = R.id.open_counter;
      Switch openCounter = rootView.findViewById(id);
      if (openCounter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found by this point; the only remaining failure is a root that is not
      // a LinearLayout, which throws ClassCastException.
      return new HomeCounterQuickSettingBinding((LinearLayout) rootView, broadcastAll, btnFinishAll,
          btnLanguage, btnOtherSetting, btnPrinter, btnSentence, btnSpeaker, idleSpotSw, infoDelay,
          layDelay, openBooking, openCounter, toolbar, tvTitle);
    }
    // Turns the stored ID into its package:id/entry name; a missing info_delay yields a message
    // ending in id/info_delay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
