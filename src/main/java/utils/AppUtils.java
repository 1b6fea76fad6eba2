/*
 * Static helpers: version name and code read from the application's PackageManager, the current
 * process name, a check for whether a Baidu location result holds a fix, and conversion between
 * BD-09 and GCJ-02 coordinates, returned as one "lng,lat" string.
 */
package utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.location.BDLocation;

import base.BaseApplication;

/**
 * 应用信息、坐标转换工具类
 */
public class AppUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Shared by the two version getters; on NameNotFoundException it returns null, which they turn
     * into "" and 0.
     */
    private static PackageInfo getPackageInfo() {
        Context context = BaseApplication.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 版本名
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    /**
     * 版本号
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        // Finds this process's pid in the running-process list; returns null when the list is null
        // or has no match.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /**
     * 火星坐标(GCJ-02)转百度坐标(BD-09)，返回"经度,纬度"
     */
    public static String bd_encrypt(double lng, double lat) {
        // Works in polar form: the radius and angle get small sine and cosine corrections, and
        // then the result is shifted by fixed offsets.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return (z * Math.cos(theta) + 0.0065) + "," + (z * Math.sin(theta) + 0.006);
    }

    /**
     * Whether a Baidu location result holds a fix (GPS, network, offline or cached). A failed
     * result carries placeholder coordinates.
     */
    public static boolean hasFix(BDLocation location) {
        // A null location is treated as type 0, which matches none of the four fix types, so it
        // counts as no fix.
        int locType = location == null ? 0 : location.getLocType();
        return locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeCacheLocation;
    }

    /**
     * 百度坐标(BD-09)转火星坐标(GCJ-02)，返回"经度,纬度"
     */
    public static String bd_decrypt(double lng, double lat) {
        // Undoes bd_encrypt's steps in reverse order: it removes the offsets first, then applies
        // the radius and angle corrections with the opposite sign. Callers split the string on the
        // comma.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return (z * Math.cos(theta)) + "," + (z * Math.sin(theta));
    }
}
