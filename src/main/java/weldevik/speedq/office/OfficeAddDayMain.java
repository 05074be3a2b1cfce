/*
 * Builds a two-tab screen on the office_add_day_main layout, where an options tab and a history
 * tab both work on the same counter id from the launch extras.
 */
package weldevik.speedq.office;

import android.os.Bundle;

import weldevik.speedq.R;

/**
 * Extra (added) opening days of the office or of one counter.
 */
public class OfficeAddDayMain extends DayTabsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = extras();
        // Read once so both tabs get the same id; Bundle.getInt gives 0 when the extra is absent.
        int counterId = extras.getInt("counterId");
        showTabs(R.layout.office_add_day_main,
                AddDayOptFragment.newInstance(counterId, extras.getInt("author"), extras.getBoolean("manage")),
                AddDayHistoryFragment.newInstance(counterId));
    }
}
