/*
 * Binds the counter_profile_data_setting layout, exposing its LinearLayout root plus ten named
 * children: seven EditText fields, a Toolbar and two TextViews. Instances come from inflate, which
 * builds the tree and calls bind, or from bind on an existing root. bind either sets every field
 * or throws NullPointerException naming the first id it cannot find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class CounterProfileDataSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSave is typed TextView, so the lookup accepts any TextView subclass under btn_save,
   * including a Button, but callers see only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtCounterName;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtPersonName;

  @NonNull
  public final EditText edtReqInfo;

  @NonNull
  public final EditText edtUsername;

  /**
   * newPass and retypePass are ordinary EditText fields; the binding stores only the view
   * references, so reading or comparing what was typed is up to the callers.
   */
  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText retypePass;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven EditText parameters sit side by side, so the argument order in bind must match this list
   * exactly; swapping two would still compile.
   */
  private CounterProfileDataSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull EditText edtCounterName, @NonNull EditText edtDescription,
      @NonNull EditText edtPersonName, @NonNull EditText edtReqInfo, @NonNull EditText edtUsername,
      @NonNull EditText newPass, @NonNull EditText retypePass, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtCounterName = edtCounterName;
    this.edtDescription = edtDescription;
    this.edtPersonName = edtPersonName;
    this.edtReqInfo = edtReqInfo;
    this.edtUsername = edtUsername;
    this.newPass = newPass;
    this.retypePass = retypePass;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterProfileDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterProfileDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false here; attachToParent true
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.counter_profile_data_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterProfileDataSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtCounterName;
      EditText edtCounterName = rootView.findViewById(id);
      if (edtCounterName == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtPersonName;
      EditText edtPersonName = rootView.findViewById(id);
      if (edtPersonName == null) {
        break missingId;
      }

      id = R.id.edt_req_info;
      EditText edtReqInfo = rootView.findViewById(id);
      if (edtReqInfo == null) {
        break missingId;
      }

      // The lookup order follows the field names, which is why edtUsername is checked after
      // edtReqInfo even though their ids, edtUsername and edt_req_info, use different naming
      // styles.
      id = R.id.edtUsername;
      EditText edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.new_pass;
      EditText newPass = rootView.findViewById(id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.retype_pass;
      EditText retypePass = rootView.findViewById(id);
      if (retypePass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CounterProfileDataSettingBinding((LinearLayout) rootView, btnSave, edtCounterName,
          edtDescription, edtPersonName, edtReqInfo, edtUsername, newPass, retypePass, toolbar,
          tvTitle);
    }
    // id holds the id of the failed step, so a layout without retype_pass produces a message
    // ending in a name of the form package:id/retype_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
