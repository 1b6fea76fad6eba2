/*
 * Serves a fixed list of fragments to a ViewPager by position, and the matching entry of a
 * parallel title list as each page's title for TabLayout. The page count comes from the fragment
 * list alone.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment页面适配器，标题给TabLayout使用
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed like fragments, so it needs at least as many entries as there are
        // pages, or List.get throws for the last tabs.
        return titles.get(position);
    }
}
