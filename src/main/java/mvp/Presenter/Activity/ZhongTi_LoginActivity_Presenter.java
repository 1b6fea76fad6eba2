/*
 * Validates the login form, then sends the account, the URL-encoded password, the push
 * registration id and the user type to the login endpoint. Both checks store the typed text in the
 * phone and password fields, which requestLogin then reads, so the checks must run first. On
 * success the view receives the user bean, and then the token, account and examine status are
 * saved in "SharedPreferences_User". The account is also saved under a worker or safer key in the
 * "assistant" preferences. A failure shows the exception message, and the dialog is dismissed on
 * completion.
 */
package mvp.Presenter.Activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zzy.lift.R;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mvp.Contract.Activity.ZhongTi_LoginActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_UserInfo_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;

import utils.LoadingDialog;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

//========================================================================
//ClassName: ZhongTi_LoginActivity_Presenter
//Des: 登录界面
//========================================================================

public class ZhongTi_LoginActivity_Presenter extends ZhongTi_LoginActivity_Contract.Presenter{
    /**
     * Filled by checkPhone and checkPassword and read by requestLogin. password is overwritten
     * with its URL-encoded form, so after a login attempt it no longer holds the typed text.
     */
    private String phone, password;
    private SharedPreferences sps;

    @Override
    public void requestLogin(EditText phoneEt, EditText passwordEt, String reqName) {
        SharedPreferencesHelper sharedPreferencesHelper =
                new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // Validation stops before any dialog or network call, and each failing check has already
        // shown its own toast and shake animation.
        if (!checkPhone(phoneEt)) {
            return;
        }

        if (!checkPassword(passwordEt)) {
            return;
        }

        RequestParam params = new RequestParam();
        params.addParameter("userAccount", phone);
        try {
            // Encodes with UTF-8; for example "ab c&12" becomes "ab+c%2612". If encoding throws,
            // the unencoded text is sent instead.
            password = URLEncoder.encode(password, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.addParameter("passWord", password);
        // The device's JPush registration ID is sent as "push_id" with the login.
        String code = JPushInterface.getRegistrationID(mContext);
        params.addParameter("push_id", code);
        params.addParameter("userType", reqName);
        params.addParameter("auroraKey", "YOUR_JPUSH_APP_KEY");

        LoadingDialog.getInstance(mContext).show();
        Log.e("TAG", "requestLogin: "+HttpUrlPath.URL_USER_LOGIN );
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_USER_LOGIN,
                params, new OnResultObjectCallBack<ZhongTi_UserInfo_BaseBean>(mContext) {
                    @Override
                    public void onSuccess(boolean success, int resultCode, String resultMsg, Object data, ZhongTi_UserInfo_BaseBean resultData) {
                        if (success) {
                            ZhongTi_UserInfo_Bean userInfo_bean = resultData.getUser();
                            // The view is notified before the preferences are written, so anything
                            // loginSuccess reads synchronously from "SharedPreferences_User" still
                            // holds the previous values.
                            mView.loginSuccess(userInfo_bean);
                            SharedPreferencesHelper sharedPreferencesHelper =
                                    new SharedPreferencesHelper(mContext, "SharedPreferences_User");
                            sharedPreferencesHelper.put("accessToken",userInfo_bean.getAccessToken());
                            sharedPreferencesHelper.put("phone", userInfo_bean.getUserAccount());
                            sharedPreferencesHelper.put("type", userInfo_bean.getExamineStatus());
                            sps = mContext.getSharedPreferences("assistant",0);
                            SharedPreferences.Editor editor = sps.edit();
                            // A userType of "1" stores the account as worker_account, and any
                            // other value, null included, stores it as safer_account. Each login
                            // writes only one of the two keys, so the other keeps its earlier
                            // value.
                            if("1".equals(userInfo_bean.getUserType())) {

                                editor.putString("worker_account",userInfo_bean.getUserAccount());
                            }else {

                                editor.putString("safer_account",userInfo_bean.getUserAccount());
                            }
                            // commit writes synchronously, so the account is persisted before this
                            // callback returns.
                            editor.commit();
                        }
                    }

                    @Override
                    public void onFailure(Object failed_data, Exception ex) {
                        ToastUtils.showToast(mContext, ex.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // The isShowing check means a dialog that is already closed is not
                        // dismissed again.
                        if (LoadingDialog.getInstance(mContext).isShowing())
                            LoadingDialog.getInstance(mContext).dismiss();
                    }
                });
    }

    private boolean checkPhone(EditText phoneEt) {
        // The phone text is not trimmed, unlike the password, so an all-space entry passes the
        // empty check and is sent as is.
        phone = phoneEt.getText().toString();
        if (phone == null || phone.isEmpty()) {
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_LONG).show();
            phoneEt.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_shake));
            return false;
        }
        return true;
    }

    private boolean checkPassword(EditText passwordEt) {
        password = passwordEt.getText().toString().trim();
        if (password == null || password.isEmpty()) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_LONG).show();
            passwordEt.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_shake));
            return false;
        }
        // Length is measured after trimming and before URL encoding. For example, "12345" (5
        // characters) is rejected, while a 20-character password passes even if encoding later
        // makes it longer.
        if (password.length()<6 || password.length()>20) {
            Toast.makeText(mContext,"密码应为6~20位！",Toast.LENGTH_LONG).show();
            passwordEt.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_shake));
            return false;
        }
        return true;
    }
}
