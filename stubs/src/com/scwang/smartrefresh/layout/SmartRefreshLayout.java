// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, old package) in this project: holds its content, refreshes on a pull down, loads more on a pull up.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeader;
    private View mFooter;
    private int[] mPrimaryColors;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(context, this).getView();
            addEdgeView(mHeader, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
        if (sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(context, this).getView();
            addEdgeView(mFooter, Gravity.BOTTOM);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private void addEdgeView(View view, int gravity) {
        if (mPrimaryColors != null) {
            view.setBackgroundColor(getResources().getColor(mPrimaryColors[0]));
        }
        view.setVisibility(GONE);
        int width = gravity == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        addView(view, new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        // Only the ids are kept: header and footer were coloured in the constructor, so unlike the
        // library these colours never reach them.
        mPrimaryColors = primaryColorId;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        // Ignored here; in the library the flag sets whether the content moves up with the footer.
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    /** Shows the header and calls the refresh listener once the current message is done. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // The header appears at full size with no opening animation, unlike the library.
        setState(RefreshState.Refreshing);
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private void loadMore() {
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            // The header hides at once, with none of the library's finish delay and closing
            // animation.
            setState(RefreshState.None);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    private void setState(RefreshState state) {
        mState = state;
        showEdge(mHeader, state == RefreshState.Refreshing);
        showEdge(mFooter, state == RefreshState.Loading);
    }

    private void showEdge(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                view.bringToFront();
            }
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /** A pull down from the top refreshes, a pull up at the end loads more. */
    private boolean canPull(float dy) {
        View content = getContent();
        if (!isEnabled() || mState != RefreshState.None || content == null || dy == 0) {
            return false;
        }
        return dy > 0 ? mEnableRefresh && !content.canScrollVertically(-1)
                : mEnableLoadMore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return Math.abs(dy) > mTouchSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            // Nothing follows the finger: header or footer shows only once it lifts after a pull
            // of at least 60 dp, and unlike the library's default, reaching the end of the content
            // starts no load more.
            if (Math.abs(dy) >= mTriggerDistance && canPull(dy)) {
                if (dy > 0) {
                    autoRefresh();
                } else {
                    loadMore();
                }
            }
        }
        return true;
    }
}
