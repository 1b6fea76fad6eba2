/*
 * Builds the statistics screen's fragment list in a fixed order: HistoryStaticHelpFragment, then
 * the maintain history fragment, then the repair history fragment. Each call creates new
 * instances.
 */
package mvp.Presenter.Activity;

import android.support.v4.app.Fragment;

import assistant.helpstatistics.fragment.HistoryStaticHelpFragment;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_StatiscActivity_Contract;
import mvp.View.Fragment.ZhongTi_HistoryStaticMatainFragment_View;
import mvp.View.Fragment.ZhongTi_HistoryStaticRepairFragment_View;

public class ZhongTi_StatiscActivity_Presenter extends ZhongTi_StatiscActivity_Contract.Presenter {
    @Override
    public List<Fragment> getNavigationFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HistoryStaticHelpFragment());
        fragments.add(ZhongTi_HistoryStaticMatainFragment_View.newInstance());
        fragments.add(ZhongTi_HistoryStaticRepairFragment_View.newInstance());
        return fragments;
    }
}
