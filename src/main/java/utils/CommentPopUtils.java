/*
 * Base class for popups that inflate a layout into a full-screen PopupWindow and show it in one of
 * several placements. The constructor inflates the layout and may turn on keyboard resizing. It
 * then installs a dismiss hook that forwards to a client listener and passes the inflated view to
 * the subclass through initLayout. Each show method sets focus and touch flags, shows the window,
 * then calls update. isShowing and dismiss act on that same window.
 */
package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.zzy.lift.R;

@SuppressLint("NewApi")
public abstract class CommentPopUtils implements OnDismissListener {
    protected PopupWindow popupWindow;
    /**
     * Anchor view from the constructor, used only by the two centered show methods.
     */
    private View v;
    /**
     * This class never invokes these listeners; a subclass reads them when wiring up its own
     * views.
     */
    protected OnItemClickListener itemClickListener;
    protected OnDismissListener onDismissListener;
    protected OnClickListener onClickListener;

    public CommentPopUtils(View view, Context context, int layoutId, int readModefalse) {
        v = view;
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Only 0 turns on resize mode, so the popup shrinks above the soft keyboard; any other
        // value keeps the window's default input mode.
        if (readModefalse == 0) {
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Forwards to a listener set later through setOnDismissListener, so the field is
                // read at dismiss time and may still be null.
                popupWindow.dismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        // Runs inside the base constructor, before the subclass's field initializers and
        // constructor body, so initLayout must not depend on subclass fields.
        initLayout(layout, context);
    }

    /**
     * 是否显示
     * @return
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public abstract void initLayout(View layout, Context context);

    public void onDismiss() {
    }

    public void showAsDropDown(View view) {
        // A non-null background lets the window handle the back key and touches on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view);
        // Applies the flags set above to the window that is now showing.
        popupWindow.update();
    }

    public void showFromRight(Activity activity) {
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.AnimRight);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
        popupWindow.update();
    }

    /**
     * 从顶部弹出
     */
    public void showPopUp(View mMore) {
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //在控件上方显示
        int[] location = new int[2];
        mMore.getLocationOnScreen(location);
        // getHeight() returns the MATCH_PARENT value of -1 here, so the content view is measured
        // to get the real height.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Places the popup so its bottom edge meets the anchor's top: with the anchor at screen y
        // 800 and a measured height of 300, the top is at y 500, shifted 15 pixels to the right.
        popupWindow.showAtLocation(mMore, Gravity.TOP, 15, location[1] - popupWindow.getContentView().getMeasuredHeight());
        popupWindow.update();
    }

    public void showAsDropDownInstance() {
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Centers on the constructor's view; unlike showAtLocation, outside touches do not dismiss
        // the popup.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.update();
    }

    public void showAtLocation() {
        // Outside touches dismiss it, but no background is set here.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.update();
    }

    /**
     * 显示下方弹出
     * @param activity
     */
    public void showFromBottom(Activity activity) {
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
