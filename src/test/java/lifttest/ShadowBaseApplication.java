package lifttest;

import base.BaseApplication;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * The host's part: Robolectric calls Application.onTerminate after each test, which a device never
 * does; the app's onTerminate ends the JVM (System.exit), so here it ends nothing.
 */
@Implements(BaseApplication.class)
public class ShadowBaseApplication extends ShadowApplication {

    @Implementation
    protected void onTerminate() {
    }
}
