/*
 * Binds the kios_intro_main screen, a LinearLayout root holding twenty named views, to typed
 * fields. They include paired button containers, paired text views, a QR image, a profile
 * RelativeLayout, a SliderLayout and its PagerIndicator from the Glide slider library. inflate
 * builds the tree and passes its root to bind. bind looks up every view by ID in a fixed order and
 * treats all twenty as required. It returns a binding only when all are found; otherwise it throws
 * naming the first missing ID. The binding holds no state besides these references.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;

public final class KiosIntroMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Fields ending in 2 are separate views bound by their own IDs, not aliases. btnDaftarManual and
   * btnDaftarManual2, for example, are two distinct layouts.
   */
  public final LinearLayout btnDaftarManual;

  public final LinearLayout btnDaftarManual2;

  public final LinearLayout btnDaftarScan;

  public final LinearLayout btnDaftarScan2;

  public final LinearLayout introMenuTitle;

  public final LinearLayout introMenuTitle2;

  public final TextView langCheckInTx;

  public final TextView langCheckInTx2;

  public final TextView langSelectCounterMenuTx;

  public final TextView langSelectCounterMenuTx2;

  public final TextView langSelectCounterTx;

  public final TextView langSelectCounterTx2;

  public final LinearLayout layCheckinQr;

  public final LinearLayout layCheckinScan;

  public final ImageView qrcodeCheckin;

  /**
   * rvProfile is bound as a RelativeLayout. A view with this ID of another type fails at the
   * lookup's assignment with ClassCastException rather than reaching the missing-view error.
   */
  public final RelativeLayout rvProfile;

  /**
   * slider and viewPagerCountDots are only held here. Linking the indicator to the slider is not
   * done by this binding.
   */
  public final SliderLayout slider;

  public final TextView titleKios;

  public final TextView titleKios2;

  public final PagerIndicator viewPagerCountDots;

  /**
   * Most parameters share the types LinearLayout and TextView and are matched by position.
   * Swapping two of the same type still compiles but binds the wrong view, so the argument order
   * in bind must follow this list exactly.
   */
  private KiosIntroMainBinding(LinearLayout rootView, LinearLayout btnDaftarManual,
      LinearLayout btnDaftarManual2, LinearLayout btnDaftarScan, LinearLayout btnDaftarScan2,
      LinearLayout introMenuTitle, LinearLayout introMenuTitle2, TextView langCheckInTx,
      TextView langCheckInTx2, TextView langSelectCounterMenuTx, TextView langSelectCounterMenuTx2,
      TextView langSelectCounterTx, TextView langSelectCounterTx2, LinearLayout layCheckinQr,
      LinearLayout layCheckinScan, ImageView qrcodeCheckin, RelativeLayout rvProfile,
      SliderLayout slider, TextView titleKios, TextView titleKios2,
      PagerIndicator viewPagerCountDots) {
    this.rootView = rootView;
    this.btnDaftarManual = btnDaftarManual;
    this.btnDaftarManual2 = btnDaftarManual2;
    this.btnDaftarScan = btnDaftarScan;
    this.btnDaftarScan2 = btnDaftarScan2;
    this.introMenuTitle = introMenuTitle;
    this.introMenuTitle2 = introMenuTitle2;
    this.langCheckInTx = langCheckInTx;
    this.langCheckInTx2 = langCheckInTx2;
    this.langSelectCounterMenuTx = langSelectCounterMenuTx;
    this.langSelectCounterMenuTx2 = langSelectCounterMenuTx2;
    this.langSelectCounterTx = langSelectCounterTx;
    this.langSelectCounterTx2 = langSelectCounterTx2;
    this.layCheckinQr = layCheckinQr;
    this.layCheckinScan = layCheckinScan;
    this.qrcodeCheckin = qrcodeCheckin;
    this.rvProfile = rvProfile;
    this.slider = slider;
    this.titleKios = titleKios;
    this.titleKios2 = titleKios2;
    this.viewPagerCountDots = viewPagerCountDots;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is returned unattached and must be added to a window or container
   * by the caller.
   */
  public static KiosIntroMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KiosIntroMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses the parent only for layout parameters. The root is added to the parent
    // afterwards when attachToParent is true, which throws NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.kios_intro_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KiosIntroMainBinding bind(View rootView) {
    // On a missing view, id still holds the ID that was not found.
    int id;
    missingId: {
      // The twenty lookups run in this order, from btn_daftar_manual to viewPagerCountDots. If
      // several views are absent, only the earliest in this sequence is reported.
      id = R.id.btn_daftar_manual;
      LinearLayout btnDaftarManual = rootView.findViewById(id);
      if (btnDaftarManual == null) {
        break missingId;
      }

      id = R.id.btn_daftar_manual2;
      LinearLayout btnDaftarManual2 = rootView.findViewById(id);
      if (btnDaftarManual2 == null) {
        break missingId;
      }

      id = R.id.btn_daftar_scan;
      LinearLayout btnDaftarScan = rootView.findViewById(id);
      if (btnDaftarScan == null) {
        break missingId;
      }

      id = R.id.btn_daftar_scan2;
      LinearLayout btnDaftarScan2 = rootView.findViewById(id);
      if (btnDaftarScan2 == null) {
        break missingId;
      }

      // Some IDs here are camelCase, such as introMenuTitle and langCheckInTx, while others use
      // underscores. Each R.id constant must match the layout's ID exactly as written.
      id = R.id.introMenuTitle;
      LinearLayout introMenuTitle = rootView.findViewById(id);
      if (introMenuTitle == null) {
        break missingId;
      }

      id = R.id.introMenuTitle2;
      LinearLayout introMenuTitle2 = rootView.findViewById(id);
      if (introMenuTitle2 == null) {
        break missingId;
      }

      id = R.id.langCheckInTx;
      TextView langCheckInTx = rootView.findViewById(id);
      if (langCheckInTx == null) {
        break missingId;
      }

      id = R.id.langCheckInTx2;
      TextView langCheckInTx2 = rootView.findViewById(id);
      if (langCheckInTx2 == null) {
        break missingId;
      }

      id = R.id.langSelectCounterMenuTx;
      TextView langSelectCounterMenuTx = rootView.findViewById(id);
      if (langSelectCounterMenuTx == null) {
        break missingId;
      }

      id = R.id.langSelectCounterMenuTx2;
      TextView langSelectCounterMenuTx2 = rootView.findViewById(id);
      if (langSelectCounterMenuTx2 == null) {
        break missingId;
      }

      id = R.id.langSelectCounterTx;
      TextView langSelectCounterTx = rootView.findViewById(id);
      if (langSelectCounterTx == null) {
        break missingId;
      }

      id = R.id.langSelectCounterTx2;
      TextView langSelectCounterTx2 = rootView.findViewById(id);
      if (langSelectCounterTx2 == null) {
        break missingId;
      }

      // lay_checkin_qr and lay_checkin_scan are separate containers, and qrcode_checkin is an
      // ImageView looked up on its own. None of them is nested in another by this code.
      id = R.id.lay_checkin_qr;
      LinearLayout layCheckinQr = rootView.findViewById(id);
      if (layCheckinQr == null) {
        break missingId;
      }

      id = R.id.lay_checkin_scan;
      LinearLayout layCheckinScan = rootView.findViewById(id);
      if (layCheckinScan == null) {
        break missingId;
      }

      id = R.id.qrcode_checkin;
      ImageView qrcodeCheckin = rootView.findViewById(id);
      if (qrcodeCheckin == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RelativeLayout rvProfile = rootView.findViewById(id);
      if (rvProfile == null) {
        break missingId;
      }

      // SliderLayout and PagerIndicator come from the Glide slider library. Their lookups follow
      // the same required-view rule as the plain widgets.
      id = R.id.slider;
      SliderLayout slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.titleKios;
      TextView titleKios = rootView.findViewById(id);
      if (titleKios == null) {
        break missingId;
      }

      id = R.id.titleKios2;
      TextView titleKios2 = rootView.findViewById(id);
      if (titleKios2 == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      PagerIndicator viewPagerCountDots = rootView.findViewById(id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty lookups pass. A layout with a
      // different root type therefore fails with ClassCastException rather than the missing-view
      // error.
      return new KiosIntroMainBinding((LinearLayout) rootView, btnDaftarManual, btnDaftarManual2,
          btnDaftarScan, btnDaftarScan2, introMenuTitle, introMenuTitle2, langCheckInTx,
          langCheckInTx2, langSelectCounterMenuTx, langSelectCounterMenuTx2, langSelectCounterTx,
          langSelectCounterTx2, layCheckinQr, layCheckinScan, qrcodeCheckin, rvProfile, slider,
          titleKios, titleKios2, viewPagerCountDots);
    }
    // For example, if only slider is absent, every earlier lookup succeeds, id holds R.id.slider
    // at the break, and the message ends in package:id/slider. titleKios and later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
