/*
 * Contract for setting a password: requestRegist takes the phone number, password and random code
 * in that order, and the View's regist callback carries no data.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_SetPwdActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestRegist(String phoneNum, String password, String randomCode);
    }

    interface View extends BaseView{
        void regist();
    }
}
