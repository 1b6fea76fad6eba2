/*
 * Runs the home screen, a two-page pager with the task page and the me page, switched by a radio
 * group and bound to HomeService for the user-info fetch. At start it uploads any saved crash log
 * in three chained network steps: get an upload token, upload the file, then report its URL, after
 * which the saved path is cleared. Service callbacks, new intents and activity results are
 * forwarded to the TaskFragment or MeFragment. A chain of permission callbacks plus the flag field
 * decides whether a granted call permission leads to technical assistance or an app update.
 */
package assistant.home.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import assistant.base.WaterPermissionActivity;
import assistant.bean.response.QiNiuToken;
import assistant.bean.response.UserInfoBean;
import assistant.home.fragment.MeFragment;
import assistant.home.fragment.TaskFragment;
import assistant.home.service.HomeService;
import assistant.bean.response.CommonBean;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;
import assistant.widge.NoScrollViewPager;

import base.BaseApplication;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import evvoria.QiNiuUploadManager;

import utils.FileUtils;
import utils.L;
import utils.SPUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class MainActivity extends WaterPermissionActivity {

    private NoScrollViewPager viewPager;
    /**
     * Holds the task fragment at index 0 and the me fragment at index 1; the adapter, the radio
     * buttons and the status-bar listener all rely on this order.
     */
    private List<Fragment> list_fragment;
    private FragmentPagerAdapter mAdapter;
    private RadioGroup rg_group;
    private TaskFragment workFragment;
    private MeFragment meFragment;
    private boolean isExit;
    private HomeService homeService;
    /**
     * User-info JSON read from the service binder at connection; empty while the service's request
     * has not yet returned.
     */
    private String userJson;
    /**
     * Request codes for started activities; onActivityResult acts on LOGINOUT, COMPLETE_INFO,
     * HELP_CUT and REPAIR_LIST_BACK_REFRESH.
     */
    public static final int LOGIN = 1001;
    public static final int LOGINOUT = 1002;
    public static final int COMPLETE_INFO = 1003;
    public static final int HELP_CUT = 1004;
    public static final int REPAIR_LIST_BACK_REFRESH = 1005;
    /**
     * Path of a saved crash log, read from the crashfile preference; kept in a field so the last
     * upload step can delete the file.
     */
    private String crashfilepath;
    // 1 while the storage permissions for an app update are being requested
    private int flag = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, viewPager);
        StatusBarUtil.setDarkMode(this);
        viewPager = findViewById(R.id.viewPager);
        rg_group = findViewById(R.id.rg_group);
        // Checks the work button before the listener is attached, so this initial selection fires
        // no callback.
        rg_group.check(R.id.rb_work);
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps buttons to pages: rb_work to 0 and rb_me to 1, matching list_fragment
                // order.
                switch (checkedId) {
                    case R.id.rb_me:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_work:
                        viewPager.setCurrentItem(0);
                        break;
                }
            }
        });
        list_fragment = new ArrayList<>();
        // After recreation the pager reuses the fragments restored by the fragment manager.
        Fragment restoredWork = restoredPage(viewPager, 0);
        // Falls back to a new instance when the restored page is missing or of another type, since
        // instanceof is false for null.
        workFragment = restoredWork instanceof TaskFragment ? (TaskFragment) restoredWork : new TaskFragment();
        Fragment restoredMe = restoredPage(viewPager, 1);
        meFragment = restoredMe instanceof MeFragment ? (MeFragment) restoredMe : new MeFragment();
        list_fragment.add(workFragment);
        list_fragment.add(meFragment);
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 keeps the dark status bar style set at startup; the me page switches to
                // light.
                if (i == 0) {
                    StatusBarUtil.setDarkMode(MainActivity.this);
                } else {
                    StatusBarUtil.setLightMode(MainActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        Intent serviceIntent = new Intent(MainActivity.this, HomeService.class);
        // BIND_AUTO_CREATE creates HomeService if needed, which starts the user-info request;
        // results come back through conn.
        bindService(serviceIntent, conn, BIND_AUTO_CREATE);
        // 首页在，应用在运行：推送的救援、审核弹框可以弹出
        BaseApplication.flag = 1;
    }

    @Override
    protected void intiData() {
        crashfilepath = (String) SPUtils.get(this, "crashfile", "");
        // Only a non-empty crash path starts the upload chain; a null or empty stored value skips
        // it.
        if (!NullUtil.isStringEmpty(crashfilepath)) {
            requestQiNiuToken();
        }
    }

    /**
     * First upload step: fetches an upload token using the stored access token; result code "1"
     * passes the token on, and any other code shows the server's reason.
     */
    private void requestQiNiuToken() {
        SharedPreferencesHelper sph = new SharedPreferencesHelper(this, "SharedPreferences_User");
        String token = (String) sph.getSharedPreference("accessToken", null);
        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                QiNiuToken qiNiuToken = (QiNiuToken) responseObj;
                if ("1".equals(qiNiuToken.getResultCode())) {
                    uploadToQiniu(qiNiuToken.getData().getToken());
                } else {
                    ToastUtils.showToast(MainActivity.this, qiNiuToken.getReason());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(MainActivity.this, "请检查您的网络");
            }
        });
        requestWebInfo.requestWeb(HttpUrlPath.URL_GET_QINIU_TOKEN, token, QiNiuToken.class,
                new ArrayList<String>(), "");
    }

    /**
     * Second step: uploads the crash file and hands the returned URL to the report step. A failed
     * upload does nothing, so the crashfile entry stays and the chain runs again the next time
     * intiData runs.
     */
    private void uploadToQiniu(String token) {
        QiNiuUploadManager.upload(this, crashfilepath,
                token, 2, false, new QiNiuUploadManager.UploadCallBack() {
                    @Override
                    public void success(String url) {
                        requestUploadCrashFileQiNiuPath(url);
                    }

                    @Override
                    public void fail(String key, ResponseInfo info) {
                    }
                });
    }

    private void requestUploadCrashFileQiNiuPath(String path) {
        // Names of the report fields; requestWeb receives the values "2" and path after them.
        List<String> params = new ArrayList<>();
        params.add("clientType");
        params.add("logAddress");
        SharedPreferencesHelper sph = new SharedPreferencesHelper(this, "SharedPreferences_User");
        String token = (String) sph.getSharedPreference("accessToken", null);
        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CommonBean bean = (CommonBean) responseObj;
                // Only after the server accepts the report are the preference cleared and the file
                // deleted; on any failure both stay for a later retry.
                if (bean.getResultCode().equals("1")) {
                    SPUtils.put(MainActivity.this, "crashfile", null);
                    FileUtils.deleteFile(crashfilepath);
                } else {
                    ToastUtils.showToast(MainActivity.this, bean.getReason());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(MainActivity.this, "请检查您的网络");
            }
        });
        requestWebInfo.requestWeb(HttpUrlPath.URL_UPLOAD_CRASH_FILE, token, CommonBean.class,
                params, "2", path);
    }

    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            HomeService.LocalBinder binder = (HomeService.LocalBinder) service;
            homeService = binder.getService();
            userJson = binder.getUserJson();
            L.d("----------" + userJson);
            binder.setMainActivity(MainActivity.this);
            // Empty JSON means the service request has not completed, or was never sent for lack
            // of a token; setting notComplete makes the service push the JSON to refreshUserInfo
            // when it arrives.
            if (NullUtil.isStringEmpty(userJson)) {
                binder.setNotComplete(true);
            } else {
                UserInfoBean infoBean = new Gson().fromJson(userJson, UserInfoBean.class);
                // Result code "1" fills the task page with the user info, "2" calls fightUser, and
                // other codes are ignored.
                if (TextUtils.equals(infoBean.getResultCode(), "1")) {
                    workFragment.setUserInfo2(infoBean);
                } else if (TextUtils.equals(infoBean.getResultCode(), "2")) {
                    workFragment.fightUser();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            homeService = null;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByDoubleClick();
        }
        return false;
    }

    /**
     * The first back press sets isExit and shows a hint, and a timer clears it after 2000 ms. A
     * second press inside that window finishes every managed activity and ends the process.
     */
    private void exitByDoubleClick() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showToast(this, "再按一次退出应用");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {

            BaseApplication.getApplication().getActivityManage().finishAll();
            System.exit(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        rg_group.check(R.id.rb_work);
        // The flag extra picks the task-page action: 1 fightUser, 2 refreshInfo, 3 login with the
        // phone and pwd extras; a missing or other value only switches to the work tab.
        int value = intent.getIntExtra("flag", 0);
        if (value == 1) {
            workFragment.fightUser();
        } else if (value == 2) {
            workFragment.refreshInfo();
        } else if (value == 3) {
            String username = intent.getStringExtra("phone");
            String pwd = intent.getStringExtra("pwd");
            workFragment.login(username, pwd);
        }
    }

    /**
     * Called by HomeService when the user info arrives after the connection. Gson returns null for
     * empty input, hence the guard; the result codes act as in onServiceConnected.
     */
    public void refreshUserInfo(String userJson) {
        UserInfoBean bean = new Gson().fromJson(userJson, UserInfoBean.class);
        if(bean == null){
            return;
        }
        if(TextUtils.isEmpty(bean.getResultCode())){
            return;
        }
        if (bean.getResultCode().equals("1")) {
            workFragment.setUserInfo2(bean);

        } else if (bean.getResultCode().equals("2")) {
            workFragment.fightUser();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Login data is handled for any request code, before the switch; for example a
                // LOGINOUT result that also carries login=true runs loginAfter and then
                // unLoginAfter.
                boolean is = data.getBooleanExtra("login", false);
                if (is) {
                    rg_group.check(R.id.rb_work);
                    String username = data.getStringExtra("username");
                    String companyname = data.getStringExtra("companyname");
                    String type = data.getStringExtra("type");
                    String useraccount = data.getStringExtra("userAccount");
                    String ifread = data.getStringExtra("ifRead");
                    workFragment.loginAfter(username, companyname, type, useraccount, ifread);
                }
            }
            switch (requestCode) {
                case LOGINOUT:
                    rg_group.check(R.id.rb_work);
                    workFragment.unLoginAfter();
                    meFragment.requestUserInfo();
                    break;
                case COMPLETE_INFO:
                    workFragment.refreshInfo();
                    break;
                case HELP_CUT:
                    workFragment.refreshInfo();
                    break;
                case REPAIR_LIST_BACK_REFRESH:
                    workFragment.refreshInfo();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(conn);
        // Undoes both steps of initWidget: the service binding and the application flag.
        BaseApplication.flag = 0;
    }

    public void requestMeInfo() {
        meFragment.requestUserInfo();
    }

    public void requestCallPermision() {
        requestPermission(Manifest.permission.CALL_PHONE);
    }

    @Override
    protected void doPhone() {
        // Serves both call-permission paths: flag 0 means the request came from
        // requestCallPermision, flag 1 means it came from the storage chain started by
        // requestUpDate, and that branch resets flag before updating.
        if(flag == 0){
            meFragment.technicalAssistance();
        }else{
            flag = 0;
            meFragment.updateApp();
        }
    }

    @Override
    protected void dontGot() {
        ToastUtils.showToast(MainActivity.this, "您未获取相应权限，不能使用该功能");
    }

    /**
     * Starts the update chain: read storage, then doSDRead asks for write storage, then doSDWrite
     * sets flag and asks for call phone, ending in doPhone.
     */
    public void requestUpDate() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void doSDRead() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void doSDWrite() {
        flag = 1;
        requestPermission(Manifest.permission.CALL_PHONE);
    }
}
