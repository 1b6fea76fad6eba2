/*
 * MVP contract for a paged list of ZhongTi_ApplyLift_Bean. The presenter requests one page per
 * user id and int page number, and the view has two separate callbacks, set and add, that both
 * take such a list.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_ApplyLift_Bean;

public interface ZhongTi_ApplyLiftActivity_Contract {
    interface View extends BaseView{
        void setApplyList(List<ZhongTi_ApplyLift_Bean> applyList);

        void addApllyList(List<ZhongTi_ApplyLift_Bean> applyList);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestApplyList(String userId,int pageNo);
    }
}
