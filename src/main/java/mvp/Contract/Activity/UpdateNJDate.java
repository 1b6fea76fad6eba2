/*
 * MVP contract for a record's date data. The view can receive a UpdateDateBean and two
 * argument-free success signals. The presenter loads information by task, mechanism and token,
 * submits a remark, and updates a next test date, each request carrying ifNotifyOtherUnit as a
 * string except the first.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import bean.UpdateDateBean;

public interface UpdateNJDate {
    interface View extends BaseView{
        void setElectorInformation(UpdateDateBean bean);

        void submitRemarkCallBack();

        void updateDateSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getElecatorInformation(String taskId,String mechanismId,String token);

        public abstract void submitReamk(String data,String mechanismId,String createdUser,String ifNotifyOtherUnit);

        public abstract void update(String ifNotifyOtherUnit,String nextTestDate,String regularinspectionCompanyNotificationId);
    }

}
