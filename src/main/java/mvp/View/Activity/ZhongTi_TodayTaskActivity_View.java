/*
 * Shows a task list as a TabLayout over a ViewPager whose fragment adapter comes from the
 * presenter. The adapter is built from a task type and unfinished and finished counts read from
 * the launch bundle. getBundleValue must fill those before init, which sets up the toolbar and
 * then the pager. Event bus messages carrying new counts rewrite the tab titles, reapply the tab
 * spacing and choose the page again using the same rule as the first load.
 */
package mvp.View.Activity;

import adapter.Common_ViewPagerAdapter;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import java.lang.reflect.Field;

import mvp.Contract.Activity.ZhongTi_TodayTaskActivity_Contract;
import mvp.Model.EventBusBean.ZhongTi_TaskNumber_EventBus;
import mvp.Presenter.Activity.ZhongTi_TodayTaskActivity_Presenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.L;
import utils.WindowUtils;

@Route(path = "/ARouterHttp/zhongti/TodayTaskActivity")
public class ZhongTi_TodayTaskActivity_View extends BaseActivity<ZhongTi_TodayTaskActivity_Contract.View, ZhongTi_TodayTaskActivity_Presenter> implements ZhongTi_TodayTaskActivity_Contract.View {

    private RelativeLayout common_toolbar_layout;
    private RelativeLayout top_layout;
    private TextView toolbar_title;
    private ImageView toolbar_img_left;

    /**
     * Task type values that taskType is compared against.
     */
    public static final String TASK_TYPE_MAINTAIN = "maintain";
    public static final String TASK_TYPE_REPAIR = "repair";
    private TabLayout tablayout;
    private ViewPager viewpager;
    private Common_ViewPagerAdapter mProjectListViewPagerAdapter;
    private String taskType;

    private int unfinishNum;
    private int finishNum;

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_today_task_layout;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initView() {
        common_toolbar_layout = (RelativeLayout) findViewById(R.id.common_toolbar_layout);
        top_layout = (RelativeLayout) findViewById(R.id.top_layout);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_img_left = (ImageView) findViewById(R.id.toolbar_img_left);

        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if (bundle != null) {
            taskType = bundle.getString("taskType");
            // getInt returns 0 for a missing key, so absent counts read as zero.
            unfinishNum = bundle.getInt("unFinishCount");
            finishNum = bundle.getInt("finishCount");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initImmersionBar(R.color.transparent, false);
        // Runs on every onStart; setPadding sets the top padding rather than adding to it, so
        // repeated starts do not stack it.
        top_layout.setPadding(0, WindowUtils.getStateBar(mContext), 0, 0);
    }

    @Override
    protected void init() {
        common_toolbar_layout.setVisibility(View.VISIBLE);
        common_toolbar_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar_title.setVisibility(View.VISIBLE);
        if (taskType.equals(TASK_TYPE_REPAIR)) {
            toolbar_title.setText("任务列表");
        } else {
            toolbar_title.setText("任务列表");
        }
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
        toolbar_img_left.setVisibility(View.VISIBLE);
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.svg_ic_back_white, getTheme());
        toolbar_img_left.setImageDrawable(vectorDrawableCompat);

        initViewPagerIndicatorView();
    }

    /**
     * 初始化ViewPager
     */
    public void initViewPagerIndicatorView() {
        // The presenter builds the adapter from the fragment manager, task type and both counts.
        mProjectListViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager(), taskType, unfinishNum, finishNum);
        viewpager.setAdapter(mProjectListViewPagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        // A limit equal to the page count keeps every tab's fragment alive instead of only the
        // default single neighbour.
        viewpager.setOffscreenPageLimit(mProjectListViewPagerAdapter.getCount()); // 设置缓存上限,默认情况下是缓存1帧
        // Deferred with post so it runs after the current message, once the tab views created by
        // setupWithViewPager exist.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tablayout, 40, 40);
            }
        });
        // Opens the second tab only when nothing is unfinished but something is finished: counts 0
        // and 5 select tab 1, while 2 and 5, or 0 and 0, select tab 0.
        if (unfinishNum == 0 && finishNum > 0) {
            viewpager.setCurrentItem(1);
        } else {
            viewpager.setCurrentItem(0);
        }
    }

    /**
     * Reads TabLayout's private slidingTabIndicator field by that exact name through reflection to
     * reach the strip holding the tab views. Each tab then gets zero padding, an equal weighted
     * width and left and right margins converted from dip to pixels.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Uses the system display metrics: pixels are dip times density, truncated by the int
        // cast, so 40 dip at density 3.0 gives 120.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally between tabs, and the margins are
            // taken out of each tab's share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void onClickListener() {
        toolbar_img_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the toolbar back arrow is handled; other clicks go no further than the base class.
        if (view.getId() == R.id.toolbar_img_left) {
            finish();
        }
    }

    @Override
    public ZhongTi_TodayTaskActivity_Presenter initPresenter() {
        return new ZhongTi_TodayTaskActivity_Presenter();
    }

    @Override
    protected boolean regEvent() {
        // Opts this activity into the base class's event registration, which messageEventBus
        // relies on.
        return true;
    }

    /**
     * Runs on the main thread because it changes views. The titles are the unfinished and finished
     * labels with counts in full-width brackets; counts 3 and 7 give tabs ending in (3) and (7).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ZhongTi_TaskNumber_EventBus eventBus) {
        L.e("aaaaaa", "aaaaa:未完成" + "（" + eventBus.getUnFinishNum() + "）" + "已完成" + "（" + eventBus.getFinishNum() + "）");
        String[] TITLE = {"未完成" + "（" + eventBus.getUnFinishNum() + "）", "已完成" + "（" + eventBus.getFinishNum() + "）",};
        mProjectListViewPagerAdapter.setTITLE(TITLE);
        // Spacing is applied again after the titles change.
        setIndicator(tablayout, 40, 40);
        if (eventBus.getUnFinishNum() == 0 && eventBus.getFinishNum() > 0) {
            viewpager.setCurrentItem(1);
        } else {
            viewpager.setCurrentItem(0);
        }
    }
}
