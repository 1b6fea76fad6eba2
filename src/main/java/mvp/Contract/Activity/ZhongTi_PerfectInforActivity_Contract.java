/*
 * Contract for submitting profile details: requestPerfect takes six Strings in a fixed order, and
 * the View's perfect callback receives a ZhongTi_UserInfo_Bean.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;

public interface ZhongTi_PerfectInforActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestPerfect(String userId, String userCompany, String userJob, String userAdress, String userEmail, String userPhone);
    }

    interface View extends BaseView{
        void perfect(ZhongTi_UserInfo_Bean info);
    }
}
