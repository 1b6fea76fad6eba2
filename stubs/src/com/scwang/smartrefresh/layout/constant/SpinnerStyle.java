// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, old package) in this project: how a footer moves.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
