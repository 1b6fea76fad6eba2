/*
 * Annual inspection record screen ("年检记录"). Its only work is in initActionBar, which sets the
 * title font from the assets and then sets the bar title. The view-setup, init and click hooks are
 * empty, initPresenter returns null, and setList ignores the data it is given.
 */
package mvp.View.Activity;

import android.graphics.Typeface;

import base.BaseActivity;

import bean.NianJianListBean;

import com.zzy.lift.R;

import mvp.Contract.Activity.NianJianJiLuUpdate;
import mvp.Presenter.Activity.NianJianJiLuUpdate_Presenter;

/**
 * 年检记录页面
 */

public class NianJianJiLuActivity extends BaseActivity<NianJianJiLuUpdate.View, NianJianJiLuUpdate_Presenter> implements NianJianJiLuUpdate.View{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nian_jian_ji_lu;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initActionBar() {
        //字体处理
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
        // Title and colours are applied after the typeface has been set on toolbar_title.
        setActionBar("年检记录",R.color.tv_3, R.color.white,true,false);
    }

    @Override
    protected void onClickListener() {

    }

    @Override
    public NianJianJiLuUpdate_Presenter initPresenter() {
        return null;
    }

    @Override
    public void setList(NianJianListBean model) {

    }

}
