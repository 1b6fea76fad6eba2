/*
 * Backs the password reset screen, which requests a verification code and then submits the
 * account, code and new password. Input is checked locally in order; each failure shows a toast
 * and stops before any request is sent. On success the account is stored in shared preferences and
 * the view is told the change is finished.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mvp.Contract.Activity.ZhongTi_ForgetPwdGetCodeActivity_Contract;

import utils.SharedPreferencesHelper;
import utils.StringUtils;
import utils.ToastUtils;

public class ZhongTi_ForgetPwdGetCodeActivity_Presenter extends ZhongTi_ForgetPwdGetCodeActivity_Contract.Presenter {
    /**
     * Same checks and request as the first forgot-password step, but success calls the view's
     * getCode instead of moving on.
     */
    @Override
    public void requestCode(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(mContext, "手机号不能为空!");
            return;
        }

        if (!StringUtils.isMobileNO(phoneNum)) {
            ToastUtils.showToast(mContext, "手机号输入有误!");
            return;
        }

        RequestParam param = new RequestParam();
        param.addParameter("mobile", phoneNum);
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_SEND_CAPTCHA, param, new OnResultObjectCallBack<Object>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, Object data) {
                        if (!isSuccess) return;
                        mView.getCode();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {

                    }
                });
    }

    @Override
    public void requestForgetPwd(String userAccount, String code, String pwd) {
        // Checks run in the order account, code, password, length, so only the first problem found
        // is reported.
        if(TextUtils.isEmpty(userAccount)){
            ToastUtils.showToast(mContext,"手机号为空！");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(mContext, "验证码为空！");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(mContext, "密码为空！");
            return;
        }

        // The password must be 6 to 20 characters long.
        if (pwd.length()<6 || pwd.length()>20){
            // Length is measured on the raw characters before URL encoding, so a 5-character
            // password is rejected and a 20-character one accepted.
            ToastUtils.showToast(mContext, "密码应为6~20位！");
            return;
        }

        try {
            // The password is URL-encoded as UTF-8 before being added as a parameter; if encoding
            // throws, the raw password is sent.
            pwd = URLEncoder.encode(pwd,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RequestParam param = new RequestParam();
        param.addParameter("userAccount", userAccount);
        param.addParameter("captcha", code);
        param.addParameter("passWord", pwd);
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_RETRIEVEPASSWORD, param, new OnResultObjectCallBack<Object>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, Object data) {
                        if (!isSuccess) return;
                        SharedPreferencesHelper helper = new SharedPreferencesHelper(mContext,"SharedPreferences_User");
                        // The account number is stored under the accessToken key of the user
                        // preferences.
                        helper.put("accessToken",userAccount);
                        mView.finishChange();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {

                    }
                });
    }
}
