/*
 * Runs a three-page swipe guide whose two indicator dots fade with the swipe and whose dot row
 * animates away when moving toward the last page. The first time the last page is selected, it
 * checks that both the GPS and network location providers are on. If they are, it starts a
 * permission chain; if not, it offers the system location settings. Each permission grant callback
 * requests the next permission, and the final grant starts a one-shot Baidu location request whose
 * listener stops the client and keeps the city.
 */
package assistant.splash.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import assistant.base.WaterPermissionActivity;
import assistant.splash.fragment.BlueFragment;
import assistant.splash.fragment.GreenFragment;
import assistant.splash.fragment.RedFragment;
import assistant.utils.StatusBarUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import utils.ToastUtils;

public class GuideActivity extends WaterPermissionActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private List<Fragment> list_fragment;
    private FragmentPagerAdapter mAdapter;
    private View blue_dot_one;
    private View blue_dot_two;
    /**
     * True while the dot row is shown. The scroll handler toggles it so each hide or show
     * animation starts once per entry into its offset band rather than on every scroll frame.
     */
    private boolean open = true;
    private RelativeLayout rl_dots;
    /**
     * Set on the first selection of the last page, so the provider check and the permission chain
     * run at most once per activity instance, even if the user swipes back and forth.
     */
    private boolean hasLocation;
    public LocationClient mLocationClient;
    private MyLocationListener myListener = new MyLocationListener();
    private BlueFragment blueFragment;
    /**
     * Written by setViewHeadHeight and returned by getViewHeadHeight; nothing else in this class
     * reads it.
     */
    private int viewHeadHeight;

    @Override
    protected void initWidget() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, viewPager);
        StatusBarUtil.setDarkMode(this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        blue_dot_one = findViewById(R.id.blue_dot_one);
        blue_dot_two = findViewById(R.id.blue_dot_two);
        rl_dots = (RelativeLayout) findViewById(R.id.rl_dots);
        list_fragment = new ArrayList<>();
        blueFragment = new BlueFragment();
        list_fragment.add(new GreenFragment());
        list_fragment.add(new RedFragment());
        list_fragment.add(blueFragment);
        // Pages are served straight from list_fragment, so its insertion order (green, red, blue)
        // is the page order for positions 0 to 2.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                return list_fragment.size();
            }
        };
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i("aaa", "positionOffsetPixels:" + positionOffset);
                Log.i("aaa", "position:" + position);
                // On the first page the dots cross-fade. Offset 0.25 gives dot one alpha (0.5 -
                // 0.25) * 2 = 0.5, and offset 0.75 gives dot two alpha (0.75 - 0.5) * 2 = 0.5.
                if (position == 0) {
                    if (positionOffset < 0.5) {
                        blue_dot_one.setAlpha((float) ((0.5 - positionOffset) * 2));
                    } else {
                        blue_dot_two.setAlpha((float) ((positionOffset - 0.5) * 2));
                    }
                } else if (position == 1) {
                    // Between pages 1 and 2, the hide animation runs once the offset enters (0.6,
                    // 0.9) and the show animation runs when it falls back into (0.3, 0.6). The
                    // open flag stops each one from retriggering while the offset stays in its
                    // band.
                    if (positionOffset > 0.6 && positionOffset < 0.9 && open) {
                        open = false;
                        Animation loadAnimation = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.hind_anim);
                        rl_dots.startAnimation(loadAnimation);
                    } else if (positionOffset < 0.6 && positionOffset > 0.3 && !open) {
                        open = true;
                        Animation loadAnimation = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.visible_anim);
                        rl_dots.startAnimation(loadAnimation);
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Selection sets the dots to full or zero alpha, so a settled page shows exactly
                // one dot whatever offsets the scroll reported on the way.
                if (position == 0) {
                    blue_dot_one.setAlpha(1f);
                    blue_dot_two.setAlpha(0f);
                } else if (position == 1) {
                    blue_dot_one.setAlpha(0f);
                    blue_dot_two.setAlpha(1f);
                }
                if (position == 2) {
                    if (!hasLocation) {
                        hasLocation = true;
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        // 判断GPS模块是否开启
                        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        // 判断基站模块是否开启
                        boolean isNetAvailable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        // Both providers must be enabled to start the permission chain; if either
                        // is off, the user is offered the settings screen instead.
                        if (gpsEnable && isNetAvailable) {
                            //调用请求权限的方法
                            requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                        } else {
                            openGPS();
                        }
                    }
                }

            }
        });
    }

    /**
     * 打开GPS设置界面
     */
    private void openGPS() {
        // Cancelling only closes the dialog. Because hasLocation is already set, returning to the
        // last page does not ask again.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您当前没有开启定位服务");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 887 links this settings screen to the check in onActivityResult.
                startActivityForResult(intent, 887);
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the location settings the providers are checked again. The chain starts
        // only if both are now on; otherwise nothing further happens.
        if (requestCode == 887) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }
    }

    /**
     * Each grant callback requests the next permission, so the order is coarse location, fine
     * location, phone state, then camera.
     */
    @Override
    protected void doAccessCoarseLocation() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void doAccessFineLocation() {
        requestPermission(Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    protected void doReadPhoneState() {
        requestPermission(Manifest.permission.CAMERA);
    }

    /**
     * Location starts only after the camera grant, the last step in the chain.
     */
    @Override
    protected void doCamera() {
        initLocation();
    }

    @Override
    protected void dontGot() {
        ToastUtils.showToast(this, "您拒绝了相应权限，无法使用该功能");
    }


    /**
     * Creates a new client on each call and registers myListener on it. The options ask for a
     * single high-accuracy fix in bd09ll coordinates with address details, so the result can carry
     * a province and city.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this);     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//0表示仅定位一次
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(false);//gps有效时不按固定频率输出GPS结果
        option.setIsNeedAddress(true);//需要位置语义化结果，可以在BDLocation.getAddrStr()方法中得到

        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    public void setViewHeadHeight(int height) {
        this.viewHeadHeight = height;

    }

    public int getViewHeadHeight() {
        return viewHeadHeight;
    }

    @Override
    public void onClick(View v) {

    }

    private String city;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Declared as an inner class so it can stop the activity's mLocationClient and write the city
     * field.
     */
    public class MyLocationListener extends BDAbstractLocationListener { //继承BDAbstractLocationListener

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first result matches the scan span of 0, so one fix ends the
            // session.
            mLocationClient.stop();
            String province = location.getProvince();
            if ("江苏省".equals(province) || "河南省".equals(province)) {
            } else {
            }
            city = location.getCity();
        }

    }
}
