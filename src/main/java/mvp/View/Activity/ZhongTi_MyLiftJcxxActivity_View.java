/*
 * Shows the same elevator record pages as the tabbed record screen, but in a bare ViewPager with
 * no tab strip, so pages are reached only by swiping. getBundleValue reads elevatorId, isHome and
 * the type string from the launch bundle. init turns them into a titles list and the presenter's
 * fragment list, and onResume jumps back to the first page.
 */
package mvp.View.Activity;

import adapter.MyPagerAdapter;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_LiftFileActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_LiftFileActivity_Presenter;

/**
 * 电梯档案基础信息项
 */
@Route(path = "/ARouterHttp/zhongti/MyLiftFilejcxxActivity")
public class ZhongTi_MyLiftJcxxActivity_View extends BaseActivity<ZhongTi_LiftFileActivity_Contract.View, ZhongTi_LiftFileActivity_Presenter> implements ZhongTi_LiftFileActivity_Contract.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyPagerAdapter pagerAdapter;
    private List<String> titles;
    private List<Fragment> mFragments;
    private String elevatorId;
    private boolean isHome;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lift_jcxx;
    }

    @Override
    protected void init() {
        //去除电池,导航栏颜色，全屏显示
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //添加tab标题
        titles = new ArrayList<>();
        // isHome picks one title instead of five; nothing on this screen displays the titles, they
        // are only handed to the adapter.
        if (isHome) {
            titles.add("基础信息");
        } else {
            titles.add("基础信息");
            titles.add("困人救援");
            titles.add("保养计划");
            titles.add("保养记录");
            titles.add("维修记录");
        }
        // An empty or null elevatorId leaves the pager with no adapter, so the screen shows no
        // pages.
        if (TextUtils.isEmpty(elevatorId)) return;
        // The three bundle values are passed straight through to the presenter.
        mFragments = mPresenter.getNavigationFragments(isHome, elevatorId, type);
        // A limit of titles.size() (5, or 1 with isHome) keeps every page alive instead of
        // rebuilding it on each swipe.
        viewPager.setOffscreenPageLimit(titles.size());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the first page whenever the activity resumes, including after coming back from
        // another screen.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onClickListener() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        elevatorId = bundle.getString("elevatorId");
        isHome = bundle.getBoolean("isHome", false);
        type = bundle.getString("TYPE");
    }

    @Override
    protected void initActionBar() {
        /*
        leftIconVisible 左icon是否可见
        rightIconVisible 右icon是否可见
        * */
        setActionBar("电梯技术档案", R.color.tv_3, R.color.white, true, false);
        // The local name type shadows the String field; only the toolbar title font changes.
        Typeface type = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(type);
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    public ZhongTi_LiftFileActivity_Presenter initPresenter() {
        return new ZhongTi_LiftFileActivity_Presenter();
    }
}
