// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh, old package) in this project: a loading text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // Ignores the style, unlike the library, where it sets how the footer moves.
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
