/*
 * Validates a phone number and asks the server to send a verification code to it. Once the server
 * accepts, the view moves to its next step.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_ForgetPwdActivity_Contract;

import utils.StringUtils;
import utils.ToastUtils;

public class ZhongTi_ForgetPwdActivity_Presenter extends ZhongTi_ForgetPwdActivity_Contract.Presenter {

    @Override
    public void requestCode(String phoneNum) {
        // Both checks run before any request: an empty number and one rejected by
        // StringUtils.isMobileNO each get their own toast and stop here.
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
                        // next is called only on a successful response; failures are silent.
                        if (!isSuccess) return;
                        mView.next();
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
