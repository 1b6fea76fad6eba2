/*
 * Declares the presenter and view sides of a maintenance-record submission, with the presenter
 * bound to the nested View by its generic type.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_MaintenanceActivity_Contract {
    /**
     * P层抽象类，持有M和V的引用
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getQiNiuToken();
        /**
         * The id is a boxed Long, so unlike a primitive it can be passed as null.
         */
        public abstract void requestSubmitMaintenanceRecord(Long id, int status, String content,
                                                            String imageUrls);
    }

    /**
     * V层接口 处理数据
     */
    interface View extends BaseView {
        void uploadPicture(String url);
        void submitSuccess();
        void submitFailed(String msg);
    }
}
