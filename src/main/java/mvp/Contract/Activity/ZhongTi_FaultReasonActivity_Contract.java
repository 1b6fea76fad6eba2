/*
 * MVP contract for fault reporting. The presenter loads the reason list, pages reported faults by
 * user id, with page number and size passed as strings, and fetches an upload token. The view
 * receives the reason list, an uploaded picture string, and two argument-free signals for dispatch
 * success and completion.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_FaultReason_Bean;

public interface ZhongTi_FaultReasonActivity_Contract {

    interface View extends BaseView {

        void setBreakdownReasonList(List<ZhongTi_FaultReason_Bean> reasonList);

        void uploadPicture(String faultPictures);

        void dispatchSuccess();

        void dispatchCompleted();
    }

    abstract class Presenter extends BasePresenter<View> {
        // 请求故障原因列表
        public abstract void requestBreakdownReason();

        // 根据用户ID分页查询上报故障
        public abstract void requestUrgentRepairLogByUserId(String userId, String ifNotifyOtherUnit, String pageNo, String pageSize);

        // 获取七牛上传凭证
        public abstract void getQiNiuToken();
    }
}
