/*
 * Contract for paged history statistics. requestStatiscMatainPlanList takes a user id, a start
 * time, an end time, an elevator id and an int page. The View declares setNoPlanList and
 * addNoPlanList over the same List of ZhongTi_HistoryMatainPlan_Bean, plus a setNum that takes a
 * ZhongTi_HistoryMatainnNum_Bean.
 */
package mvp.Contract.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_HistoryMatainPlan_Bean;
import mvp.Model.ResponseBean.ZhongTi_HistoryMatainnNum_Bean;

public interface ZhongTi_StaticMainplanFragment_Contract {
    abstract class Presenter extends BasePresenter<View>{

        public abstract void requestStatiscMatainPlanList(String userId, String startTime, String endTime, String elevatorId, int page);
    }

    interface View extends BaseView{
        void setNoPlanList(List<ZhongTi_HistoryMatainPlan_Bean> maintainPlanList);
        void addNoPlanList(List<ZhongTi_HistoryMatainPlan_Bean> maintainPlanList);
        void setNum(ZhongTi_HistoryMatainnNum_Bean num);
    }
}
