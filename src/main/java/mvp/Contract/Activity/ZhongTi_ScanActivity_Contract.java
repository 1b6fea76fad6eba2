/*
 * Contract for a scan screen: requestElevatorScan takes the scanned result as a String, and the
 * View declares scanCompleteApply with a ZhongTi_ElevatorScan_Bean, and scanFail.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_ElevatorScan_Bean;

public interface ZhongTi_ScanActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestElevatorScan(String result);
    }

    interface View extends BaseView{
        void scanCompleteApply(ZhongTi_ElevatorScan_Bean bean);
        void scanFail();
    }
}
