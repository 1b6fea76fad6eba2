// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, old package) in this project: called on a pull down or autoRefresh().
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
