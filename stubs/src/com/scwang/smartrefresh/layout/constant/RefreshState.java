// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, old package) in this project: what the layout is doing.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false), Refreshing(true), Loading(true);

    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
