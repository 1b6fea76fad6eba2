/*
 * Tests the Me tab's entries: clearing the cache, the about page's hotline call, feedback, the
 * agreement and process pages, and the version check with the update download. Home activities
 * come from StartTest's helpers, which start HomeService before building MainActivity.
 * startAfterVersionCheck instead goes through the splash, so the version check has run and been
 * stored before the home screen opens. The failed-download test takes the APK out of the server's
 * file map and puts it back in a finally block, so later tests in the same JVM still find it.
 */
package lifttest;

import static lifttest.StartTest.app;
import static lifttest.StartTest.home;
import static lifttest.StartTest.meTab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import assistant.aboutus.AboutOurActivity;
import assistant.home.activity.MainActivity;
import assistant.setting.activity.SettingActivity;
import assistant.splash.activity.SplashActivity;

import com.zzy.lift.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import mvp.View.Activity.ZhongTi_CommonWebView_View;
import mvp.View.Activity.ZhongTi_FeedBackActivity_View;
import mvp.View.Activity.ZhongTi_SetPwdActivity_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.SharedPreferencesHelper;

/** Settings, about and call, feedback, pages, version check and update. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    @BeforeClass
    public static void server() {
        Lift.server();
    }

    @Test
    public void k1_settingsClearCache() throws Exception {
        // A file is planted in the cache directory first, so the test can prove that the clear
        // deletes real content.
        File cached = new File(app().getCacheDir(), "k1.tmp");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        MainActivity main = home();
        meTab(main).findViewById(R.id.left_setting).performClick();
        SettingActivity settings = Lift.next(main, SettingActivity.class);
        // No one is logged in here, so the logout button is not on screen.
        assertFalse(settings.findViewById(R.id.btn_logout).isShown());
        settings.findViewById(R.id.ll_clean).performClick();
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }

    @Test
    public void k2_aboutUsCallsTheHotline() {
        MainActivity main = home();
        meTab(main).findViewById(R.id.left_about).performClick();
        AboutOurActivity about = Lift.next(main, AboutOurActivity.class);
        assertEquals("开封96333助手 V1.0", ((TextView) about.findViewById(R.id.tv_versionName)).getText().toString());
        // CALL_PHONE is granted only now, just before the tap, so the hotline button can start an
        // ACTION_CALL intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.tel1).performClick();
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        // In a tel: URI the scheme-specific part is the bare number.
        assertEquals("96333", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void k3_feedbackReachesTheServer() {
        Lift.login(1, "13800000083");
        MainActivity main = home();
        View me = meTab(main);
        // Waits until the Me page shows the logged-in user's name. The feedback is then matched on
        // the server by that user's id, 803, together with its exact text.
        Lift.idleUntil("the Me page", () -> ((TextView) me.findViewById(R.id.tv_userName)).getText().toString().equals("冯头像"));
        me.findViewById(R.id.left_feedback).performClick();
        ZhongTi_FeedBackActivity_View feedback = Lift.next(main, ZhongTi_FeedBackActivity_View.class);
        ((TextView) feedback.findViewById(R.id.et_content)).setText("k3 扫码后页面偶尔空白");
        feedback.findViewById(R.id.btn_sure).performClick();
        Lift.idleUntil("the feedback sent", feedback::isFinishing);
        assertTrue(Lift.server().st.feedback.stream().anyMatch(f -> f.get("userId").getAsLong() == 803
                && f.get("feedbackContent").getAsString().equals("k3 扫码后页面偶尔空白")));
    }

    @Test
    public void k4_agreementDisclaimerAndProcessPages() {
        MainActivity main = home();
        View me = meTab(main);
        me.findViewById(R.id.yonghuxieyi).performClick();
        assertPage(Lift.next(main, ZhongTi_CommonWebView_View.class), "使用协议", "/mobile/disclaimer.html");
        me.findViewById(R.id.explan_tv).performClick();
        assertPage(Lift.next(main, ZhongTi_CommonWebView_View.class), null, "/mobile/96333_app_flow_path.html");
        // The set-password screen is launched on its own; it has its own route to the same
        // agreement page.
        ZhongTi_SetPwdActivity_View setPwd = Lift.launch(ZhongTi_SetPwdActivity_View.class, new Intent(app(), ZhongTi_SetPwdActivity_View.class));
        setPwd.findViewById(R.id.tv_disclaimer).performClick();
        assertPage(Lift.next(setPwd, ZhongTi_CommonWebView_View.class), "使用协议", "/mobile/disclaimer.html");
    }

    /**
     * A null title skips the title check, as for the process page. URLs are matched by suffix
     * because their host is the test server's.
     */
    private static void assertPage(ZhongTi_CommonWebView_View page, String title, String path) {
        if (title != null) assertTrue(Lift.texts(page.getWindow().getDecorView()).contains(title));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith(path));
    }

    /** A returning user's start, through the splash screen so the version check runs. */
    private static MainActivity startAfterVersionCheck() {
        // Preferences of a returning user send the splash past consent and guide. The version
        // check's result lands in the versionCode preference, which is polled here; the 5 s idle
        // then lets the splash's timed work move on to MainActivity.
        StartTest.returningUser();
        SplashActivity splash = Lift.launch(SplashActivity.class, new Intent(app(), SplashActivity.class));
        SharedPreferencesHelper version = new SharedPreferencesHelper(app(), "SharedPreferences_VersonCode");
        Lift.idleUntil("the version check", () -> version.getSharedPreference("versionCode", null) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return Lift.next(splash, MainActivity.class);
    }

    @Test
    public void k6_versionCheckThenDownloadAndInstall() throws Exception {
        MainActivity main = startAfterVersionCheck();
        View me = meTab(main);
        // The Me tab's version line already reflects the stored check, before the user taps
        // anything.
        assertEquals("新版本 1.1.0", ((TextView) me.findViewById(R.id.tv_version)).getText().toString());

        me.findViewById(R.id.left_checkapk).performClick();
        // The update prompt is a PopupWindow rather than a dialog, so it is fetched from the
        // application shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Lift.texts(pop.getContentView()).contains("发现新版本 V1.1.0"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        pop.getContentView().findViewById(R.id.btn_update).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        Lift.idleUntil("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded APK through the app's FileProvider
        // authority.
        assertEquals("com.zzy.lift.fileProvider", install.getData().getAuthority());
        File apk = new File(app().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "zhongti.apk");
        // The downloaded file must match the bytes the server holds for that key, byte for byte.
        assertArrayEquals(Lift.server().st.files.get("app/lift-1.1.0.apk"), Files.readAllBytes(apk.toPath()));
    }

    // A failed update download (the file missing on the server) closes the progress dialog and says so.
    @Test
    public void k6_failedDownloadClosesTheProgressDialog() {
        // Removes the APK from the server's files for this test; the finally block puts back
        // whatever was removed.
        byte[] apk = Lift.server().st.files.remove("app/lift-1.1.0.apk");
        try {
            MainActivity main = startAfterVersionCheck();
            meTab(main).findViewById(R.id.left_checkapk).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
            pop.getContentView().findViewById(R.id.btn_update).performClick();
            Lift.idleUntil("the failure toast", () -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            // The newest dialog is the download progress one, since it holds update_progress;
            // after the failure it is no longer showing.
            Dialog download = ShadowDialog.getLatestDialog();
            assertTrue(download.findViewById(R.id.update_progress) != null);
            assertFalse(download.isShowing());
        } finally {
            Lift.server().st.files.put("app/lift-1.1.0.apk", apk);
        }
    }
}
