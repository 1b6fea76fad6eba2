/*
 * MVP contract for choosing a worker. The presenter can start a task, fetch maintenance details by
 * id, and fetch the worker list with no arguments. The view gets an error string, a start
 * confirmation with title, content and task id, a ZhongTi_MaintainList_Bean, or a GetTongZuBean.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import bean.GetTongZuBean;

import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

public interface SelectWorker_Activity_Contract {

    interface View extends BaseView {
        void handleError(String errorMsg);

        /**
         * Carries display text plus the taskId of the started task.
         */
        void startMaintainSuccess(String hintTitle,String hintContent,String taskId);

        void setMaintainDetails(ZhongTi_MaintainList_Bean maintainBean);

        void setWorkerList(GetTongZuBean tongZuBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        //请求连养开始保养
        public abstract void startTask(String startTime,String endTime,String otherPartyId,String maintainId,String projectId);

        //请求保养详情
        public abstract void requestMaintainDetails(String maintainId);

        //请求工友圈
        public abstract void reruestWorkerList();
    }
}
