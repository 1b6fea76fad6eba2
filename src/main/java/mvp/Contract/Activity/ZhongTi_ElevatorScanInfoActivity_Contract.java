/*
 * MVP contract for a scanned elevator. The presenter loads details by code, submits an application
 * with reason, institution id, QR code and applicant, and adds a maintenance plan by QR code. The
 * view receives the detail bean, a completion signal, or the new plan id.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_ElevatorScaninfo_Bean;

public interface ZhongTi_ElevatorScanInfoActivity_Contract {
    interface View extends BaseView{
        void setElevatorScanDetail(ZhongTi_ElevatorScaninfo_Bean scaninfo);

        void applyElevatorComplete();

        void addPlanSuccess(String planId);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void requestElevatorScanDetail(String code);

        public abstract void requestApplyElevator(String applyReason,String mInstitutionsId,String qrCode,String applicant);

        public abstract void requestAddMaintainPlan(String qrCode);

    }

}
