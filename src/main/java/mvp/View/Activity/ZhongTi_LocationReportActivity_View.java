/*
 * Shows a scanned two-dimension code, gets one location fix from the Baidu location SDK once
 * location permission is granted, and reports the fix with the code through the presenter. init
 * asks for permissions, and startLocation starts a single fix. The fix's listener stops the client
 * and stores longitude and latitude, and onClick sends them only after latitude is set.
 * reportSuccess closes the screen; reportFailed makes the button clickable again so the user can
 * retry.
 */
package mvp.View.Activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_LocationReportActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_LocationReportActivity_Presenter;

import rx.functions.Action1;

import utils.AppUtils;
import utils.StringUtils;
import utils.ToastUtils;

/**
 * 定位上报：扫描电梯二维码后，用当前位置在该电梯签到
 */
@Route(path = "/ARouterHttp/zhongti/LocationReportActivity")
public class ZhongTi_LocationReportActivity_View extends BaseActivity<ZhongTi_LocationReportActivity_Contract.View, ZhongTi_LocationReportActivity_Presenter> implements ZhongTi_LocationReportActivity_Contract.View {

    private TextView tv_code, tv_location;
    private Button btn_report;
    /**
     * Read from the bundle; shown and sent as it is, possibly null.
     */
    private String twoDimensionCode;
    /**
     * Both stay null until a fix succeeds and are set together, so checking latitude alone is
     * enough.
     */
    private String longitude, latitude;
    private LocationClient mLocationClient;

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if (bundle != null) {
            twoDimensionCode = bundle.getString("twoDimensionCode");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_location_report_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initActionBar() {
        setActionBar("定位上报", R.color.tv_3, R.color.white, true, false);
    }

    @Override
    protected void initView() {
        tv_code = findViewById(R.id.tv_code);
        tv_location = findViewById(R.id.tv_location);
        btn_report = findViewById(R.id.btn_report);
    }

    @Override
    protected void init() {
        tv_code.setText(StringUtils.checkEmpty(twoDimensionCode));
        tv_location.setText("正在定位...");
        // The callback gets true only when every requested permission is granted; otherwise the
        // fix never starts and the prompt stays.
        new RxPermissions(mContext).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            startLocation();
                        } else {
                            tv_location.setText("请开启定位权限！");
                        }
                    }
                });
    }

    /**
     * 单次定位
     */
    private void startLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stops after the first callback, so only one fix is used, whether it succeeded or
                // not.
                mLocationClient.stop();
                // After a failed fix the coordinates stay null, so the report button keeps asking
                // the user to wait.
                if (!AppUtils.hasFix(location)) {
                    tv_location.setText("定位失败，请检查网络或GPS后重试");
                    return;
                }
                // bd_decrypt receives the bd09ll coordinates requested below and returns a
                // comma-joined pair; index 0 becomes the longitude and index 1 the latitude, both
                // kept as strings.
                String[] lngLat = AppUtils.bd_decrypt(location.getLongitude(), location.getLatitude()).split(",");
                longitude = lngLat[0];
                latitude = lngLat[1];
                tv_location.setText(StringUtils.checkEmpty(location.getAddrStr()));
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back as bd09ll, the form passed to bd_decrypt in the listener.
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for no repeated updates, which matches the one-shot listener.
        option.setScanSpan(0);
        option.setOpenGps(true);
        // Needed for getAddrStr to return an address for the label.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onClickListener() {
        btn_report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_report) {
            // Prevents a report from being sent before a fix exists.
            if (latitude == null) {
                ToastUtils.showToast(mContext, "正在定位，请稍候");
                return;
            }
            // Blocks repeat taps until reportFailed restores the button; on success the screen
            // closes instead.
            btn_report.setClickable(false);
            mPresenter.requestLocationReport(latitude, longitude, twoDimensionCode);
        }
    }

    @Override
    public ZhongTi_LocationReportActivity_Presenter initPresenter() {
        return new ZhongTi_LocationReportActivity_Presenter();
    }

    @Override
    public void reportSuccess() {
        finish();
    }

    @Override
    public void reportFailed() {
        btn_report.setClickable(true);
        ToastUtils.showToast(mContext, "上报失败");
    }

    @Override
    protected void onDestroy() {
        // The client is created only after permission is granted, so it may be null here; stopping
        // it ends any fix still running.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
