package weldevik.speedq.office;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import weldevik.speedq.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Days off of the office or of one counter: an "add" tab and a "history" tab.
 * Extras counterId and author (0 when absent) and manage (false when absent) go to the add tab.
 */
public class OfficeOffDayMain extends AppCompatActivity {
    private DayTabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.office_off_day_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        int counterId = extras.getInt("counterId");
        adapter = new DayTabAdapter(this,
                OffDayOptFragment.newInstance(counterId, extras.getInt("author"), extras.getBoolean("manage")),
                OffDayHistoryFragment.newInstance(counterId));
        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        TabLayout tabMenu = findViewById(R.id.tab_menu);
        // The mediator rebuilds the tabs, so the labels of the layout's tab items are kept first.
        final CharSequence[] titles = {tabMenu.getTabAt(0).getText(), tabMenu.getTabAt(1).getText()};
        new TabLayoutMediator(tabMenu, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();
    }

    public DayTabAdapter getCurAdapter() {
        return adapter;
    }
}
