/*
 * Contract for registration: requestRegirst takes a phone number, and the View's register callback
 * carries no data.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_RegisterActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestRegirst(String phoneNumber);
    }

    interface View extends BaseView{
        void register();
    }
}
