/*
 * MVP contract for filtering: the presenter, typed to this View through BasePresenter, runs a
 * search by mechanism id, keyword and filter strings, and the view receives a SearchBean through
 * setDataList.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import bean.SearchBean;

public interface Filter_Contract {
    interface View extends BaseView {
        void setDataList(SearchBean bean);
    }

    abstract class Presenter extends BasePresenter<Filter_Contract.View> {
        public abstract void getDataList0(String mechanismId,String keyword,String brVal,String extendedKeywordArray,String elevatorArray);

    }
}
