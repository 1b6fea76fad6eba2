/*
 * Contract for keyword search: requesKeyWord takes two Strings, key and text, and setKeyList gives
 * the View a List of ZhongTi_KeyWord_Bean.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_KeyWord_Bean;

public interface ZhongTi_SearchActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requesKeyWord(String key, String text);
    }

    interface View extends BaseView{
        void setKeyList(List<ZhongTi_KeyWord_Bean> keyList);
    }
}
