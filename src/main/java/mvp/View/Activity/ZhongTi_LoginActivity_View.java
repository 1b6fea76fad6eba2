/*
 * Runs the login screen. On open it deletes any stored access token, makes status-bar text dark on
 * Android 6.0 and later, fills the account field from the last saved account for the stored role,
 * and shows the register link only when the launching intent's user_type is 1. A login tap passes
 * both fields and that user type to the presenter. When the presenter reports success through
 * loginSuccess, the role is saved, user details go back to the caller with RESULT_OK, and the
 * screen closes. A registration screen that returns result code 1 closes this screen as well.
 */
package mvp.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.utils.CommonUtil;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import customView.ClearEditText;

import mvp.Contract.Activity.ZhongTi_LoginActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;
import mvp.Presenter.Activity.ZhongTi_LoginActivity_Presenter;

import utils.SharedPreferencesHelper;

import widget.ObserverButton;

@Route(path = "/ARouterHttp/zhongti/LoginActivity")
public class ZhongTi_LoginActivity_View extends BaseActivity<ZhongTi_LoginActivity_Contract.View, ZhongTi_LoginActivity_Presenter> implements ZhongTi_LoginActivity_Contract.View {

    private ClearEditText et_phone_number, et_password;
    private ObserverButton login_btn;
    private TextView welcome_login;
    private LinearLayout ll_cha;
    private TextView forget_password;
    /**
     * Preferences file "assistant". Only the last worker and safer accounts are read from it, to
     * prefill the phone field.
     */
    private SharedPreferences sps;
    /**
     * Starts as "1" and is replaced by the bundle's "type" string in getBundleValue.
     */
    private String type = "1";
    private TextView tv_regist;

    @Override
    protected void initView() {
        et_phone_number = (ClearEditText) findViewById(R.id.et_phone_number);
        et_password = (ClearEditText) findViewById(R.id.et_password);
        login_btn = (ObserverButton) findViewById(R.id.login_btn);
        forget_password = (TextView) findViewById(R.id.forget_password);
        welcome_login = (TextView) findViewById(R.id.welcome_login);
        ll_cha = (LinearLayout) findViewById(R.id.ll_cha);
        tv_regist = (TextView) findViewById(R.id.tv_regist);
        sps = getSharedPreferences("assistant", Context.MODE_PRIVATE);
    }

    /**
     * Read from the intent extra "user_type", or -1 when that extra is absent. It sets the
     * register link's visibility, goes with the login request, and picks the role saved on
     * success.
     */
    private int userType;

    @Override
    protected void init() {
        new SharedPreferencesHelper(mContext, "SharedPreferences_User").remove("accessToken");//登录前先在存储中把accessToken删除

        try {
            // The fullscreen-layout flag lets content draw under the status bar. The
            // light-status-bar flag needs API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //android6.0后，状态栏文字变为黑色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        login_btn.observer(et_phone_number, et_password);
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // Only the stored roles 1 and 2 prefill the field, from worker_account and safer_account
        // respectively. Role 3, or the default -1 when nothing was stored, leaves the field empty.
        if ((int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 1) {//检修工登录进来
            et_phone_number.setText(sps.getString("worker_account", ""));
        } else if ((int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 2) {
            et_phone_number.setText(sps.getString("safer_account", ""));
        }

        Typeface typeface =
                Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        welcome_login.setTypeface(typeface);


        userType = getIntent().getIntExtra("user_type", -1);
        // Only user type 1 can reach the register screen; any other value, including -1, hides the
        // link.
        if (userType == 1) {
            tv_regist.setVisibility(View.VISIBLE);
        } else {
            tv_regist.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClickListener() {
        login_btn.setOnClickListener(this);
        forget_password.setOnClickListener(this);
        ll_cha.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_login_layout;
    }

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    public ZhongTi_LoginActivity_Presenter initPresenter() {
        return new ZhongTi_LoginActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_cha) {
            finish();
        } else if (v.getId() == R.id.login_btn) {
            // The type is sent as text, so a launch without the extra sends "-1". The keyboard is
            // hidden after the request is handed off.
            mPresenter.requestLogin(et_phone_number, et_password, String.valueOf(userType));
            CommonUtil.hideSoftKeyboard(this, et_phone_number);
        } else if (v.getId() == R.id.tv_regist) {
            Intent intent = new Intent(this, ZhongTi_RegisterActivity_View.class);
            // Request code 0 is what onActivityResult checks to decide whether to close after
            // registration.
            startActivityForResult(intent, 0);
        } else if (v.getId() == R.id.forget_password) {

            ARouter.getInstance()
                    .build("/ARouterHttp/zhongti/ForgetPwdActivity")
                    .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                    .navigation();
        }
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        // Without a bundle, type keeps its default "1".
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    public void loginSuccess(ZhongTi_UserInfo_Bean userInfo) {


        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this, "SharedPreferences_User");
        // The role saved here is read back in init on the next launch to choose which account to
        // prefill. Only role 3 also saves the user's name.
        if (userType == 1) {
            sharedPreferencesHelper.put("isMaitainWorker", 1);
        } else if (userType == 2) {
            sharedPreferencesHelper.put("isMaitainWorker", 2);
        } else if (userType == 3) {
            sharedPreferencesHelper.put("isMaitainWorker", 3);
            sharedPreferencesHelper.put("tejianyuan_name", userInfo.getName());
        }

        // The launching intent is reused as the result, so its original extras, such as user_type,
        // go back to the caller along with these.
        Intent data = this.getIntent();
        data.putExtra("username", userInfo.getName());
        data.putExtra("companyname", userInfo.getCompany());
        data.putExtra("type", userInfo.getExamineStatus());
        data.putExtra("userAccount", userInfo.getUserAccount());
        data.putExtra("ifRead", userInfo.getIfRead());
        data.putExtra("login", true);

        ZhongTi_LoginActivity_View.this.setResult(RESULT_OK, data);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration result code 1 also ends login. Any other code, such as a cancelled
        // registration, leaves this screen open.
        if (requestCode == 0 && resultCode == 1) {
            finish();
        }
    }


}
