// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, old package) in this project: the view shown while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
