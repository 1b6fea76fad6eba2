/*
 * Contract for a repair list: requestRepairList takes userId and ms, and the View's setPlanList
 * receives a List of ZhongTi_Repair_Bean.
 */
package mvp.Contract.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_Repair_Bean;

public interface ZhongTi_RepairFragment_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestRepairList(String userId, String ms);
    }

    interface View extends BaseView{
        void setPlanList(List<ZhongTi_Repair_Bean> repairList);
    }
}
