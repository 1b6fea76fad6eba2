/*
 * Pages fragments through one FragmentManager, using each page's title as the fragment tag.
 * instantiateItem and destroyItem queue attach, add and detach steps on a single transaction that
 * stays open across a pager update. finishUpdate then commits it and runs it at once. Detached
 * fragments stay in the manager, so a page shown again is found by its tag and reattached rather
 * than rebuilt.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 以标题作为Tag复用Fragment，切换时只做attach/detach
 */

public class Common_ViewPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager = null;
    private FragmentTransaction mTransaction = null;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>(2);
    String[] TITLE;


    public Common_ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] title) {
        super(fm);
        mFragmentManager = fm;
        mFragmentList = fragmentList;
        TITLE = title;
    }

    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.mTransaction == null) {
            this.mTransaction = this.mFragmentManager.beginTransaction();
        }
        // Titles double as tags, so they must be unique and TITLE needs an entry for every
        // fragment; two equal titles would make both pages resolve to the same fragment.
        String tag = getTag(position);
        Fragment fragment = this.mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) this.mTransaction.attach(fragment);
        else {
            fragment = getItem(position);
            this.mTransaction.add(container.getId(), fragment, getTag(position));
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.mTransaction == null) {
            this.mTransaction = this.mFragmentManager.beginTransaction();
        }
        this.mTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.mTransaction != null) {
            // Committing while allowing state loss means an update after state saving does not
            // throw, and executePendingTransactions then applies the steps before the pager goes
            // on.
            this.mTransaction.commitAllowingStateLoss();
            this.mTransaction = null;
            this.mFragmentManager.executePendingTransactions();
        }
    }

    public CharSequence getPageTitle(int position) {
        return TITLE[position % TITLE.length];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    protected String getTag(int position) {
        return TITLE[position];
    }

    public void setTITLE(String[] title) {
        TITLE = title;
        notifyDataSetChanged();//更新界面
    }
}
