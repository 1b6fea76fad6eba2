/*
 * Runs a keyword search with the given access token and passes the returned maintenance list to
 * the view. An empty keyword is rejected on the device with a toast, and no request is sent.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_SearchActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_KeyWord_BaseBean;

import utils.ToastUtils;

public class ZhongTi_SearchActivity_Presenter extends ZhongTi_SearchActivity_Contract.Presenter {
    @Override
    public void requesKeyWord(String accessToken, String keyWord) {
        // TextUtils.isEmpty treats both null and "" as empty. A keyword made only of spaces is not
        // empty and is sent.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(mContext, "请输入您要查询的内容");
            return;
        }
        RequestParam param = new RequestParam();
        param.addParameter("accessToken", accessToken);
        param.addParameter("keyWord", keyWord);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_SEARCH_KEYWORD, param, new OnResultObjectCallBack<ZhongTi_KeyWord_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int resultCode, String msg, Object data, ZhongTi_KeyWord_BaseBean resultData) {
                // The callback is typed to ZhongTi_KeyWord_BaseBean, so resultData arrives already
                // converted, and only getMaintainList is passed on. When the result is not
                // successful, the view is not called.
                if (isSuccess && resultData != null) {
                    mView.setKeyList(resultData.getMaintainList());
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
