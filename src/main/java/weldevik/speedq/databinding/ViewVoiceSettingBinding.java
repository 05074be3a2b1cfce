/*
 * Wraps the voice-setting layout, whose LinearLayout root holds twelve inner views: four
 * LinearLayout containers, four EditTexts and four TextViews. Callers get a holder either by
 * inflating the layout through one of the two inflate overloads or by passing an already inflated
 * view to bind. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order and builds the holder only when every view is found. All fields are final and are set once
 * by the private constructor.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class ViewVoiceSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the public fields below are views found
   * under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCounter;

  @NonNull
  public final LinearLayout containerCounterEn;

  @NonNull
  public final LinearLayout containerNumber;

  @NonNull
  public final LinearLayout containerNumberEn;

  @NonNull
  public final EditText edtCallNumber;

  @NonNull
  public final EditText edtCallNumberEn;

  @NonNull
  public final EditText edtToCounter;

  @NonNull
  public final EditText edtToCounterEn;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvCounterEn;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberEn;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ViewVoiceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCounter, @NonNull LinearLayout containerCounterEn,
      @NonNull LinearLayout containerNumber, @NonNull LinearLayout containerNumberEn,
      @NonNull EditText edtCallNumber, @NonNull EditText edtCallNumberEn,
      @NonNull EditText edtToCounter, @NonNull EditText edtToCounterEn,
      @NonNull TextView tvCounter, @NonNull TextView tvCounterEn, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberEn) {
    this.rootView = rootView;
    this.containerCounter = containerCounter;
    this.containerCounterEn = containerCounterEn;
    this.containerNumber = containerNumber;
    this.containerNumberEn = containerNumberEn;
    this.edtCallNumber = edtCallNumber;
    this.edtCallNumberEn = edtCallNumberEn;
    this.edtToCounter = edtToCounter;
    this.edtToCounterEn = edtToCounterEn;
    this.tvCounter = tvCounter;
    this.tvCounterEn = tvCounterEn;
    this.tvNumber = tvNumber;
    this.tvNumberEn = tvNumberEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout params from
   * a container.
   */
  @NonNull
  public static ViewVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater builds the root's LayoutParams for that
    // container, but attachToRoot stays false so the call returns the inflated root rather than
    // the parent; bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.view_voice_setting, parent, false);
    // Attaching by hand afterwards keeps the returned view as the layout root; attachToParent true
    // requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; rootView itself must be a
   * LinearLayout, otherwise the cast in the return throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ViewVoiceSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all twelve views were found; lookups run in this order, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.container_counter;
      LinearLayout containerCounter = rootView.findViewById(id);
      if (containerCounter == null) {
        break missingId;
      }

      id = R.id.container_counter_en;
      LinearLayout containerCounterEn = rootView.findViewById(id);
      if (containerCounterEn == null) {
        break missingId;
      }

      id = R.id.container_number;
      LinearLayout containerNumber = rootView.findViewById(id);
      if (containerNumber == null) {
        break missingId;
      }

      id = R.id.container_number_en;
      LinearLayout containerNumberEn = rootView.findViewById(id);
      if (containerNumberEn == null) {
        break missingId;
      }

      id = R.id.edt_call_number;
      EditText edtCallNumber = rootView.findViewById(id);
      if (edtCallNumber == null) {
        break missingId;
      }

      id = R.id.edt_call_number_en;
      EditText edtCallNumberEn = rootView.findViewById(id);
      if (edtCallNumberEn == null) {
        break missingId;
      }

      id = R.id.edt_to_counter;
      EditText edtToCounter = rootView.findViewById(id);
      if (edtToCounter == null) {
        break missingId;
      }

      id = R.id.edt_to_counter_en;
      EditText edtToCounterEn = rootView.findViewById(id);
      if (edtToCounterEn == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_counter_en;
      TextView tvCounterEn = rootView.findViewById(id);
      if (tvCounterEn == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_en;
      TextView tvNumberEn = rootView.findViewById(id);
      if (tvNumberEn == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, because it is the layout's top-level view itself.
      return new ViewVoiceSettingBinding((LinearLayout) rootView, containerCounter,
          containerCounterEn, containerNumber, containerNumberEn, edtCallNumber, edtCallNumberEn,
          edtToCounter, edtToCounterEn, tvCounter, tvCounterEn, tvNumber, tvNumberEn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // layout that has every earlier view but lacks tv_counter_en stops at that step, and the
    // message ends in ":id/tv_counter_en".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
