/*
 * Binds the dialog_report_user layout: a LinearLayout root holding a report button, a reasons
 * EditText, a header layout and a title TextView. Both inflate overloads funnel into bind. bind
 * checks the four IDs in field order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class DialogReportUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReportUser;

  @NonNull
  public final EditText edtReasons;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView tvTitleReport;

  /**
   * Argument order must match the call in bind. The two LinearLayout parameters, rootView and
   * header, could be swapped without a compile error.
   */
  private DialogReportUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnReportUser,
      @NonNull EditText edtReasons, @NonNull LinearLayout header, @NonNull TextView tvTitleReport) {
    this.rootView = rootView;
    this.btnReportUser = btnReportUser;
    this.edtReasons = edtReasons;
    this.header = header;
    this.tvTitleReport = tvTitleReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent. Attachment happens below only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The resource names btnReportUser and edtReasons are camelCase, unlike tv_title_report. IDs
      // in the layout must keep these exact spellings or bind fails at that step.
      id = R.id.btnReportUser;
      Button btnReportUser = rootView.findViewById(id);
      if (btnReportUser == null) {
        break missingId;
      }

      id = R.id.edtReasons;
      EditText edtReasons = rootView.findViewById(id);
      if (edtReasons == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_title_report;
      TextView tvTitleReport = rootView.findViewById(id);
      if (tvTitleReport == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root of another type throws
      // ClassCastException.
      return new DialogReportUserBinding((LinearLayout) rootView, btnReportUser, edtReasons, header,
          tvTitleReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
