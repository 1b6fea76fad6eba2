/*
 * Contract for a paged repair-task list: the presenter exposes the current page through a getter
 * and a setter. setTaskRepairList gives the View a List of ZhongTi_RepairDetail_Bean, plus the
 * current page and the page number as ints.
 */
package mvp.Contract.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_RepairDetail_Bean;

public interface ZhongTi_TodayTaskRepairFragment_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestTaskRepairList(String userId);

        public abstract int getCurrentPage();
        public abstract void setCurrentPage(int currentPage);
    }

    interface View extends BaseView{
        void setTaskRepairList(List<ZhongTi_RepairDetail_Bean> repairList, int currnetPage, int pageNumber);
    }
}
