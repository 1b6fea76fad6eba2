/*
 * Runs the settings screen: it clears the cache, picks the server site, and logs out. initWidget
 * binds the views and reads two preference stores. SharedPreferences_User, through
 * SharedPreferencesHelper, holds the access token that decides whether logout is offered. The
 * private "assistant" preferences, through the editor field, receive the site chosen in the
 * dialog. onClick sends each tap to its action. The site dialog keeps its current choice in
 * choiceCity until confirm writes it. Logout clears the stored token only after the server call
 * succeeds.
 */
package assistant.setting.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.constant.HttpConstant;
import assistant.constant.SpConstant;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.utils.StatusBarUtil;

import com.zzy.lift.R;

import http.HttpHostPath;
import http.HttpUrlPath;

import java.util.ArrayList;

import utils.DataCleanManager;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class SettingActivity extends WaterBaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private RelativeLayout rl_back;
    private LinearLayout ll_clean, ll_cycle;
    private Button btn_logout;
    /**
     * sps and editor point at the "assistant" preferences. They are opened once in initWidget, and
     * the site dialog's confirm handler writes through them.
     */
    private SharedPreferences sps;
    private SharedPreferences.Editor editor;

    /**
     * These views belong to the most recently opened site dialog. They are bound again each time
     * the dialog is built.
     */
    private TextView tv_changzhou, tv_kaifeng, tv_other, tv_confirm;
    private ImageView iv_close;
    /**
     * Holds only the latest site dialog. The dialog's own buttons and onDestroy dismiss whatever
     * is stored here.
     */
    private AlertDialog dialog;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String accessToken;
    /**
     * Current selection in the site dialog: 0 for tv_changzhou, 1 for tv_kaifeng, 2 for tv_other.
     */
    private int choiceCity;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        ll_clean = (LinearLayout) findViewById(R.id.ll_clean);
        ll_cycle = (LinearLayout) findViewById(R.id.ll_cycle);
        btn_logout = (Button) findViewById(R.id.btn_logout);
        rl_back.setOnClickListener(this);
        ll_clean.setOnClickListener(this);
        ll_cycle.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
        tv_title.setText("系统设置");
        // Loads fonts/type1.TTF from the app's assets each time the screen opens, and uses it only
        // for the title.
        Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/type1.TTF");
        tv_title.setTypeface(typeFace);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "SharedPreferences_User");
        // The stored token is read with a null default. Once logout stores an empty string,
        // TextUtils.isEmpty treats "" the same as null, so the logout button stays hidden
        // afterwards.
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        if (TextUtils.isEmpty(accessToken)) {
            btn_logout.setVisibility(View.GONE);
        } else {
            btn_logout.setVisibility(View.VISIBLE);
        }
        sps = getSharedPreferences("assistant", MODE_PRIVATE);
        editor = sps.edit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_clean:
                // Runs on the click thread and always shows the done toast afterwards.
                DataCleanManager.clearAllCache(this);
                ToastUtils.showToast(this, "缓存清理完成");
                break;
            case R.id.ll_cycle:
                // A new dialog and view tree is built on every tap, so no state from an earlier
                // dialog is kept.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.location_dialog, null);
                tv_changzhou = (TextView) view.findViewById(R.id.tv_changzhou);
                tv_kaifeng = (TextView) view.findViewById(R.id.tv_kaifeng);
                tv_other = (TextView) view.findViewById(R.id.tv_other);
                tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
                iv_close = (ImageView) view.findViewById(R.id.iv_close);
                // The dialog always opens with tv_kaifeng highlighted and choiceCity set to 1,
                // whatever was saved before. The selected option gets white text (0xffffffff) and
                // the login_area_button background. The other options get grey text (0xff666666)
                // and the white background.
                tv_changzhou.setTextColor(0xff666666);
                tv_kaifeng.setTextColor(0xffffffff);
                tv_other.setTextColor(0xff666666);
                tv_changzhou.setBackgroundResource(R.drawable.login_area_button_white);
                tv_kaifeng.setBackgroundResource(R.drawable.login_area_button);
                tv_other.setBackgroundResource(R.drawable.login_area_button_white);
                choiceCity = 1;
                // Each option's listener repaints all three options, so exactly one looks
                // selected, and then stores its own choiceCity value.
                tv_changzhou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_changzhou.setTextColor(0xffffffff);
                        tv_kaifeng.setTextColor(0xff666666);
                        tv_other.setTextColor(0xff666666);
                        tv_changzhou.setBackgroundResource(R.drawable.login_area_button);
                        tv_kaifeng.setBackgroundResource(R.drawable.login_area_button_white);
                        tv_other.setBackgroundResource(R.drawable.login_area_button_white);
                        choiceCity = 0;
                    }
                });
                tv_kaifeng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_changzhou.setTextColor(0xff666666);
                        tv_kaifeng.setTextColor(0xffffffff);
                        tv_other.setTextColor(0xff666666);
                        tv_changzhou.setBackgroundResource(R.drawable.login_area_button_white);
                        tv_kaifeng.setBackgroundResource(R.drawable.login_area_button);
                        tv_other.setBackgroundResource(R.drawable.login_area_button_white);
                        choiceCity = 1;
                    }
                });
                tv_other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_changzhou.setTextColor(0xff666666);
                        tv_kaifeng.setTextColor(0xff666666);
                        tv_other.setTextColor(0xffffffff);
                        tv_changzhou.setBackgroundResource(R.drawable.login_area_button_white);
                        tv_kaifeng.setBackgroundResource(R.drawable.login_area_button_white);
                        tv_other.setBackgroundResource(R.drawable.login_area_button);
                        choiceCity = 2;
                    }
                });
                tv_confirm.setText("确定选择");
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choice 0 stores the HttpHostPath host and upload values. Choice 1 stores
                        // the HttpConstant KAIFENG values. Choice 2, or any other value, stores
                        // empty strings for both keys.
                        switch (choiceCity) {
                            case 0:
                                editor.putString(SpConstant.WEB_SITE, HttpHostPath.HOST);
                                editor.putString(SpConstant.QINIU_WEB_SITE, HttpHostPath.QINIU_UPLOAD_IMG);
                                break;
                            case 1:
                                editor.putString(SpConstant.WEB_SITE, HttpConstant.KAIFENG_HOST);
                                editor.putString(SpConstant.QINIU_WEB_SITE, HttpConstant.KAIFENG_QINIU_HOST);
                                break;
                            default:
                                editor.putString(SpConstant.WEB_SITE, "");
                                editor.putString(SpConstant.QINIU_WEB_SITE, "");
                        }
                        // commit writes synchronously before the dialog closes. Closing the dialog
                        // with iv_close or by cancelling leaves the stored site unchanged.
                        editor.commit();
                        dialog.dismiss();
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes through the field, which by now refers to this same dialog
                        // because it was assigned before show.
                        dialog.dismiss();
                    }
                });
                builder.setView(view);
                builder.setCancelable(true);
                dialog = builder.create();
                dialog.show();
                // The window background is made transparent so only the shape drawn by
                // location_dialog appears around the content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
            case R.id.btn_logout:
                // Logout first calls URL_LOGOUT with the current token. The local token and type
                // are cleared only in onSuccess. On failure nothing is cleared and the button
                // stays, so the user can try again.
                new RequestWebInfo(new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object data) {
                        sharedPreferencesHelper.put("accessToken", "");
                        sharedPreferencesHelper.put("type", "");
                        // -1 is Activity.RESULT_OK, which tells the caller of this screen that
                        // logout finished.
                        setResult(-1);
                        finish();
                    }

                    @Override
                    public void onFailure(Object data) {
                        ToastUtils.showToast(SettingActivity.this, "退出登录失败，请重试");
                    }
                }).requestWeb(HttpUrlPath.URL_LOGOUT, accessToken, null, new ArrayList<>(), "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a site dialog that is still open, so its window does not stay attached to the
        // destroyed activity.
        if (dialog != null)
            dialog.dismiss();
    }
}
