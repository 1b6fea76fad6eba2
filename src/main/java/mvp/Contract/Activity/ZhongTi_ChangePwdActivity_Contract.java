/*
 * MVP contract for changing a password: the presenter sends account id, old and new password and
 * ifNotifyOtherUnit, and the view receives the resulting message string.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_ChangePwdActivity_Contract {
    interface View extends BaseView{
        void change(String msg);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestChagePwd(String accountId,String oldPwd,String newPwd,String ifNotifyOtherUnit);
    }


}
