// Stand-in for the Baidu map SDK (com.baidu.mapapi) in this project: keeps the application context the map classes use.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Coordinates are kept as they are given. */
    public static void setCoordType(CoordType coordType) {
    }
}
