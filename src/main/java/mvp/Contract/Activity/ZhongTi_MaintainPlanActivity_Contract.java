/*
 * MVP contract for the maintenance plan screen. The presenter keeps a current page number that the
 * view can read and set, loads the list of plan dates, and loads the plans for one date key with
 * result and agent filters as strings. The view receives the date list and the maintenance list
 * separately.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;
import mvp.Model.ResponseBean.ZhongTi_PlanDate_Bean;

public interface ZhongTi_MaintainPlanActivity_Contract {
    interface View extends BaseView{
        void setPlanDateList(List<ZhongTi_PlanDate_Bean> dateList);

        void setMaintainList(List<ZhongTi_MaintainList_Bean> maintainList);
    }

    abstract class Presenter extends BasePresenter<View>{

        /**
         * The page is state held by the presenter, so the view reads and writes it through these
         * two methods rather than a request argument.
         */
        public abstract int getCurrentPage();
        public abstract void setCurrentPage(int mPage);

        //请求日期保养计划数据
        public abstract void requestPlanDateList();

        //请求该天的保养计划列表
        public abstract void getMaintainList(String brDateKey,String resultKey, String needAgent);
    }
}
