package assistant.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 能通过设置needStop，来控制是否拦截触摸事件
 */
public class CanStopScrollView extends ScrollView {
    // whether this view stops intercepting touch events
    private boolean needStop;

    public CanStopScrollView(Context context) {
        super(context);
    }

    public CanStopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanStopScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set whether this view group stops intercepting touch events
     *
     * @param needStop true if the events are not intercepted by this view group, so they go to its children;
     */
    public void setNeedStop(boolean needStop) {
        this.needStop = needStop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (needStop) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }

}
