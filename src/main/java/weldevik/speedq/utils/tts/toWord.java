/*
 * Picks a time-of-day greeting word in Indonesian or English from the current hour of the device
 * clock.
 */
package weldevik.speedq.utils.tts;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class toWord {

    /**
     * The hour runs 0 to 23 from the "HH" pattern, and the range limits include their upper bound.
     * For example, 10 still gives "pagi" or "morning", 11 gives "siang" or "morning", 17 gives
     * "sore" or "afternoon", and 3 keeps the default "pagi" or "morning".
     */
    public static String timeToWord(boolean isLangIndo) {
        // hours up to 5 fall back to morning
        String resultOfExample = isLangIndo ? "pagi" : "morning";
        DateFormat hourInDay = new SimpleDateFormat("HH");
        Calendar cal = Calendar.getInstance();
        // SimpleDateFormat formats in the device's default time zone.
        int hour24hrs = Integer.parseInt(hourInDay.format(cal.getTime()));
        Log.e("test int", hour24hrs + "");

        if((hour24hrs > 5) && (hour24hrs <= 10)) {
            resultOfExample = isLangIndo ? "pagi" : "morning"; // morning
        } else if((hour24hrs > 10) && (hour24hrs <= 12)) {
            resultOfExample = isLangIndo ? "siang" : "morning"; // noon
        } else if((hour24hrs > 12) && (hour24hrs <= 15)) {
            resultOfExample = isLangIndo ? "siang" : "afternoon"; // afternoon
        } else if((hour24hrs > 15) && (hour24hrs <= 18)) {
            resultOfExample = isLangIndo ? "sore" : "afternoon"; // afternoon
        } else if((hour24hrs > 18) && (hour24hrs <= 20)) {
            resultOfExample = isLangIndo ? "petang" : "evening"; // evening
        } else if((hour24hrs > 20) && (hour24hrs <= 23)) {
            resultOfExample = isLangIndo ? "malam" : "night"; // night
        }

        return resultOfExample;
    }
}
