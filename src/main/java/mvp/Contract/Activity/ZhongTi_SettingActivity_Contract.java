/*
 * Contract for a settings screen: requestLog takes a user id, and the View declares a logOut
 * callback that carries no data.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_SettingActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestLog(String userId);
    }

    interface View extends BaseView{
        void logOut();
    }
}
