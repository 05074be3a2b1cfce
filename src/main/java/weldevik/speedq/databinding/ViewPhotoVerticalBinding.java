/*
 * Holds typed references to the views of the view_photo_vertical layout, whose root is a CardView.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up seventeen child
 * views by ID in a fixed order and passes them to the private constructor, so every instance comes
 * from bind. The references are final and set once, and callers read the public fields and getRoot
 * instead of calling findViewById themselves. If any required ID is absent, bind throws instead of
 * returning a partial binding.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewPhotoVerticalBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; it is the same view
   * passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HorizontalScrollView foto;

  @NonNull
  public final HorizontalScrollView foto2;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhoto2;

  /**
   * Bound to R.id.iv_photo2_ with its trailing underscore dropped, so ivPhoto21 through ivPhoto25
   * map to iv_photo2_ and iv_photo2_2 through iv_photo2_5, not to iv_photo2_1 onward.
   */
  @NonNull
  public final ImageView ivPhoto21;

  @NonNull
  public final ImageView ivPhoto22;

  @NonNull
  public final ImageView ivPhoto23;

  @NonNull
  public final ImageView ivPhoto24;

  @NonNull
  public final ImageView ivPhoto25;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final ImageView ivPhoto5;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvKet;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTgl;

  @NonNull
  public final TextView tvUser;

  /**
   * Private so that only bind can create an instance, after it has checked that every view is
   * non-null; the parameter order must match the call at the end of bind.
   */
  private ViewPhotoVerticalBinding(@NonNull CardView rootView,
      @NonNull HorizontalScrollView foto, @NonNull HorizontalScrollView foto2,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto21,
      @NonNull ImageView ivPhoto22, @NonNull ImageView ivPhoto23, @NonNull ImageView ivPhoto24,
      @NonNull ImageView ivPhoto25, @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4,
      @NonNull ImageView ivPhoto5, @NonNull TextView tvCounter, @NonNull TextView tvKet,
      @NonNull TextView tvResult, @NonNull TextView tvTgl, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.foto = foto;
    this.foto2 = foto2;
    this.ivPhoto = ivPhoto;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto21 = ivPhoto21;
    this.ivPhoto22 = ivPhoto22;
    this.ivPhoto23 = ivPhoto23;
    this.ivPhoto24 = ivPhoto24;
    this.ivPhoto25 = ivPhoto25;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhoto5 = ivPhoto5;
    this.tvCounter = tvCounter;
    this.tvKet = tvKet;
    this.tvResult = tvResult;
    this.tvTgl = tvTgl;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, which is the view to add to a parent when inflate was called
    // without attaching.
    return rootView;
  }

  @NonNull
  public static ViewPhotoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for that parent's type,
    // but false keeps attaching under this method's control; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_photo_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so if bind throws, the attached
    // view stays in the parent.
    return bind(root);
  }

  /**
   * Accepts a view that must be a CardView whose subtree holds all seventeen IDs; findViewById
   * searches the root and its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ViewPhotoVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID before looking it up, so after a break, id holds the first missing
    // one in this order; for example, if tv_ket and tv_user are both missing, the error names
    // tv_ket.
    missingId: {
      id = R.id.foto;
      HorizontalScrollView foto = rootView.findViewById(id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.foto2;
      HorizontalScrollView foto2 = rootView.findViewById(id);
      if (foto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo2;
      ImageView ivPhoto2 = rootView.findViewById(id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo2_;
      ImageView ivPhoto21 = rootView.findViewById(id);
      if (ivPhoto21 == null) {
        break missingId;
      }

      id = R.id.iv_photo2_2;
      ImageView ivPhoto22 = rootView.findViewById(id);
      if (ivPhoto22 == null) {
        break missingId;
      }

      id = R.id.iv_photo2_3;
      ImageView ivPhoto23 = rootView.findViewById(id);
      if (ivPhoto23 == null) {
        break missingId;
      }

      id = R.id.iv_photo2_4;
      ImageView ivPhoto24 = rootView.findViewById(id);
      if (ivPhoto24 == null) {
        break missingId;
      }

      id = R.id.iv_photo2_5;
      ImageView ivPhoto25 = rootView.findViewById(id);
      if (ivPhoto25 == null) {
        break missingId;
      }

      id = R.id.iv_photo3;
      ImageView ivPhoto3 = rootView.findViewById(id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_photo4;
      ImageView ivPhoto4 = rootView.findViewById(id);
      if (ivPhoto4 == null) {
        break missingId;
      }

      id = R.id.iv_photo5;
      ImageView ivPhoto5 = rootView.findViewById(id);
      if (ivPhoto5 == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_ket;
      TextView tvKet = rootView.findViewById(id);
      if (tvKet == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tgl;
      TextView tvTgl = rootView.findViewById(id);
      if (tvTgl == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type that has every ID
      // fails here with ClassCastException rather than with the missing-view message.
      return new ViewPhotoVerticalBinding((CardView) rootView, foto, foto2, ivPhoto, ivPhoto2,
          ivPhoto21, ivPhoto22, ivPhoto23, ivPhoto24, ivPhoto25, ivPhoto3, ivPhoto4, ivPhoto5,
          tvCounter, tvKet, tvResult, tvTgl, tvUser);
    }
    // getResourceName turns the int back into a full name of the form package:id/entry, so the
    // message points at the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no caller ever receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
