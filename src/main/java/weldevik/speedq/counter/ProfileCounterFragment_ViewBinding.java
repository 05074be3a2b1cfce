/*
 * Connects ProfileCounterFragment's view fields to views found under a root view, and clears them
 * again later. The constructor resolves each id under source into the matching field of target.
 * unbind reverses this by setting every field it assigned back to null. A binding serves one
 * fragment view: after unbind, the instance cannot be reused.
 */
package weldevik.speedq.counter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import weldevik.speedq.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileCounterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the fields have already been cleared.
   */
  private ProfileCounterFragment target;

  /**
   * Each lookup throws if its id is missing under source or the view has another class, with the
   * quoted field name in the message. Lookups run in order, so a failure leaves the fields after
   * it unassigned.
   */
  public ProfileCounterFragment_ViewBinding(ProfileCounterFragment target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    // The field names differ from their ids: tvCounter reads tv_spot_name and tvPerson reads
    // tv_username. Go by the id when changing the layout.
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tvCounter'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvPerson'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    // The dot container is a LinearLayout that sits beside the ViewPager bound on the next line.
    target.dot = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'dot'", LinearLayout.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vpImage'", ViewPager.class);
    // Despite its name, ivLogOut is bound as a Button, so the view with id btn_logout must be a
    // Button or a subclass of it.
    target.ivLogOut = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'ivLogOut'", Button.class);
    target.tvInitial = Utils.findRequiredViewAsType(source, R.id.tv_initial_counter, "field 'tvInitial'", TextView.class);
    target.imgLoader = Utils.findRequiredViewAsType(source, R.id.loader_img, "field 'imgLoader'", ProgressBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The settings rows from here on are all bound as LinearLayout containers, not Button views,
    // so each row in the layout must be a LinearLayout.
    target.btnProfileSeting = Utils.findRequiredViewAsType(source, R.id.btn_profile_setting, "field 'btnProfileSeting'", LinearLayout.class);
    target.btnOptDay = Utils.findRequiredViewAsType(source, R.id.btn_opt_day, "field 'btnOptDay'", LinearLayout.class);
    target.btnAddDay = Utils.findRequiredViewAsType(source, R.id.btn_add_day, "field 'btnAddDay'", LinearLayout.class);
    target.btnOffDay = Utils.findRequiredViewAsType(source, R.id.btn_off_day, "field 'btnOffDay'", LinearLayout.class);
    target.btnOtherSetting = Utils.findRequiredViewAsType(source, R.id.btn_other_setting, "field 'btnOtherSetting'", LinearLayout.class);
    target.btnSpeaker = Utils.findRequiredViewAsType(source, R.id.btn_speaker, "field 'btnSpeaker'", LinearLayout.class);
    target.btnSpeakerLanguage = Utils.findRequiredViewAsType(source, R.id.btn_speaker_language, "field 'btnSpeakerLanguage'", LinearLayout.class);
    target.btnSentenceLanguage = Utils.findRequiredViewAsType(source, R.id.btn_sentence, "field 'btnSentenceLanguage'", LinearLayout.class);
    target.btnPrinterSetting = Utils.findRequiredViewAsType(source, R.id.btn_printer_name, "field 'btnPrinterSetting'", LinearLayout.class);
    target.btnTutorial = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'btnTutorial'", LinearLayout.class);
    target.btnHelpCenter = Utils.findRequiredViewAsType(source, R.id.btn_help_center, "field 'btnHelpCenter'", LinearLayout.class);
    target.btnTermCondition = Utils.findRequiredViewAsType(source, R.id.btn_term, "field 'btnTermCondition'", LinearLayout.class);
    target.btnPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.btn_policy, "field 'btnPrivacyPolicy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields are cleared makes a repeated unbind throw
    // IllegalStateException instead of running twice.
    ProfileCounterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views of a layout that is being torn
    // down.
    target.ivPhoto = null;
    target.tvCounter = null;
    target.tvPerson = null;
    target.tvSite = null;
    target.dot = null;
    target.vpImage = null;
    target.ivLogOut = null;
    target.tvInitial = null;
    target.imgLoader = null;
    target.tvVersion = null;
    target.btnProfileSeting = null;
    target.btnOptDay = null;
    target.btnAddDay = null;
    target.btnOffDay = null;
    target.btnOtherSetting = null;
    target.btnSpeaker = null;
    target.btnSpeakerLanguage = null;
    target.btnSentenceLanguage = null;
    target.btnPrinterSetting = null;
    target.btnTutorial = null;
    target.btnHelpCenter = null;
    target.btnTermCondition = null;
    target.btnPrivacyPolicy = null;
  }
}
