/*
 * Sends a verification code to a mobile number and checks a code the user enters. requestGetCode
 * sends the number and, on success, notifies the view through getCode and shows the server
 * message. requestCheckCode sends the number together with code_num and calls checkCode only on
 * success. The two methods share no state.
 */
package mvp.Presenter.Activity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_CheckCodeActivity_Contract;

import utils.ToastUtils;

public class ZhongTi_CheckCodeActivity_Presenter extends ZhongTi_CheckCodeActivity_Contract.Presenter {

	@Override
	public void requestGetCode(String telNum) {
		RequestParam params = new RequestParam();
		params.addParameter("mobile", telNum);
		HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_CODE, params, new OnResultObjectCallBack<Object>(mContext) {

			@Override
			public void onCompleted() {

			}

			@SuppressWarnings("rawtypes")
			@Override
			public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, Object ret) {
				// requestGetCode stays silent on a false isSuccess and on failure.
				if (isSuccess) {
					mView.getCode();
					ToastUtils.showToast(mContext,msg);
				}

			}

			@Override
			public void onFailure(Object obj, Exception e) {

			}
		});
	}

	@Override
	public void requestCheckCode(String telNum,String code) {
		RequestParam params = new RequestParam();
		params.addParameter("mobile", telNum);
		// The entered code goes under the key code_num, next to the same mobile key used when
		// requesting it.
		params.addParameter("code_num", code);

		HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_CHECK_CODE, params, new OnResultObjectCallBack<Object>(mContext) {

			@Override
			public void onCompleted() {

			}

			@SuppressWarnings("rawtypes")
			@Override
			public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, Object ret) {
				if (isSuccess) {
					mView.checkCode();
				}
				// The server message is shown whether or not the check passed, so a wrong code
				// still gives the user feedback.
				ToastUtils.showToast(mContext,msg);

			}

			@Override
			public void onFailure(Object obj, Exception e) {
				// Any transport failure shows a fixed network hint rather than the exception text.
				ToastUtils.showToast(mContext,"请检查您的网络");
			}
		});
	}
}
