// Stand-in for JCore (cn.jiguang.api.utils) in this project: the user's consent to JPush collecting data; no data is collected here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
