/*
 * Builds a two-tab screen for days off, on the office_off_day_main layout, where the options tab
 * and the history tab share one counter id.
 */
package weldevik.speedq.office;

import android.os.Bundle;

import weldevik.speedq.R;

/**
 * Days off of the office or of one counter.
 */
public class OfficeOffDayMain extends DayTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = extras();
        // Bundle gives 0 for a missing id or author and false for a missing manage flag.
        int counterId = extras.getInt("counterId");
        showTabs(R.layout.office_off_day_main,
                OffDayOptFragment.newInstance(counterId, extras.getInt("author"), extras.getBoolean("manage")),
                OffDayHistoryFragment.newInstance(counterId));
    }
}
