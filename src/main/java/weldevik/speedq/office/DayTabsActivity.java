package weldevik.speedq.office;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import weldevik.speedq.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The add-day and off-day screens: a toolbar, and an "add" tab and a "history" tab in a pager.
 * Extras counterId and author (0 when absent) and manage (false when absent) choose the pages.
 */
public abstract class DayTabsActivity extends AppCompatActivity {
    private DayTabAdapter adapter;

    /** Pager adapter that keeps its pages, so getItem(0) is the live option page the list adapters call. */
    public static class DayTabAdapter extends FragmentStateAdapter {
        private final FragmentActivity activity;
        private final Fragment[] fragments;

        DayTabAdapter(FragmentActivity activity, Fragment... fragments) {
            super(activity);
            this.activity = activity;
            this.fragments = fragments;
        }

        /** After the activity is recreated the pager restores its own pages (tagged "f" + id), not these. */
        public Fragment getItem(int position) {
            Fragment restored = activity.getSupportFragmentManager().findFragmentByTag("f" + getItemId(position));
            return restored != null ? restored : fragments[position];
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }

    protected Bundle extras() {
        return getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
    }

    protected void showTabs(int layout, Fragment option, Fragment history) {
        setContentView(layout);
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

        adapter = new DayTabAdapter(this, option, history);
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
