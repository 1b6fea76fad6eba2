/*
 * Serves a fixed list of fragments to a ViewPager by position, with no page titles. The page count
 * is the list's size, so the list must hold every page before the pager is attached.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 历史统计页面适配器
 */
public class HistoryStatiscPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HistoryStatiscPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie within the list. FragmentPagerAdapter calls this only when the manager
        // has no fragment for that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
