/*
 * Lets a logged-in user change their password. The confirm button reads the old password, the new
 * one and the repeated new one, trims them, and passes them with the stored access token to the
 * presenter. The presenter reports back through change, which blanks the stored login and returns
 * to the home screen. The token is read once in init from the same preferences file that change
 * later blanks.
 */
package mvp.View.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import assistant.home.activity.MainActivity;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_ChangePwdActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_ChangePwdActivity_Presenter;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

@Route(path = "/ARouterHttp/zhongti/ChangePwdActivity")
public class ZhongTi_ChangePwdActivity_View extends BaseActivity<ZhongTi_ChangePwdActivity_Contract.View, ZhongTi_ChangePwdActivity_Presenter> implements ZhongTi_ChangePwdActivity_Contract.View {
    @BindView(R.id.input_userpw)
    EditText input_userpw;
    @BindView(R.id.input_usernewpw)
    EditText input_usernewpw;
    @BindView(R.id.input_usernewpw_confirm)
    EditText input_usernewpw_confirm;
    /**
     * Hold the trimmed values of the last submit; only subMit sets them, and this class reads them
     * only to pass them on.
     */
    private String oldPwd;
    private String newPwd;
    private String cofimPwd;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    /**
     * Null if no token was ever stored; it is read once in init, so a token written while this
     * screen is open is not picked up.
     */
    private String accessToken;
    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_changepwd;
    }

    @Override
    protected void init() {
        // Status bar flags need API 23; if setting them fails, the trace is printed and the token
        // is still read.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesHelper sharedPreference=new SharedPreferencesHelper(mContext,"SharedPreferences_User");
        accessToken=(String)sharedPreference.getSharedPreference("accessToken",null);
    }

    @Override
    protected void onClickListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initActionBar() {

        setActionBar("修改密码", R.color.tv_3, R.color.white, true, false);
        Typeface typeface= Typeface.createFromAsset(mContext.getAssets(),"fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
    }

    @Override
    public ZhongTi_ChangePwdActivity_Presenter initPresenter() {
        return new ZhongTi_ChangePwdActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Shows the message, then blanks the stored token and role in the same preferences file that
     * init reads. Finally it opens MainActivity with flag 2, so the home shows the logged-out
     * state. This screen does not finish itself here.
     */
    @Override
    public void change(String msg) {
        ToastUtils.showToast(ZhongTi_ChangePwdActivity_View.this,msg);
        SharedPreferencesHelper sharedPreferencesHelper= new SharedPreferencesHelper(mContext,"SharedPreferences_User");
        sharedPreferencesHelper.put("accessToken","");
        sharedPreferencesHelper.put("type","");//置空登录人角色
        startActivity(new Intent(ZhongTi_ChangePwdActivity_View.this, MainActivity.class).putExtra("flag", 2));
    }

    /**
     * Bound to the toolbar's left image; it only closes this screen.
     */
    @OnClick({R.id.toolbar_img_left})
    public void back(){
        finish();
    }
    @OnClick({R.id.btn_sure})
    public void subMit(){
        // No checks run here: empty fields go out as empty strings, and this class does not
        // compare the new value with the confirm value.
        oldPwd=input_userpw.getText().toString().trim();
        newPwd=input_usernewpw.getText().toString().trim();
        cofimPwd=input_usernewpw_confirm.getText().toString().trim();
        mPresenter.requestChagePwd(oldPwd,newPwd,cofimPwd,accessToken);
    }
}
