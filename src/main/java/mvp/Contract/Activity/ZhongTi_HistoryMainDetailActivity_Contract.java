/*
 * MVP contract for one past maintenance record: the presenter requests it by maintenance id and
 * project id, and the view receives a ZhongTi_MaintainDetail_Bean.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_MaintainDetail_Bean;

public interface ZhongTi_HistoryMainDetailActivity_Contract {
    interface View extends BaseView{
        void setDetail(ZhongTi_MaintainDetail_Bean detailBean);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestHistoryMaitainDetail(String maintainId,String projectId);
    }
}
