/*
 * Application object that keeps a static self-reference for app-wide access. On each start it sets
 * up routing, logging, the crash handler and the local database. Push and map SDK setup waits
 * until the stored "yhxy" flag is true; until then the splash screen calls it through a listener.
 * It also serves the activity manager, the DAO session and a login check to the rest of the app.
 */
package base;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import assistant.splash.activity.SplashActivity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zzy.lift.R;

import entrty.DaoMaster;
import entrty.DaoSession;

import evvoria.ActivityManage;

import utils.AppUtils;
import utils.CrashHandler;
import utils.L;
import utils.SharedPreferencesHelper;

/**
 * Application
 */

public class BaseApplication extends Application {

    private static BaseApplication application;
    private ActivityManage activityManage;




    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set in attachBaseContext, which runs before onCreate, so getApplication() returns this
        // object from then on in the process.
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once per process, so the process name is logged to tell processes apart.
        L.e("bbbbbbbbbbbbb","进程名："+AppUtils.getCurProcessName(this));
        activityManage = new ActivityManage();
        initARouter();
        initLogger();
        initCrashManage();
        initGreenDao();

        // Reads boolean "yhxy" from the user preferences file, false when absent. The cast relies
        // on the helper returning the stored Boolean.
        boolean b = (Boolean) new SharedPreferencesHelper(this, "SharedPreferences_User").getSharedPreference("yhxy", false);
        if (b) {
            init();
        } else {
            //进入启动页后初始化
            SplashActivity.setDelayInitListener(new SplashActivity.OnDelayInitListener() {
                @Override
                public void onInit() {
                    init();
                }
            });
        }
    }

    static {
        // Static block, so the global defaults are set once at class load, before any
        // SmartRefreshLayout is built. Each creator then runs once per layout that needs a header
        // or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Colours are applied to each layout at the moment its header is created.
                layout.setPrimaryColorsId(R.color.app_color, android.R.color.white);//全局设置主题颜色
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Footer
            }
        });
    }
    /**
     * Stays null until init() has run.
     */
    public static String registrationId;
    public void init() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        // Read right after JPush init and cached statically for use elsewhere.
        registrationId=JPushInterface.getRegistrationID(this);
        L.e("registrationId", "registrationId:"+registrationId);

        //百度地图
        SDKInitializer.initialize(this);
        // Map coordinates are handled in BD09LL.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * Set once in onCreate through initGreenDao; getDaoSession() returns null before that.
     */
    private static DaoSession daoSession;

    private void initGreenDao() {
        // Opens or creates "cache.db" on the main thread during startup. greenDAO's DevOpenHelper
        // drops and recreates all tables when the schema version rises, so this data does not
        // survive an upgrade.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "cache.db");
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }
    private void initCrashManage() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        //注册crashHandler
        crashHandler.init(getApplicationContext());
    }

    /**
     * 初始化Logger
     */
    private void initLogger() {
        // Logger prints thread info and two stack frames, skipping seven frames, under tag "AMD".
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(7)
                .logStrategy(new LogcatLogStrategy())
                .tag("AMD")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning false for every priority makes this adapter drop every message, so
                // Logger calls print nothing.
                return false;
            }
        });
    }


    public static int flag=0;
    /**
     * 初始化ARouter
     */
    private void initARouter() {
        // openLog and openDebug only take effect when called before init.
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        ARouter.init(this); // 初始化
    }

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, not on real devices, so this exit
        // path does not run there.
        exitApp();
        ARouter.getInstance().destroy();
    }

    public void exitApp() {
        // Every tracked activity is finished before the process is killed.
        activityManage.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public ActivityManage getActivityManage() {
        // Created lazily so calls made before onCreate still get a manager.
        if (activityManage == null) {
            activityManage = new ActivityManage();
        }
        return activityManage;
    }

    public boolean isLogin() {
        SharedPreferencesHelper spf = new SharedPreferencesHelper(getBaseContext(), "SharedPreferences_User");
        String token = (String) spf.getSharedPreference("accessToken", null);
        // Logged in means a non-null, non-empty "accessToken" in the user preferences; e.g. ""
        // gives false.
        return token == null || token.isEmpty() ? false : true;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
