/*
 * MVP contract for reporting a location: the presenter sends the user id with longitude and
 * latitude as strings, and the view has separate success and failure callbacks.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_LocationReportActivity_Contract {

    interface View extends BaseView {
        void reportSuccess();

        void reportFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestLocationReport(String userId, String longitudeStr, String latitudeStr);
    }
}
