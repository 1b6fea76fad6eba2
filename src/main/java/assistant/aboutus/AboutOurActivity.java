/*
 * Shows a fixed about screen with a title, logo, app version and intro text, and hides the second
 * paragraph, one section and the QR block. Tapping either phone field sets isFirst to record which
 * one was tapped, then asks for CALL_PHONE through the permission base class. The overridden
 * doPhone reads isFirst to choose the number to dial, and dontGot shows a toast instead. isFirst
 * must therefore be set before requestPermission is called.
 */
package assistant.aboutus;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterPermissionActivity;
import assistant.utils.CommonUtil;
import assistant.utils.StatusBarUtil;

import com.zzy.lift.R;

import utils.AppUtils;
import utils.ToastUtils;

public class AboutOurActivity extends WaterPermissionActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title, tv_versionName, tv_title_intro;
    private TextView content_tv, content_tv1;
    private ImageView iv_logo;
    private LinearLayout ll, ll_erweima;
    private TextView tel1, tel;
    /**
     * True when tel1 was tapped, false for tel; doPhone reads it to pick the number.
     */
    private boolean isFirst;
    private SharedPreferences sps;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_our;
    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
        tv_title=(TextView)findViewById(R.id.tv_title);
        rl_back=(RelativeLayout)findViewById(R.id.rl_back);
        iv_logo=(ImageView)findViewById(R.id.iv_logo);
        tv_versionName=(TextView)findViewById(R.id.tv_versionName);
        tv_title_intro=(TextView)findViewById(R.id.tv_title_intro);
        content_tv=(TextView)findViewById(R.id.content_tv);
        content_tv1=(TextView)findViewById(R.id.content_tv1);
        tel1=(TextView)findViewById(R.id.tel1);
        tel=(TextView)findViewById(R.id.tel);
        ll=(LinearLayout)findViewById(R.id.ll);
        ll_erweima=(LinearLayout)findViewById(R.id.ll_erweima);
        rl_back.setOnClickListener(this);
        tel1.setOnClickListener(this);
        tel.setOnClickListener(this);
        tv_title.setText("关于我们");
        // Typeface.createFromAsset throws at runtime if this asset file is absent from the app's
        // assets.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/type1.TTF");
        tv_title.setTypeface(typeface);
        sps=getSharedPreferences("assistant",Context.MODE_PRIVATE);
        iv_logo.setImageResource(R.mipmap.about_launcher_kaifeng);
        tv_versionName.setText("开封96333助手 V"+AppUtils.getVersionName());
        tv_title_intro.setText("开封96333助手简介");
        // Two ideographic spaces (U+3000) indent the first line of the intro text, as in a Chinese
        // paragraph.
        content_tv.setText("\u3000\u3000"+getResources().getString(R.string.about_content1_kaifeng));
        content_tv1.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        // Only tel1 gets its number here; tel keeps whatever text the layout gives it.
        tel1.setText("96333");
        ll_erweima.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tel1:
                isFirst=true;
                requestPermission(Manifest.permission.CALL_PHONE);
                break;
            case R.id.tel:
                isFirst=false;
                requestPermission(Manifest.permission.CALL_PHONE);
                break;
        }
    }

    @Override
    protected void doPhone() {
        // The dialed number is the field's displayed text trimmed, so with isFirst true this dials
        // "96333".
        if (isFirst){
            CommonUtil.callPhone(AboutOurActivity.this, tel1.getText().toString().trim());
        }else{
            CommonUtil.callPhone(AboutOurActivity.this, tel.getText().toString().trim());
        }
    }

    /**
     * Called instead of doPhone when the call permission is not obtained; it only informs the
     * user.
     */
    @Override
    protected void dontGot() {
        ToastUtils.showToast(AboutOurActivity.this,"没有获取相应权限，无法进行操作");
    }
}
