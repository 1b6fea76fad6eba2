/*
 * Presenter for the profile screen. It gets an upload token and hands it to upLoadPhoto, and
 * uploadImg posts the new portrait value to the server. The endpoint uploadImg uses depends on a
 * user role saved in shared preferences.
 */
package mvp.Presenter.Activity;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_MyInforActivity_Contract;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class ZhongTi_MyInforActivity_Presenter extends ZhongTi_MyInforActivity_Contract.Presenter {


    @Override
    public void requestImgToken() {
        RequestParam param = new RequestParam();

        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, String data) {
                // Only a successful response with data reaches the view, and failures produce no
                // feedback.
                if (isSuccess && data != null) {

                    JSONObject jsonObject = JSONObject.parseObject(data);
                    String token = jsonObject.getString("token");
                    mView.upLoadPhoto(token);
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {

            }
        });
    }

    @Override
    public void uploadImg(String accessToken, String userPortrait) {
        RequestParam param = new RequestParam();
        param.addParameter("accessToken",accessToken);
        param.addParameter("userPortrait",userPortrait);
        String url= HttpUrlPath.URL_UploadMyPhoto;
        // Reads the role stored under "isMaitainWorker" in the "SharedPreferences_User" file,
        // defaulting to -1 when it is absent.
        SharedPreferencesHelper spHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        int isMaitainWorker = (int) spHelper.getSharedPreference("isMaitainWorker", -1);
        // The value 3 switches to TJY_UPLOAD_AVATAR. Every other value, including the -1 default,
        // keeps URL_UploadMyPhoto.
        if (isMaitainWorker==3) {
            url= HttpUrlPath.TJY_UPLOAD_AVATAR;
        }
        HttpUtils.getInstance(mContext).getRequest(url, param, new OnResultObjectCallBack<Object>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String message, Object obj, Object data) {
                   if(isSuccess){
                       mView.upSuccess();
                   }
                // The server message is toasted for both successful and unsuccessful responses,
                // while the view is told only about success.
                ToastUtils.showToast(mContext,message);
            }

            @Override
            public void onFailure(Object code, Exception msg) {
                ToastUtils.showToast(mContext,"上传头像失败");
            }
        });
    }
}
