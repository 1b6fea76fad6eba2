/*
 * Update prompt popup built on CommentPopUtils with the update_pop layout. The constructor fills
 * in the version title and release notes, and either button closes the popup. Only the update
 * button notifies the listener, so cancelling is silent.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zzy.lift.R;

/**
 * 版本更新弹窗
 */
public class UpdatePop extends CommentPopUtils implements View.OnClickListener {

    private Listener listener;

    public UpdatePop(View view, Activity activity, String updateContent, String versionName) {
        super(view, activity, R.layout.update_pop, 1);
        ((TextView) popupWindow.getContentView().findViewById(R.id.tv_version_name)).setText("发现新版本 V" + versionName);
        ((TextView) popupWindow.getContentView().findViewById(R.id.tv_update_content)).setText(updateContent);
    }

    @Override
    public void initLayout(View layout, Context context) {
        // Both buttons are routed to onClick below.
        layout.findViewById(R.id.btn_update).setOnClickListener(this);
        layout.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 在构造时传入的 View 上居中显示
     */
    public void showAsDropDown() {
        showAsDropDownInstance();
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling the listener, so the popup is gone when update runs; a missing
        // listener is allowed.
        dismiss();
        if (v.getId() == R.id.btn_update && listener != null) {
            listener.update();
        }
    }

    public interface Listener {
        void update();
    }
}
