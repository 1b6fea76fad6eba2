/*
 * Checks registration input and sends it together with this device's JPush registration ID. On
 * success it stores the returned access token and the phone number, then calls the view's regist.
 * The checks run in order, and the first one that fails shows a toast and returns. Nothing is sent
 * unless the mobile number, verification code and password are all present and the password length
 * is within range.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.LogUtils;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_SetPwdActivity_Contract;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class ZhongTi_SetPwdActivity_Presenter extends ZhongTi_SetPwdActivity_Contract.Presenter {
    @Override
    public void requestRegist(String mobile, String yanzhengNuber, String password) {
        // Both null and "" count as empty in these checks.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, "手机号为空");
            return;
        }
        if (TextUtils.isEmpty(yanzhengNuber)) {
            ToastUtils.showToast(mContext, "验证码输入有误");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mContext, "请输入密码");
            return;
        }
        // Passwords shorter than 6 or longer than 20 characters are rejected.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.showToast(mContext, "请输入6-20位密码");
            return;
        }

        RequestParam param = new RequestParam();
        param.addParameter("mobile", mobile);
        param.addParameter("code_num", yanzhengNuber);
        param.addParameter("pwd", password);
        // The JPush registration ID is sent as push_id and is also written to the log together
        // with the mobile number and code.
        String pushId = JPushInterface.getRegistrationID(mContext);
        param.addParameter("push_id", pushId);
        LogUtils.e("AG", mobile + "--" + yanzhengNuber + "---" + pushId);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_REGISTER, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int resultCode, String msg, Object data, String resultData) {
                if (isSuccess && resultData != null) {
                    // The token is saved under "accessToken" in "SharedPreferences_User", the same
                    // store that ZhongTi_SelectWorker_Presenter reads it from. type is written as
                    // "0" next to the phone number.
                    JSONObject jsonObject = JSONObject.parseObject(resultData);
                    String accessToken = jsonObject.getString("accessToken");
                    SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
                    sharedPreferencesHelper.put("accessToken", accessToken);
                    sharedPreferencesHelper.put("phone", mobile);
                    sharedPreferencesHelper.put("type", "0");
                    // Only a successful response with a non-null body reaches regist. Other
                    // outcomes show no message from this presenter.
                    mView.regist();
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
