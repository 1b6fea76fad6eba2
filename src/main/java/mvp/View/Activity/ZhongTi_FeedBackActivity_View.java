/*
 * Lets the user send feedback text. The submit button and text field are bound by ButterKnife and
 * given drawn backgrounds in the same blue. init reads the access token from
 * "SharedPreferences_User". Submitting passes the trimmed text and that token to the presenter. On
 * success the presenter calls feedSuccess, which shows its message and closes the screen.
 */
package mvp.View.Activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_FeedBackActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_FeedBackActivity_Presenter;

import utils.GradientDrawableUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

@Route(path = "/ARouterHttp/zhongti/FeedBackActivity")
public class ZhongTi_FeedBackActivity_View extends BaseActivity<ZhongTi_FeedBackActivity_Contract.View, ZhongTi_FeedBackActivity_Presenter> implements ZhongTi_FeedBackActivity_Contract.View {

    private String accessToken;

    @BindView(R.id.btn_sure)
    TextView btn_sure;
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    protected void initView() {
        // Built in code with GradientDrawableUtils rather than from a layout drawable. Both
        // backgrounds use the colour #407ce1.
        btn_sure.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040),
                Color.parseColor("#407ce1"), 0, 0));
        et_content.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm010),
                Color.TRANSPARENT, 2, Color.parseColor("#407ce1")));
    }

    @Override
    protected void init() {
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices skip it.
            // Any exception is printed and ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // Defaults to null, so the token passed on is null when none was stored.
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
    }

    /**
     * The back icon is bound here through ButterKnife, so onClickListener registers nothing.
     */
    @OnClick(R.id.toolbar_img_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_sure)
    public void subMit() {
        // Only surrounding whitespace is removed. An empty string is still sent, since no check is
        // done here.
        String content = et_content.getText().toString().trim();
        mPresenter.requestFeed(content, accessToken);
    }

    @Override
    protected void onClickListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_feedback;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initActionBar() {
        // The last flag differs from other screens (false instead of true), together with a
        // different title colour.
        setActionBar("意见反馈", R.color.tv_3, R.color.white, true, false);
        final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
    }

    @Override
    public ZhongTi_FeedBackActivity_Presenter initPresenter() {
        return new ZhongTi_FeedBackActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void feedSuccess(String msg) {
        ToastUtils.showToast(this, msg);
        // Closes only after the presenter reports success. On failure the typed text stays for
        // another try.
        finish();
    }
}
