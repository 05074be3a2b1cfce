/*
 * Binds the counter_other_setting layout: a LinearLayout root whose 38 named descendants are
 * exposed as public final fields. These are 20 text views, 10 layouts of two kinds, 7 switches and
 * an appcompat Toolbar. Callers get an instance from either inflate method, which builds the tree
 * and passes it to bind, or call bind directly on a root they already hold. bind resolves every id
 * in a fixed order and either returns a binding with all fields set or throws NullPointerException
 * naming the first id it could not find, so no field is ever left null.
 */
package weldevik.speedq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import weldevik.speedq.R;

public final class CounterOtherSettingBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which returns it typed as
   * LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterCallName;

  @NonNull
  public final TextView counterInitial;

  @NonNull
  public final TextView displaySetting;

  /**
   * layBookDayStart, layLateCheckIn, layLimit and layVisitorPriority are the four RelativeLayouts;
   * the other six layout fields are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout layBookDayStart;

  /**
   * The same lay_info id is typed as RelativeLayout in CounterItemBinding; here the view found
   * under it must be a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final RelativeLayout layLateCheckIn;

  @NonNull
  public final RelativeLayout layLimit;

  /**
   * layLimit2 is a LinearLayout while layLimit is a RelativeLayout, so they are separate views
   * under separate ids, lay_limit2 and lay_limit.
   */
  @NonNull
  public final LinearLayout layLimit2;

  @NonNull
  public final LinearLayout layPaid;

  @NonNull
  public final LinearLayout layPayment;

  @NonNull
  public final LinearLayout layPriorityReserve;

  @NonNull
  public final LinearLayout layStaticForm;

  @NonNull
  public final RelativeLayout layVisitorPriority;

  @NonNull
  public final TextView limitBookingTx;

  @NonNull
  public final TextView photoReqTx;

  /**
   * The seven switches are plain android.widget.Switch views; a view under one of their ids whose
   * class does not extend Switch fails the typed lookup in bind.
   */
  @NonNull
  public final Switch swCounterGroup;

  @NonNull
  public final Switch swForwardFirst;

  @NonNull
  public final Switch swPaidTicket;

  @NonNull
  public final Switch swReceiveNotif;

  @NonNull
  public final Switch swReviewTicket;

  @NonNull
  public final Switch swShowOnSpeedid;

  @NonNull
  public final Switch swWaNumber;

  /**
   * This is the androidx appcompat Toolbar, not the platform one, so the view under the toolbar id
   * must be of that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBookStart;

  @NonNull
  public final TextView tvBookStartNum;

  /**
   * tvLateCheckinNum comes from id tv_late_checkin_num and tvLatecheckin from tv_latecheckin; each
   * underscore is dropped and the following letter capitalised, so these two names differ mainly
   * in that casing.
   */
  @NonNull
  public final TextView tvLateCheckinNum;

  @NonNull
  public final TextView tvLatecheckin;

  @NonNull
  public final TextView tvLimitNum;

  @NonNull
  public final TextView tvListLimit;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvServiceEstimation;

  @NonNull
  public final TextView tvSpecialPrice1;

  @NonNull
  public final TextView tvStaticform;

  /**
   * Unlike its neighbours, this field's id is tvTitle itself, with no underscores; the same
   * tvTitle and toolbar ids are also bound in CounterProfileDataSettingBinding.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitorPriority;

  @NonNull
  public final TextView tvVisitorPriorityNum;

  @NonNull
  public final TextView tvWaNumber;

  /**
   * Arguments are positional, and 20 of them share the TextView type. Adding or reordering a field
   * therefore means changing the parameter list, the assignments and the call at the end of bind
   * together. A swapped pair of TextViews would still compile and quietly bind the wrong views.
   */
  private CounterOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counterCallName, @NonNull TextView counterInitial,
      @NonNull TextView displaySetting, @NonNull RelativeLayout layBookDayStart,
      @NonNull LinearLayout layInfo, @NonNull RelativeLayout layLateCheckIn,
      @NonNull RelativeLayout layLimit, @NonNull LinearLayout layLimit2,
      @NonNull LinearLayout layPaid, @NonNull LinearLayout layPayment,
      @NonNull LinearLayout layPriorityReserve, @NonNull LinearLayout layStaticForm,
      @NonNull RelativeLayout layVisitorPriority, @NonNull TextView limitBookingTx,
      @NonNull TextView photoReqTx, @NonNull Switch swCounterGroup,
      @NonNull Switch swForwardFirst, @NonNull Switch swPaidTicket, @NonNull Switch swReceiveNotif,
      @NonNull Switch swReviewTicket, @NonNull Switch swShowOnSpeedid, @NonNull Switch swWaNumber,
      @NonNull Toolbar toolbar, @NonNull TextView tvBookStart, @NonNull TextView tvBookStartNum,
      @NonNull TextView tvLateCheckinNum, @NonNull TextView tvLatecheckin,
      @NonNull TextView tvLimitNum, @NonNull TextView tvListLimit,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPrice1,
      @NonNull TextView tvServiceEstimation, @NonNull TextView tvSpecialPrice1,
      @NonNull TextView tvStaticform, @NonNull TextView tvTitle,
      @NonNull TextView tvVisitorPriority, @NonNull TextView tvVisitorPriorityNum,
      @NonNull TextView tvWaNumber) {
    this.rootView = rootView;
    this.counterCallName = counterCallName;
    this.counterInitial = counterInitial;
    this.displaySetting = displaySetting;
    this.layBookDayStart = layBookDayStart;
    this.layInfo = layInfo;
    this.layLateCheckIn = layLateCheckIn;
    this.layLimit = layLimit;
    this.layLimit2 = layLimit2;
    this.layPaid = layPaid;
    this.layPayment = layPayment;
    this.layPriorityReserve = layPriorityReserve;
    this.layStaticForm = layStaticForm;
    this.layVisitorPriority = layVisitorPriority;
    this.limitBookingTx = limitBookingTx;
    this.photoReqTx = photoReqTx;
    this.swCounterGroup = swCounterGroup;
    this.swForwardFirst = swForwardFirst;
    this.swPaidTicket = swPaidTicket;
    this.swReceiveNotif = swReceiveNotif;
    this.swReviewTicket = swReviewTicket;
    this.swShowOnSpeedid = swShowOnSpeedid;
    this.swWaNumber = swWaNumber;
    this.toolbar = toolbar;
    this.tvBookStart = tvBookStart;
    this.tvBookStartNum = tvBookStartNum;
    this.tvLateCheckinNum = tvLateCheckinNum;
    this.tvLatecheckin = tvLatecheckin;
    this.tvLimitNum = tvLimitNum;
    this.tvListLimit = tvListLimit;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPrice1 = tvPrice1;
    this.tvServiceEstimation = tvServiceEstimation;
    this.tvSpecialPrice1 = tvSpecialPrice1;
    this.tvStaticform = tvStaticform;
    this.tvTitle = tvTitle;
    this.tvVisitorPriority = tvVisitorPriority;
    this.tvVisitorPriorityNum = tvVisitorPriorityNum;
    this.tvWaNumber = tvWaNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach set to false still applies the parent's layout params to
    // the root. The view is attached afterwards only if requested, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.counter_other_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterOtherSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups follow the order of the field names, counter_call_name first and tv_wa_number last,
    // so when several views are absent only the earliest in that order is reported.
    missingId: {
      id = R.id.counter_call_name;
      TextView counterCallName = rootView.findViewById(id);
      if (counterCallName == null) {
        break missingId;
      }

      id = R.id.counter_initial;
      TextView counterInitial = rootView.findViewById(id);
      if (counterInitial == null) {
        break missingId;
      }

      id = R.id.display_setting;
      TextView displaySetting = rootView.findViewById(id);
      if (displaySetting == null) {
        break missingId;
      }

      id = R.id.lay_book_day_start;
      RelativeLayout layBookDayStart = rootView.findViewById(id);
      if (layBookDayStart == null) {
        break missingId;
      }

      id = R.id.lay_info;
      LinearLayout layInfo = rootView.findViewById(id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_lateCheckIn;
      RelativeLayout layLateCheckIn = rootView.findViewById(id);
      if (layLateCheckIn == null) {
        break missingId;
      }

      id = R.id.lay_limit;
      RelativeLayout layLimit = rootView.findViewById(id);
      if (layLimit == null) {
        break missingId;
      }

      id = R.id.lay_limit2;
      LinearLayout layLimit2 = rootView.findViewById(id);
      if (layLimit2 == null) {
        break missingId;
      }

      id = R.id.lay_paid;
      LinearLayout layPaid = rootView.findViewById(id);
      if (layPaid == null) {
        break missingId;
      }

      id = R.id.lay_payment;
      LinearLayout layPayment = rootView.findViewById(id);
      if (layPayment == null) {
        break missingId;
      }

      id = R.id.lay_priority_reserve;
      LinearLayout layPriorityReserve = rootView.findViewById(id);
      if (layPriorityReserve == null) {
        break missingId;
      }

      id = R.id.lay_static_form;
      LinearLayout layStaticForm = rootView.findViewById(id);
      if (layStaticForm == null) {
        break missingId;
      }

      id = R.id.lay_visitor_priority;
      RelativeLayout layVisitorPriority = rootView.findViewById(id);
      if (layVisitorPriority == null) {
        break missingId;
      }

      id = R.id.limit_booking_tx;
      TextView limitBookingTx = rootView.findViewById(id);
      if (limitBookingTx == null) {
        break missingId;
      }

      id = R.id.photo_req_tx;
      TextView photoReqTx = rootView.findViewById(id);
      if (photoReqTx == null) {
        break missingId;
      }

      // A view under sw_counterGroup that is not a Switch makes this assignment throw
      // ClassCastException instead of breaking out, so only an absent view yields the missing-view
      // message.
      id = R.id.sw_counterGroup;
      Switch swCounterGroup = rootView.findViewById(id);
      if (swCounterGroup == null) {
        break missingId;
      }

      id = R.id.sw_forward_first;
      Switch swForwardFirst = rootView.findViewById(id);
      if (swForwardFirst == null) {
        break missingId;
      }

      id = R.id.sw_paid_ticket;
      Switch swPaidTicket = rootView.findViewById(id);
      if (swPaidTicket == null) {
        break missingId;
      }

      id = R.id.sw_receiveNotif;
      Switch swReceiveNotif = rootView.findViewById(id);
      if (swReceiveNotif == null) {
        break missingId;
      }

      id = R.id.sw_review_ticket;
      Switch swReviewTicket = rootView.findViewById(id);
      if (swReviewTicket == null) {
        break missingId;
      }

      id = R.id.sw_show_on_speedid;
      Switch swShowOnSpeedid = rootView.findViewById(id);
      if (swShowOnSpeedid == null) {
        break missingId;
      }

      id = R.id.sw_wa_number;
      Switch swWaNumber = rootView.findViewById(id);
      if (swWaNumber == null) {
        break missingId;
      }

      // findViewById returns the first match it reaches in the subtree, so if the tree holds two
      // views with the toolbar id, whichever the search meets first is bound.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_book_start;
      TextView tvBookStart = rootView.findViewById(id);
      if (tvBookStart == null) {
        break missingId;
      }

      id = R.id.tv_book_start_num;
      TextView tvBookStartNum = rootView.findViewById(id);
      if (tvBookStartNum == null) {
        break missingId;
      }

      id = R.id.tv_late_checkin_num;
      TextView tvLateCheckinNum = rootView.findViewById(id);
      if (tvLateCheckinNum == null) {
        break missingId;
      }

      id = R.id.tv_latecheckin;
      TextView tvLatecheckin = rootView.findViewById(id);
      if (tvLatecheckin == null) {
        break missingId;
      }

      id = R.id.tv_limit_num;
      TextView tvLimitNum = rootView.findViewById(id);
      if (tvLimitNum == null) {
        break missingId;
      }

      id = R.id.tv_list_limit;
      TextView tvListLimit = rootView.findViewById(id);
      if (tvListLimit == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_service_estimation;
      TextView tvServiceEstimation = rootView.findViewById(id);
      if (tvServiceEstimation == null) {
        break missingId;
      }

      id = R.id.tv_special_price1;
      TextView tvSpecialPrice1 = rootView.findViewById(id);
      if (tvSpecialPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_staticform;
      TextView tvStaticform = rootView.findViewById(id);
      if (tvStaticform == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visitor_priority;
      TextView tvVisitorPriority = rootView.findViewById(id);
      if (tvVisitorPriority == null) {
        break missingId;
      }

      id = R.id.tv_visitor_priority_num;
      TextView tvVisitorPriorityNum = rootView.findViewById(id);
      if (tvVisitorPriorityNum == null) {
        break missingId;
      }

      id = R.id.tv_wa_number;
      TextView tvWaNumber = rootView.findViewById(id);
      if (tvWaNumber == null) {
        break missingId;
      }

      // Reaching this return means all 38 lookups found a view; the root cast comes last, so a
      // root of another type throws ClassCastException only after every child was found.
      return new CounterOtherSettingBinding((LinearLayout) rootView, counterCallName,
          counterInitial, displaySetting, layBookDayStart, layInfo, layLateCheckIn, layLimit,
          layLimit2, layPaid, layPayment, layPriorityReserve, layStaticForm, layVisitorPriority,
          limitBookingTx, photoReqTx, swCounterGroup, swForwardFirst, swPaidTicket, swReceiveNotif,
          swReviewTicket, swShowOnSpeedid, swWaNumber, toolbar, tvBookStart, tvBookStartNum,
          tvLateCheckinNum, tvLatecheckin, tvLimitNum, tvListLimit, tvPaymentMethod, tvPrice1,
          tvServiceEstimation, tvSpecialPrice1, tvStaticform, tvTitle, tvVisitorPriority,
          tvVisitorPriorityNum, tvWaNumber);
    }
    // Because each step stores its id before the lookup, id names the failing view, so a layout
    // lacking tv_wa_number gives a message ending in a name of the form package:id/tv_wa_number.
    // getResourceName itself throws Resources.NotFoundException if those resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
