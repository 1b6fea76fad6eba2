/*
 * Contract for a paged maintain-task list: the presenter exposes the current page through a getter
 * and a setter. setMaintainList gives the View the list together with two ints, the current page
 * and the page number.
 */
package mvp.Contract.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

public interface ZhongTi_TodayTaskMaintainFragment_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestTaskMaintainList(String userId);

        public abstract int getCurrentPage();
        public abstract void setCurrentPage(int currentPage);
    }

    interface View extends BaseView{

        void setMaintainList(List<ZhongTi_MaintainList_Bean> maintainList, int currentPage, int pageNumber);
    }
}
