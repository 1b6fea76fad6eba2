/*
 * MVP contract for password reset. The presenter requests a code and then resets the password
 * using the code, new password and phone number. The view has one argument-free callback for each
 * step.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_ForgetPwdGetCodeActivity_Contract {
    interface  View extends BaseView{
      void getCode();
      void finishChange();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestCode(String number);
        public abstract void requestForgetPwd(String verificationData,String newPwd,String telephoneNumber);
    }


}
