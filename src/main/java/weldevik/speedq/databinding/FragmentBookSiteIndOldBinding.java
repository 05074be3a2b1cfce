/*
 * Holds the view tree of the fragment_book_site_ind_old layout, whose root is a ScrollView, and
 * exposes eleven of its descendants as final fields. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up every field by id and builds
 * the object through the private constructor only when all are found, so a returned binding never
 * has an unset field. getRoot gives the ScrollView to place in the UI, and the fields refer to
 * views inside it.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class FragmentBookSiteIndOldBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView to fill this field, so binding a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAndroidKios;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final AppCompatCheckBox cbCallName;

  @NonNull
  public final LinearLayout layCamScanner;

  @NonNull
  public final LinearLayout printerBluetoothLayout;

  @NonNull
  public final AppCompatRadioButton rbBahasa;

  @NonNull
  public final AppCompatRadioButton rbEnglish;

  /**
   * Filled from the id rbEnglish, not rb_english, and typed as a check box although rbEnglish is a
   * radio button.
   */
  @NonNull
  public final AppCompatCheckBox rbEnglish1;

  /**
   * A check box found under the id rbIndonesia.
   */
  @NonNull
  public final AppCompatCheckBox rbIndonesia;

  @NonNull
  public final LinearLayout textLangLayout;

  private FragmentBookSiteIndOldBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAndroidKios, @NonNull Button btnCamera, @NonNull Button btnPrint,
      @NonNull AppCompatCheckBox cbCallName, @NonNull LinearLayout layCamScanner,
      @NonNull LinearLayout printerBluetoothLayout, @NonNull AppCompatRadioButton rbBahasa,
      @NonNull AppCompatRadioButton rbEnglish, @NonNull AppCompatCheckBox rbEnglish1,
      @NonNull AppCompatCheckBox rbIndonesia, @NonNull LinearLayout textLangLayout) {
    this.rootView = rootView;
    this.btnAndroidKios = btnAndroidKios;
    this.btnCamera = btnCamera;
    this.btnPrint = btnPrint;
    this.cbCallName = cbCallName;
    this.layCamScanner = layCamScanner;
    this.printerBluetoothLayout = printerBluetoothLayout;
    this.rbBahasa = rbBahasa;
    this.rbEnglish = rbEnglish;
    this.rbEnglish1 = rbEnglish1;
    this.rbIndonesia = rbIndonesia;
    this.textLangLayout = textLangLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSiteIndOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is inflated without parent layout params and is not added
    // anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSiteIndOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // left to the next step because inflating with true would return the parent instead of the new
    // root.
    View root = inflater.inflate(R.layout.fragment_book_site_ind_old, parent, false);
    if (attachToParent) {
      // The new root becomes the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSiteIndOldBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // Lookups go in field order, and the first null found ends the block with id still holding
    // that view's id.
    missingId: {
      id = R.id.btn_android_kios;
      Button btnAndroidKios = rootView.findViewById(id);
      if (btnAndroidKios == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      Button btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.cb_call_name;
      AppCompatCheckBox cbCallName = rootView.findViewById(id);
      if (cbCallName == null) {
        break missingId;
      }

      id = R.id.lay_cam_scanner;
      LinearLayout layCamScanner = rootView.findViewById(id);
      if (layCamScanner == null) {
        break missingId;
      }

      id = R.id.printer_bluetooth_layout;
      LinearLayout printerBluetoothLayout = rootView.findViewById(id);
      if (printerBluetoothLayout == null) {
        break missingId;
      }

      id = R.id.rb_bahasa;
      AppCompatRadioButton rbBahasa = rootView.findViewById(id);
      if (rbBahasa == null) {
        break missingId;
      }

      id = R.id.rb_english;
      AppCompatRadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      AppCompatCheckBox rbEnglish1 = rootView.findViewById(id);
      if (rbEnglish1 == null) {
        break missingId;
      }

      id = R.id.rbIndonesia;
      AppCompatCheckBox rbIndonesia = rootView.findViewById(id);
      if (rbIndonesia == null) {
        break missingId;
      }

      id = R.id.textLangLayout;
      LinearLayout textLangLayout = rootView.findViewById(id);
      if (textLangLayout == null) {
        break missingId;
      }

      // All eleven views were found, so every constructor argument is non-null.
      return new FragmentBookSiteIndOldBinding((ScrollView) rootView, btnAndroidKios, btnCamera,
          btnPrint, cbCallName, layCamScanner, printerBluetoothLayout, rbBahasa, rbEnglish,
          rbEnglish1, rbIndonesia, textLangLayout);
    }
    // The message uses the full resource name for id; if the id is not known to these resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported one at a time: after adding the named view, a second missing view
    // would be named on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
