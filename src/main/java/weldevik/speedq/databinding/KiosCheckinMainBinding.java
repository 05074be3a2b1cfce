/*
 * Binds the kios_checkin_main screen: two buttons, a card, four text views and a
 * DecoratedBarcodeView from the ZXing Android Embedded library. inflate builds the tree and passes
 * the root to bind. bind looks up each view by ID in declaration order and returns a binding
 * holding them. Seven of the eight lookups are required and throw on absence. The tv_manual_check
 * lookup never throws, so the binding can hold a null there.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class KiosCheckinMainBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btInputCode;

  public final Button btManualCheckIn;

  public final CardView card;

  public final TextView tvManual;

  /**
   * The only field in this binding that can be null. Callers must check it before use.
   */
  public final TextView tvManualCheck;

  public final TextView tvTitle;

  public final TextView tvWelcome;

  /**
   * Holds the ZXing Android Embedded scanner view that the layout supplies. The binding only keeps
   * the reference and does not drive the scanner.
   */
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private KiosCheckinMainBinding(RelativeLayout rootView, Button btInputCode,
      Button btManualCheckIn, CardView card, TextView tvManual, TextView tvManualCheck,
      TextView tvTitle, TextView tvWelcome, DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.btInputCode = btInputCode;
    this.btManualCheckIn = btManualCheckIn;
    this.card = card;
    this.tvManual = tvManual;
    this.tvManualCheck = tvManualCheck;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static KiosCheckinMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KiosCheckinMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent for its LayoutParams but not attached.
    // attachToParent decides the attach below, and a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.kios_checkin_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KiosCheckinMainBinding bind(View rootView) {
    // On a missing view, id still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.bt_input_code;
      Button btInputCode = rootView.findViewById(id);
      if (btInputCode == null) {
        break missingId;
      }

      id = R.id.bt_manual_check_in;
      Button btManualCheckIn = rootView.findViewById(id);
      if (btManualCheckIn == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // After tv_manual is checked, id is left unchanged while tv_manual_check is looked up, so a
      // missing tv_manual_check never reaches the throw below.
      id = R.id.tv_manual;
      TextView tvManual = rootView.findViewById(id);
      if (tvManual == null) {
        break missingId;
      }

      // Optional view, may be null
      TextView tvManualCheck = rootView.findViewById(R.id.tv_manual_check);

      // tv_title, tv_welcome and zxing_barcode_scanner are still required after the optional
      // lookup. id is reassigned for each, so an error names the right view.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // tvManualCheck is passed through as found, possibly null. All the other arguments are known
      // to be non-null at this point.
      return new KiosCheckinMainBinding((RelativeLayout) rootView, btInputCode, btManualCheckIn,
          card, tvManual, tvManualCheck, tvTitle, tvWelcome, zxingBarcodeScanner);
    }
    // For example, with tv_title absent, the break leaves id equal to R.id.tv_title, and the
    // message ends in package:id/tv_title. An absent tv_manual_check never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
