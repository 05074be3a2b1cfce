/*
 * Static date and time helpers built on SimpleDateFormat and Calendar. They parse and format
 * strings, convert to and update Calendars, compute day differences, convert between "H:M:S"
 * strings and decimal minutes, and show an Android time-picker dialog. Parsing goes through
 * stringToDate, which returns null when parsing fails, and dateToCalendar wraps the parsed result.
 * A new formatter is built on each call and no state is kept between calls, apart from the two
 * public format strings.
 */
package weldevik.speedq.utils.time;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StaticTime {

    public static String STANDARD_FORMAT = "yyyy-MM-dd HH:mm";
    public static String UTC_STANDARD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static Calendar dateToCalendar(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar timeToCalendar(String time){
        // With only "HH:mm", the parsed date falls on 1 January 1970 in the default time zone, so
        // the date fields are not today's; updateCurrentDate can move the result onto today.
        Date date = stringToDate(time, "HH:mm");
        return dateToCalendar(date);
    }

    public static Calendar timeToCalendar(String time, String timeFormat){
        Date date = stringToDate(time, timeFormat);
        return dateToCalendar(date);
    }

    public static long getDateDifference(String _format, String dateBefore, String dateAfter) {
        long difference = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat(_format);
            Date d1 = format.parse(dateAfter);
            Date d2 = format.parse(dateBefore);

            //in milliseconds
            difference = d1.getTime() - d2.getTime();

            // DAYS.convert truncates toward zero, so 36 hours gives 1 and -36 hours gives -1; a
            // parse failure prints the stack trace and returns 0.
            difference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return difference;
    }

    public static Date stringToDate(String _date, String _format){
        Date date = null;
        try {
            // Returns null when parsing fails, so callers that pass the result on must expect
            // null.
            date = new SimpleDateFormat(_format).parse(_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static boolean timeIsBefore(String date, String dateToBeComparedWith, String timeFormat){
        Date d = stringToDate(date, timeFormat);
        Date dToBeComparedWith = stringToDate(dateToBeComparedWith, timeFormat);

        Calendar c = dateToCalendar(d);
        Calendar cToBeComparedWith = dateToCalendar(dToBeComparedWith);

        // Only a strictly earlier time returns true; equal times return false.
        if(c.getTimeInMillis() < cToBeComparedWith.getTimeInMillis()){
            return true;
        }
        return false;
    }

    //Updates only the date to today.
    public static void updateCurrentDate(Calendar inputOldDateAndUpdatedTime){
        Calendar today = Calendar.getInstance();
        // Only year, month and day of month are replaced; hour, minute, second and millisecond
        // keep their values.
        inputOldDateAndUpdatedTime.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
    }

    //set field to input. If input = 0, then no updates made.
    public static void updateCalendarTime(Calendar inputYearMonthDay, int hour, int minute, int seconds){
        // Zero means "leave unchanged", so an hour, minute or second of 0 can't be set through
        // this method.
        if(hour != 0)inputYearMonthDay.set(Calendar.HOUR_OF_DAY, hour);
        if(minute != 0) inputYearMonthDay.set(Calendar.MINUTE, minute);
        if(seconds != 0) inputYearMonthDay.set(Calendar.SECOND, seconds);
    }

    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(STANDARD_FORMAT);
        return sdf.format(date);
    }

    public static String dateToString(Date date, String formatString){
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(date);
    }

    public static String calendarToDateString(Calendar calendar, String formatString){
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(calendar.getTime());
    }

    public static void openTimeDialog(Context context, TextView tv, final String format, boolean futureTime, TimeDialogListener listener){
        // The current time is captured once, when the dialog opens, and each pick is compared
        // against it; the picker starts at this hour and minute in 24-hour mode.
        final Calendar currentCal = Calendar.getInstance();

        TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // The new calendar keeps today's date and the current seconds, so opening at
                // 10:15:20 and picking 10:15 at 10:15:40 passes the future check. The date never
                // rolls over, so picking 00:30 at 23:00 is rejected.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);

                Date time = c.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                String s = sdf.format(time);

                if(futureTime){
                    if(c.getTimeInMillis() >= currentCal.getTimeInMillis()){
                        if(tv != null)tv.setText("" + s);
                    }else{
                        Toast.makeText(context.getApplicationContext(), "Invalid Time", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(tv != null)tv.setText("" + s);
                }

                // The listener gets the formatted time only when the future check accepted it.
                if(listener != null && (!futureTime || c.getTimeInMillis() >= currentCal.getTimeInMillis()))listener.onPick(s);

            }
        }, currentCal.get(Calendar.HOUR_OF_DAY), currentCal.get(Calendar.MINUTE), true);
        mTimePicker.show();
    }

    /**
     * Receives the picked time, already formatted with the caller's pattern, only when the time
     * was accepted.
     */
    public interface TimeDialogListener{
        void onPick(String result);
    }

    public static String formatDateFromString(String inputFormat, String outputFormat, String inputDate){
        Date inputDateTemp;
        // Stays empty when parsing fails or yields null.
        String outputDate = "";
        SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputParser = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            inputDateTemp = inputParser.parse(inputDate);
            if(inputDateTemp != null){
                outputDate = outputParser.format(inputDateTemp);
            }
        } catch (ParseException e) {
        }

        return outputDate;
    }

    public static double timeString2MinutesDecimal(String time) {
        // Needs three colon-separated numeric parts; fewer parts throw
        // ArrayIndexOutOfBoundsException and non-numbers throw NumberFormatException. "01:30:30"
        // gives 60 + 30 + 0.5 = 90.5.
        String[] units = time.split(":"); //will break the string up into an array
        int hours = Integer.parseInt(units[0]); //first element
        int minutes = Integer.parseInt(units[1]); //second element
        double seconds = Double.parseDouble(units[2]); //third element
        return ((hours * 60) + minutes + (seconds/60));
    }

    public static String timeMinutesDecimal2String(double minutesDecimal) {
        // Rounds to whole seconds: 90.5 becomes 5430 seconds and then "01:30:30". Hours don't wrap
        // at 24, so 1500 gives "25:00:00".
        int totalSeconds = (int) Math.round(minutesDecimal*60);
        int hour = totalSeconds/3600;
        int minute = (totalSeconds/60)%60;
        int second = totalSeconds%60;
        String sHour = hour<10? "0"+hour:""+hour;
        String sMinute = minute<10? "0"+minute:""+minute;
        String sSecond = second<10? "0"+second:""+second;
        String time = sHour+":"+sMinute+":"+sSecond;
        return time;
    }

}
