/*
 * MVP contract for maintenance details. The presenter checks whether a plan exists for a QR code
 * and date, starts maintenance, loads details by task id, and changes the plan by QR code. The
 * view handles each outcome through its own callback. handleZero receives an order or task id,
 * handleError an error string, and setTaskHintDialog a title, content and button text. onCompleted
 * takes no data.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

public interface ZhongTi_MaintainDetailsActivity_Contract {
    interface View extends BaseView{
        void handleZero(String orderOrTaskId);

        void handleError(String errorMsg);

        void setMaintainDetails(ZhongTi_MaintainList_Bean data);

        void startMaintainSuccess(String hintTitle,String hintContent,String taskId);

        void updateMaintainPlanSuccess();

        void oneClickChangeTrue();

        void setTaskHintDialog(String title,String content,String buttonText);

        void onCompleted();

    }

    abstract class Presenter extends BasePresenter<View>{
        //判断当前电梯是否有该时间段的保养计划
        public abstract void requestIsHavingMaintainPlan(String qrCode,String date);

        //请求连养开始保养
        public abstract void requestStartMaintain(String startTime,String otherPartyId,String projectId,String from);

        //请求保养详情
        public abstract void requestMaintainDetails(String taskId);

        //一键变更保养计划
        public abstract void requestUpdateMaintainPlan(String qrCode);
    }
}
