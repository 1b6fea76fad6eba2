/*
 * Centered, content-sized hint dialog whose only action is a confirm button that closes it.
 * onCreate inflates the layout, sets the window to WRAP_CONTENT on both axes, then styles and
 * wires the button. Nothing is passed back to the caller, so the dialog only informs the user.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zzy.lift.R;

import utils.GradientDrawableUtils;

public class PhotographHintDialog extends Dialog {

    private Context context;
    private TextView confirm_btn;

    public PhotographHintDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PhotographHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhongti_dialog_photograph_hint_layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // WRAP_CONTENT on both axes sizes the window to the layout itself rather than stretching
        // it across the screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        confirm_btn = (TextView) findViewById(R.id.confirm_btn);
        // The background is built from the dm035 dimension and the app_color resource, read
        // through the context kept by the constructor.
        confirm_btn.setBackgroundDrawable(GradientDrawableUtils.getBackGround(context.getResources().getDimension(R.dimen.dm035), context.getResources().getColor(R.color.app_color), 0, 0));

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
