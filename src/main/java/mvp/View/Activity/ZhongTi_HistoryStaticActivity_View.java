/*
 * Shows a ViewPager whose fragments come from the presenter, with two arrow images that fade as
 * the pager scrolls. The pager field is filled by its binding class, while the two arrows are
 * looked up by hand in initView. init sets light status-bar icons on newer platforms and then
 * installs the adapter, which needs mPresenter to exist already.
 */
package mvp.View.Activity;

import adapter.HistoryStatiscPagerAdapter;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_StatiscActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_StatiscActivity_Presenter;

@Route(path = "/ARouterHttp/zhongti/HistoryStaticActivity")
public class ZhongTi_HistoryStaticActivity_View extends BaseActivity<ZhongTi_StatiscActivity_Contract.View, ZhongTi_StatiscActivity_Presenter> implements ZhongTi_StatiscActivity_Contract.View{
    /**
     * These arrows carry no binding annotation, so initView has to look them up itself before the
     * scroll listener uses them.
     */
    private ImageView iv_left;
    private ImageView iv_right;
    private HistoryStatiscPagerAdapter pagerAdapter;

    @BindView(R.id.statistics_viewPager)
    ViewPager statistics_viewPager;

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_statisc;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initView() {
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        statistics_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fade the arrow indicators as the pager scrolls across its pages
                float i= position+positionOffset;
                float i2 = 0;
                i2 = i;
                if (i>1){
                    i2=1;
                }
                iv_right.setAlpha(i2);
                if(i>1&&i<2){
                    iv_left.setAlpha(1-positionOffset);
                }else if(i>=2){
                    iv_left.setAlpha(0);
                }else{
                    iv_left.setAlpha(1);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onClickListener() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so the transparent status bar is reapplied
        // after returning to the screen.
        initImmersionBar(R.color.transparent,false);
    }
    @Override
    protected void init() {

        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is only available from API 23. Combining it with
            // LAYOUT_FULLSCREEN lets the content draw under the status bar.
            if (Build.VERSION.SDK_INT >= 23) {
                View decorView = getWindow().getDecorView();
                // 更改状态栏字体颜色为黑色
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }catch (Exception e){
            // Failures are only logged, so the adapter setup below still runs.
            e.printStackTrace();
        }

        // The adapter gets the support fragment manager and the presenter's fragment list, so
        // mPresenter must be set before init runs.
        pagerAdapter = new HistoryStatiscPagerAdapter(getSupportFragmentManager(), mPresenter.getNavigationFragments());
        statistics_viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public ZhongTi_StatiscActivity_Presenter initPresenter() {
        return new ZhongTi_StatiscActivity_Presenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
