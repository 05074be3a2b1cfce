/*
 * Connects the views of a kiosk setup screen to fields of a KioskSetupFragment and later releases
 * them, using the Butter Knife Unbinder contract. The constructor looks up each view by id inside
 * the given root view and assigns it to the matching fragment field. unbind then sets those same
 * fields back to null. It may be called only once after construction.
 */
package weldevik.speedq.office;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KioskSetupFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and null afterwards, which is how a second unbind call is detected.
   */
  private KioskSetupFragment target;

  public KioskSetupFragment_ViewBinding(KioskSetupFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. rbIndonesia and rbEnglish are looked up as CheckBox views here, not
    // RadioButton.
    target.btKiosk = Utils.findRequiredViewAsType(source, R.id.btn_android_kios, "field 'btKiosk'", Button.class);
    target.btPrinter = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'btPrinter'", Button.class);
    target.cameraButton = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'cameraButton'", Button.class);
    target.rbIndonesia = Utils.findRequiredViewAsType(source, R.id.rbIndonesia, "field 'rbIndonesia'", CheckBox.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rbEnglish, "field 'rbEnglish'", CheckBox.class);
    target.cbCallName = Utils.findRequiredViewAsType(source, R.id.cb_call_name, "field 'cbCallName'", CheckBox.class);
    target.rbBahasaLang = Utils.findRequiredViewAsType(source, R.id.rb_bahasa, "field 'rbBahasaLang'", RadioButton.class);
    target.rbEnglishLang = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglishLang'", RadioButton.class);
    target.textLangLayout = Utils.findRequiredViewAsType(source, R.id.textLangLayout, "field 'textLangLayout'", LinearLayout.class);
    target.PrinterBlueToothLay = Utils.findRequiredViewAsType(source, R.id.printer_bluetooth_layout, "field 'PrinterBlueToothLay'", LinearLayout.class);
    target.LayCamScanner = Utils.findRequiredViewAsType(source, R.id.lay_cam_scanner, "field 'LayCamScanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KioskSetupFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer references the views once its view is
    // gone.
    target.btKiosk = null;
    target.btPrinter = null;
    target.cameraButton = null;
    target.rbIndonesia = null;
    target.rbEnglish = null;
    target.cbCallName = null;
    target.rbBahasaLang = null;
    target.rbEnglishLang = null;
    target.textLangLayout = null;
    target.PrinterBlueToothLay = null;
    target.LayCamScanner = null;
  }
}
