package lifttest;

import android.support.v4.content.FileProvider;

import base.BaseApplication;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: Robolectric ends each test's Application with onTerminate, which a device never
 * calls; the app's own ends the JVM (System.exit). Here it does the rest of what the app's does
 * (ARouter.destroy; its interceptors are then made anew, as a new process waits for them before the
 * first route), drops FileProvider's cached folders of this Application, and lets ButterKnife's
 * clicks through again (Robolectric drops the looper's queue, with ButterKnife's posted re-enable, between
 * tests), so that the next test's Application starts as a new process would.
 */
@Implements(BaseApplication.class)
public class ShadowBaseApplication extends ShadowApplication {

    @Implementation
    protected void onTerminate() {
        ARouter.getInstance().destroy();
        ReflectionHelpers.setStaticField(InterceptorServiceImpl.class, "interceptorHasInit", false);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
