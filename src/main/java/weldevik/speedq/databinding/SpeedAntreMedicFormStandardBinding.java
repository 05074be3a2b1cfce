/*
 * Binds the speed_antre_medic_form_standard layout: inflate turns the layout resource into a view
 * tree, then bind looks up fifteen child views by ID and stores them, with the LinearLayout root,
 * in public final fields for callers to read. An instance exists only after every lookup has
 * succeeded, so each field is non-null from construction on. If any view is absent, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partly filled binding.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class SpeedAntreMedicFormStandardBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can hand back the whole tree; bind casts it, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addBPJS;

  @NonNull
  public final LinearLayout addIKS;

  @NonNull
  public final EditText edAddInfoTx;

  @NonNull
  public final EditText edAdressTx;

  @NonNull
  public final EditText edBirthDate;

  @NonNull
  public final EditText edIKSNama;

  @NonNull
  public final EditText edIKSNo;

  @NonNull
  public final EditText edIdBPJS;

  @NonNull
  public final EditText edPatientName;

  @NonNull
  public final EditText edPaymentMethod;

  @NonNull
  public final ImageView mvBack;

  @NonNull
  public final TextView mvDone;

  @NonNull
  public final EditText patientTypeTx;

  @NonNull
  public final TextView titleForm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private SpeedAntreMedicFormStandardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addBPJS, @NonNull LinearLayout addIKS, @NonNull EditText edAddInfoTx,
      @NonNull EditText edAdressTx, @NonNull EditText edBirthDate, @NonNull EditText edIKSNama,
      @NonNull EditText edIKSNo, @NonNull EditText edIdBPJS, @NonNull EditText edPatientName,
      @NonNull EditText edPaymentMethod, @NonNull ImageView mvBack, @NonNull TextView mvDone,
      @NonNull EditText patientTypeTx, @NonNull TextView titleForm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addBPJS = addBPJS;
    this.addIKS = addIKS;
    this.edAddInfoTx = edAddInfoTx;
    this.edAdressTx = edAdressTx;
    this.edBirthDate = edBirthDate;
    this.edIKSNama = edIKSNama;
    this.edIKSNo = edIKSNo;
    this.edIdBPJS = edIdBPJS;
    this.edPatientName = edPatientName;
    this.edPaymentMethod = edPaymentMethod;
    this.mvBack = mvBack;
    this.mvDone = mvDone;
    this.patientTypeTx = patientTypeTx;
    this.titleForm = titleForm;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top view to set as content or add to a container; every child field lies inside
   * this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached; the caller
   * adds it wherever it is needed.
   */
  @NonNull
  public static SpeedAntreMedicFormStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedAntreMedicFormStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater build layout params for the root
    // from the parent's type without adding it; attaching is done separately below so that bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.speed_antre_medic_form_standard, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedAntreMedicFormStandardBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found; for
    // example, if add_BPJS exists but add_IKS does not, the search stops there and id equals
    // R.id.add_IKS.
    int id;
    // Labelled block: any missing view breaks out to the exception code after it, and the return
    // at its end is reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.add_BPJS;
      // findViewById searches the root and its descendants; lookups run in this fixed order, so
      // when several views are missing only the first one in this order is reported.
      LinearLayout addBPJS = rootView.findViewById(id);
      if (addBPJS == null) {
        break missingId;
      }

      id = R.id.add_IKS;
      LinearLayout addIKS = rootView.findViewById(id);
      if (addIKS == null) {
        break missingId;
      }

      id = R.id.edAddInfoTx;
      EditText edAddInfoTx = rootView.findViewById(id);
      if (edAddInfoTx == null) {
        break missingId;
      }

      id = R.id.edAdressTx;
      EditText edAdressTx = rootView.findViewById(id);
      if (edAdressTx == null) {
        break missingId;
      }

      id = R.id.edBirthDate;
      EditText edBirthDate = rootView.findViewById(id);
      if (edBirthDate == null) {
        break missingId;
      }

      id = R.id.edIKSNama;
      EditText edIKSNama = rootView.findViewById(id);
      if (edIKSNama == null) {
        break missingId;
      }

      id = R.id.edIKSNo;
      EditText edIKSNo = rootView.findViewById(id);
      if (edIKSNo == null) {
        break missingId;
      }

      id = R.id.edIdBPJS;
      EditText edIdBPJS = rootView.findViewById(id);
      if (edIdBPJS == null) {
        break missingId;
      }

      id = R.id.edPatientName;
      EditText edPatientName = rootView.findViewById(id);
      if (edPatientName == null) {
        break missingId;
      }

      id = R.id.edPaymentMethod;
      EditText edPaymentMethod = rootView.findViewById(id);
      if (edPaymentMethod == null) {
        break missingId;
      }

      id = R.id.mvBack;
      ImageView mvBack = rootView.findViewById(id);
      if (mvBack == null) {
        break missingId;
      }

      id = R.id.mvDone;
      TextView mvDone = rootView.findViewById(id);
      if (mvDone == null) {
        break missingId;
      }

      id = R.id.patientTypeTx;
      EditText patientTypeTx = rootView.findViewById(id);
      if (patientTypeTx == null) {
        break missingId;
      }

      id = R.id.title_form;
      TextView titleForm = rootView.findViewById(id);
      if (titleForm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, even when
      // every child was found.
      return new SpeedAntreMedicFormStandardBinding((LinearLayout) rootView, addBPJS, addIKS,
          edAddInfoTx, edAdressTx, edBirthDate, edIKSNama, edIKSNo, edIdBPJS, edPatientName,
          edPaymentMethod, mvBack, mvDone, patientTypeTx, titleForm, tvTitle);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
