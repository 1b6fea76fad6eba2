/*
 * Base for presenters that stores a Context and a view reference through plain setters. The detach
 * methods set them to null, so subclasses should check mView and mContext before using them after
 * detaching.
 */
package base.mvpBase;

import android.content.Context;

/**
 * P层基类，持有上下文和V层的引用
 * BaseActivity/BaseFragment在onCreate中设置，在onDestroy中置空
 */
public abstract class BasePresenter<V extends BaseView> {
    /**
     * 上下文对象
     */
    protected Context mContext;
    /**
     * V层引用，detachWindow后为null
     */
    protected V mView;

    public void setmContext(Context context) {
        mContext = context;
    }

    public void attatchWindow(V view) {
        mView = view;
    }

    public void detachWindow() {
        mView = null;
    }

    public void detachContext() {
        mContext = null;
    }
}
