/*
 * Binds the static_form_inflater layout: inflate builds the LinearLayout tree and bind finds three
 * children by ID and keeps them in public final fields. A missing child makes bind throw a
 * NullPointerException naming its ID rather than return a binding with gaps.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class StaticFormInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layPayment;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvStaticform;

  /**
   * Private; bind calls it only once all three lookups have succeeded.
   */
  private StaticFormInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layPayment, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvStaticform) {
    this.rootView = rootView;
    this.layPayment = layPayment;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvStaticform = tvStaticform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticFormInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticFormInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from it while keeping the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.static_form_inflater, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticFormInflaterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it is the ID that was not found, e.g.
    // R.id.tv_payment_method when lay_payment exists but that view does not.
    int id;
    missingId: {
      id = R.id.lay_payment;
      LinearLayout layPayment = rootView.findViewById(id);
      if (layPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_staticform;
      TextView tvStaticform = rootView.findViewById(id);
      if (tvStaticform == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new StaticFormInflaterBinding((LinearLayout) rootView, layPayment, tvPaymentMethod,
          tvStaticform);
    }
    // Only reached through a break; turns the failed ID into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
