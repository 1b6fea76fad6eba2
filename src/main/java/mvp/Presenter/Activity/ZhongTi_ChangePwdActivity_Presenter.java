/*
 * Validates a password change locally and, if every check passes, sends it to one of two
 * endpoints. requestChagePwd checks in a fixed order and stops at the first failure with a toast:
 * new password present, confirmation present, length, match with the confirmation, then a
 * difference from the old password. It then URL-encodes all three passwords as UTF-8 and picks
 * TJY_UPDATE_PSW when the stored isMaitainWorker value is 3, or URL_CHANGE_PASSWORD otherwise. A
 * successful response passes the server message to mView.change.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mvp.Contract.Activity.ZhongTi_ChangePwdActivity_Contract;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class ZhongTi_ChangePwdActivity_Presenter extends	ZhongTi_ChangePwdActivity_Contract.Presenter {

	public ZhongTi_ChangePwdActivity_Presenter() {
	}

	@Override
	public void requestChagePwd(String oldPsd, String newsPsd,
								String confirmNewPsd, String accessToken) {

		// Only the new and confirmation fields are required here; oldPsd is sent whatever it
		// holds.
		if(TextUtils.isEmpty(newsPsd)){
			ToastUtils.showToast(mContext, "新密码不能为空!");
			return;
		}
		if(TextUtils.isEmpty(confirmNewPsd)){
			ToastUtils.showToast(mContext, "确认新密码不能为空!");
			return;
		}
		// A password must have 6 to 20 characters.
		if(newsPsd.length()<6 || newsPsd.length()>20){
			ToastUtils.showToast(mContext, "密码输入需在6-20位之间！");
			return;
		}

		// The length check has already run, so a mismatch is reported only for inputs of valid
		// length.
		if (!newsPsd.equals(confirmNewPsd)) {
			ToastUtils.showToast(mContext, "新密码和确认新密码不一致");
			return;
		}

		// Reached only when the new password and its confirmation match; for example, old "abc123"
		// with new "abc123" stops here.
		if (newsPsd.equals(oldPsd)) {
			ToastUtils.showToast(mContext, "旧密码和新密码一致");
			return;
		}

		try {
			// Encoding runs after validation, so the length limits apply to the raw characters,
			// not the encoded ones; for example, a space becomes "+".
			oldPsd = URLEncoder.encode(oldPsd, "utf-8");
			newsPsd = URLEncoder.encode(newsPsd, "utf-8");
			confirmNewPsd = URLEncoder.encode(confirmNewPsd, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		RequestParam params = new RequestParam();
		params.addParameter("oldPassword", oldPsd);
		params.addParameter("newPassword", newsPsd);
		params.addParameter("rePassword", confirmNewPsd);
		params.addParameter("accessToken", accessToken);
		String getVerifyCodeURL = HttpUrlPath.URL_CHANGE_PASSWORD;

		SharedPreferencesHelper helper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
		// The stored value is cast to int, with -1 as the default when the key is absent; only 3
		// selects the alternate path.
		if ((int) helper.getSharedPreference("isMaitainWorker", -1) == 3) {
			getVerifyCodeURL = HttpUrlPath.TJY_UPDATE_PSW;
		}

		HttpUtils.getInstance(mContext).getRequest(getVerifyCodeURL, params, new OnResultObjectCallBack<Object>(mContext) {

			@Override
			public void onCompleted() {
			}

			@SuppressWarnings("rawtypes")
			@Override
			public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, Object ret) {
				// A false isSuccess gives neither a toast nor a view call.
				if (isSuccess) {
					mView.change(msg);
				}
			}

			// Network failures produce no toast and no view call.
			@Override
			public void onFailure(Object obj, Exception e) {

			}

		});

	}
	
}
