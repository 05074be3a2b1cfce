/*
 * Holds the view tree of the fragment_book_site layout, whose root is a LinearLayout, and exposes
 * eleven of its descendants as final fields. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind looks up every child by id and calls the private
 * constructor only after all eleven are found, so any instance it returns has every field set.
 * Callers show getRoot in the UI; the fields are views inside that root and are never reassigned
 * after construction.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class FragmentBookSiteBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Filled from the id rbEnglish, which is a separate id from rb_english used for rbEnglish, and
   * it is a check box rather than a radio button.
   */
  @NonNull
  public final AppCompatCheckBox rbEnglish1;

  /**
   * Filled from the id rbIndonesia and typed as a check box, like rbEnglish1.
   */
  @NonNull
  public final AppCompatCheckBox rbIndonesia;

  @NonNull
  public final LinearLayout textLangLayout;

  private FragmentBookSiteBinding(@NonNull LinearLayout rootView, @NonNull Button btnAndroidKios,
      @NonNull Button btnCamera, @NonNull Button btnPrint, @NonNull AppCompatCheckBox cbCallName,
      @NonNull LinearLayout layCamScanner, @NonNull LinearLayout printerBluetoothLayout,
      @NonNull AppCompatRadioButton rbBahasa, @NonNull AppCompatRadioButton rbEnglish,
      @NonNull AppCompatCheckBox rbEnglish1, @NonNull AppCompatCheckBox rbIndonesia,
      @NonNull LinearLayout textLangLayout) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type, and false stops
    // it from attaching; with true, inflate would return the parent rather than the new root, and
    // bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_book_site, parent, false);
    if (attachToParent) {
      // Attaching here adds the new root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSiteBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // The checks run in field order, so when several views are absent only the first one reached
    // is reported; id then holds that view's id.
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

      // Reached only after all eleven lookups succeed.
      return new FragmentBookSiteBinding((LinearLayout) rootView, btnAndroidKios, btnCamera,
          btnPrint, cbCallName, layCamScanner, printerBluetoothLayout, rbBahasa, rbEnglish,
          rbEnglish1, rbIndonesia, textLangLayout);
    }
    // Converts the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always surfaces as a NullPointerException naming that view, never as
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
