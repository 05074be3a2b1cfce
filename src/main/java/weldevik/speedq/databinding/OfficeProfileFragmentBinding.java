/*
 * Holds typed references to the views of the office_profile_fragment layout, which is rooted in a
 * CoordinatorLayout. inflate builds the layout and delegates to bind; bind may also be called on
 * an existing tree. bind finds the sixteen child views by id in a fixed order and hands them to
 * the private constructor only when all are present; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import weldevik.speedq.R;

public final class OfficeProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Eight of the nine btn fields are LinearLayout views; only btnLogout is a Button.
   */
  @NonNull
  public final LinearLayout btnAddDay;

  @NonNull
  public final LinearLayout btnHelpCenter;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout btnOffDay;

  @NonNull
  public final LinearLayout btnOptDay;

  @NonNull
  public final LinearLayout btnOtherSetting;

  @NonNull
  public final LinearLayout btnPolicy;

  @NonNull
  public final LinearLayout btnProfileSetting;

  @NonNull
  public final LinearLayout btnTerm;

  /**
   * The binding holds the pager view only; adapters and pages are set by whoever uses the binding.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout tutorial;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvVersion;

  /**
   * Bound as a plain LinearLayout. Nothing here ties it to pager, so any link between the two is
   * made outside this class.
   */
  @NonNull
  public final LinearLayout viewPagerCountDots;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private OfficeProfileFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnAddDay, @NonNull LinearLayout btnHelpCenter,
      @NonNull Button btnLogout, @NonNull LinearLayout btnOffDay, @NonNull LinearLayout btnOptDay,
      @NonNull LinearLayout btnOtherSetting, @NonNull LinearLayout btnPolicy,
      @NonNull LinearLayout btnProfileSetting, @NonNull LinearLayout btnTerm,
      @NonNull ViewPager pager, @NonNull LinearLayout tutorial, @NonNull TextView tvAdress,
      @NonNull TextView tvCompany, @NonNull TextView tvDesc, @NonNull TextView tvVersion,
      @NonNull LinearLayout viewPagerCountDots) {
    this.rootView = rootView;
    this.btnAddDay = btnAddDay;
    this.btnHelpCenter = btnHelpCenter;
    this.btnLogout = btnLogout;
    this.btnOffDay = btnOffDay;
    this.btnOptDay = btnOptDay;
    this.btnOtherSetting = btnOtherSetting;
    this.btnPolicy = btnPolicy;
    this.btnProfileSetting = btnProfileSetting;
    this.btnTerm = btnTerm;
    this.pager = pager;
    this.tutorial = tutorial;
    this.tvAdress = tvAdress;
    this.tvCompany = tvCompany;
    this.tvDesc = tvDesc;
    this.tvVersion = tvVersion;
    this.viewPagerCountDots = viewPagerCountDots;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, if given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.office_profile_fragment, parent, false);
    if (attachToParent) {
      // A non-null parent is required here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from the block skips the constructor call and lands on the error path, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.btn_add_day;
      LinearLayout btnAddDay = rootView.findViewById(id);
      if (btnAddDay == null) {
        break missingId;
      }

      id = R.id.btn_help_center;
      LinearLayout btnHelpCenter = rootView.findViewById(id);
      if (btnHelpCenter == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_off_day;
      LinearLayout btnOffDay = rootView.findViewById(id);
      if (btnOffDay == null) {
        break missingId;
      }

      id = R.id.btn_opt_day;
      LinearLayout btnOptDay = rootView.findViewById(id);
      if (btnOptDay == null) {
        break missingId;
      }

      id = R.id.btn_other_setting;
      LinearLayout btnOtherSetting = rootView.findViewById(id);
      if (btnOtherSetting == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      LinearLayout btnPolicy = rootView.findViewById(id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_profile_setting;
      LinearLayout btnProfileSetting = rootView.findViewById(id);
      if (btnProfileSetting == null) {
        break missingId;
      }

      id = R.id.btn_term;
      LinearLayout btnTerm = rootView.findViewById(id);
      if (btnTerm == null) {
        break missingId;
      }

      id = R.id.pager;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException before the null check.
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tutorial;
      LinearLayout tutorial = rootView.findViewById(id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.tv_adress;
      TextView tvAdress = rootView.findViewById(id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = rootView.findViewById(id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. This line is reached only
      // once all sixteen lookups have passed.
      return new OfficeProfileFragmentBinding((CoordinatorLayout) rootView, btnAddDay,
          btnHelpCenter, btnLogout, btnOffDay, btnOptDay, btnOtherSetting, btnPolicy,
          btnProfileSetting, btnTerm, pager, tutorial, tvAdress, tvCompany, tvDesc, tvVersion,
          viewPagerCountDots);
    }
    // For example, if tv_version is missing, the fifteen lookups before it succeed, id holds
    // R.id.tv_version, and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
