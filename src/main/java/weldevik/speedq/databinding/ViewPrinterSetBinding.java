/*
 * Binds the view_printer_set layout, a LinearLayout root holding one EditText, et_printer_name.
 * inflate delegates to bind, which checks that single view and then either builds the binding
 * through the private constructor or throws, naming the missing ID.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewPrinterSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrinterName;

  private ViewPrinterSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPrinterName) {
    this.rootView = rootView;
    this.etPrinterName = etPrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it; false goes
    // to the inflater so that attaching happens only here.
    View root = inflater.inflate(R.layout.view_printer_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With only one lookup, a break always means et_printer_name was not found, and the message
    // names that ID.
    missingId: {
      id = R.id.et_printer_name;
      EditText etPrinterName = rootView.findViewById(id);
      if (etPrinterName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when the
      // EditText is present.
      return new ViewPrinterSetBinding((LinearLayout) rootView, etPrinterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
