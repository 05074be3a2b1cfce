/*
 * Binds the dialog_sign_type layout, a RelativeLayout root holding a CardView, a LinearLayout, a
 * RecyclerView, two TextViews and two Buttons. inflate builds the tree and hands it to bind. bind
 * checks seven IDs in a fixed order and returns a binding whose fields are all non-null, or throws
 * a NullPointerException naming the first ID it could not find.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class DialogSignTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layListSwitch;

  /**
   * rvSwitch is only looked up here. Its adapter and layout manager have to be set by the code
   * that uses this binding before it shows any items.
   */
  @NonNull
  public final RecyclerView rvSwitch;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHai;

  /**
   * Although the names start with tv, these two fields are Buttons. If the layout's views for
   * tv_sign_in_site or tv_sign_in_spot are not Buttons or subclasses, the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final Button tvSignInSite;

  @NonNull
  public final Button tvSignInSpot;

  private DialogSignTypeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout layListSwitch, @NonNull RecyclerView rvSwitch,
      @NonNull TextView tvDesc, @NonNull TextView tvHai, @NonNull Button tvSignInSite,
      @NonNull Button tvSignInSpot) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layListSwitch = layListSwitch;
    this.rvSwitch = rvSwitch;
    this.tvDesc = tvDesc;
    this.tvHai = tvHai;
    this.tvSignInSite = tvSignInSite;
    this.tvSignInSpot = tvSignInSpot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent. If
    // attachToParent is true, the root is appended below and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_sign_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups follow field order. With card_view present and lay_list_switch absent, the error
    // names lay_list_switch even if later IDs are also missing.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lay_list_switch;
      LinearLayout layListSwitch = rootView.findViewById(id);
      if (layListSwitch == null) {
        break missingId;
      }

      id = R.id.rv_switch;
      RecyclerView rvSwitch = rootView.findViewById(id);
      if (rvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hai;
      TextView tvHai = rootView.findViewById(id);
      if (tvHai == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_site;
      Button tvSignInSite = rootView.findViewById(id);
      if (tvSignInSite == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_spot;
      Button tvSignInSpot = rootView.findViewById(id);
      if (tvSignInSpot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast happens only after all seven lookups pass, so
      // a missing view is reported before a wrong root type.
      return new DialogSignTypeBinding((RelativeLayout) rootView, cardView, layListSwitch, rvSwitch,
          tvDesc, tvHai, tvSignInSite, tvSignInSpot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, of the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
