/*
 * Gives typed, final fields for each required view of the dialog_input_spot_kios_ind layout, so
 * callers need no findViewById calls of their own. Both inflate overloads create the view tree and
 * pass it to bind. bind looks up each required ID in a fixed order and builds the object through
 * the private constructor only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID. getRoot returns the LinearLayout that bind
 * received, and every field points into that same tree.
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

/**
 * Instances come only from bind, which checks every view before calling the private constructor,
 * so each public field is non-null and set once.
 */
public final class DialogInputSpotKiosIndBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot with its LinearLayout type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btNext;

  @NonNull
  public final HorizontalScrollView containerPhoto;

  /**
   * delete1 to delete5, img1 to img5 and pbLoading1 to pbLoading5 form three sets of five with
   * matching number suffixes. bind looks up each of these fifteen views separately, so a layout
   * lacking any one of them fails the whole bind.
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

  @NonNull
  public final LinearLayout photoRequirement;

  @NonNull
  public final TextView photoRequirementText;

  @NonNull
  public final TextView tvInsertDesc;

  /**
   * Parameters arrive in the order bind passes them. Swapping two arguments of the same type, such
   * as img1 and img2, would still compile but bind each field to the wrong view.
   */
  private DialogInputSpotKiosIndBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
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
  public static DialogInputSpotKiosIndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputSpotKiosIndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout params against it. Passing false
    // keeps the inflater from attaching the view, so it returns the new root rather than the
    // parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.dialog_input_spot_kios_ind, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before binding starts. addView appends root after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputSpotKiosIndBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The block's only normal exit is the return of a finished binding. Every failed lookup breaks
    // out to the error path after the block, so a partly built binding is never returned.
    missingId: {
      // id is set before each lookup so that after a break it still holds the failed ID. Because
      // checks run in this order, if bt_cancel is present and bt_next is absent, bt_next is
      // reported even when later views are missing too.
      id = R.id.bt_cancel;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type. A view of the wrong type under this ID throws ClassCastException instead of breaking
      // out.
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

      // The cast runs only after all twenty-four lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new DialogInputSpotKiosIndBinding((LinearLayout) rootView, btCancel, btNext,
          containerPhoto, delete1, delete2, delete3, delete4, delete5, etDesc, etName, header, img1,
          img2, img3, img4, img5, pbLoading1, pbLoading2, pbLoading3, pbLoading4, pbLoading5,
          photoRequirement, photoRequirementText, tvInsertDesc);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry. For
    // example, a missing bt_next gives a message ending in id/bt_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
