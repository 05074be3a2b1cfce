/*
 * Exercises CounterOtherSetting, the counter's extra settings screen reached from the profile's
 * other-setting button. Each setting is changed through its own dialog using the shared helpers
 * click, tap, choose, fill and press. The screen is then left and reopened, so every value is read
 * back from what was saved, and the profile's initial is checked on the way. A second test enters
 * refused values: a blank initial, a blank WhatsApp number, zero or blank durations, a zero price
 * and a booking start outside the booking window. It checks each message and that the stored row
 * keeps its defaults.
 */
package weldevik.speedq.counter;

import android.view.View;
import android.widget.CompoundButton;

import org.junit.Test;

import weldevik.speedq.MainActivity;
import weldevik.speedq.R;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OtherSettingTest extends CounterTest {

    /**
     * Opens the screen from a profile fragment and returns it only after loaded(), so assertions
     * see this counter's fetched values rather than empty views.
     */
    private static CounterOtherSetting open(ProfileCounterFragment profile) throws Exception {
        profile.getView().findViewById(R.id.btn_other_setting).performClick();
        CounterOtherSetting screen = follow(CounterOtherSetting.class);
        loaded();
        return screen;
    }

    private static void click(CounterOtherSetting s, int id) throws Exception {
        s.findViewById(id).performClick();
    }

    /**
     * Reads a switch's checked state through CompoundButton, so it works for any switch or
     * checkbox id on the screen.
     */
    private static boolean on(CounterOtherSetting s, int id) {
        return ((CompoundButton) s.findViewById(id)).isChecked();
    }

    /**
     * Fills hours, minutes and seconds of the time dialog and confirms it. For example,
     * ("0","7","30") reads back as 00:07:30, while ("0","0","0") is refused with time_not_valid.
     */
    private static void duration(String h, String m, String sec) {
        fill(R.id.ed_hours, h);
        fill(R.id.ed_minutes, m);
        fill(R.id.ed_seconds, sec);
        press(BUTTON_POSITIVE);
    }

    /** Picks the booking limit's list item, then sets the booking start to that many days. */
    private static void bookingLimitThenStart(CounterOtherSetting s, int limitItem, String startDays) throws Exception {
        // The limit is saved first, with loaded() waiting on it, because the start is checked
        // against that limit. With item 2 the limit reads back as 7 days and a start of 2 is kept;
        // with item 1 the limit is 1 day and a start of 2 is refused.
        click(s, R.id.limit_booking_tx);
        tap(R.id.op_limit_book_tx);
        choose(limitItem);
        tap(R.id.ok_limitday_btn);
        loaded();
        click(s, R.id.lay_book_day_start);
        tap(R.id.tv_list);
        choose(1);
        fill(R.id.edtNum, startDays);
        press(BUTTON_POSITIVE);
    }

    @Test
    public void everySettingIsSavedAndReadsBackAfterReopening() throws Exception {
        MainActivity home = signedInCounter();
        ProfileCounterFragment profile = profile(home);
        CounterOtherSetting s = open(profile);
        // Defaults of a fresh counter are initial A and a five-minute estimate; the other test
        // confirms the stored estimasi of 5 for the latter.
        assertEquals("A", text(s, R.id.counter_initial));
        assertEquals("00:05:00", text(s, R.id.tv_service_estimation));

        click(s, R.id.counter_initial);
        // A lowercase b is entered but reads back as B on both the settings screen and the
        // profile.
        field().setText("b");
        press(BUTTON_POSITIVE);
        click(s, R.id.counter_call_name);
        field().setText("Desk One");
        press(BUTTON_POSITIVE);
        click(s, R.id.display_setting);
        choose(1);
        click(s, R.id.lay_limit);
        tap(R.id.tv_limit);
        choose(1);
        fill(R.id.edtLimitPengantre, "20");
        press(BUTTON_POSITIVE);
        click(s, R.id.tv_service_estimation);
        duration("0", "7", "30");
        click(s, R.id.photo_req_tx);
        choose(1);
        click(s, R.id.sw_show_on_speedid);
        bookingLimitThenStart(s, 2, "2");
        click(s, R.id.sw_counterGroup);
        click(s, R.id.sw_wa_number);
        click(s, R.id.tv_wa_number);
        field().setText("0812555");
        press(BUTTON_POSITIVE);
        click(s, R.id.sw_receiveNotif);
        // The static form dialog holds two pickers. Form item 1 and payment item 2 read back as
        // Standard medical form and General and IKS.
        click(s, R.id.lay_static_form);
        tap(R.id.tv_staticform);
        choose(1);
        tap(R.id.tv_payment_method);
        choose(2);
        press(BUTTON_POSITIVE);
        loaded();
        click(s, R.id.lay_visitor_priority);
        tap(R.id.tv_list);
        choose(1);
        fill(R.id.edtNum, "3");
        press(BUTTON_POSITIVE);
        click(s, R.id.lay_paid);
        tap(R.id.sw_paid_ticket);
        fill(R.id.tv_price, "5000");
        press(BUTTON_POSITIVE);
        click(s, R.id.lay_lateCheckIn);
        tap(R.id.tv_latecheckin);
        choose(1);
        duration("0", "15", "0");
        click(s, R.id.sw_review_ticket);
        click(s, R.id.sw_forward_first);
        // loaded() lets the save triggered by the last switch finish before the screen is left.
        loaded();

        back(s, home);
        // The profile's initial must already show the new value when the settings screen returns
        // to home.
        assertEquals("B", text(profile.getView(), R.id.tv_initial_counter));
        s = open(profile);
        assertEquals("B", text(s, R.id.counter_initial));
        assertEquals("Desk One", text(s, R.id.counter_call_name));
        assertEquals(s.getString(R.string.kiosk_only), text(s, R.id.display_setting));
        assertEquals("20", text(s, R.id.tv_limit_num));
        assertEquals("00:07:30", text(s, R.id.tv_service_estimation));
        assertEquals("Photo required", text(s, R.id.photo_req_tx));
        assertEquals("7 days", text(s, R.id.limit_booking_tx));
        assertEquals("2", text(s, R.id.tv_book_start_num));
        assertEquals("0812555", text(s, R.id.tv_wa_number));
        assertEquals("Standard medical form", text(s, R.id.tv_staticform));
        assertEquals("3", text(s, R.id.tv_visitor_priority_num));
        assertEquals("5000", text(s, R.id.tv_special_price1));
        assertEquals("00:15:00", text(s, R.id.tv_late_checkin_num));
        // sw_receiveNotif was tapped once like the others, yet it must read back off while every
        // other tapped switch reads on.
        assertTrue(on(s, R.id.sw_show_on_speedid) && on(s, R.id.sw_counterGroup) && !on(s, R.id.sw_receiveNotif)
                && on(s, R.id.sw_paid_ticket) && on(s, R.id.sw_review_ticket) && on(s, R.id.sw_forward_first));
        click(s, R.id.lay_static_form);
        assertEquals("General and IKS", dialogText(R.id.tv_payment_method));
    }

    @Test
    public void refusedValuesShowTheirMessageAndAreNotSaved() throws Exception {
        // Each refused entry below dismisses its own dialog, so the next click starts from the
        // settings screen again.
        CounterOtherSetting s = open(profile(signedInCounter()));
        click(s, R.id.counter_initial);
        field().setText("");
        press(BUTTON_POSITIVE);
        toast(s.getString(R.string.please_fill));
        // A blank initial keeps the dialog open with please_fill instead of closing it.
        assertTrue(dialog().isShowing());
        dialog().dismiss();

        click(s, R.id.sw_wa_number);
        click(s, R.id.tv_wa_number);
        press(BUTTON_POSITIVE);
        toast(s.getString(R.string.please_fill_wa_number));
        dialog().dismiss();

        click(s, R.id.tv_service_estimation);
        duration("0", "0", "0");
        toast(s.getString(R.string.time_not_valid));
        dialog().dismiss();

        click(s, R.id.lay_lateCheckIn);
        tap(R.id.tv_latecheckin);
        choose(1);
        duration("0", "0", "0");
        toast(s.getString(R.string.time_not_valid));
        // Clearing a field gives a different message than an all-zero time: please_fill_all
        // instead of time_not_valid.
        fill(R.id.ed_minutes, "");
        press(BUTTON_POSITIVE);
        toast(s.getString(R.string.please_fill_all));
        dialog().dismiss();

        click(s, R.id.lay_paid);
        tap(R.id.sw_paid_ticket);
        press(BUTTON_POSITIVE);
        toast(s.getString(R.string.no_blank_or_zero));
        dialog().dismiss();

        // The backend keeps the booking start inside the booking window.
        bookingLimitThenStart(s, 1, "2");
        toast("Booking start must be less than the booking limit (1 days)");
        // The refused start leaves tv_book_start_num hidden.
        assertEquals(View.GONE, s.findViewById(R.id.tv_book_start_num).getVisibility());

        // Only the booking limit of 1 day was saved; every refused value left its column at the
        // default checked here.
        assertEquals("1", stored("day_limit"));
        for (String f : new String[]{"start_limit", "paid", "limit_checkin", "show_kontak"}) assertEquals(f, "0", stored(f));
        assertEquals("5", stored("estimasi"));
        assertEquals("A", stored("initial"));
    }
}
