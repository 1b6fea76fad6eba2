/*
 * Sends a logout request for the given access token and calls the view's logOut when the server
 * reports success.
 */
package mvp.Presenter.Activity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_SettingActivity_Contract;

public class ZhongTi_SettingActivity_Presenter extends ZhongTi_SettingActivity_Contract.Presenter {
    @Override
    public void requestLog(String accessToken) {
        RequestParam param = new RequestParam();
        param.addParameter("accessToken", accessToken);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_LOGOUT, param, new OnResultObjectCallBack<Object>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int resultCode, String msg, Object data, Object resultData) {
                // Only isSuccess is checked, because the Object-typed body is not used. A request
                // that fails or is not successful makes no view call.
                if (isSuccess) {
                    mView.logOut();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Object param, Exception e) {

            }
        });
    }
}
