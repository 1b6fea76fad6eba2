/*
 * Runs a camera QR scanner and routes each decoded code by the integer type that getBundleValue
 * reads from the launch bundle. The maintenance and repair types hand the code back to the caller
 * through setResult. The location type opens the location report screen. The inspector type opens
 * UpdateNJDateActivity. The home type sends the code to the presenter, whose reply arrives in
 * scanCompleteApply or scanFail. The camera starts in onStart and again after the camera
 * permission is granted, and it stops in onStop.
 */
package mvp.View.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.zzy.lift.R;

import customView.RuntimeRationale;

import java.util.List;

import mvp.Contract.Activity.ZhongTi_ScanActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ElevatorScan_Bean;
import mvp.Presenter.Activity.ZhongTi_ScanActivity_Presenter;

import utils.L;
import utils.NetworkUtil;
import utils.ToastUtils;

import widget.DefineDialog;

/**
 * 扫描二维码
 */
@Route(path = "/ARouterHttp/zhongti/ScanActivity")
public class ZhongTi_ScanActivity_View extends BaseActivity<ZhongTi_ScanActivity_Contract.View, ZhongTi_ScanActivity_Presenter>
        implements ZhongTi_ScanActivity_Contract.View, QRCodeView.Delegate {
    private static final String TAG = "ZhongTi_ScanActivity_Vi";
    private ZXingView mZXingView;
    /**
     * Holds the last decoded text so that scanCompleteApply, which runs only after the presenter
     * replies, can still forward the code to the next screen.
     */
    private String twoDimensionCode;
    /**
     * Flashlight state as last toggled by the button here, cleared when the camera stops; starts
     * false, so the first tap turns the light on.
     */
    private boolean isOpen;
    private ImageView mFlashlightImg;
    // 开始扫码的请求码
    public final static int SCANREQUSET_CODE = 100;
    // 扫码的结果码
    public final static int SCANRESULT_CODE = 101;
    //高级版请求码
    public final static int SCANREQUSET_CODE_ADVANCE =102;
   //维修扫码 保养扫码
    public static int REPAIR_TYPE=1;
    public static  int MATAIN_TYPE=0;
    //HOme 页面扫码公用 定位页面是用同一个扫码
    public static int LOCATION_TYPE =2;
    /**
     * These type values are compared against type in init, skipScanDialog and onScanQRCodeSuccess.
     * HOME_TYPE is the only one that goes through the presenter instead of finishing straight
     * away.
     */
    public static int HOME_TYPE =3;
    public static int TEJIANYUAN =4;
    private TextView skip_scan_tv;
    private ImageView  device_code_img;
    /**
     * Filled by getBundleValue. If the bundle has no "type" key, Bundle.getInt yields 0, which
     * equals MATAIN_TYPE, so the screen then behaves as a maintenance scan.
     */
    public int type;
    @Override
    protected int getLayoutId() {
        sps = getSharedPreferences("assistant", 0);
        return R.layout.zhongti_act_scan_layout_kaifeng;
    }

    private SharedPreferences sps;
    private TextView scan_title_tv;
    private RelativeLayout title_re;
    private ImageView toolbar_img_left;

    @Override
    protected void initView() {
        title_re = findViewById(R.id.title_re);
        // setDelegate sends the scanner's callbacks (scan success, ambient brightness, camera
        // error) to this activity's QRCodeView.Delegate methods below.
        mZXingView = (ZXingView) findViewById(R.id.zxingview);
        mFlashlightImg = (ImageView) findViewById(R.id.flashlight_img);
        mZXingView.setDelegate(this);
        toolbar_img_left =  findViewById(R.id.toolbar_img_left);
        scan_title_tv =  findViewById(R.id.scan_title_tv);
        skip_scan_tv =  findViewById(R.id.skip_scan_tv);
        device_code_img =  findViewById(R.id.device_code_img);

    }

    @Override
    protected void init() {
        // A failure while setting the status bar flags is only printed, so the rest of init still
        // runs.
        try {
            if(Build.VERSION.SDK_INT>=23)
                //设置状态栏字体黑色,此属性在API>=23的时候才有
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //如果是无网络状态 直接输入设备编号
        L.e("aaaaaaa","aaaaaaaaa"+(!NetworkUtil.isNetworkAvailable(mContext)));
        // The offline dialog does not block, so the setup below still runs behind it. If the user
        // cancels, they stay on a working scanner.
        if (!NetworkUtil.isNetworkAvailable(mContext)){
            skipNetDialog();
        }
        // Home shows the device-code icon and hides the skip link, and every other type does the
        // opposite. The inspector check below then hides the skip link as well, so for type 4
        // neither control is visible.
        if(type==HOME_TYPE){
            skip_scan_tv.setVisibility(View.GONE);
            device_code_img.setVisibility(View.VISIBLE);
        }else{
            skip_scan_tv.setVisibility(View.VISIBLE);
            skip_scan_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳过二维码的页面
                    skipScanDialog();
                }
            });
            device_code_img.setVisibility(View.GONE);
        }
        if (type==TEJIANYUAN){
            skip_scan_tv.setVisibility(View.GONE);
        }


        // Camera preview and the scan frame start only from the grant callback in
        // requestPermission, or from onStart.
        requestPermission(Manifest.permission.CAMERA);
    }

    /**
     * The positive button opens manual device-code entry and closes the scanner. The negative
     * button only dismisses the dialog. Touch-outside cancel is turned off after show(), so a
     * stray tap cannot dismiss it.
     */
    public void skipNetDialog(){
        DefineDialog dialog = new DefineDialog.Builder(this)
                .setTitle("网络异常提示")
                .setMessage("当前网络环境较差，请使用输入设备代码功能")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //跳转到输入设备编号
                        ARouter.getInstance().build("/ARouterHttp/zhongti/InputEquipmentCodeActivity").navigation();
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Skipping sends an empty string as the code. Types 0 and 1 return it to the caller, and type
     * 2 passes it to the location report screen. For any other type the positive button only
     * dismisses the dialog, though init hides the skip link for types 3 and 4.
     */
    public void skipScanDialog(){
        DefineDialog dialog = new DefineDialog.Builder(this)
                .setTitle("跳过二维码扫描")
                .setMessage("无法扫描电梯救援码标识牌，跳过二维码扫描")
                .setPositiveButton("跳过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //直接跳过二维码扫描
                        if(type==MATAIN_TYPE || type==REPAIR_TYPE){
                            Intent intent = new Intent();
                            intent.putExtra("twoDimensionCode","");
                            // Callers must match on SCANRESULT_CODE (101), not RESULT_OK, and read
                            // the "twoDimensionCode" extra.
                            setResult(SCANRESULT_CODE, intent);
                            mZXingView.stopSpot(); // 关闭摄像头预览，并且隐藏扫描框
                            finish();
                        }else if(type == LOCATION_TYPE){
                            Bundle bundle =new Bundle();
                            bundle.putString("twoDimensionCode","");
                            ARouter.getInstance()
                                    .build("/ARouterHttp/zhongti/LocationReportActivity")
                                    .withTransition(R.anim.act_dync_in_from_right,R.anim.act_dync_out_to_left)
                                    .with(bundle)
                                    .navigation();
                            mZXingView.stopSpot(); // 关闭摄像头预览，并且隐藏扫描框
                            finish();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }
    @Override
    protected void onClickListener() {
        // Both icons use this activity as their listener, so their taps arrive in onClick(View),
        // which tells them apart by view id. The back arrow has its own listener instead.
        mFlashlightImg.setOnClickListener(this);
        //跳转到填写设备代码页面
        device_code_img.setOnClickListener(this);

        toolbar_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // isOpen picks the direction of the toggle. From the initial false, the first tap opens
        // the light and the second closes it.
        if(view.getId() == R.id.flashlight_img){
            if (isOpen){
                isOpen = false;
                mZXingView.closeFlashlight();
            }else{
                isOpen = true;
                mZXingView.openFlashlight();
            }
        }else if (view.getId() == R.id.device_code_img) {//跳转到手动添加页面
            ARouter.getInstance().build("/ARouterHttp/zhongti/InputEquipmentCodeActivity").navigation();
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initImmersionBar(R.color.colorTransparent80, true);
        // This pairs with stopCamera in onStop, so the preview restarts each time the activity
        // becomes visible again, including when the user returns from the permission settings
        // screen.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        // Reset so that after the camera stops, the next flashlight tap sends open rather than
        // close.
        isOpen = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 不要忘记在这个地方销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz, used only when a non-empty code was decoded.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        twoDimensionCode=result;
        Log.i(TAG, "onScanQRCodeSuccess: 扫描结果: " + result);
        ToastUtils.showToast(mContext, "扫描完成");
        if (!TextUtils.isEmpty(result)) {
            vibrate();
            if(type ==MATAIN_TYPE || type==REPAIR_TYPE){
                Intent intent = new Intent();
                intent.putExtra("twoDimensionCode",result);
                setResult(SCANRESULT_CODE, intent);
                mZXingView.stopSpot(); // 关闭摄像头预览，并且隐藏扫描框
                finish();
            }else if(type == LOCATION_TYPE){
                Bundle bundle =new Bundle();
                bundle.putString("twoDimensionCode",result);
                ARouter.getInstance()
                        .build("/ARouterHttp/zhongti/LocationReportActivity")
                        .withTransition(R.anim.act_dync_in_from_right,R.anim.act_dync_out_to_left)
                        .with(bundle)
                        .navigation();
                mZXingView.stopSpot(); // 关闭摄像头预览，并且隐藏扫描框
                finish();
            }else if(type ==HOME_TYPE){
                Bundle bundle = new Bundle();
                bundle.putString("twoDimensionCode",result);
                //提交给服务器
                L.e("aaaaaaaaa","aaaaaaa:"+result);
                mPresenter.requestElevatorScan(result);
            } else if(type==TEJIANYUAN){
                // The inspector screen receives the raw code under the "path" extra.
                startActivity(new Intent(this,UpdateNJDateActivity.class).putExtra("path",result));
                finish();
            }

        } else {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        Log.i(TAG, "onCameraAmbientBrightnessChanged: 这里好像就是写打开闪光灯的 : " + isDark);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "onScanQRCodeOpenCameraError: 打开相机错误");
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        // Reads the int stored under the "type" key of the launch bundle into type.
        type = bundle.getInt("type");
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    public ZhongTi_ScanActivity_Presenter initPresenter() {
        return new ZhongTi_ScanActivity_Presenter();
    }

    /**
     * 动态申请权限
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (permissions.contains(Manifest.permission.CAMERA)) {
                            mZXingView.startCamera();
                            mZXingView.startSpotAndShowRect();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        ToastUtils.showToast(ZhongTi_ScanActivity_View.this, "权限申请失败");
                        if (AndPermission.hasAlwaysDeniedPermission(ZhongTi_ScanActivity_View.this, permissions)) {
                            showSettingDialog(ZhongTi_ScanActivity_View.this, permissions);
                        }
                    }
                })
                .start();

    }

    /**
     * Builds the message by joining the readable permission names with newlines into the
     * message_permission_always_failed string. The dialog cannot be cancelled, so the user must
     * choose the settings button (setPermission) or cancel, which does nothing.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Opens the app's permission settings. On return it only shows a toast; onStart is what starts
     * the camera again once the activity is visible.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        Toast.makeText(ZhongTi_ScanActivity_View.this, R.string.message_setting_comeback, Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }


    @Override
    public void scanCompleteApply(ZhongTi_ElevatorScan_Bean bean) {
        if(bean ==null){
            return;
        }
        if(bean.getOperation().equals("3")){//待维保----生成维保单
            Bundle bundle1 = new Bundle();
            bundle1.putString("planId",bean.getMaintainPlanId());
            bundle1.putBoolean("isScanning",false);
            bundle1.putString("twoDimensionCode",twoDimensionCode);
            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity").with(bundle1).navigation();
        }else if(bean.getOperation().equals("4")){//电梯档案
            Bundle bundle = new Bundle();
            bundle.putString("elevatorId",bean.getElevatorId());
            bundle.putBoolean("isHome",true);
            ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftFileActivity")
                    .withTransition(R.anim.act_dync_in_from_right,R.anim.act_dync_out_to_left)
                    .with(bundle)
                    .navigation();
        }else{//救援 报号
            Bundle bundle = new Bundle();
            bundle.putParcelable("elevatorScanBean",bean);
            bundle.putString("twoDimensionCode",twoDimensionCode);
            ARouter.getInstance().build("/ARouterHttp/zhongti/ElevatorScanInfoActivity")
                    .with(bundle).navigation();
        }
       mZXingView.stopSpot(); // 关闭摄像头预览，并且隐藏扫描框
        finish();
    }

    @Override
    public void scanFail() {
        finish();
    }
}
