/*
 * Contract for a lift list: requestMyList takes a user id and a token, and setLiftList hands the
 * View a List of ZhongTi_MyLift_Bean.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MyLift_Bean;

public interface ZhongTi_MyLiftActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestMyList(String userId, String token);
    }

    interface View extends BaseView{
        void setLiftList(List<ZhongTi_MyLift_Bean> liftList);
    }
}
