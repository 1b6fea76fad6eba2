/*
 * Runs a filtered search and hands the parsed result to the view. getDataList0 always sends
 * accessToken and adds each of the four filter values only when it is non-empty, then issues the
 * request through HttpUtils.getRequest on the search path. A successful response has its raw body
 * parsed with Gson into a SearchBean and passed to mView.setDataList. Otherwise a toast shows the
 * server message or the exception message.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;
import android.util.Log;

import bean.SearchBean;

import com.google.gson.Gson;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.Filter_Contract;

import utils.ToastUtils;

public class Fulter_Presenter extends Filter_Contract.Presenter {

    @Override
    public void getDataList0(String accessToken, String elevatorName,String buindName,String regCode,String createTime) {
        RequestParam params = new RequestParam();
        params.addParameter("accessToken",accessToken);
        // Null or empty filters are left out entirely, so the server gets no key at all rather
        // than a blank value; for example, with only regCode set, the request carries just
        // accessToken and regCode.
        if (!TextUtils.isEmpty(elevatorName)){
            params.addParameter("elevatorName", elevatorName);

        }

        if (!TextUtils.isEmpty(buindName)){
            params.addParameter("buindName", buindName);

        }

        if (!TextUtils.isEmpty(regCode)){
            params.addParameter("regCode", regCode);

        }
        if (!TextUtils.isEmpty(createTime)){
            params.addParameter("createTime", createTime);

        }
        // Only the token and the filters chosen above go into this request; nothing else is added
        // by this method.
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.SEARCH, params, new OnResultObjectCallBack<String>(mContext) {


            @Override
            public void onCompleted() {

            }

            @Override

            public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, String ret) {

                if (isSuccess) {
                    Log.e(TAG, "onSuccess: "+ret );
                    Gson gson =new Gson();
                    // The raw ret string is what gets parsed here; obj is not used.
                    SearchBean bean = gson.fromJson(ret,SearchBean.class);
                    mView.setDataList(bean);
                } else {

                    // On a false isSuccess, the server's msg is shown as is and the view's list is
                    // left unchanged.
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onFailure(Object obj, Exception e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }



        });


    }
}
