/*
 * Guide page that inflates fragment_red and sets the bundled type1 font on its title and role
 * text.
 */
package assistant.splash.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import assistant.base.WaterBaseFragment;

import com.zzy.lift.R;

/**
 * 用户引导界面
 */

public class RedFragment extends WaterBaseFragment {

    private TextView tv_title_one;
    private TextView tv_role;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_red;
    }

    @Override
    protected void initWidget(View root) {
        tv_title_one = (TextView) root.findViewById(R.id.tv_title_one);
        tv_role = (TextView) root.findViewById(R.id.tv_role);
        // The font is loaded from assets each time initWidget runs, so every view creation reads
        // the file again.
        Typeface mtypeFATily = Typeface.createFromAsset(activity.getAssets(), "fonts/type1.TTF");
        tv_title_one.setTypeface(mtypeFATily);
        tv_role.setTypeface(mtypeFATily);
    }

}
