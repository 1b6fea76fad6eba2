/*
 * Requests the detail of one past maintenance plan for the given access token and plan id. It then
 * passes the maintenance detail from the response bean to the view.
 */
package mvp.Presenter.Activity;

import android.util.Log;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_HistoryMainDetailActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainDetail_BaseBean;

import utils.SharedPreferencesHelper;

public class ZhongTi_HistoryMaitainDetailActivity_Presenter extends ZhongTi_HistoryMainDetailActivity_Contract.Presenter {

    @Override
    public void requestHistoryMaitainDetail(String accessToken, String planId) {
        new SharedPreferencesHelper(mContext,"SharedPreferences_User");
        RequestParam param = new RequestParam();
        param.addParameter("accessToken",accessToken);
        param.addParameter("planId",planId);
        // userType is always sent as the string 1 by this presenter.
        param.addParameter("userType","1");
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_MAITAIN_DETAIL, param, new OnResultObjectCallBack<ZhongTi_MaintainDetail_BaseBean>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, ZhongTi_MaintainDetail_BaseBean baseBean) {
                        // Only a successful response reaches the view; onFailure just writes a log
                        // line.
                        if (!isSuccess) return;
                        mView.setDetail(baseBean.getMaintainDeatil());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {
                        Log.i("aaa","aaa");
                    }
                });
    }


}
