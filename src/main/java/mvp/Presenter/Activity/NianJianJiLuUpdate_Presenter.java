/*
 * Loads one page of list records for a NianJianJiLuUpdate view. getNianJianJiLuList puts the
 * token, the page number and six filter values into the request unconditionally and calls the
 * NIAN_JIAN_LIST path. On success it parses the raw body with Gson into a NianJianListBean for
 * mView.setList. A false isSuccess or an exception is shown as a toast instead.
 */
package mvp.Presenter.Activity;

import android.util.Log;

import bean.NianJianListBean;

import com.google.gson.Gson;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.NianJianJiLuUpdate;

import utils.ToastUtils;

public class NianJianJiLuUpdate_Presenter extends NianJianJiLuUpdate.Presenter {
    @Override
    public void getNianJianJiLuList(String token, int spage, String status, String buildName, String elevatorName, String elevatorCode, String qualifyDate, String qualifyStatus) {




        RequestParam params = new RequestParam();
        params.addParameter("accessToken",token);
        // The page number is sent as a decimal string; for example, 2 becomes "2". Whether a page
        // replaces or extends the list is left to the view's setList.
        params.addParameter("spage",String.valueOf(spage));
        // Unlike the filtered search in Fulter_Presenter, every filter is added even when null or
        // empty, so what the server gets for a blank value depends on RequestParam.
        params.addParameter("status", status);
        params.addParameter("buildName", buildName);
        params.addParameter("elevatorName", elevatorName);
        params.addParameter("elevatorCode", elevatorCode);
        params.addParameter("qualifyDate", qualifyDate);
        params.addParameter("qualifyStatus", qualifyStatus);

        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.NIAN_JIAN_LIST, params, new OnResultObjectCallBack<String>(mContext) {


            @Override
            public void onCompleted() {

            }

            @Override

            public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, String ret) {

                if (isSuccess) {
                    Log.e(TAG, "onSuccess: "+ret );
                    Gson gson =new Gson();
                    // The body in ret is parsed directly; obj and statusCode play no part in the
                    // result.
                    NianJianListBean bean =gson.fromJson(ret,NianJianListBean.class);
                    mView.setList(bean);
                } else {

                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onFailure(Object obj, Exception e) {
                // Transport errors reach the user only as the exception message, and the view is
                // not called.
                ToastUtils.showToast(mContext, e.getMessage());
            }



        });



    }
}
