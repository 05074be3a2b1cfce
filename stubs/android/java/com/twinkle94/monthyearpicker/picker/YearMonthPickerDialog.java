// Stand-in for the MonthYearPicker library's YearMonthPickerDialog, written from the app's
// callers (counter/QueueListFragment, counter/VisitorListFragment).
package com.twinkle94.monthyearpicker.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/** Month and year chooser: two NumberPickers in an AlertDialog, starting at the current month. */
public class YearMonthPickerDialog {
    /** Receives the chosen year and the month as 0-11, the way Calendar.MONTH counts. */
    public interface OnDateSetListener {
        void onYearMonthSet(int year, int month);
    }

    private final AlertDialog dialog;

    /**
     * @param themeResId style of the dialog window
     * @param colorResId colour resource painted behind the pickers
     */
    @SuppressWarnings("deprecation")
    public YearMonthPickerDialog(Context context, final OnDateSetListener listener, int themeResId, int colorResId) {
        Calendar now = Calendar.getInstance();
        final NumberPicker month = new NumberPicker(context);
        month.setMinValue(0);
        month.setMaxValue(11);
        // getMonths() may hold a 13th empty entry for lunar calendars; only twelve are shown.
        String[] names = new String[12];
        System.arraycopy(new DateFormatSymbols().getMonths(), 0, names, 0, 12);
        month.setDisplayedValues(names);
        month.setValue(now.get(Calendar.MONTH));
        final NumberPicker year = new NumberPicker(context);
        year.setMinValue(1900);
        year.setMaxValue(2100);
        year.setValue(now.get(Calendar.YEAR));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(context.getResources().getColor(colorResId));
        row.addView(month);
        row.addView(year);

        dialog = new AlertDialog.Builder(context, themeResId)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onYearMonthSet(year.getValue(), month.getValue());
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
