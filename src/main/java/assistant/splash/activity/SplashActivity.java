/*
 * Shows the launch screen and decides where the app goes next. It clears stored login data when
 * the app version rises, starts HomeService, fetches a splash image and the latest version info,
 * and then either runs a four-second countdown or first shows the agreement dialog. Agreement is
 * remembered under "yhxy". Agreeing also grants collection authorisation through JCollectionAuth
 * and calls the static OnDelayInitListener. When the countdown reaches 100 or the progress circle
 * is tapped, the first launch goes to GuideActivity and later launches go to MainActivity, and the
 * splash then finishes.
 */
package assistant.splash.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.bean.response.SplashBean;
import assistant.home.activity.MainActivity;
import assistant.home.service.HomeService;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.utils.ImageLoader;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;

import cn.jiguang.api.utils.JCollectionAuth;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zzy.lift.R;

import customView.CircleTextProgressbar;

import http.HttpHostPath;
import http.HttpUrlPath;

import java.util.ArrayList;

import utils.AppUtils;
import utils.SharedPreferencesHelper;

public class SplashActivity extends WaterBaseActivity implements View.OnClickListener {

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Static, so it is shared by all instances and outlives this activity. It must be set through
     * setDelayInitListener before the user agrees, because the agree handler calls onInit on it
     * directly.
     */
    private static OnDelayInitListener onDelayInitListener;
    /**
     * Set in onDestroy so that a splash image response arriving later is not loaded into a
     * destroyed activity.
     */
    private boolean isDestory;
    private AlertDialog alertDialog1;
    private SharedPreferences sps;
    private SharedPreferences.Editor editor;

    private CircleTextProgressbar cusCircleTextProgressbar;
    private ImageView iv_splash;
    private String topic = "《服务协议及隐私政策》";
/**
 * Only the lengths of startLength and endLength are used, to place the clickable span in the
 * agreement text.
 */
private String startLength = "请务必审慎阅读，充分理解“服务协议”和“隐私政策”各条款，为了向您提供完整得服务，我们收集你的设备信息，获取您设备的部分权限。你可以在设置中查看并管理你的授权。\\n你可阅读";

    private String endLength = "《服务协议及隐私政策》";

    public SplashActivity() {
    }

    public static void setDelayInitListener(OnDelayInitListener listener) {
        onDelayInitListener = listener;
    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, iv_splash);
        StatusBarUtil.setDarkMode(this);
        iv_splash = (ImageView) findViewById(R.id.iv_splash);
        cusCircleTextProgressbar = (CircleTextProgressbar) findViewById(R.id.cusCircleTextProgressbar);
        cusCircleTextProgressbar.setOnClickListener(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "SharedPreferences_User");

        sps = this.getSharedPreferences("assistant", Context.MODE_PRIVATE);
        editor = sps.edit();
        // A missing version_code reads as 0, so a fresh install is treated like an upgrade. For
        // example, with stored 3 and current 4, web_site, accessToken and type are blanked and 4
        // is saved, so the reset runs once per version increase.
        int fm_version_code = sps.getInt("version_code", 0);
        if (fm_version_code < AppUtils.getVersionCode()) {
            editor.putString("web_site", "");
            editor.commit();
            sharedPreferencesHelper.put("accessToken", "");
            sharedPreferencesHelper.put("type", "");
            SharedPreferences.Editor versionEditor = sps.edit();
            versionEditor.putInt("version_code", AppUtils.getVersionCode());
            versionEditor.commit();
        }

