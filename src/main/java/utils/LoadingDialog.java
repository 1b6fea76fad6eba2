/*
 * Caches at most one loading dialog through a weak reference. A new dialog is built when the cache
 * is empty or the requested Context differs from the cached dialog's.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.lang.ref.WeakReference;

import com.zzy.lift.R;

/**
 * 单例加载框，换了 Context 时重新创建
 */
public class LoadingDialog extends Dialog {

    /**
     * Held weakly, so the dialog and its Context can be collected once nothing else holds them;
     * get() then returns null.
     */
    private static WeakReference<LoadingDialog> instance;
    private Context mContext;

    private LoadingDialog(Context context) {
        super(context);
        mContext = context;
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance(Context context) {
        LoadingDialog dialog = instance == null ? null : instance.get();
        // Contexts are compared by identity, so a different Activity instance always gets a fresh
        // dialog.
        if (dialog == null || dialog.mContext != context) {
            dialog = new LoadingDialog(context);
            instance = new WeakReference<>(dialog);
        }
        return dialog;
    }
}
