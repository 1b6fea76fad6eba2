/*
 * Verifies a phone number by SMS code. The number arrives as the "phone" extra, and init asks the
 * presenter to send a code. The presenter's getCode callback then starts a countdown on tv_num
 * that blocks resending until it ends. Once six characters are typed, the code is sent for
 * checking, and the checkCode callback stops the countdown and opens ZhongTi_SetPwdActivity_View
 * with phone and code. When that screen returns result 1, this one returns 1 to its caller and
 * finishes.
 */
package mvp.View.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_CheckCodeActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_CheckCodeActivity_Presenter;

import utils.StringUtils;
import utils.ToastUtils;

import widget.InputVerifyCodeEditText;

@Route(path = "/ARouterHttp/zhongti/CheckCodeActivity")
public class ZhongTi_CheckCodeActivity_View extends BaseActivity<ZhongTi_CheckCodeActivity_Contract.View, ZhongTi_CheckCodeActivity_Presenter> implements ZhongTi_CheckCodeActivity_Contract.View {

    @BindView(R.id.et_input)
    InputVerifyCodeEditText et_input;
    @BindView(R.id.ll_cha)
    ImageView ll_cha;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    /**
     * Countdown length in milliseconds: 120000 is two minutes, ticking every 1000 ms.
     */
    private int codeTime = 120000;
    private String phone;
    private String code;
    /**
     * Null while no countdown exists; onFinish resets it to null, and getCode reuses a live one.
     */
    private TimeCount timer;

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_checkcode;
    }

    @Override
    protected void init() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/type1.TTF");
        tv_text.setTypeface(typeface);
        tv_text1.setTypeface(typeface);

        // phone is assigned only in getBundleValue, so if that has not run first or the extra is
        // absent, a toast shows and no code is requested; unlike againSend, this path checks no
        // number format.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext, "手机号为空");
            return;
        }
        tv_text1.setText("短信验证码已发送至" + phone);
        mPresenter.requestGetCode(phone);
    }

    @Override
    protected void onClickListener() {
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever an edit leaves exactly 6 characters, so changing the last digit
                // sends another check with the new code.
                if (s.length() == 6) {
                    code = et_input.getText().toString().trim();
                    mPresenter.requestCheckCode(phone, code);
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.tv_num})
    public void againSend() {

        // tv_num is made unclickable on each tick, so this handler runs before the countdown
        // starts or after it ends.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(mContext, "手机号为空");
            return;
        }
        if (!StringUtils.isMobileNO(phone)) {
            ToastUtils.showToast(mContext, " 手机号有误");
            return;
        }
        mPresenter.requestGetCode(phone);
    }

    @OnClick({R.id.ll_cha})
    public void back() {
        finish();
    }

    @Override
    public ZhongTi_CheckCodeActivity_Presenter initPresenter() {
        return new ZhongTi_CheckCodeActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    // Countdown that blocks resending the code until it finishes
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the resend label, clickability and blue colour, and clears timer so the
            // next getCode builds a fresh countdown.
            tv_num.setText("重新发送");
            tv_num.setClickable(true);
            tv_num.setTextColor(0xFF407CE1);
            timer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_num.setClickable(false);
            // Integer division drops the fraction: 45300 ms left shows 45s.
            tv_num.setText(millisUntilFinished / 1000 + "s" + "后重新发送");
            tv_num.setTextColor(0xFF999999);
        }
    }

    @Override
    public void getCode() {
        if (timer == null) {
            timer = new TimeCount(codeTime, 1000);
        }
        // Calling start on an existing timer restarts it from the full 120 seconds.
        timer.start();
    }

    @Override
    public void checkCode() {
        // cancel does not call onFinish, so it is called here to reset the resend label and clear
        // timer before leaving.
        if (timer != null) { timer.cancel(); timer.onFinish(); }
        Intent intent = new Intent(ZhongTi_CheckCodeActivity_View.this, ZhongTi_SetPwdActivity_View.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one used in checkCode; result 1 is passed on unchanged to
        // this screen's caller.
        if (requestCode == 0 && resultCode == 1) {
            if (timer != null) timer.cancel();
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks update the views of a destroyed screen.
        if (timer != null) timer.cancel();
    }
}
