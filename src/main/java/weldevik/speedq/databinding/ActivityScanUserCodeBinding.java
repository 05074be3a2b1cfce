/*
 * Binds the scan-user-code screen: a button, a LinearLayout, a toolbar, and a DecoratedBarcodeView
 * scanner, all under a RelativeLayout root. The inflate overloads build the tree and defer to
 * bind. bind checks the four views in order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanUserCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSearchResto;

  @NonNull
  public final LinearLayout op;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityScanUserCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSearchResto, @NonNull LinearLayout op, @NonNull Toolbar toolbar,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.btSearchResto = btSearchResto;
    this.op = op;
    this.toolbar = toolbar;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanUserCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanUserCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_scan_user_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanUserCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so that when the block is left early, id names the
      // view that was not found.
      id = R.id.bt_search_resto;
      Button btSearchResto = rootView.findViewById(id);
      if (btSearchResto == null) {
        break missingId;
      }

      id = R.id.op;
      LinearLayout op = rootView.findViewById(id);
      if (op == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      // The scanner field is typed to DecoratedBarcodeView, so a view of another type under this
      // id would fail the assignment with a ClassCastException rather than the null path.
      DecoratedBarcodeView zxingBarcodeScanner = rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // All four children have been found by this point; only the cast of the root can still fail.
      return new ActivityScanUserCodeBinding((RelativeLayout) rootView, btSearchResto, op, toolbar,
          zxingBarcodeScanner);
    }
    // For example, if op is the only missing view, the loop stops there and the message names
    // R.id.op. The later toolbar and scanner lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
