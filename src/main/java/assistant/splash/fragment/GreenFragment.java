/*
 * Guide page that styles its title and role text with the bundled type1 font. Once the layout is
 * measured, it reports the header view's height to the hosting GuideActivity through
 * setViewHeadHeight.
 */
package assistant.splash.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import assistant.base.WaterBaseFragment;
import assistant.splash.activity.GuideActivity;

import com.zzy.lift.R;

/**
 * 用户引导界面
 */

public class GreenFragment extends WaterBaseFragment {
    private GuideActivity guideActivity;
    private TextView tv_title_one;
    private TextView tv_role;
    private View view_head;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_green;
    }

    @Override
    protected void initWidget(View root) {
        // The host must be GuideActivity, or this cast throws.
        guideActivity = (GuideActivity) activity;
        tv_title_one = (TextView) root.findViewById(R.id.tv_title_one);
        tv_role = (TextView) root.findViewById(R.id.tv_role);
        view_head = (View) root.findViewById(R.id.view_head);
        Typeface mtypeFATily = Typeface.createFromAsset(activity.getAssets(), "fonts/type1.TTF");
        tv_title_one.setTypeface(mtypeFATily);
        tv_role.setTypeface(mtypeFATily);

        //布局完成后把头部高度传给引导页
        view_head.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (guideActivity !=null) {
                    // The measured height is only meaningful after a layout pass; reading it
                    // directly in initWidget would give 0.
                    guideActivity.setViewHeadHeight(view_head.getMeasuredHeight());
                }
                // removeOnGlobalLayoutListener exists from API 16; below that level the listener
                // stays attached and reports the height again on every layout.
                if (Build.VERSION.SDK_INT>=16) {
                    view_head.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

    }




}
