/*
 * Requests one page from the same NIAN_JIAN_LIST path as NianJianJiLuUpdate_Presenter, with the
 * same parameters and the same handling, but serves views of the NianJianUpdate contract.
 * getNianJianList sends the token, the page number and six filters as given. It parses a
 * successful body with Gson into a NianJianListBean for mView.setList and otherwise shows a toast.
 */
package mvp.Presenter.Activity;

import android.util.Log;

import bean.NianJianListBean;

import com.google.gson.Gson;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.NianJianUpdate;

import utils.ToastUtils;

public class NianJianUpdate_Presenter extends NianJianUpdate.Presenter {
    @Override
    public void getNianJianList(String token, int spage, String status, String buildName, String elevatorName, String elevatorCode, String qualifyDate, String qualifyStatus) {


        RequestParam params = new RequestParam();
        params.addParameter("accessToken",token);
        // spage is converted with String.valueOf; for example, page 1 is sent as "1".
        params.addParameter("spage",String.valueOf(spage));
        // All six filters are added even when null or empty, so the two list presenters send
        // identical requests for identical arguments.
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
                    // Only the ret string is parsed; if the bean layout changes, both presenters
                    // on this path are affected.
                    NianJianListBean bean =gson.fromJson(ret,NianJianListBean.class);
                    mView.setList(bean);
                } else {

                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onFailure(Object obj, Exception e) {
                // Failures show the exception message and leave the view's current list in place.
                ToastUtils.showToast(mContext, e.getMessage());
            }



        });



    }
}
