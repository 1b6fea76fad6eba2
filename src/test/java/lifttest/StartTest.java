/*
 * Tests the app's start: the consent dialog's exit, agreement link and agree button; the server's
 * splash image; the guide's permission requests one by one; HomeService prefetching the user for
 * the home tab; a crash file uploaded on the next start; and leaving with a double back press. Its
 * static helpers are shared with the other test classes. home and homeController start HomeService
 * before building MainActivity, meTab opens the Me tab and returns its fragment's view, and
 * returningUser writes the preferences of a user who has been here before.
 */
package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.home.activity.MainActivity;
import assistant.home.fragment.MeFragment;
import assistant.home.service.HomeService;
import assistant.splash.activity.GuideActivity;
import assistant.splash.activity.SplashActivity;

import com.google.gson.JsonObject;
import com.zzy.lift.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;

import mvp.View.Activity.ZhongTi_CommonWebView_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import utils.SPUtils;
import utils.SharedPreferencesHelper;

/** The start, consent, splash image, guide, home prefetch, crash upload, leaving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /** MainActivity binds HomeService, which the splash has started by then. */
    static MainActivity home() {
        // Returns the activity already through its setup lifecycle, for tests that do not need the
        // controller.
        return homeController().get();
    }

    static ActivityController<MainActivity> homeController() {
        // Started before MainActivity is built, because the activity binds to the service during
        // setup.
        app().startService(new Intent(app(), HomeService.class));
        Lift.hostServices();
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
    }

    /** The Me tab, as the user opens it. */
    static View meTab(MainActivity main) {
        // The tab switch commits its fragment only when the looper runs, so the looper is idled
        // before the fragments are searched.
        main.findViewById(R.id.rb_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        // Reached only if no MeFragment is attached after the click.
        throw new AssertionError("no Me tab");
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each call makes a new helper over the same preferences file, so values written through one
     * are read through another.
     */
    static SharedPreferencesHelper user() {
        return new SharedPreferencesHelper(app(), "SharedPreferences_User");
    }
    /** The user has been here before: consent given and guide seen, this version already run. */
    static void returningUser() {
        // Consent given, guide seen, and version_code 1 stored.
        user().put("yhxy", true);
        user().put("first", false);
        app().getSharedPreferences("assistant", Context.MODE_PRIVATE).edit().putInt("version_code", 1).commit();
    }

    @Test
    public void a1_consentExitAgreementAndAgree() {
        SplashActivity splash = Lift.launch(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Dialog consent = ShadowDialog.getLatestDialog();
        // Exit closes the splash without storing consent, so yhxy stays false.
        consent.findViewById(R.id.exit).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(false, user().getSharedPreference("yhxy", false));

        splash = Lift.launch(SplashActivity.class, new Intent(app(), SplashActivity.class));
        consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.qqfaceView);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        ZhongTi_CommonWebView_View page = Lift.next(splash, ZhongTi_CommonWebView_View.class);
        assertTrue(Lift.texts(page.getWindow().getDecorView()).contains("使用协议"));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("disclaimer.html"));

        // The consent dialog is still held from before the agreement page opened, and agreeing on
        // it stores yhxy=true.
        consent.findViewById(R.id.tong_yi).performClick();
        assertEquals(true, user().getSharedPreference("yhxy", false));
        // Five seconds of looper time let the splash move on to the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Lift.next(splash, GuideActivity.class);
    }

    @Test
    public void a2_splashShowsServerImage() {
        returningUser();
        SplashActivity splash = Lift.launch(SplashActivity.class, new Intent(app(), SplashActivity.class));
        ImageView image = splash.findViewById(R.id.iv_splash);
        // Polled until the ImageView holds a BitmapDrawable, i.e. the server's image has replaced
        // the placeholder.
        Lift.idleUntil("the splash image", () -> image.getDrawable() instanceof BitmapDrawable);
        byte[] served = Lift.server().st.files.get("seed/splash.png");
        Bitmap expected = BitmapFactory.decodeByteArray(served, 0, served.length);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // A single pixel is compared: (32, 32) of the image decoded from the server's bytes
        // against the middle of the bitmap on screen.
        assertEquals(expected.getPixel(32, 32), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void a3_guideAsksPermissionsInTurnThenLocates() {
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.79);
        fix.setLongitude(114.35);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);

        GuideActivity guide = Lift.launch(GuideActivity.class, new Intent(app(), GuideActivity.class));
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The order matters. Each answer, passed with request code 100, leads the guide to ask for
        // the next permission; the loop checks that each request starts with the expected one,
        // grants it, and replies.
        for (String asked : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA}) {
            String[] requested = shadowOf(guide).getLastRequestedPermission().requestedPermissions;
            assertEquals(asked, requested[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            guide.onRequestPermissionsResult(100, requested, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // The guide's private city field is read by reflection until the location lookup fills it.
        Lift.idleUntil("the location fix", () -> ReflectionHelpers.getField(guide, "city") != null);

        app().startService(new Intent(app(), HomeService.class));
        guide.findViewById(R.id.img).performClick();
        Lift.next(guide, MainActivity.class);
    }

    @Test
    public void a4_homeServicePrefetchesUserForHomeTab() {
        returningUser();
        Lift.login(1, "13800000001");
        SplashActivity splash = Lift.launch(SplashActivity.class, new Intent(app(), SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainActivity main = Lift.next(splash, MainActivity.class);
        // A one-element array lets the anonymous ServiceConnection hand the binder back to the
        // test.
        HomeService.LocalBinder[] binder = new HomeService.LocalBinder[1];
        main.bindService(new Intent(main, HomeService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = (HomeService.LocalBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Waits both for the connection and for the service to have fetched the user's JSON.
        Lift.idleUntil("the prefetched user", () -> binder[0] != null && binder[0].getUserJson() != null);
        assertTrue(binder[0].getUserJson().contains("张建国"));
        Lift.idleUntil("the home tab's user", () -> ((TextView) main.findViewById(R.id.tv_userName)).getText().toString().equals("张建国"));
    }

    @Test
    public void a5_lastCrashFileIsUploadedAndCleared() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // the host's part: the system's own handler (which would end the process) behind the app's
        ReflectionHelpers.setField(handler, "mDefaultHandler", (Thread.UncaughtExceptionHandler) (t, e) -> { });
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("a5 crash");
        });
        crashing.start();
        // join makes sure the handler has finished writing before the preference is read.
        crashing.join();
        String path = (String) SPUtils.get(app(), "crashfile", "");
        assertTrue(new File(path).exists());

        // Opening home starts the upload of the last crash file; the preference is polled until it
        // is emptied.
        home();
        Lift.idleUntil("the crash file cleared", () -> "".equals(SPUtils.get(app(), "crashfile", "")));
        assertFalse(new File(path).exists());
        JsonObject report = Lift.server().st.crashes.stream()
                .filter(c -> c.get("logAddress").getAsString().endsWith(new File(path).getName())).findFirst().get();
        assertEquals("2", report.get("clientType").getAsString());
        // The storage key is logAddress minus the server URL followed by files/, which is how the
        // file is looked up in st.files.
        String key = report.get("logAddress").getAsString().substring((Lift.server().url() + "files/").length());
        assertTrue(new String(Lift.server().st.files.get(key), StandardCharsets.UTF_8).contains("a5 crash"));
    }

    @Test
    public void a6_doubleBackLeavesTheApp() {
        MainActivity main = home();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns with a toast; the second, inside the manager below,
        // leaves.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // This manager allows everything except exit; it records the exit status and throws, so
        // the JVM keeps running. The previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(previous);
        }
        // A status of 0 shows the second back press called System.exit(0).
        assertEquals(0, status[0]);
    }
}
