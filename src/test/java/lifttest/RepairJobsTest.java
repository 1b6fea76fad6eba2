package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import assistant.home.activity.MainActivity;
import assistant.home.service.HomeService;
import assistant.repair.activity.RepairActivity;
import assistant.repair.activity.RepairConfirmListActivity;
import assistant.saferconfirm.activity.SaferCommitMaintainActivity;

import com.google.gson.JsonObject;
import com.zzy.lift.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import mvp.View.Activity.ZhongTi_RepairDetailActivity_View;
import mvp.View.Activity.ZhongTi_RepairDetailSubmitActivity_View;
import mvp.View.Activity.ZhongTi_ScanActivity_View;
import mvp.View.Activity.ZhongTi_TodayTaskActivity_View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Urgent repair (D1, D3) and the safety officer's repair confirmation (F3), from the home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RepairJobsTest {

    @BeforeClass
    public static void server() {
        Lift.server();
    }

    @After
    public void clearSettings() {
        System.clearProperty("lift.scan");
        System.clearProperty("lift.camera");
    }

    @Test
    public void d1_opensUrgentRepairAndMovesItThroughItsSteps() {
        deviceWithFix();
        MainActivity main = home(1, "13800000100", "今日急修");
        Lift.click(root(main), "今日急修");
        ZhongTi_TodayTaskActivity_View today = Lift.next(main, ZhongTi_TodayTaskActivity_View.class);
        Lift.idleUntil("today's repairs", () -> Lift.find(root(today), "停梯故障") != null);
        clickRow(today, "停梯故障");

        RepairActivity repair = Lift.next(today, RepairActivity.class);
        Lift.idleUntil("the order", () -> Lift.find(root(repair), "去处理") != null);
        assertTrue(Lift.texts(root(repair)).contains("待出动"));
        Lift.click(root(repair), "去处理");

        ZhongTi_RepairDetailActivity_View detail = Lift.next(repair, ZhongTi_RepairDetailActivity_View.class);
        Lift.idleUntil("dispatch button", () -> Lift.find(root(detail), "立即出发") != null);
        Lift.click(root(detail), "立即出发");
        Lift.idleUntil("dispatched", () -> Lift.find(root(detail), "到达现场") != null);
        assertEquals("3", field(1001, "breakdownStatus"));
        assertTrue(field(1001, "userLatitude").startsWith("31.8"));

        System.setProperty("lift.scan", "LIFT-QR-1001");
        Lift.click(root(detail), "到达现场");
        ZhongTi_ScanActivity_View scan = Lift.next(detail, ZhongTi_ScanActivity_View.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Lift.idleUntil("the scan", scan::isFinishing);
        shadowOf(detail).receiveResult(new Intent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Lift.idleUntil("arrived", () -> Lift.find(root(detail), "提交维修报告") != null);
        assertEquals("2", field(1001, "breakdownStatus"));
        assertTrue(Lift.texts(root(detail)).contains("等待维修成功"));
    }

    // ---- helpers ----

    static JsonObject fault(long id) {
        synchronized (Lift.server().st) {
            for (JsonObject f : Lift.server().st.faults) if (f.get("breakdownId").getAsLong() == id) return f.deepCopy();
        }
        throw new AssertionError("no fault " + id);
    }

    static String field(long faultId, String key) {
        JsonObject f = fault(faultId);
        return f.has(key) ? f.get(key).getAsString() : "";
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Logs in and opens the home screen, once the work tab shows the entry for the role. */
    static MainActivity home(int userType, String mobile, String entry) {
        Lift.login(userType, mobile);
        Context app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, HomeService.class)); // as the splash screen does
        MainActivity main = Lift.launch(MainActivity.class, new Intent(app, MainActivity.class));
        Lift.idleUntil("the work tab", () -> Lift.find(root(main), entry) != null);
        return main;
    }

    /** Clicks the list row (the nearest clickable parent) showing the text. */
    static void clickRow(Activity a, String text) {
        View v = Lift.find(root(a), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device: location on with a fix, and the permissions granted. */
    static void deviceWithFix() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.85);
        fix.setLongitude(119.96);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
    }
}
