/*
 * Centered, full-width dialog that collects a result opinion as text and hands it to a registered
 * listener when the submit button is pressed. onCreate inflates the layout, sizes the window, and
 * finds the text field and button. setResultOpinion and the click handler both use those views, so
 * they work only after the dialog has been created. Empty input never reaches the listener and
 * shows a toast prompt instead. The dialog stays open after a submit either way, so closing it is
 * left to the caller.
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

import customView.ClearEditText;

import utils.GradientDrawableUtils;
import utils.ToastUtils;

public class OutcomeOpinionDialog extends Dialog {

    private Context context;
    private ClearEditText et_resultOpinion;
    private TextView submit_btn;  /* 提交 */
    /**
     * Set through setOnSubmitOnclickListener; the click handler calls it directly whenever the
     * input is non-empty.
     */
    private OnSubmitOnclickListener onSubmitOnclickListener;

    public void setOnSubmitOnclickListener(OnSubmitOnclickListener onSubmitOnclickListener) {
        this.onSubmitOnclickListener = onSubmitOnclickListener;
    }

    public OutcomeOpinionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public OutcomeOpinionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhongti_dialog_outcome_opinion_layout);
        // A MATCH_PARENT width with a WRAP_CONTENT height makes the dialog span the screen
        // horizontally and grow only as tall as its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        et_resultOpinion = (ClearEditText) findViewById(R.id.et_resultOpinion);
        submit_btn = (TextView) findViewById(R.id.submit_btn);
        submit_btn.setBackgroundDrawable(GradientDrawableUtils.getBackGround(context.getResources().getDimension(R.dimen.dm040), context.getResources().getColor(R.color.app_color),0,0));

        /* 提交 */
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_resultOpinion.getText().toString();

                if (s != null && !s.isEmpty()) {
                    onSubmitOnclickListener.onSubmitclick(s);
                } else {
                    ToastUtils.showToast(context,"请输入结果意见");
                }
            }
        });
    }

    /**
     * Prefills the text field; et_resultOpinion is assigned in onCreate, so call this only after
     * show() has created the dialog.
     */
    public void setResultOpinion(String result){
        et_resultOpinion.setText(result);
    }

    public interface OnSubmitOnclickListener {
        void onSubmitclick(String result);
    }
}
