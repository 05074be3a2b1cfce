/*
 * Shows three kinds of picker dialogs, each writing its result into an optional TextView and/or
 * reporting it through a callback. durationDialog inflates a layout with hour, minute and second
 * fields. It fills and clamps them through setDurationView, then checks and formats them as
 * "HH:MM:SS" when OK is pressed. Each overload of dateSelect2TxView and timePicker2TxView passes
 * defaults on to one full version, which fills -1 arguments from the current date or time. No
 * state is kept between calls: each call builds and shows a fresh dialog.
 */
package weldevik.speedq.utils.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import weldevik.speedq.R;
import weldevik.speedq.utils.math.StaticMath;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimePopup {
    /**
     * Callback for durationDialog; it receives the formatted "HH:MM:SS" string, and only after the
     * empty and all-zero checks pass.
     */
    public interface OnDuration
    {
        public void onDuration(String txt);
    }
    /**
     * Fills the hour, minute and second fields of a duration layout, and adds watchers that turn
     * any minute or second value above 59 into "59". Hours get no limit. Each call adds new
     * watchers, so calling it twice on the same view stacks them.
     */
    public static void setDurationView(View view,String strHh,String strMi,String strSec)
    {
        EditText ed = view.findViewById(R.id.ed_hours);
        ed.setText(strHh);
        ed = view.findViewById(R.id.ed_minutes);
        ed.setText(strMi);
        {
            // A final copy is needed because the anonymous watcher captures it, while ed is
            // reassigned to the seconds field further down.
            final EditText edMinutes = ed;
            edMinutes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s.toString();
                    int num = StaticMath.str2Int(text,0);

                    if(num > 59)
                    {
                        // Setting "59" re-enters onTextChanged with a value of 59, which is not
                        // above 59, so the clamp stops after one step; typing "75" ends as "59".
                        edMinutes.setText("59");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        ed = view.findViewById(R.id.ed_seconds);
        ed.setText(strSec);
        {
            // Separate final copy for the seconds watcher, for the same capture reason as the
            // minutes field.
            final EditText edSec = ed;
            edSec.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s.toString();
                    int num = StaticMath.str2Int(text,0);

                    if(num > 59)
                    {
                        edSec.setText("59");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
    /**
     * Builds the duration dialog from the layout, pre-filled with the given strings; the listener
     * is called only with a checked, zero-padded value.
     */
    public static void durationDialog(final Context context,final String title,
                                      String strHh,String strMi,String strSec,
                                      final OnDuration listener)
    {
        final View view = LayoutInflater.from(context).inflate(R.layout.time_duration_inflater,null);
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setView(view);

        setDurationView(view,strHh,strMi,strSec);

        alert.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        // The positive button gets no listener here; its click handler is set on the Button after
        // show(), so a failed check returns without closing the dialog.
        alert.setPositiveButton(context.getString(R.string.ok), null);
        final AlertDialog d = alert.show();
        // getButton gives the button only once the dialog is shown, which is why this follows
        // alert.show().
        Button b = d.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Log.e("Ok btn clicked","true");

                EditText edHours = view.findViewById(R.id.ed_hours);
                EditText edMinutes = view.findViewById(R.id.ed_minutes);
                EditText edSeconds = view.findViewById(R.id.ed_seconds);

                // All three fields must be non-empty; otherwise a toast is shown and the dialog
                // stays open.
                if(edHours.getText().toString().equals("") || edMinutes.getText().toString().equals("") || edSeconds.getText().toString().equals("")) {
                    Toast.makeText(context, context.getString(R.string.please_fill_all), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Hours stay a string and get one leading zero only when shorter than two
                // characters; minutes and seconds are parsed and padded below 10. Example: "7",
                // "5", "30" gives "07:05:30".
                String hh = edHours.getText().toString();
                int mi = Integer.parseInt(edMinutes.getText().toString());
                int sec = Integer.parseInt(edSeconds.getText().toString());

                String strTime = "";

                if(hh.length() < 2) hh = "0"+hh;
                strTime = hh+":";

                if(mi < 10) strTime += "0"+mi+":";
                else strTime += ""+mi+":";

                if(sec < 10) strTime += "0"+sec;
                else strTime += ""+sec;


                // A duration of zero, such as hours "0" padded to "00" with 0 minutes and 0
                // seconds, is refused with a toast, and the dialog stays open.
                if(strTime.equals("00:00:00"))
                {
                    Toast.makeText(context,context.getString(R.string.time_not_valid),Toast.LENGTH_SHORT).show();
                    return;
                }

                if(listener != null) listener.onDuration(strTime);

                // The dialog closes only after a valid value, whether or not a listener was given.
                d.dismiss();


            }

        });

    }

    /**
     * intPastFuture chooses the range in the full version: -1 allows only past dates, 1 only
     * future dates, 0 only the current moment, and any other value sets no limit.
     */
    public static void dateSelect2TxView(final Context context, final TextView tx, int intPastFuture)
    {
        dateSelect2TxView(context,tx,null,intPastFuture,null);
    }

    public static void dateSelect2TxView(final Context context, final TextView tx)
    {
        // The value 2 sets neither bound, so any date can be picked.
        dateSelect2TxView(context,tx,null,2,null);
    }

    public static void dateSelect2TxView(final Context context, final TextView tx,String defaultFormat,int intPastFuture)
    {
        dateSelect2TxView(context,tx,defaultFormat,intPastFuture,null);
    }

    public static void dateSelect2TxView(final Context context, final TextView tx,String defaultFormat,int intPastFuture,final OnDateSelected listener)
    {
        // openYear false and -1 for day, month and year make the full version start on today's
        // date.
        dateSelect2TxView(context,tx,defaultFormat,intPastFuture,false,-1,-1,-1,listener);

    }

    public interface OnDateSelected
    {
        public void onSet(Calendar calSelected,String strDateResult);

    }
    /**
     * Every date overload ends here; day, month and year of -1 each fall back to the current date
     * field, and month is zero-based as in Calendar.
     */
    public static void dateSelect2TxView(final Context context, TextView tx, final String defaultFormat, int intPastFuture,boolean openYear,final int day,final int month,final int year,final OnDateSelected listener)
    {
        // c is used both for the default date and as the lower bound, so the minimum is the moment
        // of the call, not the start of the day.
        final Calendar c = Calendar.getInstance();
        int cur_year    = (year == -1) ? c.get(Calendar.YEAR) : year;
        int cur_month   = (month == -1) ? c.get(Calendar.MONTH) : month;
        int cur_day     = (day == -1) ? c.get(Calendar.DAY_OF_MONTH): day;

        Log.e("_day",""+cur_day);
        // Without a format the result looks like "2024-03-09"-style year-month-day with zero
        // padding.
        final String fmt = (defaultFormat == null)?"yyyy-MM-dd":defaultFormat;

        final TextView finalTx = tx;
        DatePickerDialog dp = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        // Only year, month and day are set, so cal keeps the current time of day
                        // from getInstance when passed to the listener.
                        cal.set(year,monthOfYear,dayOfMonth);
                        // The format is applied with the default locale; the same string goes to
                        // the TextView and to the listener.
                        String str = new SimpleDateFormat(fmt).format(cal.getTime());
                        if(finalTx != null) finalTx.setText(""+str);

                        if(listener != null)
                        {
                            listener.onSet(cal,str);
                        }

                    }
                }, cur_year, cur_month, cur_day);

        // Example: intPastFuture -1 sets only the maximum to now, 1 sets only the minimum to now,
        // and 0 sets both.
        if(intPastFuture == 0 || intPastFuture == -1) dp.getDatePicker().setMaxDate(System.currentTimeMillis());
        if(intPastFuture == 0 || intPastFuture == 1) dp.getDatePicker().setMinDate(c.getTimeInMillis());

        if(openYear)
        {
            // Open the year list first by clicking the picker's first touchable view
            ((View)dp.getDatePicker().getTouchables().get(0)).performClick();
        }

        // The result reaches the TextView and listener only when a date is set; dismissing the
        // dialog reports nothing.
        dp.show();

    }


    /**
     * Callback for the time picker, with the picker and the "HH:mm" string.
     */
    public interface OnTimeSelected
    {
        public void onSet(TimePicker v, String strTimeResult);

    }
    public interface OnTimeCancel{
        public void onCancel();
    }
    /**
     * -1 for hour and minute means the current time; no cancel callback is attached.
     */
    public static void timePicker2TxView(final Context context, String title, TextView tv, boolean is24, TimePopup.OnTimeSelected listener)
    {
        timePicker2TxView(context,title,tv,is24,-1,-1,listener,null);

    }
    public static void timePicker2TxView(final Context context, String title, TextView tv, boolean is24,int curHour,int curMin,TimePopup.OnTimeSelected listener)
    {
        timePicker2TxView(context,title,tv,is24,curHour,curMin,listener,null);

    }

    public static void timePicker2TxView(final Context context, String title, TextView tv, boolean is24,TimePopup.OnTimeSelected listener,TimePopup.OnTimeCancel listenerCancel)
    {
        timePicker2TxView(context,title,tv,is24,-1,-1,listener,listenerCancel);

    }
    /**
     * Every time overload ends here; curHour and curMin of -1 fall back to the current HOUR_OF_DAY
     * and MINUTE.
     */
    public static void timePicker2TxView(final Context context, String title, TextView tv, boolean is24,int curHour,int curMin,TimePopup.OnTimeSelected listener, final TimePopup.OnTimeCancel listenerCancel)
    {
        final Calendar c = Calendar.getInstance();
        int cur_hour    = (curHour == -1) ? c.get(Calendar.HOUR_OF_DAY) : curHour;
        int cur_min     = (curMin == -1) ? c.get(Calendar.MINUTE) : curMin;

        final TextView finalTV        = tv;
        TimePickerDialog sp = new TimePickerDialog( context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // hourOfDay is 0 to 23, so the string is in 24-hour form even when is24 is false;
                // example: 9 and 5 give "09:05".
                String str = (hourOfDay < 10) ? "0"+hourOfDay : String.valueOf(hourOfDay);
                str += ":";
                if(minute < 10) str += "0"+minute;
                else str += String.valueOf(minute);

                if(finalTV != null) finalTV.setText(str);
                if(listener != null) listener.onSet(view,str);
            }
        } ,cur_hour,cur_min,is24);

        // The title is shown as the dialog's message, with a fixed English text when it is null.
        sp.setMessage((title == null)?"Select Time :":title);
        sp.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The cancel callback is optional; with none, cancelling reports nothing.
                if(listenerCancel != null)
                {
                    listenerCancel.onCancel();
                }
            }
        });

        sp.show();

    }


}
