// Stand-in for AgentWeb's LogUtils (com.just.agentweb) in this project: error logging to android.util.Log.
package com.just.agentweb;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