        // Read after the reset, so right after an upgrade the splash request is sent with an empty
        // token.
        String accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);

        final Intent intent = new Intent(this, HomeService.class);
        startService(intent);

        /**
         * 请求数据
         */
        if (!NullUtil.isStringEmpty(HttpHostPath.HOST))
            new RequestWebInfo(new DisposeDataListener() {
                @Override
                public void onSuccess(Object o) {
                    SplashBean bean = (SplashBean) o;
                    // The image request is made only when HttpHostPath.HOST is non-empty. On
                    // resultCode "1" the URL is loaded into iv_splash unless the activity has
                    // already been destroyed.
                    if ("1".equals(bean.getResultCode()) && !isDestory) {
                        ImageLoader.getInstance().loadImageNoPlace(SplashActivity.this, bean.getData().getUrl(), R.mipmap.default_error, iv_splash);
                    }
                }

                @Override
                public void onFailure(Object o) {
                    Log.i("aaa", "aaa");
                }
            }).requestWeb(HttpUrlPath.URL_USER_GET_SPLASH_CONFIG, accessToken, SplashBean.class, new ArrayList<String>(), new String[]{""});
        // Runs whatever HOST holds and whether or not the user has agreed yet.
        requestVersion();

        // 是否授权
        boolean yhxy = (boolean) sharedPreferencesHelper.getSharedPreference("yhxy", false);
        // Users who already agreed go straight to the four-second countdown. Others see the
        // agreement dialog, and the countdown waits for its agree button.
        if (yhxy) {
            startCountDownTimer(4 * 1000L);
            cusCircleTextProgressbar.setVisibility(View.VISIBLE);
        } else {
            showXiYi();
        }

    }


    /**
     * @param millisInFuture 计算时间
     */
    public void startCountDownTimer(long millisInFuture) {
        // Configures the circle as a counting timer over millisInFuture. The listener registered
        // under id 1 treats progress 100 as the end, and reStart begins the count.
        cusCircleTextProgressbar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);//顺时针逆时针进度
        cusCircleTextProgressbar.setOutLineColor(Color.parseColor("#20dbdbdb"));
        cusCircleTextProgressbar.setTimeMillis(millisInFuture);
        cusCircleTextProgressbar.setInCircleColor(Color.parseColor("#20000000"));
        cusCircleTextProgressbar.setProgressColor(getResources().getColor(R.color.gl_background));
        cusCircleTextProgressbar.setProgressLineWidth(4);
        cusCircleTextProgressbar.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                if (progress == 100) {
                    // Stopping first keeps the timer from firing again. The "first" flag defaults
                    // to true and is cleared before leaving, so only the first completed splash
                    // opens GuideActivity and later ones open MainActivity; the splash finishes
                    // either way.
                    cusCircleTextProgressbar.stop();
                    // 是否第一次加载App
                    if ((boolean) sharedPreferencesHelper.getSharedPreference("first", true)) {
                        sharedPreferencesHelper.put("first", false);
                        Intent intent1 = new Intent(SplashActivity.this, GuideActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent mainIntent1 = new Intent(SplashActivity.this, MainActivity.class);
                        SplashActivity.this.startActivity(mainIntent1);
                    }
                    finish();
                }
            }
        });

        cusCircleTextProgressbar.reStart();
    }

    @Override
    public void onClick(View v) {
        // Tapping the circle skips the rest of the countdown and applies the same first-launch
        // routing as its completion.
        switch (v.getId()) {
            case R.id.cusCircleTextProgressbar:
                cusCircleTextProgressbar.stop();
                // 是否第一次加载App
                if ((boolean) sharedPreferencesHelper.getSharedPreference("first", true)) {
                    sharedPreferencesHelper.put("first", false);
                    Intent intent1 = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(intent1);
                    finish();
                } else {
                    Intent mainIntent1 = new Intent(SplashActivity.this, MainActivity.class);
                    SplashActivity.this.startActivity(mainIntent1);
                    finish();
                }
                break;
            default:
                break;
        }

    }


    private void showXiYi() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog text comes from R.string.yinsizhengce. The clickable range starts one
        // character before startLength's length and spans endLength's length, so the resource text
        // must place the linked title at that offset.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_yonghuxieyi, null);
        TextView tv_exit = (TextView) view.findViewById(R.id.exit);
        TextView tv_tongyi = (TextView) view.findViewById(R.id.tong_yi);
        TextView qqfaceView = (TextView) view.findViewById(R.id.qqfaceView);
        String text = qqfaceView.getText().toString();
        SpannableStringBuilder styledText = new SpannableStringBuilder();
        styledText.append(getResources().getString(R.string.yinsizhengce));
        styledText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // Tapping the linked title opens the shared web view route with the agreement page
                // URL and title, sliding in from the right.
                bundle.putString("url", "https://www.lift-service.example/mobile/disclaimer.html");
                bundle.putString("processName", "使用协议");
                ARouter.getInstance().build("/ARouterHttp/zhongti/CommonWebView")
                        .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                        .with(bundle)
                        .navigation();
            }
        }, startLength.length() - 1, startLength.length() + endLength.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        qqfaceView.setText(styledText);
        qqfaceView.setMovementMethod(LinkMovementMethod.getInstance());

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining withdraws collection authorisation and closes the splash without
                // saving yhxy, so the dialog returns on the next launch.
                JCollectionAuth.setAuth(SplashActivity.this, false);
                if (alertDialog1 != null) {
                    alertDialog1.dismiss();
                }
                finish();
            }
        });
        tv_tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing grants authorisation and runs the delayed initialisation before yhxy is
                // saved and the countdown starts. The alertDialog1 check guards only the save, the
                // countdown and the dismiss, not onInit.
                JCollectionAuth.setAuth(SplashActivity.this, true);
                onDelayInitListener.onInit();
                if (alertDialog1 != null) {
                    sharedPreferencesHelper.put("yhxy", true);
                    startCountDownTimer(4 * 1000L);
                    cusCircleTextProgressbar.setVisibility(View.VISIBLE);
                    alertDialog1.dismiss();
                }

            }
        });

        // Not cancelable, so the dialog can be left only through its two buttons.
        builder.setCancelable(false);
        builder.setView(view);
        // Kept in a field so the button handlers can dismiss it.
        alertDialog1 = builder.show();
    }


    /**
     * 检查新版本，存入 SharedPreferences_VersonCode，供"我"页的检查更新读取
     */
    private void requestVersion() {
        // The response is parsed as a raw JSON string. On resultCode "1", four fields of data are
        // copied as strings into SharedPreferences_VersonCode; on failure nothing is stored.
        new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                JsonObject json = new JsonParser().parse((String) o).getAsJsonObject();
                if ("1".equals(json.get("resultCode").getAsString())) {
                    JsonObject data = json.getAsJsonObject("data");
                    SharedPreferencesHelper versionHelper = new SharedPreferencesHelper(SplashActivity.this, "SharedPreferences_VersonCode");
                    versionHelper.put("versionCode", data.get("versionCode").getAsString());
                    versionHelper.put("versionName", data.get("versionName").getAsString());
                    versionHelper.put("updateContent", data.get("updateContent").getAsString());
                    versionHelper.put("updateUrl", data.get("updateUrl").getAsString());
                }
            }

            @Override
            public void onFailure(Object o) {
                Log.i("aaa", "version");
            }
        }).requestWeb(HttpUrlPath.URL_CHECKVERSION, null, null, new ArrayList<String>());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag keeps the late image callback from loading into this activity, and stopping the
        // circle halts the countdown that would otherwise navigate away.
        isDestory = true;
        cusCircleTextProgressbar.stop();

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    //用户同意协议后的延迟初始化回调
    public interface OnDelayInitListener {
        /**
         * Called on each tap of the agree button, not on launches where yhxy is already saved.
         */
        void onInit();
    }

}
