package weldevik.speedq.office;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter of the add-day and off-day screens. It keeps the pages it hands out, so
 * getItem(0) is the live option page that the list adapters call back into.
 */
public class DayTabAdapter extends FragmentStateAdapter {
    private final Fragment[] fragments;

    public DayTabAdapter(FragmentActivity activity, Fragment... fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public Fragment getItem(int position) {
        return fragments[position];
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
