/*
 * Binds the dialog_input_spot_kios layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up twenty-four views by id: two buttons, two edit texts, a
 * horizontal scroll view, two linear layouts, two text views and three numbered sets of five
 * views. It places them, with the root LinearLayout, into a single holder. Callers work with the
 * widgets through the public final fields and use getRoot as the dialog content. Every call builds
 * its own holder, and no state is shared between holders.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class DialogInputSpotKiosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btNext;

  @NonNull
  public final HorizontalScrollView containerPhoto;

  /**
   * delete1 to delete5, img1 to img5 and pbLoading1 to pbLoading5 are separate fields, not arrays.
   * The digit in each field name matches the digit in the id it is bound to: img3 comes from
   * R.id.img3. Code that handles them by number must choose the field itself.
   */
  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageView delete3;

  @NonNull
  public final ImageView delete4;

  @NonNull
  public final ImageView delete5;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  /**
   * A LinearLayout found by id within the tree, separate from rootView.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ProgressBar pbLoading1;

  @NonNull
  public final ProgressBar pbLoading2;

  @NonNull
  public final ProgressBar pbLoading3;

  @NonNull
  public final ProgressBar pbLoading4;

  @NonNull
  public final ProgressBar pbLoading5;

  /**
   * photoRequirement is a LinearLayout and photoRequirementText a TextView, each bound to its own
   * id.
   */
  @NonNull
  public final LinearLayout photoRequirement;

  @NonNull
  public final TextView photoRequirementText;

  @NonNull
  public final TextView tvInsertDesc;

  /**
   * Many parameters share a type, such as the ten ImageViews and the five ProgressBars, so
   * swapping two of them still compiles. The argument order in the call at the end of bind must
   * match this list exactly.
   */
  private DialogInputSpotKiosBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btNext, @NonNull HorizontalScrollView containerPhoto,
      @NonNull ImageView delete1, @NonNull ImageView delete2, @NonNull ImageView delete3,
      @NonNull ImageView delete4, @NonNull ImageView delete5, @NonNull EditText etDesc,
      @NonNull EditText etName, @NonNull LinearLayout header, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ProgressBar pbLoading1, @NonNull ProgressBar pbLoading2,
      @NonNull ProgressBar pbLoading3, @NonNull ProgressBar pbLoading4,
      @NonNull ProgressBar pbLoading5, @NonNull LinearLayout photoRequirement,
      @NonNull TextView photoRequirementText, @NonNull TextView tvInsertDesc) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btNext = btNext;
    this.containerPhoto = containerPhoto;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.delete4 = delete4;
    this.delete5 = delete5;
    this.etDesc = etDesc;
    this.etName = etName;
    this.header = header;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.pbLoading1 = pbLoading1;
    this.pbLoading2 = pbLoading2;
    this.pbLoading3 = pbLoading3;
    this.pbLoading4 = pbLoading4;
    this.pbLoading5 = pbLoading5;
    this.photoRequirement = photoRequirement;
    this.photoRequirementText = photoRequirementText;
    this.tvInsertDesc = tvInsertDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputSpotKiosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputSpotKiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, serves only to resolve the root's layout params. The inflater never
    // attaches, and the addView below does that when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_spot_kios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputSpotKiosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set, for the error below.
    int id;
    // Lookups run in field order, and the first null ends the block. For example, if img1 through
    // img4 exist but img5 does not, id holds R.id.img5 when the block exits, so img5 is named.
    // pb_loading1 and the later ids are never searched. findViewById covers the root and all its
    // descendants.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.container_photo;
      // The assigned type is checked at runtime. A view with this id that is not a
      // HorizontalScrollView throws ClassCastException here, not the missing-view error. The same
      // holds for every typed lookup in this block.
      HorizontalScrollView containerPhoto = rootView.findViewById(id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = R.id.delete1;
      ImageView delete1 = rootView.findViewById(id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete2;
      ImageView delete2 = rootView.findViewById(id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.delete3;
      ImageView delete3 = rootView.findViewById(id);
      if (delete3 == null) {
        break missingId;
      }

      id = R.id.delete4;
      ImageView delete4 = rootView.findViewById(id);
      if (delete4 == null) {
        break missingId;
      }

      id = R.id.delete5;
      ImageView delete5 = rootView.findViewById(id);
      if (delete5 == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.pb_loading1;
      ProgressBar pbLoading1 = rootView.findViewById(id);
      if (pbLoading1 == null) {
        break missingId;
      }

      id = R.id.pb_loading2;
      ProgressBar pbLoading2 = rootView.findViewById(id);
      if (pbLoading2 == null) {
        break missingId;
      }

      id = R.id.pb_loading3;
      ProgressBar pbLoading3 = rootView.findViewById(id);
      if (pbLoading3 == null) {
        break missingId;
      }

      id = R.id.pb_loading4;
      ProgressBar pbLoading4 = rootView.findViewById(id);
      if (pbLoading4 == null) {
        break missingId;
      }

      id = R.id.pb_loading5;
      ProgressBar pbLoading5 = rootView.findViewById(id);
      if (pbLoading5 == null) {
        break missingId;
      }

      id = R.id.photo_requirement;
      LinearLayout photoRequirement = rootView.findViewById(id);
      if (photoRequirement == null) {
        break missingId;
      }

      id = R.id.photo_requirement_text;
      TextView photoRequirementText = rootView.findViewById(id);
      if (photoRequirementText == null) {
        break missingId;
      }

      id = R.id.tv_insert_desc;
      TextView tvInsertDesc = rootView.findViewById(id);
      if (tvInsertDesc == null) {
        break missingId;
      }

      // This is reached only after all twenty-four lookups return non-null, so no field of the
      // holder is ever null.
      return new DialogInputSpotKiosBinding((LinearLayout) rootView, btCancel, btNext,
          containerPhoto, delete1, delete2, delete3, delete4, delete5, etDesc, etName, header, img1,
          img2, img3, img4, img5, pbLoading1, pbLoading2, pbLoading3, pbLoading4, pbLoading5,
          photoRequirement, photoRequirementText, tvInsertDesc);
    }
    // The int id held at the break is turned into its full resource name, such as
    // weldevik.speedq:id/pb_loading3, so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
