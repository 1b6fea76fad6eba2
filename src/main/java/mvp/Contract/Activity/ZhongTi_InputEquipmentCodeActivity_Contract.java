/*
 * MVP contract for entering a registration code by hand. The presenter looks the code up. The view
 * has two outcomes: a bare completion signal, or a ZhongTi_ElevatorScan_Bean for the apply path.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_ElevatorScan_Bean;

public interface ZhongTi_InputEquipmentCodeActivity_Contract {
    interface View extends BaseView{
        void scanCompleted();

        void scanCompleteApply(ZhongTi_ElevatorScan_Bean bean);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestElevatorScan(String registrationCodeKey);
    }


}
