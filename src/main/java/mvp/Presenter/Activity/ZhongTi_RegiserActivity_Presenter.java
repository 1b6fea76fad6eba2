/*
 * Presenter that validates a phone number and sends it to the registration-check endpoint, calling
 * the view's register on success. Input errors are shown as toasts and stop before any request is
 * made.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_RegisterActivity_Contract;

import utils.ToastUtils;
import utils.checkUtils;

public class ZhongTi_RegiserActivity_Presenter extends ZhongTi_RegisterActivity_Contract.Presenter{


    @Override
    public void requestRegirst(String phoneNumber) {
        // Empty or null numbers are caught first, so isMobileNO only ever sees non-empty input.
        if(TextUtils.isEmpty(phoneNumber)){

            ToastUtils.showToast(mContext,"请输入手机号!");
            return;
        }
        if(checkUtils.isMobileNO(phoneNumber) == false){
            ToastUtils.showToast(mContext,"手机号错误！");
            return;
        }
        RequestParam param = new RequestParam();
        param.addParameter("mobile", phoneNumber);
        // Only the number is sent, under "mobile". The response data is ignored, and isSuccess
        // alone decides whether register is called.
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_CHECK_REGISTER, param, new OnResultObjectCallBack<Object>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, Object data) {
                if(isSuccess){
                    mView.register();
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {

            }
        });
    }
}
