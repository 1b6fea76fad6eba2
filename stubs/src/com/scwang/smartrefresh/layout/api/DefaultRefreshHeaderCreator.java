// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, old package) in this project: makes the header of every layout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
