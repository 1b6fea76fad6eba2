/*
 * Contract for a repair detail screen: setDetail gives the View a ZhongTi_RepairDetail_Bean, and
 * the View also declares dispatchSuccess, completed and a taskHintDialog that takes a response
 * String.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_RepairDetail_Bean;

public interface ZhongTi_RepairDetailActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        /**
         * The three trailing Strings, statuz, content and content2, have a fixed order but no
         * format set by this contract.
         */
        public abstract void requestUrgentRepairLogByUserId(String userId, String id,String statuz,String content,String content2);

        public abstract void requestRepairDetail(String id);
    }

    interface View extends BaseView{
        void setDetail(ZhongTi_RepairDetail_Bean detail);
        void dispatchSuccess();
        void completed();
        void taskHintDialog(String response);
    }
}
