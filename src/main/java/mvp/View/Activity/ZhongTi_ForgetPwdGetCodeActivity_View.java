/*
 * Second step of password recovery: it takes the code and a new password for the phone passed from
 * the first screen, and runs a 120-second resend countdown. The phone arrives through
 * getBundleValue into phnoe, which subMit and againSend pass to the presenter. init starts the
 * countdown, and the contract callback getCode starts it again after a new code is requested. The
 * inner TimeCount drives the tv_num label and clears the shared timer field when it ends.
 * finishChange returns result 1, so the first screen closes too.
 */
package mvp.View.Activity;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import customView.ClearEditText;

import mvp.Contract.Activity.ZhongTi_ForgetPwdGetCodeActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_ForgetPwdGetCodeActivity_Presenter;

import widget.ObserverButton;

@Route(path = "/ARouterHttp/zhongti/ForgetPwdGetCodeActivity")
public class ZhongTi_ForgetPwdGetCodeActivity_View extends BaseActivity<ZhongTi_ForgetPwdGetCodeActivity_Contract.View, ZhongTi_ForgetPwdGetCodeActivity_Presenter> implements ZhongTi_ForgetPwdGetCodeActivity_Contract.View {
    @BindView(R.id.et_captha)
    ClearEditText et_captha;
    @BindView(R.id.et_password)
    ClearEditText et_password;
    @BindView(R.id.btn_over)
    ObserverButton btn_over;
    @BindView(R.id.found_loginpwd_tv)
    TextView found_loginpwd_tv;
    private String phnoe;
    /**
     * 计时器
     */
    private TimeCount timer = null;
    /**
     * 第二次获取验证码倒计时
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    private TextView tv_text;

    @Override
    protected void initView() {
        // Ties the confirm button to both input fields through ObserverButton.observer.
        btn_over.observer(et_captha, et_password);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_text.setText("正在为" + phnoe + "找回密码");
    }

    @Override
    public void revokeUriPermission(Uri uri, int modeFlags) {
        super.revokeUriPermission(uri, modeFlags);
    }

    @Override
    protected void init() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(9216);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Typeface mtypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        found_loginpwd_tv.setTypeface(mtypeface);
        // A timer is created only when none exists, so a countdown that already finished, and so
        // nulled the field, gets a new instance.
        if (timer == null) {
            timer = new TimeCount(120000, 1000);
        }
        timer.start();
    }

    @OnClick(R.id.btn_over)
    public void subMit() {
        mPresenter.requestForgetPwd(phnoe,et_captha.getText().toString().trim(),et_password.getText().toString().trim());
    }

    @OnClick(R.id.tv_num)
    public void againSend() {
        mPresenter.requestCode(phnoe);
    }

    @OnClick(R.id.ll_back)
    public void back() {
        finish();
    }

    @Override
    public ZhongTi_ForgetPwdGetCodeActivity_Presenter initPresenter() {
        return new ZhongTi_ForgetPwdGetCodeActivity_Presenter();
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_forgetpwd_incode_view;
    }

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    protected void onClickListener() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        // Reads the key the first screen puts in its intent before it starts this screen.
        phnoe =  bundle.getString("phone");
    }

    @Override
    public void finishChange() {
       // Result 1 is the value the first screen checks in onActivityResult, so it finishes itself
       // as well.
       setResult(1);
        finish();
    }

    @Override
    public void getCode() {
        if (timer == null) {
            timer = new TimeCount(120000, 1000);
        }
        timer.start();
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * Both arguments are in milliseconds; the callers pass 120000 and 1000, which gives one
         * tick per second for two minutes.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Makes tv_num tappable again as the resend link and nulls the outer timer, so the
            // next start builds a new instance.
            tv_num.setText("重新发送");
            tv_num.setClickable(true);
            tv_num.setTextColor(0xFFE13455);
            timer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Keeps the label untappable while the countdown runs. Integer division drops the
            // fraction, so 119500 ms shows 119.
            tv_num.setClickable(false);
            tv_num.setText(millisUntilFinished / 1000 + "s后重新发送");
            tv_num.setTextColor(0xFF999999);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so that no tick touches the views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
