/*
 * Adds nothing to MyPagerAdapter; the constructor only hands the fragment manager, pages and tab
 * titles up to it.
 */
package adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 电梯档案页面适配器
 */
public class DianTiDangAnAdapter extends MyPagerAdapter {

    public DianTiDangAnAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
