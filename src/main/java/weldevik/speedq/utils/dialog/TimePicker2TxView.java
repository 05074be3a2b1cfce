/*
 * Opens a time picker as soon as it is constructed, starting at the device's current time in
 * 12-hour display mode, and writes the chosen time into the given TextView as 24-hour HH:mm.
 */
package weldevik.speedq.utils.dialog;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePicker2TxView {
    public TimePicker2TxView(Context context, final TextView tv) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // hourOfDay is 0 to 23 whatever the display mode, so 9:05 PM is written as
                // "21:05".
                String hourString;
                if(hourOfDay < 10) hourString = "0" + hourOfDay;
                else hourString = String.valueOf(hourOfDay);
                String minStr;
                if(minute < 10) minStr = "0" + minute;
                else minStr = String.valueOf(minute);
                tv.setText(hourString + ":" + minStr);
            }
        }, hour, minute, false);

        timePickerDialog.setMessage("Select Time :");
        timePickerDialog.show();
    }
}
