/*
 * MVP contract for the first step of password recovery: the presenter requests a code for a
 * number, and the view's next() takes no data.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_ForgetPwdActivity_Contract {
    interface  View extends BaseView{
        void next();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestCode(String number);
    }


}
