/*
 * Reads the platform status_bar_height dimension in pixels, returning 0 when the resource is not
 * found.
 */
package utils;

import android.app.Activity;

/**
 * 窗口工具
 */
public class WindowUtils {

    /**
     * 状态栏高度
     */
    public static int getStateBar(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
