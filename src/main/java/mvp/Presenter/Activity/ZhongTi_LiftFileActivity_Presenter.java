/*
 * Builds the fragments for the elevator file screen, and every one of them is given the same
 * Bundle holding the elevator id and the type name. When type is true, only the basic-information
 * fragment is returned. Otherwise five fragments are returned in a fixed order: basic info, help
 * accord, maintenance plan, maintenance record and repair. Callers receive them in list order.
 * initViewPager does nothing here.
 */
package mvp.Presenter.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import assistant.liftfile.fragment.LiftFileHelpAccordFragment;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_LiftFileActivity_Contract;
import mvp.View.Fragment.ZhongTi_LiftBasicFragment_View;
import mvp.View.Fragment.ZhongTi_MainPlanFragment_View;
import mvp.View.Fragment.ZhongTi_MainRecordFragment_View;
import mvp.View.Fragment.ZhongTi_RepairFragment_View;

//========================================================================
//ClassName: ZhongTi_LiftFileActivity_Presenter
//Des: 电梯档案主界面
//========================================================================

public class ZhongTi_LiftFileActivity_Presenter extends ZhongTi_LiftFileActivity_Contract.Presenter{

    @Override
    public List<Fragment> getNavigationFragments(boolean type, String dataId, String typeName) {
        String elevatorId = dataId;
        // One Bundle object is set as the arguments of each fragment, so they all read the same
        // "elevatorId" and "TYPE" keys.
        Bundle bundle = new Bundle();
        bundle.putString("elevatorId", elevatorId);
        bundle.putString("TYPE", typeName);
        List<Fragment> fragmentStat = new ArrayList<>();
        // With type true the list holds one entry; with type false it holds five, and the basic
        // fragment is first in both cases.
        if (type) {
            final ZhongTi_LiftBasicFragment_View zhongTiLiftBasicFragment = ZhongTi_LiftBasicFragment_View.newInstance();
            zhongTiLiftBasicFragment.setArguments(bundle);
            fragmentStat.add(zhongTiLiftBasicFragment);
        } else {
            final ZhongTi_LiftBasicFragment_View zhongTiLiftBasicFragment = ZhongTi_LiftBasicFragment_View.newInstance();
            zhongTiLiftBasicFragment.setArguments(bundle);
            fragmentStat.add(zhongTiLiftBasicFragment);
            // Unlike the other four, this fragment is created with its constructor rather than a
            // newInstance factory.
            LiftFileHelpAccordFragment liftFileHelpAccordFragment = new LiftFileHelpAccordFragment();
            liftFileHelpAccordFragment.setArguments(bundle);
            fragmentStat.add(liftFileHelpAccordFragment);
            final ZhongTi_MainPlanFragment_View zhongtiLiftMainPlanFragment = ZhongTi_MainPlanFragment_View.newInstance();
            zhongtiLiftMainPlanFragment.setArguments(bundle);
            fragmentStat.add(zhongtiLiftMainPlanFragment);
            final ZhongTi_MainRecordFragment_View recordFragment = ZhongTi_MainRecordFragment_View.newInstance();
            recordFragment.setArguments(bundle);
            fragmentStat.add(recordFragment);
            final ZhongTi_RepairFragment_View zhongTiRepairFragment = ZhongTi_RepairFragment_View.newInstance();
            zhongTiRepairFragment.setArguments(bundle);
            fragmentStat.add(zhongTiRepairFragment);
        }

        // A new ArrayList is built on each call, so a caller changing the returned list does not
        // affect later calls.
        return fragmentStat;
    }

    @Override
    public void initViewPager() {
    }
}
