/*
 * Robolectric tests that walk urgent repairs and the safety officer's repair confirmation through
 * the app's screens against the server from Lift.server. Each test logs in, opens a screen, taps
 * through it, and then checks the fault record on the server by breakdownId through fault and
 * field. The static helpers are also imported by RescueJobsTest. Their waits move the paused clock
 * while they poll, and next waits for each new screen to start and be laid out before returning
 * it. The system properties lift.scan and lift.camera feed the scan and camera screens, and they
 * are cleared after each test.
 */
package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import assistant.home.activity.MainActivity;
import assistant.repair.activity.RepairActivity;
import assistant.repair.activity.RepairConfirmListActivity;
import assistant.saferconfirm.activity.SaferCommitMaintainActivity;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Urgent repair and the safety officer's repair confirmation, from the home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RepairJobsTest {

    @BeforeClass
    public static void server() {
        Lift.server();
    }

    @After
    public void clearSettings() {
        // Without clearing, a code or picture set by one test would still be present when a later
        // test opens a scan or camera screen.
        System.clearProperty("lift.scan");
        System.clearProperty("lift.camera");
    }

    @Test
    public void d1_opensUrgentRepairAndMovesItThroughItsSteps() {
        // This must run before home, so the permissions and the GPS fix at latitude 31.85 already
        // exist when the detail screen reports the responder's position.
        deviceWithFix();
        MainActivity main = home(1, "13800000100", R.id.tv_today_repair);
        // The home count loads asynchronously, so the test waits for the unfinished count of 1
        // before tapping.
        Lift.idleUntil("today's count", () -> text(main, R.id.tv_today_repair).contains("未完成1"));
        main.findViewById(R.id.tv_today_repair).performClick();
        ZhongTi_TodayTaskActivity_View today = next(main, ZhongTi_TodayTaskActivity_View.class);
        waitFor(today, "停梯故障");
        clickRow(today, "停梯故障");

        RepairActivity repair = next(today, RepairActivity.class);
        waitFor(repair, "去处理");
        // The seeded fault 1001 starts in the not-yet-dispatched state shown as "待出动".
        assertTrue(Lift.texts(root(repair)).contains("待出动"));
        Lift.click(root(repair), "去处理");

        ZhongTi_RepairDetailActivity_View detail = next(repair, ZhongTi_RepairDetailActivity_View.class);
        waitFor(detail, "立即出发");
        Lift.click(root(detail), "立即出发");
        waitFor(detail, "到达现场");
        // Setting off moves the fault to status "3" and stores the device position. The 31.85 fix
        // therefore begins with "31.8".
        assertEquals("3", field(1001, "breakdownStatus"));
        assertTrue(field(1001, "userLatitude").startsWith("31.8"));

        // Set before the tap, so the scan screen has the QR code of lift 1001 to read when it
        // opens.
        System.setProperty("lift.scan", "LIFT-QR-1001");
        Lift.click(root(detail), "到达现场");
        ZhongTi_ScanActivity_View scan = next(detail, ZhongTi_ScanActivity_View.class);
        // Moves the clock 600 ms so the scan screen can act on the code and finish. back then
        // waits until it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        back(detail, scan);
        waitFor(detail, "提交维修报告");
        // Arrival is accepted only after the scan. The fault then stands at status "2", and the
        // detail offers the repair report.
        assertEquals("2", field(1001, "breakdownStatus"));
        assertTrue(Lift.texts(root(detail)).contains("等待维修成功"));
    }

    @Test
    public void d3_submitsRepairReceiptWithPhotos() throws Exception {
        // No deviceWithFix here. Fault 1002 is seeded already on site, so the detail goes straight
        // to the report button.
        MainActivity main = home(1, "13800000101", R.id.tv_today_repair);
        main.findViewById(R.id.tv_today_repair).performClick();
        ZhongTi_TodayTaskActivity_View today = next(main, ZhongTi_TodayTaskActivity_View.class);
        waitFor(today, "门故障");
        clickRow(today, "门故障");
        RepairActivity repair = next(today, RepairActivity.class);
        waitFor(repair, "去处理");
        Lift.click(root(repair), "去处理");
        ZhongTi_RepairDetailActivity_View detail = next(repair, ZhongTi_RepairDetailActivity_View.class);
        waitFor(detail, "提交维修报告");
        Lift.click(root(detail), "提交维修报告");

        ZhongTi_RepairDetailSubmitActivity_View submit = next(detail, ZhongTi_RepairDetailSubmitActivity_View.class);
        Lift.click(root(submit), "电路");
        Lift.click(root(submit), "井道");
        ((TextView) submit.findViewById(R.id.et_resultOpinion)).setText("更换厅门门锁");
        // The first submit has no photo and must be refused with the photo toast.
        Lift.click(root(submit), "提交");
        toast("请拍照维修图片！");
        // The picture file must exist, with its path in lift.camera, before the photo choice is
        // opened and "takes" it.
        cameraPicture();
        Lift.click(root(submit), "选择照片");
        takePhoto(submit);
        // With a photo but no part name, the submit is refused again. The button must stay enabled
        // so the user can retry.
        Lift.click(root(submit), "提交");
        toast("请输入部件名称！");
        assertTrue("a refused submit can be tapped again", submit.findViewById(R.id.btn_confirm).isEnabled());
        ((TextView) submit.findViewById(R.id.et_faultParts)).setText("厅门门锁");
        Lift.click(root(submit), "提交");
        // The accepted submit disables the button until the upload finishes, so a second tap
        // cannot send it twice.
        assertFalse("no second upload while this one runs", submit.findViewById(R.id.btn_confirm).isEnabled());
        Lift.idleUntil("the receipt", submit::isFinishing);

        assertEquals("6", field(1002, "breakdownStatus"));
        // Joining the four fields with "|" makes one assertion show all of them when any one
        // differs.
        assertEquals("电路|井道|厅门门锁|更换厅门门锁", field(1002, "faultType") + "|" + field(1002, "faultLocation") + "|"
                + field(1002, "faultParts") + "|" + field(1002, "resultOpinion"));
        String photo = fault(1002).getAsJsonArray("disposeFileCode").get(0).getAsString();
        // The photo is stored as a URL. The part after "/files/" (7 characters) is the key in the
        // server's file map; for example ".../files/a.png" gives "a.png".
        assertTrue(Lift.server().st.files.containsKey(photo.substring(photo.indexOf("/files/") + 7)));
    }

    @Test
    public void f3_officerConfirmsRepairFromConfirmList() {
        deviceWithFix();
        // User type 2 is the safety officer role, whose work tab has the repair-confirm entry.
        MainActivity main = home(2, "13900000100", R.id.tv_repair_confirm);
        main.findViewById(R.id.tv_repair_confirm).performClick();
        RepairConfirmListActivity list = next(main, RepairConfirmListActivity.class);
        waitFor(list, "5号楼1号梯");
        // The pending tab header carries a count in parentheses, which is why only the text up to
        // "(" is matched.
        assertTrue(shown(list).contains("待确认("));
        clickRow(list, "5号楼1号梯");
        RepairActivity repair = next(list, RepairActivity.class);
        waitFor(repair, "确认应急维修记录");
        assertTrue(shown(repair).contains("调整平层感应器位置，试运行正常"));
        Lift.click(root(repair), "确认应急维修记录");

        SaferCommitMaintainActivity commit = next(repair, SaferCommitMaintainActivity.class);
        ((TextView) commit.findViewById(R.id.et_option)).setText("维修合格");
        Lift.sign(commit.findViewById(R.id.sign_view));
        Lift.click(root(commit), "提交");
        Lift.idleUntil("the confirmation", commit::isFinishing);
        // Confirmation moves fault 1003 to status "1" and stores the opinion and the uploaded
        // signature URL.
        assertEquals("1", field(1003, "breakdownStatus"));
        assertEquals("维修合格", field(1003, "safetyOfficerConfirmOpinion"));
        assertTrue(field(1003, "safetyOfficerSignUrl").contains("/files/"));
    }

    /** Answers with resultCode 2 (the login expired) send the user back to log in. */
    @Test
    public void expiredLoginAnswersWithCode2() {
        Lift.login(1, "13800000100");
        // Overwriting the stored token makes the next request carry one the server rejects.
        new utils.SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "SharedPreferences_User").put("accessToken", "expired");
        Context app = RuntimeEnvironment.getApplication();
        RepairActivity repair = Lift.launch(RepairActivity.class, new Intent(app, RepairActivity.class).putExtra("faultId", 1001L).putExtra("enterFlag", 1));
        Lift.idleUntil("the answer", () -> shadowOf(repair).peekNextStartedActivity() != null);
        Intent back = shadowOf(repair).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The flag 1 extra is what the home screen receives when the user is sent back to log in.
        assertEquals(1, back.getIntExtra("flag", 0));
    }

    // ---- helpers (shared with RescueJobsTest) ----

    static JsonObject fault(long id) {
        // Searches while holding the server state's monitor, and returns a Gson deep copy. The
        // caller therefore gets a snapshot that later server changes cannot alter.
        synchronized (Lift.server().st) {
            for (JsonObject f : Lift.server().st.faults) if (f.get("breakdownId").getAsLong() == id) return f.deepCopy();
        }
        // An unknown id fails the test at once, instead of yielding null.
        throw new AssertionError("no fault " + id);
    }

    static String field(long faultId, String key) {
        JsonObject f = fault(faultId);
        // A missing key reads as "", so an equality check fails with a readable message rather
        // than an exception.
        return f.has(key) ? f.get(key).getAsString() : "";
    }

    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String shown(Activity a) {
        // Joins every visible text into one string. contains can then match part of a text, such
        // as "待确认(" in a tab header.
        return Lift.texts(root(a)).toString();
    }

    static void waitFor(Activity a, String text) {
        try {
            until(text, () -> shown(a).contains(text));
        } catch (AssertionError e) {
            // A timeout is rethrown with everything the screen shows, so a failure says what was
            // there instead.
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + shown(a));
        }
    }

    /** Lift.idleUntil, with the clock moving on (layout passes and frames come with it). */
    static void until(String what, java.util.concurrent.Callable<Boolean> condition) {
        Lift.idleUntil(what, () -> {
            // Each poll first moves the paused clock 20 ms. Posted delays and frames then run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    static void toast(String text) {
        // Only the most recent toast is compared, so the wait ends once the newest toast has
        // exactly this text.
        until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in and opens the home screen, once the work tab shows the entry for the role. */
    static MainActivity home(int userType, String mobile, int entry) {
        Lift.login(userType, mobile);
        MainActivity main = Lift.home();
        // The entry must be visible and the status text non-empty. Both appear only after the home
        // screen has loaded the user.
        Lift.idleUntil("the work tab", () -> main.findViewById(entry).isShown() && text(main, R.id.tv_status).length() > 0);
        return main;
    }

    /** Lift.next, waiting for the start with the clock moving (the rescue screens draw frames by the clock). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // A screen started through the application context is recorded on the application's shadow
        // rather than the activity's, so both are checked.
        until("the start of " + type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        T started = Lift.next(from, type);
        // A height above zero means the new screen has had a layout pass. Only then do clicks and
        // text searches see its views.
        until("the layout of " + type.getSimpleName(), () -> root(started).getHeight() > 0);
        return started;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity from, Activity done) {
        until(done.getClass().getSimpleName() + " to finish", done::isFinishing);
        // The finished screen's own launch intent serves as the request. Idling then runs the
        // caller's onActivityResult.
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list row (the nearest clickable parent, or the list item) showing the text. */
    static void clickRow(Activity a, String text) {
        View v = Lift.find(root(a), text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int i = list.getPositionForView(v);
            // The row is clicked at its adapter position with that position's item id, as a real
            // tap on a list row would be.
            list.performItemClick(v, i, list.getItemIdAtPosition(i));
        }
        // Runs whatever the click posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture that the camera stand-in "takes". */
    static void cameraPicture() throws Exception {
        File f = File.createTempFile("camera", ".png");
        // A 200 by 200 dark grey image is written as PNG at full quality to a temp file. Its path
        // goes into lift.camera.
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("lift.camera", f.getPath());
    }

    /** In the open "拍照/相册" choice: takes a picture and hands it back. */
    static void takePhoto(Activity from) {
        // The choice is a dialog, so its views are searched in the dialog's own window rather than
        // the activity's.
        until("the photo choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View take = Lift.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        AdapterView<?> list = (AdapterView<?>) take.getParent();
        // The camera option is taken as position 0 with id 0 of the dialog's list.
        list.performItemClick(take, 0, 0);
        // The picker screen started by the choice is awaited, left to finish, and its result
        // handed back to the caller.
        back(from, next(from, ImageGridActivity.class));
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
        // The fix is stamped with the current time, so it counts as recent when it is read.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Both providers are enabled and the GPS fix delivered, so either provider the app asks
        // for finds location on.
        shadowOf(locations).simulateLocation(fix);
    }
}
