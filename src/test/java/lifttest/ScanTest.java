/*
 * Drives the scan flows under Robolectric with a paused main looper, against the in-JVM server
 * that the class starts once. Each test logs a worker in, waits until the home tab shows him
 * approved, then taps a home entry while the code for the scan screen sits in the lift.scan system
 * property. That property is set only around one tap and a 600 ms idle, and is cleared afterwards.
 * The test then checks which screen opens, with which extras and texts. Where the server's records
 * must change, it reads them from the shared State object while holding its lock.
 */
package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import assistant.home.activity.MainActivity;

import com.google.gson.JsonObject;
import com.zzy.lift.R;

import java.time.Duration;
import java.time.LocalDate;

import liftserver.State;

import mvp.View.Activity.ZhongTi_ElevatorScanInfoActivity_View;
import mvp.View.Activity.ZhongTi_InputEquipmentCodeActivity_View;
import mvp.View.Activity.ZhongTi_LocationReportActivity_View;
import mvp.View.Activity.ZhongTi_MaintainDetailsActivity_View;
import mvp.View.Activity.ZhongTi_MyLiftFileActivity_View;
import mvp.View.Activity.ZhongTi_ScanActivity_View;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scan a lift's QR code from the home tab, enter its code by hand, take it over, sign in at it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanTest {

    /**
     * Started once for the whole class; every test after this reaches the same server and its
     * State through Lift.server().
     */
    @BeforeClass
    public static void server() {
        Lift.server();
    }

    @Before
    public void grantPermissions() {
        // Runs before each test, since Robolectric gives every test a fresh Application with no
        // permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void clearSettings() {
        // Also cleared after each test, so a test that fails mid-scan cannot hand its code to the
        // next test's scan screen.
        System.clearProperty("lift.scan");
    }

    /** Logs in as an approved worker and opens the home tab once it shows him approved. */
    static MainActivity home(String mobile) {
        Lift.login(1, mobile);
        MainActivity main = Lift.home();
        // The approval status comes back from the server later, so the tab is polled until
        // tv_status reads the approved text.
        Lift.idleUntil("the home tab", () -> "审核通过".equals(((TextView) main.findViewById(R.id.tv_status)).getText().toString()));
        return main;
    }

    /** Taps the home tab's entry, and lets the camera see the code once the scan screen spots. */
    static ZhongTi_ScanActivity_View scan(MainActivity main, int entry, String code) {
        // Set before the click that opens the scan screen, and removed in the finally block even
        // if the click or Lift.next throws, so only this one scan can see it.
        System.setProperty("lift.scan", code);
        try {
            main.findViewById(entry).performClick();
            ZhongTi_ScanActivity_View scan = Lift.next(main, ZhongTi_ScanActivity_View.class);
            // With the looper paused, delayed work on the scan screen runs only when the clock
            // moves; 600 ms lets it run before the screen is returned.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return scan;
        } finally {
            System.clearProperty("lift.scan");
        }
    }

    /**
     * Fails unless the newest dialog is still on screen, then clicks the view labelled with the
     * given text inside that dialog's window.
     */
    static void dialogClick(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Lift.click(dialog.getWindow().getDecorView(), button);
    }

    @Test
    public void g4_scanLiftFromHomeGoesWhereServerSays() {
        MainActivity main = home("13800000110");
        ZhongTi_ScanActivity_View scan = scan(main, R.id.tv_scan, "LIFT-QR-1101"); // his lift with today's plan: operation 3
        ZhongTi_MaintainDetailsActivity_View details = Lift.next(scan, ZhongTi_MaintainDetailsActivity_View.class);
        // Once the server has picked the next screen, the scan screen finishes itself rather than
        // staying in the back stack.
        assertTrue(scan.isFinishing());
        assertEquals("1101", details.getIntent().getStringExtra("planId"));
        assertEquals("LIFT-QR-1101", details.getIntent().getStringExtra("twoDimensionCode"));
        LiftTest.shows(details, "3号楼1号梯", "翠竹苑");
    }

    @Test
    public void g5_enterDeviceCodeByHand() {
        MainActivity main = home("13800000110");
        ZhongTi_ScanActivity_View scan = scan(main, R.id.tv_scan, "");
        scan.findViewById(R.id.device_code_img).performClick();
        ZhongTi_InputEquipmentCodeActivity_View input = Lift.next(scan, ZhongTi_InputEquipmentCodeActivity_View.class);
        ((TextView) input.findViewById(R.id.et_code)).setText("31103204002021011102"); // his lift without an open plan: operation 4
        input.findViewById(R.id.btn_confirm).performClick();
        ZhongTi_MyLiftFileActivity_View file = Lift.next(input, ZhongTi_MyLiftFileActivity_View.class);
        // Opened from the home scan, the lift file carries isHome=true and hides its tab bar, as
        // the check two lines below confirms.
        assertTrue(file.getIntent().getBooleanExtra("isHome", false));
        LiftTest.shows(file, "5号楼1号梯", "梧桐雅苑");
        assertEquals(View.GONE, file.findViewById(R.id.tabLayout).getVisibility());
    }

    @Test
    public void g6_takeOverLift_firstPlanOrChangeCompany() {
        // The server's records; every read below is done while holding st's lock, as in the other
        // tests of this class.
        State st = Lift.server().st;
        // a lift no company maintains: the worker creates its first plan
        MainActivity main = home("13800000114");
        ZhongTi_ElevatorScanInfoActivity_View info = Lift.next(scan(main, R.id.tv_scan, "LIFT-QR-1105"), ZhongTi_ElevatorScanInfoActivity_View.class);
        LiftTest.shows(info, "创建维保计划", "31103204002021011105", "9号楼1号梯", "翠竹苑物业管理有限公司", "0519-86661111");
        info.findViewById(R.id.use_company_phone).performClick();
        // A confirm dialog comes before the phone call. ACTION_DIAL only opens the dialer with the
        // number filled in, so it needs no CALL_PHONE grant.
        dialogClick("确定");
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0519-86661111", dial.getData().toString());
        info.findViewById(R.id.start_maintain).performClick();
        dialogClick("确认");
        ZhongTi_MaintainDetailsActivity_View details = Lift.next(info, ZhongTi_MaintainDetailsActivity_View.class);
        JsonObject plan;
        synchronized (st) {
            // Taking over creates the plan for lift 1105. It also makes company 1104 the lift's
            // maintainer, in the same State the app talked to.
            plan = st.plans.stream().filter(p -> p.get("elevatorId").getAsLong() == 1105).findFirst().get();
            assertEquals(1104, st.elevators.stream().filter(e -> e.get("elevatorId").getAsLong() == 1105).findFirst().get().get("maintainCompanyId").getAsLong());
        }
        // The plan belongs to the logged-in worker, 1106, and is dated today; its id is the planId
        // passed to the details screen.
        assertEquals(1106, plan.get("userId").getAsLong());
        assertEquals(LocalDate.now().toString(), plan.get("planDate").getAsString());
        assertEquals(plan.get("planId").getAsString(), details.getIntent().getStringExtra("planId"));

        // a lift another company maintains: the worker applies to take it over
        main = home("13800000110");
        info = Lift.next(scan(main, R.id.tv_scan, "LIFT-QR-1104"), ZhongTi_ElevatorScanInfoActivity_View.class);
        LiftTest.shows(info, "申请更换公司", "武进恒安电梯维修有限公司", "孙明", "13800000112");
        info.findViewById(R.id.start_maintain).performClick();
        dialogClick("确定申请");
        LiftTest.shows(info, "申请中", "批复中");
        // While the application is pending, the start button stays disabled, so the same
        // application cannot be sent twice.
        assertFalse(info.findViewById(R.id.start_maintain).isEnabled());
        synchronized (st) {
            // The stored application records operation 1, the lift's current company 1102 and its
            // property manager 1111.
            JsonObject apply = st.applies.stream().filter(a -> a.get("elevatorId").getAsLong() == 1104).findFirst().get();
            assertEquals(1101, apply.get("userId").getAsLong());
            assertEquals("1", apply.get("operation").getAsString());
            assertEquals("1102", apply.get("maintainCompanyId").getAsString());
            assertEquals("1111", apply.get("propertyManagementId").getAsString());
        }
    }

    @Test
    public void g7_signInAtLiftLocation() {
        // The GPS fix is simulated before the app starts, so the location report screen finds a
        // last known position.
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.8305);
        fix.setLongitude(119.9606);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        MainActivity main = home("13800000111");
        ZhongTi_ScanActivity_View scan = scan(main, R.id.tv_location, "LIFT-QR-1103");
        ZhongTi_LocationReportActivity_View report = Lift.next(scan, ZhongTi_LocationReportActivity_View.class);
        LiftTest.shows(report, "LIFT-QR-1103");
        // Waits until the location text leaves its placeholder, i.e. the fix has reached the
        // screen, before reporting.
        Lift.idleUntil("the location", () -> !"正在定位...".equals(((TextView) report.findViewById(R.id.tv_location)).getText().toString()));
        report.findViewById(R.id.btn_report).performClick();
        // The report screen finishes after the upload, and the test waits for that before reading
        // the toast and the server.
        Lift.idleUntil("the sign-in", report::isFinishing);
        assertEquals("定位上传成功", ShadowToast.getTextOfLatestToast());
        State st = Lift.server().st;
        synchronized (st) {
            JsonObject in = st.signIns.stream().filter(x -> x.get("userId").getAsLong() == 1102).findFirst().get();
            assertEquals("LIFT-QR-1103", in.get("twoDimensionCode").getAsString());
            // The server keeps coordinates as strings, so they are parsed and compared within 1e-5
            // of the simulated fix.
            assertEquals(31.8305, Double.parseDouble(in.get("latitude").getAsString()), 1e-5);
            assertEquals(119.9606, Double.parseDouble(in.get("longitude").getAsString()), 1e-5);
        }
    }

    @Test
    public void scanBranches_changeWorkerLiftFileUnknownCode() {
        MainActivity main = home("13800000110");
        // a lift of his company that a co-worker maintains: operation 2, apply to change the worker
        ZhongTi_ElevatorScanInfoActivity_View info = Lift.next(scan(main, R.id.tv_scan, "LIFT-QR-1103"), ZhongTi_ElevatorScanInfoActivity_View.class);
        LiftTest.shows(info, "更换工人申请", "申请更换工人", "冯志远");
        info.findViewById(R.id.start_maintain).performClick();
        dialogClick("确定申请");
        LiftTest.shows(info, "申请中", "批复中");
        // The company-ratify row stays hidden for a change of worker, which is within his own
        // company.
        assertEquals(View.GONE, info.findViewById(R.id.use_company_ratify_parent).getVisibility());
        State st = Lift.server().st;
        synchronized (st) {
            assertEquals("2", st.applies.stream().filter(a -> a.get("elevatorId").getAsLong() == 1103).findFirst().get().get("operation").getAsString());
        }
        // his lift without an open plan: operation 4, the lift file's basic info
        ZhongTi_MyLiftFileActivity_View file = Lift.next(scan(main, R.id.tv_scan, "LIFT-QR-1102"), ZhongTi_MyLiftFileActivity_View.class);
        assertEquals("1102", file.getIntent().getStringExtra("elevatorId"));
        assertTrue(file.getIntent().getBooleanExtra("isHome", false));
        // a code the server doesn't know: the scan screen closes and nothing opens
        ZhongTi_ScanActivity_View unknown = scan(main, R.id.tv_scan, "LIFT-QR-9999");
        // For an unknown code the scan screen just closes, and no activity is queued to start.
        Lift.idleUntil("the scan screen to close", unknown::isFinishing);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // typed by hand: the server's reason, and the screen stays for another try
        ZhongTi_ScanActivity_View scan = scan(main, R.id.tv_scan, "");
        scan.findViewById(R.id.device_code_img).performClick();
        ZhongTi_InputEquipmentCodeActivity_View input = Lift.next(scan, ZhongTi_InputEquipmentCodeActivity_View.class);
        // With the field empty, the toast is asserted without idling the looper, so the refusal
        // happens on the click itself.
        input.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入设备代码", ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.et_code)).setText("31103204009999999999");
        input.findViewById(R.id.btn_confirm).performClick();
        // The server's rejection arrives later and is shown as a toast; the input screen stays
        // open and its button can be clicked again.
        Lift.idleUntil("the server's answer", () -> "未找到该电梯".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(input.isFinishing());
        assertTrue(input.findViewById(R.id.btn_confirm).isClickable());
    }
}
