/*
 * Shows the pushed text from the launching intent and offers two choices: handling opens
 * HelpActivity for the breakdown id in the intent, and closing only finishes this screen.
 */
package assistant.helpdialog.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.help.activity.HelpActivity;
import assistant.utils.StatusBarUtil;

import com.zzy.lift.R;

/**
 * 困人救援推送弹框：显示推送内容，点击处理进入该救援任务。
 */
public class HelpDialogActivity extends WaterBaseActivity {
    private TextView tv_content;//内容
    private TextView tv_handle;//立即处理
    private TextView tv_close;//关闭弹框

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_help_dialog;
    }

    @Override
    protected void initWidget() {
        // Read once as a String; it must parse as a long when the handle button is tapped, or
        // parseLong throws.
        final String breakdownId = getIntent().getStringExtra("breakdownId");
        // A semi-transparent black status bar, so the screen above reads as a dialog over whatever
        // lies behind it.
        StatusBarUtil.setColor(this, 0x66000000, 0);
        StatusBarUtil.setLightMode(this);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_handle = (TextView) findViewById(R.id.tv_handle);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_content.setText(getIntent().getStringExtra("content"));
        tv_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpDialogActivity.this, HelpActivity.class);
                intent.putExtra("breakdownId", Long.parseLong(breakdownId));
                // Opened from a push, so leaving the rescue goes to the home screen.
                intent.putExtra("enterFlag", 0);
                startActivity(intent);
                // Finishing after the rescue screen starts keeps this pop-up out of the back
                // stack.
                finish();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
