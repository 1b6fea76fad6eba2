/*
 * Gates logging: messages reach Logcat only while isDebug is true, under the fixed tag unless the
 * caller passes one.
 */
package utils;

import android.util.Log;

/**
 * 日志工具，isDebug 为 false 时不输出
 */
public class L {

    /**
     * Public and mutable, so setting it to false at runtime silences all three methods at once.
     */
    public static boolean isDebug = true;
    private static final String TAG = "lift";

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
