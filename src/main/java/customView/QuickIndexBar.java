/*
 * Draws the 26 letters A to Z in equal vertical cells and maps the touch height to a cell index.
 * Down and move events report a letter to the listener only when the finger enters a new cell.
 * Lifting the finger clears that memory, so the next touch reports again.
 */
package customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖向 A-Z 快速索引条，按下或滑过字母时回调该字母
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lastIndex = -1;
    private onTouchListener listener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float cellHeight() {
        // With a height of 520 px, each cell is 20 px tall.
        return getHeight() / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = cellHeight();
        // Text size is 70% of the cell height or of the width, whichever is smaller, so the
        // letters fit both ways.
        paint.setTextSize(Math.min(cellHeight * 0.7f, getWidth() * 0.7f));
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * i + cellHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Finds the cell from touch y: with 20 px cells, y = 45 gives index 2, "C". The
                // range check drops drags past the bottom.
                int index = (int) (event.getY() / cellHeight());
                if (index != lastIndex && index >= 0 && index < LETTERS.length) {
                    lastIndex = index;
                    if (listener != null) {
                        listener.onTouchLetter(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                lastIndex = -1;
                break;
        }
        // Returning true for every event keeps the move and up events coming after a down.
        return true;
    }

    public void setonTouchListener(onTouchListener listener) {
        this.listener = listener;
    }

    public interface onTouchListener {
        void onTouchLetter(String letter);
    }
}
