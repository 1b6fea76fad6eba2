/*
 * First step of password recovery: it collects a phone number, asks the presenter to send a code
 * for it, and opens the code-entry screen when next is called. The BaseActivity hooks set up the
 * window, font and button. subMit hands the trimmed number to the presenter, and next passes the
 * same number on under the key "phone". This screen closes itself when the code screen returns
 * result 1 for request 0, so a finished reset leaves neither screen open.
 */
package mvp.View.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import customView.ClearEditText;

import mvp.Contract.Activity.ZhongTi_ForgetPwdActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_ForgetPwdActivity_Presenter;

import widget.ObserverButton;

@Route(path = "/ARouterHttp/zhongti/ForgetPwdActivity")
public class ZhongTi_ForgetPwdActivity_View extends BaseActivity<ZhongTi_ForgetPwdActivity_Contract.View, ZhongTi_ForgetPwdActivity_Presenter> implements ZhongTi_ForgetPwdActivity_Contract.View {
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.btn_next)
    ObserverButton btn_next;
    @BindView(R.id.found_title_tv)
    TextView found_title_tv;
    @Override
    protected void initView() {
    }

    @Override
    protected void init() {
        try {
            // The call is limited to API 23 and up and wrapped in try, so a failure is only logged
            // and does not stop init.
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(9216);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_next.observer(et_phone);
        Typeface mtypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        found_title_tv.setTypeface(mtypeface);
    }

    @OnClick(R.id.btn_next)
    public void subMit() {
        mPresenter.requestCode(et_phone.getText().toString().trim());
    }
@OnClick(R.id.back_img)
    public void back() {
        finish();
    }
    @Override
    public ZhongTi_ForgetPwdActivity_Presenter initPresenter() {
        return new ZhongTi_ForgetPwdActivity_Presenter();
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_forget_password;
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
    public void next() {
        Intent intent = new Intent(ZhongTi_ForgetPwdActivity_View.this, ZhongTi_ForgetPwdGetCodeActivity_View.class);
        // The code screen reads this key in getBundleValue; trimming here keeps it equal to the
        // value sent in subMit.
        intent.putExtra("phone",et_phone.getText().toString().trim());
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 is what the code screen sets in finishChange; leaving it with back returns a
        // cancelled result, so this screen stays open.
        if (requestCode == 0 && resultCode == 1) {
            finish();
        }
    }
}
