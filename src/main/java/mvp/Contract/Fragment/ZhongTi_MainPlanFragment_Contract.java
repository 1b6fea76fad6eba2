/*
 * Contract for a plan list: requestPlanList takes a user id, a plan type and an input String, and
 * setPlanList gives the View a List of ZhongTi_MainPlan_Bean.
 */
package mvp.Contract.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MainPlan_Bean;

public interface ZhongTi_MainPlanFragment_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestPlanList(String userId, String planType,String input);
    }

    interface View extends BaseView{

        void setPlanList(List<ZhongTi_MainPlan_Bean> plans);
    }
}
