/*
 * TextView that draws a filled inner circle, a thin outline and a progress arc behind its text.
 * Progress is an int from 0 to 100, driven by a Runnable that reposts itself. reStart resets the
 * value and schedules the first step; each step moves it by one, redraws and notifies the
 * listener, and the task stops at either end. Each step takes timeMillis / 100, so a full run
 * lasts about timeMillis. Changing progressType resets the value but neither starts nor stops the
 * timer.
 */
package customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 圆形倒计时进度条（启动页的"跳过"）：在 timeMillis 内把进度走完 100 步，每一步回调监听
 */
public class CircleTextProgressbar extends AppCompatTextView {

    /**
     * COUNT 进度从 0 到 100，COUNT_BACK 从 100 到 0
     */
    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcRect = new RectF();
    private int outLineColor = Color.BLACK;
    private int inCircleColor = Color.TRANSPARENT;
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;
    private int outLineWidth = 2;
    /**
     * Total run time. It is read again at every step, so a change also affects a run already in
     * progress.
     */
    private long timeMillis = 3000;
    private ProgressType progressType = ProgressType.COUNT;
    private int progress;
    /**
     * Passed back unchanged to the listener, so one listener can tell several bars apart.
     */
    private int listenerWhat;
    private OnCountdownProgressListener mCountdownProgressListener;

    public CircleTextProgressbar(Context context) {
        super(context);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        this.inCircleColor = inCircleColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        resetProgress();
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.mCountdownProgressListener = listener;
    }

    private void resetProgress() {
        // COUNT starts at 0 and COUNT_BACK at 100, the ends the task moves away from.
        progress = progressType == ProgressType.COUNT ? 0 : 100;
    }

    /**
     * 从头开始倒计时
     */
    public void reStart() {
        // Stopping first removes any pending step, so calling reStart twice does not run two
        // timers at once.
        stop();
        resetProgress();
        // With the default 3000 ms, each step is posted 30 ms after the last, giving 100 steps.
        postDelayed(progressChangeTask, timeMillis / 100);
    }

    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    private Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            progress += progressType == ProgressType.COUNT ? 1 : -1;
            invalidate();
            if (mCountdownProgressListener != null) {
                mCountdownProgressListener.onProgress(listenerWhat, progress);
            }
            // Reposts only while progress is strictly between the ends. COUNT reports 1 through
            // 100 and stops after 100; COUNT_BACK reports 99 down to 0 and stops after 0.
            if (progress > 0 && progress < 100) {
                postDelayed(this, timeMillis / 100);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The fill radius ends at the inner edge of the progress stroke, so the fill and the arc
        // do not overlap.
        float radius = size / 2f - progressLineWidth;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outLineWidth);
        paint.setColor(outLineColor);
        // The radius is pulled in by half the stroke width so the outline's outer edge touches the
        // view's smaller side.
        canvas.drawCircle(cx, cy, size / 2f - outLineWidth / 2f, paint);

        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(progressColor);
        float r = size / 2f - progressLineWidth / 2f;
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives a 90-degree arc.
        canvas.drawArc(arcRect, -90, 360 * progress / 100f, false, paint);

        // Called last so the text is drawn on top of the circles.
        super.onDraw(canvas);
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }
}
