/*
 * MVP contract for a phone verification code. The presenter requests a code for a number and
 * checks an entered code against it. The view has one argument-free callback for each request.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_CheckCodeActivity_Contract {
    interface View extends BaseView{
        void getCode();
        void checkCode();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestGetCode(String telephoneNumber);
        public abstract void requestCheckCode(String verificationData,String telephoneNumber);
    }

}
