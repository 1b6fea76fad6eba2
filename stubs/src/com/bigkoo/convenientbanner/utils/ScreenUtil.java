// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner) in this project: the screen width.
package com.bigkoo.convenientbanner.utils;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
