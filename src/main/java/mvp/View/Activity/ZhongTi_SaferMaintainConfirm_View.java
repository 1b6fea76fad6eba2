/*
 * Shows the maintenance confirmation list screen: a toolbar with a title in a font loaded from
 * assets, a white vector back icon, a ViewPager and an indicator line. Once layout is done, the
 * line's left margin is set so it sits centred within the left half of the screen width. The
 * presenter is created here, and the view adds no click handling of its own.
 */
package mvp.View.Activity;

import android.graphics.Typeface;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_SaferMaintainConfirm_Contract;
import mvp.Presenter.Activity.ZhongTi_SaferMaintainConfirm_Presenter;

/**
 * @描述 安全维保确认列表
 */
@Route(path = "/ARouterHttp/zhongti/SaferMaintainConfirm")
public class ZhongTi_SaferMaintainConfirm_View extends BaseActivity<ZhongTi_SaferMaintainConfirm_Contract.View, ZhongTi_SaferMaintainConfirm_Presenter> implements ZhongTi_SaferMaintainConfirm_Contract.View {

    @Override
    protected boolean isActionBar() {
        return true;
    }

    /**
     * viewpager is only looked up in the shown code; view_bottom_line is positioned in init.
     */
    private ViewPager viewpager;
    private View view_bottom_line;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matain_confirm;
    }

    @Override
    protected void initActionBar() {
        setActionBar("保养确认列表",R.color.white,R.color.blue1,true,false);
        // The typeface is loaded from the assets folder each time the action bar is set up.
        Typeface type = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(type);
    }

    @Override
    protected void initView() {
        initImmersionBar(R.color.blue1,false);
        view_bottom_line = findViewById(R.id.view_bottom_line);
        viewpager = findViewById(R.id.viewpager);
    }

    @Override
    protected void init() {
        // Loaded through the compat helper with the current theme, then placed on the left toolbar
        // image.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.svg_ic_back_white, getTheme());
        toolbar_img_left.setImageDrawable(vectorDrawableCompat);
        //动态设置底部条状显示的位置
        ViewTreeObserver vto = view_bottom_line.getViewTreeObserver();
        // The line's measured width is known only after layout, so its margin is set inside a
        // global layout callback.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) view_bottom_line.getLayoutParams(); //取控件当前的布局参数
                // Centres the line in the left half, e.g. a 1080 px screen and a 100 px line give
                // (540 - 100) / 2 = 220.
                linearParams.leftMargin = (ScreenUtil.getScreenWidth(mContext)/2 - view_bottom_line.getMeasuredWidth())/2;
                view_bottom_line.setLayoutParams(linearParams);
                // The listener is removed after its first run only on API 16 and up; on older
                // versions it stays and runs on every layout pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view_bottom_line.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void onClickListener() {

    }

    @Override
    public ZhongTi_SaferMaintainConfirm_Presenter initPresenter() {
        return new ZhongTi_SaferMaintainConfirm_Presenter();
    }

}
