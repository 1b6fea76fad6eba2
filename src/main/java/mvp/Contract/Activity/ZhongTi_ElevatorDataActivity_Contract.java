/*
 * MVP contract for elevator brands: the presenter's request takes no arguments, and the view
 * receives a list of ZhongTi_ElevatorBrand_SortBean.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_ElevatorBrand_SortBean;

public interface ZhongTi_ElevatorDataActivity_Contract {
    interface View extends BaseView{
        void setElevatorBrandList(List<ZhongTi_ElevatorBrand_SortBean> brandList);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestElevatorBrand();
    }

}
