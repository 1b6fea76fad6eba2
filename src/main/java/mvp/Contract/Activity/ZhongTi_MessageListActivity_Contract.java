/*
 * Contract for a paged message list: the presenter exposes the current page through a getter and a
 * setter, and the View receives each List of ZhongTi_Message_Bean via setMessageList.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_Message_Bean;

public interface ZhongTi_MessageListActivity_Contract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestMessageList(String userId);
        public abstract int getCurrentPage();
        public abstract void setCurrentPage(int currentPage);
    }

    interface View extends BaseView{

        void setMessageList(List<ZhongTi_Message_Bean> messageList);
    }
}
