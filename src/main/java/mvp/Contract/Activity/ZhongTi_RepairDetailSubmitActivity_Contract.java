/*
 * Contract for submitting a repair record with images: the presenter declares a token request, a
 * data check and a submit call, and the View declares the uploadPicture, dispatchSuccess and
 * dispatchCompleted callbacks.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import com.lzy.imagepicker.bean.ImageItem;

import customView.ClearEditText;

import java.util.ArrayList;

public interface ZhongTi_RepairDetailSubmitActivity_Contract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getQiNiuToken();
        /**
         * This takes the ClearEditText widget itself rather than its text, so any implementation
         * depends on that view class.
         */
        public abstract void checkSubmitData(ArrayList<ImageItem> imageItems, ClearEditText et_remark);

        public abstract void requestUrgentRepairLogByUserId(String userId, String id, String repairUser,
                                                            String responsibleUser, String assigner,
                                                            String s);
    }
    interface View extends BaseView{
        void uploadPicture(String url);
        void dispatchSuccess();
        void dispatchCompleted();
    }
}
