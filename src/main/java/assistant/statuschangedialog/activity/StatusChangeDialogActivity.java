/*
 * Shows the result of an account review as a dialog-styled activity: initWidget reads
 * examineStatus and content from the launching intent, binds the views and picks the approved or
 * rejected layout. Each of the three buttons sends the same mark-as-read request with the stored
 * access token and shows a loading dialog until it answers. On success the result code decides the
 * next screen, then TaskFragment.NEED_REFRESH is raised and the dialog finishes; on failure it
 * stays open with a toast.
 */
package assistant.statuschangedialog.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.bean.response.CommonBean;
import assistant.home.activity.MainActivity;
import assistant.home.fragment.TaskFragment;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.message.activity.MessageListActivity;
import assistant.utils.StatusBarUtil;

import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.ArrayList;

import utils.GradientDrawableUtils;
import utils.LoadingDialog;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class StatusChangeDialogActivity extends WaterBaseActivity{
    private LinearLayout ll_root;
    private TextView tv_detail;//查看详情
    private TextView tv_content;//内容
    private TextView tv_title;//标题
    private TextView tv_look_reason;//查看原因
    private View view_line;//分割线
    private TextView tv_close;//关闭弹框

    /**
     * Review result passed by the launcher: "1" means approved, and any other non-null value is
     * treated as rejected.
     */
    private String examineStatus;
    private String content;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in initWidget; it is null when no token has been stored, and is sent unchanged
     * with each request.
     */
    private String accessToken;

    @Override
    protected void initWidget() {
        // Both extras are needed in practice: a missing examineStatus makes the equals check at
        // the end of initWidget throw a NullPointerException.
        examineStatus = getIntent().getStringExtra("examineStatus");
        content = getIntent().getStringExtra("content");
        //修改状态栏颜色
        StatusBarUtil.setColor(this, 0x66000000, 0);
        //状态栏黑色文字
        StatusBarUtil.setLightMode(this);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_look_reason = (TextView) findViewById(R.id.tv_look_reason);
        view_line = (View) findViewById(R.id.view_line);
        tv_close = (TextView) findViewById(R.id.tv_close);
        // View.setBackground exists from API 16; on older devices this rounded white background is
        // skipped.
        if (Build.VERSION.SDK_INT >= 16) {
            ll_root.setBackground(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm010),getResources().getColor(R.color.white),0.0F,0));
        }
        sharedPreferencesHelper = new SharedPreferencesHelper(this,"SharedPreferences_User");
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        // All three click handlers build an identical request; they differ only in how they react
        // to code "1" and in when each button is visible.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown before the request; both callbacks dismiss it, so it never outlives the
                // reply.
                LoadingDialog.getInstance(StatusChangeDialogActivity.this).show();
                //标记已经读过审核
                RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        LoadingDialog.getInstance(StatusChangeDialogActivity.this).dismiss();
                        CommonBean commonBean = (CommonBean) responseObj;
                        // Result code "1" does nothing extra here, "2" opens MainActivity with
                        // flag 1, and anything else toasts the server's reason. In all three cases
                        // the refresh flag is then set and this activity finishes.
                        if (commonBean.getResultCode().equals("1")) {
                        } else if (commonBean.getResultCode().equals("2")) {
                            Intent intent = new Intent(StatusChangeDialogActivity.this, MainActivity.class);
                            intent.putExtra("flag",1);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(StatusChangeDialogActivity.this, commonBean.getReason());
                        }
                        // Static flag on TaskFragment, set after every reply that reaches
                        // onSuccess, whatever the result code.
                        TaskFragment.NEED_REFRESH =true;
                        StatusChangeDialogActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        // A failed request leaves the dialog open, so the user can tap again and
                        // resend.
                        LoadingDialog.getInstance(StatusChangeDialogActivity.this).dismiss();
                        ToastUtils.showToast(StatusChangeDialogActivity.this,"服务器请求失败");
                    }
                });
                // The only per-user input is accessToken; the list and string arguments are passed
                // empty.
                requestWebInfo.requestWeb(HttpUrlPath.URL_USER_UPDATE_IF_READ, accessToken, CommonBean.class,new ArrayList<String>(), "");
            }
        });

        tv_look_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingDialog.getInstance(StatusChangeDialogActivity.this).show();
                //标记已经读过审核
                RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        LoadingDialog.getInstance(StatusChangeDialogActivity.this).dismiss();
                        CommonBean commonBean = (CommonBean) responseObj;
                        // This is the only place the three handlers differ: here code "1" opens
                        // MessageListActivity instead of doing nothing.
                        if (commonBean.getResultCode().equals("1")) {
                            //查看原因跳转到消息列表
                            Intent intent = new Intent(StatusChangeDialogActivity.this, MessageListActivity.class);
                            startActivity(intent);
                        } else if (commonBean.getResultCode().equals("2")) {
                            Intent intent = new Intent(StatusChangeDialogActivity.this, MainActivity.class);
                            intent.putExtra("flag",1);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(StatusChangeDialogActivity.this, commonBean.getReason());
                        }
                        TaskFragment.NEED_REFRESH =true;
                        StatusChangeDialogActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        LoadingDialog.getInstance(StatusChangeDialogActivity.this).dismiss();
                        ToastUtils.showToast(StatusChangeDialogActivity.this,"服务器请求失败");
                    }
                });
                requestWebInfo.requestWeb(HttpUrlPath.URL_USER_UPDATE_IF_READ, accessToken, CommonBean.class,new ArrayList<String>(), "");
            }
        });
        // Close also marks the review as read instead of simply finishing, so closing waits on a
        // network round trip.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingDialog.getInstance(StatusChangeDialogActivity.this).show();
                //标记已经读过审核
                RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        LoadingDialog.getInstance(StatusChangeDialogActivity.this).dismiss();
                        CommonBean commonBean = (CommonBean) responseObj;
                        // Same handling as the detail button: "1" just closes, and "2" opens
                        // MainActivity with flag 1.
                        if (commonBean.getResultCode().equals("1")) {
                        } else if (commonBean.getResultCode().equals("2")) {
                            Intent intent = new Intent(StatusChangeDialogActivity.this, MainActivity.class);
                            intent.putExtra("flag",1);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(StatusChangeDialogActivity.this, commonBean.getReason());
                        }
                        TaskFragment.NEED_REFRESH =true;
                        StatusChangeDialogActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        LoadingDialog.getInstance(StatusChangeDialogActivity.this).dismiss();
                        ToastUtils.showToast(StatusChangeDialogActivity.this,"服务器请求失败");
                    }
                });
                requestWebInfo.requestWeb(HttpUrlPath.URL_USER_UPDATE_IF_READ, accessToken, CommonBean.class,new ArrayList<String>(), "");
            }
        });
        // The content is shown unchanged for both outcomes.
        tv_content.setText(content);
        // Approved shows only the detail button; any other status hides it and shows the reason
        // button, the divider and the close button.
        if (examineStatus.equals("1")) {
            //审核成功
            tv_title.setText("审核通过");
            tv_detail.setVisibility(View.VISIBLE);
            tv_look_reason.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            tv_close.setVisibility(View.GONE);
        } else {
            //审核失败
            tv_title.setText("审核拒绝");
            tv_detail.setVisibility(View.GONE);
            tv_look_reason.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            tv_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_status_change_dialog;
    }
}
