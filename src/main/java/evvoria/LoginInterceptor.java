/*
 * ARouter interceptor that checks each navigation. Routes marked LOGIN_NEEDED are blocked while
 * the app reports no login, and the role selection screen opens instead; every other route
 * continues untouched. Each call to process ends in exactly one of onInterrupt or onContinue.
 */
package evvoria;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import base.BaseApplication;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import mvp.View.Activity.SelectRolesActivity;

/**
 * 登录拦截：extra为LOGIN_NEEDED的页面需要已登录，未登录时中断跳转并打开选择角色登录页
 */
@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {

    private Context mContext;

    @Override
    public void init(Context context) {
        // The context kept from init is used later to start the login screen.
        mContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (postcard.getExtra() == CommonARouterPath.LOGIN_NEEDED && !BaseApplication.getApplication().isLogin()) {
            callback.onInterrupt(new RuntimeException("未登录"));
            // Posted to the main looper so the activity starts on the UI thread, whatever thread
            // process runs on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mContext, SelectRolesActivity.class);
                    // Android requires this flag when an activity is started from a context that
                    // is not an Activity, and mContext is not assumed to be one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        } else {
            callback.onContinue(postcard);
        }
    }
}
