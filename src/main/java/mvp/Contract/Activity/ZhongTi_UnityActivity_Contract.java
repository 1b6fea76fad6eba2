/*
 * Contract for the Unity list: requestUnity takes a user id, and setUnityList gives the View a
 * List of ZhongTi_Unity_Bean.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_Unity_Bean;

public interface ZhongTi_UnityActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestUnity(String userId);
    }

    interface View extends BaseView{

        void setUnityList(List<ZhongTi_Unity_Bean> unityList);
    }
}
