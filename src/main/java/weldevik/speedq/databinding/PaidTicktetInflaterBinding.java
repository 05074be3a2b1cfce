/*
 * Holds typed references to the views of the paid-ticket layout so callers need not look them up
 * again. Both inflate overloads build the tree from R.layout.paid_ticktet_inflater and pass it to
 * bind. bind finds each child by ID and only then calls the private constructor. bind can also
 * wrap a tree that was inflated elsewhere.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class PaidTicktetInflaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDifferentPrice;

  @NonNull
  public final LinearLayout layInfo;

  /**
   * Not found by ID: bind stores the root view itself here, so layPaid and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layPaid;

  @NonNull
  public final Switch swPaidTicket;

  @NonNull
  public final EditText tvPrice;

  @NonNull
  public final EditText tvSpecialPrice;

  private PaidTicktetInflaterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDifferentPrice, @NonNull LinearLayout layInfo,
      @NonNull LinearLayout layPaid, @NonNull Switch swPaidTicket, @NonNull EditText tvPrice,
      @NonNull EditText tvSpecialPrice) {
    this.rootView = rootView;
    this.cbDifferentPrice = cbDifferentPrice;
    this.layInfo = layInfo;
    this.layPaid = layPaid;
    this.swPaidTicket = swPaidTicket;
    this.tvPrice = tvPrice;
    this.tvSpecialPrice = tvSpecialPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidTicktetInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidTicktetInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. addView
    // below does the attaching, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.paid_ticktet_inflater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidTicktetInflaterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break therefore leaves id holding the
    // first view that was not found, and the code after the block reports that ID.
    missingId: {
      id = R.id.cb_different_price;
      CheckBox cbDifferentPrice = rootView.findViewById(id);
      if (cbDifferentPrice == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = rootView.findViewById(id);
      if (layInfo == null) {
        break missingId;
      }

      // This is a cast, not a search: the root itself must be a LinearLayout, or a
      // ClassCastException is thrown here before the switch and price fields are looked up.
      LinearLayout layPaid = (LinearLayout) rootView;

      id = R.id.sw_paid_ticket;
      Switch swPaidTicket = rootView.findViewById(id);
      if (swPaidTicket == null) {
        break missingId;
      }

      id = R.id.tv_price;
      EditText tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      EditText tvSpecialPrice = rootView.findViewById(id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      return new PaidTicktetInflaterBinding((LinearLayout) rootView, cbDifferentPrice, layInfo,
          layPaid, swPaidTicket, tvPrice, tvSpecialPrice);
    }
    // getResourceName turns the int ID into a package:type/entry string. A missing tv_price, for
    // example, yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
