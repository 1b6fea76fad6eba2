/*
 * Contract for a fragment that loads maintain terms and maintain projects. Both presenter requests
 * take the same three Strings, id, ele and type, and the View declares one setter for each result.
 */
package mvp.Contract.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.MaintainProjectBean;
import mvp.Model.ResponseBean.ZhongTi_MaintainTerm_Bean;

public interface ZhongTi_MaintainRecordTermFragment_Contract {
    /**
     * P层抽象类，持有M和V的引用
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestMaintainTerm(String id, String ele, String type);
        /**
         * This takes the same three Strings as requestMaintainTerm, plus an int num.
         */
        public abstract void requestMaintainProject(String id, String ele, String type, int num);
    }

    /**
     * V层接口 处理数据
     */

    interface View extends BaseView {
        void setMaintainTermList(List<ZhongTi_MaintainTerm_Bean> maintainTermList);
        /**
         * This takes a single MaintainProjectBean object, not a List like setMaintainTermList.
         */
        void setmaintainProject(MaintainProjectBean maintainProjectList);
    }
}
