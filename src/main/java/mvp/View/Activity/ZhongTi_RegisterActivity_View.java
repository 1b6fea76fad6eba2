/*
 * First registration screen: the user enters a phone number, and the trimmed number goes to the
 * presenter on submit. A clear button is visible only while the field has text. When the presenter
 * calls register(), the code-check screen opens with the number. If it returns result 1 for
 * request 0, this screen passes result 1 on and closes. The login and close taps only finish the
 * screen.
 */
package mvp.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_RegisterActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_RegiserActivity_Presenter;

import widget.ObserverButton;

@Route(path = "/ARouterHttp/zhongti/RegisterActivity")
public class ZhongTi_RegisterActivity_View extends BaseActivity<ZhongTi_RegisterActivity_Contract.View, ZhongTi_RegiserActivity_Presenter> implements ZhongTi_RegisterActivity_Contract.View {
    /**
     * The injected fields are not private because the binding class assigns them directly.
     */
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_phone)
    ObserverButton btn_phone;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    GradientDrawable drawable;
    private SharedPreferences sps;

    @Override
    protected void initView() {
        // Ties the submit button to the phone field, so both must already be bound.
        btn_phone.observer(et_phone);
    }

    @Override
    protected void init() {
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, hence the version check; the layout
            // extends under the status bar.
            if (Build.VERSION.SDK_INT>=23){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        sps = getSharedPreferences("assistant", Context.MODE_PRIVATE);

        tv_text.setText("欢迎注册开封96333");
        tv_text1.setText("赶快成为开封96333助手大家庭中的一员吧");
        //设置字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_text.setTypeface(typeface);
        tv_text1.setTypeface(typeface);
    }

    @Override
    protected void onClickListener() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One typed digit shows the clear button, and an empty field hides it again.
                if (TextUtils.isEmpty(s.toString())) {
                    ll_delete.setVisibility(View.GONE);
                } else {
                    ll_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.tv_login)
    public void login() {
        finish();
    }

    @OnClick(R.id.ll_cha)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_delete)
    public void delete() {
        // Setting empty text fires the watcher, which hides ll_delete.
        et_phone.setText("");
    }

    @OnClick(R.id.btn_phone)
    public void subMit() {
        // Whitespace-only input reaches the presenter as an empty string.
        final String phone = et_phone.getText().toString().trim();
        mPresenter.requestRegirst(phone);
    }

    @Override
    public ZhongTi_RegiserActivity_Presenter initPresenter() {
        return new ZhongTi_RegiserActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void register() {
        // Reads the field again at this point rather than reusing the value captured in subMit.
        Intent intent = new Intent(this, ZhongTi_CheckCodeActivity_View.class);
        intent.putExtra("phone", et_phone.getText().toString().trim());
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 0 / result 1 closes this screen; any other result leaves it open.
        if (requestCode == 0 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_register;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected boolean isActionBar() {
        // No action bar is used, so initActionBar does nothing.
        return false;
    }

}
