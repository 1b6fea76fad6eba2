/*
 * Shows one elevator's records as swipeable fragment pages under a scrollable tab strip, or as a
 * single page with the strip hidden when launched with isHome set. getBundleValue copies
 * elevatorId, isHome and the type string out of the launch bundle. init builds the tab titles and
 * asks the presenter for the fragment list, and onResume returns to the first page. The fields
 * must be filled before init runs, or the wrong page set is built.
 */
package mvp.View.Activity;

import adapter.MyPagerAdapter;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
 * Info： 电梯档案
 */
@Route(path = "/ARouterHttp/zhongti/MyLiftFileActivity")
public class ZhongTi_MyLiftFileActivity_View extends BaseActivity<ZhongTi_LiftFileActivity_Contract.View, ZhongTi_LiftFileActivity_Presenter> implements ZhongTi_LiftFileActivity_Contract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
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
        return R.layout.activity_lift_file;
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
        // With isHome one title is used, otherwise five; the same isHome flag is also passed to
        // the presenter below.
        if (isHome) {
            titles.add("基础信息");
        } else {
            titles.add("基础信息");
            titles.add("困人救援");
            titles.add("保养计划");
            titles.add("保养记录");
            titles.add("维修记录");
        }
        // Without an elevator id nothing is attached: the pager gets no adapter and the tab strip
        // stays empty.
        if (TextUtils.isEmpty(elevatorId)) return;
        mFragments = mPresenter.getNavigationFragments(isHome, elevatorId, type);
        // The limit equals the page count (5, or 1 with isHome), so every page is kept alive while
        // swiping instead of being recreated.
        viewPager.setOffscreenPageLimit(titles.size());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A single page needs no tab strip, so it is hidden.
        if (isHome) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so the user always lands back on the first
        // page.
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
        // This local Typeface shadows the String field type, and the field keeps its bundle value.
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
