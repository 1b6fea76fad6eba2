/*
 * Signature pad: each finished stroke is drawn onto an offscreen white bitmap, while the stroke in
 * progress stays in a Path drawn on top in onDraw. The bitmap is created again whenever the view
 * gets a new nonzero size, which discards anything drawn so far. hasPath records whether anything
 * was signed, and clear and submit reset both the bitmap and the path.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划线画到位图上，submit() 把签名位图交给监听并清空画板，供下一人签字
 */
public class SignatureView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    /**
     * Null until the first nonzero size arrives; touch handling and clear skip drawing to it while
     * it is null.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX, lastY;
    private boolean hasPath;
    private SubImageListenr listenr;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
            cacheCanvas.drawColor(Color.WHITE);
            hasPath = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a new sub-path at the touch point; nothing counts as signed yet.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the last and current points, using the last point as
                // control, which smooths the line: moving from (0,0) to (10,4) ends the segment at
                // (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                hasPath = true;
                break;
            case MotionEvent.ACTION_UP:
                // The finished stroke is drawn into the bitmap and the live path is reset, so even
                // a single tap sets hasPath.
                path.lineTo(x, y);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                hasPath = true;
                break;
        }
        // Saved after every event so the next MOVE curves from this point.
        lastX = x;
        lastY = y;
        invalidate();
        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }

    public void clear() {
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        path.reset();
        hasPath = false;
        invalidate();
    }

    /**
     * 是否已签字
     */
    public boolean isHasPath() {
        return hasPath;
    }

    public void setListenr(SubImageListenr listenr) {
        this.listenr = listenr;
    }

    /**
     * 生成签名位图交给监听，然后清空画板
     */
    public void submit() {
        if (cacheBitmap != null && listenr != null) {
            // A copy is passed, so the clear that follows does not erase the listener's bitmap.
            listenr.doSubmit(cacheBitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
        // Runs even without a bitmap or listener, so submit always empties the pad.
        clear();
    }

    public interface SubImageListenr {
        void doSubmit(Bitmap bitmap);
    }
}
