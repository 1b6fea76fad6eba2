/*
 * MVP contract for feedback: the presenter sends a phone number and opinion text, and the view
 * receives the result message.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_FeedBackActivity_Contract {

    interface View extends BaseView{
        void feedSuccess(String msg);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestFeed(String cell,String opinion);
    }
}
