/*
 * Requests the URL_UNITY_LIST data for an access token and passes the housing list from the
 * response to the view's setUnityList.
 */
package mvp.Presenter.Activity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_UnityActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_Unity_BaseBean;

public class ZhongTi_UnityActivity_Presenter extends ZhongTi_UnityActivity_Contract.Presenter {

    @Override
    public void requestUnity(String accessToken) {
        RequestParam param = new RequestParam();
        param.addParameter("accessToken", accessToken);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_UNITY_LIST, param, new OnResultObjectCallBack<ZhongTi_Unity_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int resultCode, String msg, Object data, ZhongTi_Unity_BaseBean resultData) {
                // The callback type converts the response into ZhongTi_Unity_BaseBean. A result
                // that is not successful, a null body or a failure makes no call on the view.
                if (isSuccess && resultData != null) {
                    mView.setUnityList(resultData.getHousingList());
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
