/*
 * Builds the pager adapter for today's tasks. It has two tabs whose titles show the not-complete
 * and complete counts, backed by repair or maintain fragments chosen by flag.
 */
package mvp.Presenter.Activity;

import adapter.Common_ViewPagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_TodayTaskActivity_Contract;
import mvp.View.Fragment.ZhongTi_TodayTaskMaintainFragment_View;
import mvp.View.Fragment.ZhongTi_TodayTaskRepairFragment_View;

public class ZhongTi_TodayTaskActivity_Presenter extends ZhongTi_TodayTaskActivity_Contract.Presenter {
    @Override
    public Common_ViewPagerAdapter getTabFragmentAdapter(FragmentManager fragmentManager, String flag, int notCompleteNumber, int completeNumber) {
        List<Fragment> fragments = new ArrayList<>();
        // The titles embed the counts. For example, notCompleteNumber 3 and completeNumber 5 give
        // "未完成（3）" and "已完成（5）".
        String[] titles = {"未完成（" + notCompleteNumber + "）", "已完成（" + completeNumber + "）"};
        // flag must not be null. Any value other than "repair" or "maintain" leaves the fragment
        // list empty, while both titles are still given to the adapter.
        if (flag.equals("repair")) {
            fragments.add(ZhongTi_TodayTaskRepairFragment_View.newInstance("not_complete"));
            fragments.add(ZhongTi_TodayTaskRepairFragment_View.newInstance("complete"));
        } else if (flag.equals("maintain")) {
            fragments.add(ZhongTi_TodayTaskMaintainFragment_View.newInstance("not_complete"));
            fragments.add(ZhongTi_TodayTaskMaintainFragment_View.newInstance("complete"));
        }
        Common_ViewPagerAdapter fragmentAdapter = new Common_ViewPagerAdapter(fragmentManager, fragments, titles);
        return fragmentAdapter;
    }
}
