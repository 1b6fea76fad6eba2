/*
 * Contract for paged repair statistics. requestStatisRepairPlanList takes a user id, a start time,
 * an end time, an elevator id and an int page. The View's setNoPlanList and addNoPlanList both
 * take Lists of ZhongTi_RepairDetail_Bean, while setNum takes a
 * ZhongTi_HistoryRepairPlan_BaseBean.
 */
package mvp.Contract.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_HistoryRepairPlan_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_RepairDetail_Bean;

public interface ZhongTi_StaticRepairplanFragment_Contract {
    abstract class Presenter extends BasePresenter<View>{

        public abstract void requestStatisRepairPlanList(String userId, String startTime, String endTime, String elevatorId, int page);
    }

    interface View extends BaseView{
        void setNoPlanList(List<ZhongTi_RepairDetail_Bean> repairDetailBeanList);
        void addNoPlanList(List<ZhongTi_RepairDetail_Bean> repairDetailBeanList);
        void setNum(ZhongTi_HistoryRepairPlan_BaseBean num);

    }
}
