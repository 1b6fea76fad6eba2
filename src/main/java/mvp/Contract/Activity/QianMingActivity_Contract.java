/*
 * Pairs the presenter and view types for one screen. The presenter declares a token request and a
 * record submission; the view declares callbacks for uploading with a token and for the submission
 * result.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

/**
 * 签名页面
 */
public interface QianMingActivity_Contract {
    /**
     * P层抽象类，持有M和V的引用
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getQiNiuToken(String type);

        /**
         * All fourteen values travel as Strings, including the coordinates and the list-named
         * values.
         */
        public abstract void requestSubmitMaintainRecord(String planID, String elevatorID, String maintainType, String resultCode,
                                                         String projectExceptionId, String exceptionDescription, String mSignatureList,
                                                         String icon, String picList, String longitude, String latitude,
                                                         String groupUserSignUrl, String normalProjectIdList, String noProjectExceptionId);
    }

    /**
     * V层接口 处理数据
     */
    interface View extends BaseView {
        /**
         * Receives the token fetched by getQiNiuToken, so the view can start its own upload.
         */
        void uploadAutograph(String token);

        void uploadPicture(String token);

        void submitCompleted();

        void submitSuccess(String info);
    }
}
