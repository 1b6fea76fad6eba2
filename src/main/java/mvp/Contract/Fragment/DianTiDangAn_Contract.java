/*
 * Declares the same members as ZhongTi_LiftBasicFragment_Contract: requestLiftInfo(id, liftId) on
 * the presenter, and setLiftBasic on the View, which takes a ZhongTi_LiftFile_Bean.
 */
package mvp.Contract.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import mvp.Model.ResponseBean.ZhongTi_LiftFile_Bean;

public interface DianTiDangAn_Contract {
    abstract class  Presenter extends BasePresenter<View>{

        public abstract void requestLiftInfo(String id, String liftId);
    }

    interface View extends BaseView{

        void setLiftBasic(ZhongTi_LiftFile_Bean info);

    }
}
