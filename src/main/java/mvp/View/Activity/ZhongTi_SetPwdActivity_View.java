/*
 * Handles the registration step where the user sets a password, after the phone number and code
 * arrive through the launching Intent. A filtered password field, an agreement checkbox and a
 * disclaimer link feed sendregist, which passes phone, code and password to the presenter only
 * when the box is ticked. The presenter then calls back login, perfect or regist: the first two
 * start another activity carrying phone and password, and the third shows a bottom popup. phone
 * and code are set in getBundleValue and pwd in sendregist, so the callbacks carry the entered
 * password only after a submit tap.
 */
package mvp.View.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.home.activity.MainActivity;
import assistant.perfectinfo.activity.PerfectInfoActivity;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import customView.ClearEditText;

import mvp.Contract.Activity.ZhongTi_SetPwdActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_SetPwdActivity_Presenter;

import utils.StringUtils;
import utils.ToastUtils;

import widget.ObserverButton;
import widget.RegisterPop;

//注册设置密码
public class ZhongTi_SetPwdActivity_View extends BaseActivity<ZhongTi_SetPwdActivity_Contract.View, ZhongTi_SetPwdActivity_Presenter> implements ZhongTi_SetPwdActivity_Contract.View,RegisterPop.Listener{


    @BindView(R.id.et_password)
    ClearEditText et_password;
    @BindView(R.id.ll_cha)
    LinearLayout ll_cha;
    @BindView(R.id.btn_over)
    ObserverButton btn_over;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.iv_agree)
    CheckBox iv_agree;
    @BindView(R.id.tv_disclaimer)
    TextView tv_disclaimer;
    /**
     * Read from the launching Intent in getBundleValue; null when an extra is absent, and passed
     * as-is to the presenter and to the next activity.
     */
    private String phone, code;
    /**
     * Trimmed password captured on each submit tap; login and perfect forward this value.
     */
    private String pwd;
    private SharedPreferences sps;
    /**
     * Created once in init with this activity as its listener, so regist only has to show it.
     */
    private RegisterPop registerPop;

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_setpwd;
    }

    /**
     * Mirrors the agreement checkbox; it starts false, so a submit is refused until the box has
     * been ticked.
     */
    private boolean isSelect = false;
    private TextView tv_read;

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    protected void initActionBar() {


    }

    // 拒绝输入中文字符
    InputFilter filter = new InputFilter() {
        // Rejects the whole inserted chunk if any character in it is Chinese, by returning an
        // empty replacement; returning null keeps the input as typed. For example, pasting "ab"
        // plus one Chinese character inserts nothing, while "abc" goes in unchanged.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (StringUtils.isChinese(c)) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    protected void initView() {
        // The Chinese filter runs first, then the length filter caps the field at 20 characters.
        et_password.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        btn_over.observer(et_password);
        //阅读协议
        tv_read = findViewById(R.id.tv_read);
        sps = getSharedPreferences("assistant", MODE_PRIVATE);
        tv_read.setText("我已阅读并同意《开封96333助手》的");


    }

    @Override
    protected void init() {
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions skip the
            // call; the layout flag lets content draw behind the status bar.
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_text.setTypeface(typeface);
        tv_text1.setTypeface(typeface);

        tv_disclaimer.setText("使用协议");
        // setFlags replaces the paint's existing flags with the underline flag alone rather than
        // adding to them.
        tv_disclaimer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        registerPop = new RegisterPop(tv_text1, this, R.layout.regist_pop_kaifeng, 0);
        registerPop.setListener(this);
    }

    @Override
    protected void onClickListener() {

        iv_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every check change overwrites the flag, so sendregist always sees the current
                // box state.
                if (isChecked) {
                    isSelect = true;
                } else {
                    isSelect = false;
                }
            }
        });

        tv_disclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.liftassist.example/mobile/disclaimer.html");
                bundle.putString("processName", "使用协议");

                // Opens the disclaimer page through the ARouter route with a right-to-left slide,
                // passing the page address and title in the Bundle.
                ARouter.getInstance().build("/ARouterHttp/zhongti/CommonWebView")
                        .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle).navigation();
            }
        });
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        // The values come from getIntent(), not from the bundle argument.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @OnClick(R.id.ll_cha)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_over)
    public void sendregist() {
        // Trimming keeps leading and trailing spaces from reaching the presenter.
        pwd = et_password.getText().toString().trim();
        // Only the checkbox gates the request here; length is already capped by the input filter.
        if (isSelect) {
            mPresenter.requestRegist(phone, code, pwd);
        } else {
            ToastUtils.showToast(mContext, "请阅读并同意使用协议！");
        }
    }


    @Override
    public ZhongTi_SetPwdActivity_Presenter initPresenter() {
        return new ZhongTi_SetPwdActivity_Presenter();
    }


    @OnClick(R.id.tv_disclaimer)
    public void againSend() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    //注册后设置密码并登录
    @Override
    public void login() {
        // Starts MainActivity with flag 3 plus phone and password; this activity stays on the back
        // stack.
        Intent intent = new Intent(ZhongTi_SetPwdActivity_View.this, MainActivity.class);
        intent.putExtra("flag", 3);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        startActivity(intent);
    }

    @Override
    public void perfect() {
        // Same extras as login, but flag 1 and PerfectInfoActivity as the target.
        Intent intent = new Intent(ZhongTi_SetPwdActivity_View.this, PerfectInfoActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        startActivity(intent);
    }

    @Override
    public void regist() {
        registerPop.showFromBottom(ZhongTi_SetPwdActivity_View.this);
    }
}
