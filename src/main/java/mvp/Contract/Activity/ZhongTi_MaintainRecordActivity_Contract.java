/*
 * MVP contract for a maintenance record form. The presenter loads the form's options by
 * maintenance id, submits the record, and fetches an upload token. The view receives the option
 * list, uploaded picture and signature strings, and a submit-success signal.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_RecordOption_Bean;

public interface ZhongTi_MaintainRecordActivity_Contract {

    interface View extends BaseView {
        void uploadPicture(String faultPictures);

        void uploadAutograph(String autograph);

        void submitSuccess();

        void setOptionList(List<ZhongTi_RecordOption_Bean> optionList);
    }

    abstract class Presenter extends BasePresenter<View> {
        //请求验证单的选项
        public abstract void initOptionList(String maintainId);

        // 请求提交保养验证单
        public abstract void requestSubmitMaintainRecord(String userId, String maintainId, String remark, String transfersElevatorRegistrationCodeId, String interactionInformationId, String cell, String contacts, String checkListExecutor, String checkListExecutorPhoneNumber, String imgList,
                                                         String ifNotifyOtherUnit);

        /**
         * 获取七牛上传凭证
         *
         * @param accessToken  登录凭证
         */
        public abstract void getQiNiuToken(String accessToken);
    }
}
