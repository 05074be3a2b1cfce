/*
 * Connects ProfileOfficeFragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each view id in source and assigns it to the matching field. unbind clears
 * all of those fields and detaches from the target, so a binding object can be unbound only once.
 */
package weldevik.speedq.office;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileOfficeFragment_ViewBinding implements Unbinder {
  private ProfileOfficeFragment target;

  public ProfileOfficeFragment_ViewBinding(ProfileOfficeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails here at bind
    // time, with the quoted field name in the error.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.btnProfileSetting = Utils.findRequiredViewAsType(source, R.id.btn_profile_setting, "field 'btnProfileSetting'", LinearLayout.class);
    target.btnOptday = Utils.findRequiredViewAsType(source, R.id.btn_opt_day, "field 'btnOptday'", LinearLayout.class);
    target.btnAddday = Utils.findRequiredViewAsType(source, R.id.btn_add_day, "field 'btnAddday'", LinearLayout.class);
    target.btnOffday = Utils.findRequiredViewAsType(source, R.id.btn_off_day, "field 'btnOffday'", LinearLayout.class);
    target.btnOtherSetting = Utils.findRequiredViewAsType(source, R.id.btn_other_setting, "field 'btnOtherSetting'", LinearLayout.class);
    target.btnPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.btn_policy, "field 'btnPrivacyPolicy'", LinearLayout.class);
    target.btnTermCondition = Utils.findRequiredViewAsType(source, R.id.btn_term, "field 'btnTermCondition'", LinearLayout.class);
    target.btnTutorial = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'btnTutorial'", LinearLayout.class);
    target.btnHelpCenter = Utils.findRequiredViewAsType(source, R.id.btn_help_center, "field 'btnHelpCenter'", LinearLayout.class);
    target.tvDeskripsi = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDeskripsi'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'dot'", LinearLayout.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vpImage'", ViewPager.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileOfficeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent for the check above.
    this.target = null;

    target.tvCompany = null;
    target.tvAdress = null;
    target.btnProfileSetting = null;
    target.btnOptday = null;
    target.btnAddday = null;
    target.btnOffday = null;
    target.btnOtherSetting = null;
    target.btnPrivacyPolicy = null;
    target.btnTermCondition = null;
    target.btnTutorial = null;
    target.btnHelpCenter = null;
    target.tvDeskripsi = null;
    target.btnLogout = null;
    target.dot = null;
    target.vpImage = null;
    target.tvVersion = null;
  }
}
