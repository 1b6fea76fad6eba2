/*
 * Drives a maintenance worker's jobs through the app against the shared server. The jobs covered
 * are today's tasks, the plan calendar, starting a job after a QR scan, and filling the checklist
 * with remarks, photos and a draft. They also include recording a repair, signing and submitting,
 * and the finished-record views. The static helpers at the top are steps that the tests here and
 * other test classes reuse: home logs in, and todayDetail, checklist and startOnSite walk to a
 * checklist. cameraPicture and lift.scan feed the camera and scan screens through system
 * properties. Results are checked on screen, in the server's State plans and files, and in the
 * app's local draft database.
 */
package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import assistant.home.activity.MainActivity;

import base.BaseApplication;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.zzy.lift.R;

import entrty.EntrtyDao;

import java.io.File;
import java.time.Duration;

import mvp.View.Activity.DateSelectActivity;
import mvp.View.Activity.QianMingActivity;
import mvp.View.Activity.SelectWorkerActivity;
import mvp.View.Activity.ZhongTi_MaintainDetailsActivity_View;
import mvp.View.Activity.ZhongTi_MaintainPlanActivity_View;
import mvp.View.Activity.ZhongTi_MaintainRecordTabActivity_View;
import mvp.View.Activity.ZhongTi_MaintenanceActivity_View;
import mvp.View.Activity.ZhongTi_ScanActivity_View;
import mvp.View.Activity.ZhongTi_TodayTaskActivity_View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import widget.MyCalendar;

/** The maintenance worker's jobs, on the seed's 9xx lifts and plans. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1600dp")
public class MaintainTest {
    @BeforeClass
    public static void server() {
        Lift.server();
    }

    @After
    public void clearSettings() {
        // Clearing both properties keeps one test's QR text or picture from reaching the next
        // test.
        System.clearProperty("lift.scan");
        System.clearProperty("lift.camera");
    }

    // ---- steps a user takes, shared by the tests here and in SaferConfirmTest ----

    /** Logs in and opens the home screen with its work tab. */
    static MainActivity home(int userType, String mobile) {
        Lift.login(userType, mobile);
        MainActivity main = Lift.home();
        // The home screen is ready when it shows a role-specific text: 安全员 for a safety officer
        // (userType 2), 审核通过 for the other roles.
        Lift.idleUntil("the work tab", () -> shown(main).contains(userType == 2 ? "安全员" : "审核通过"));
        return main;
    }
    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity from, Activity done) {
        // Robolectric does not deliver activity results by itself. Once the finished screen is
        // finishing, its result code and intent are handed to the starter against the original
        // request intent. The looper then runs the starter's follow-up work.
        Lift.idleUntil(done.getClass().getSimpleName() + " to finish", done::isFinishing);
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(Activity a) {
        // The texts are joined in List.toString form, so contains can match any part of any
        // visible text.
        return Lift.texts(a.getWindow().getDecorView()).toString();
    }

    static void waitFor(Activity a, String text) {
        try {
            Lift.idleUntil("\"" + text + "\"", () -> shown(a).contains(text));
        } catch (AssertionError e) {
            // On a timeout, the message is extended with the screen's name and everything it
            // shows, for diagnosis.
            throw new AssertionError(e.getMessage() + " on " + a.getClass().getSimpleName() + " " + shown(a));
        }
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity a, String text) {
        waitFor(a, text);
        // The loop below climbs from the text view until it reaches a direct child of an
        // AdapterView, which is a list row, or the first ancestor with its own click listener.
        View v = Lift.find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof AdapterView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        // List rows go through performItemClick with their position and id, because the list's
        // item listener does not fire from the row view's own performClick.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int i = list.getPositionForView(v);
            list.performItemClick(v, i, list.getItemIdAtPosition(i));
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog(String text) {
        // Only ShadowDialog's latest dialog counts, and it must be showing. An older dialog that
        // still has the text does not satisfy the wait.
        Lift.idleUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Lift.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(text));
        return ShadowDialog.getLatestDialog();
    }

    static void toast(String text) {
        // The wait continues until this exact text is the most recent toast.
        Lift.idleUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A grey picture that the camera stand-in "takes". */
    static File cameraPicture() throws Exception {
        // Writes a 240x240 PNG with every pixel 0x808080 to a temp file and names it in
        // lift.camera. MaintainPhotoTest relies on this uniform grey to detect the watermark.
        File f = File.createTempFile("camera", ".png");
        java.awt.image.BufferedImage b = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) b.setRGB(x, y, 0x808080);
        javax.imageio.ImageIO.write(b, "png", f);
        System.setProperty("lift.camera", f.getPath());
        return f;
    }

    /** In the open "拍照/相册" choice: takes a picture and hands it back. */
    static String takePhoto(Activity from) {
        Dialog choice = dialog("拍照");
        // The choice list is the parent of the text view, and the click goes to its position 0.
        AdapterView<?> list = (AdapterView<?>) ((View) Lift.find(choice.getWindow().getDecorView(), "拍照").getParent());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The picker is started from the calling screen, and back hands the picker's result to
        // that screen.
        ImageGridActivity picker = Lift.next(from, ImageGridActivity.class);
        back(from, picker);
        // Returns the path of the first ImageItem under extra_result_items in the picker's result.
        // MaintainPhotoTest reads its pixels from this file.
        return ((java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("extra_result_items")).get(0).path;
    }

    static JsonObject plan(long id) {
        // Looks up a plan in the server's State by id. get() throws when no plan has that id.
        return Lift.server().st.plans.stream().filter(p -> p.get("planId").getAsLong() == id).findFirst().get();
    }

    /** Home -> today's maintenance -> the row of the lift -> its detail. */
    static ZhongTi_MaintainDetailsActivity_View todayDetail(MainActivity main, String lift, boolean finished) {
        main.findViewById(R.id.tv_today_maintain).performClick();
        ZhongTi_TodayTaskActivity_View today = Lift.next(main, ZhongTi_TodayTaskActivity_View.class);
        // When finished is true, the second tab (index 1), the done list, is selected before the
        // row is tapped.
        if (finished) ((TabLayout) today.findViewById(R.id.tablayout)).getTabAt(1).select();
        tapRow(today, lift);
        ZhongTi_MaintainDetailsActivity_View detail = Lift.next(today, ZhongTi_MaintainDetailsActivity_View.class);
        // Waits for the lift's name on the detail screen, so its data has loaded before the caller
        // acts.
        waitFor(detail, lift);
        return detail;
    }

    /** The detail's start button for a job already under way opens the checklist again. */
    static ZhongTi_MaintainRecordTabActivity_View checklist(ZhongTi_MaintainDetailsActivity_View detail) {
        // For a job already under way, this button leads straight to the checklist, without the
        // scan and co-worker steps of startOnSite.
        detail.findViewById(R.id.start_maintain).performClick();
        ZhongTi_MaintainRecordTabActivity_View tab = Lift.next(detail, ZhongTi_MaintainRecordTabActivity_View.class);
        // Waits until both the first checklist item and the start-time label are shown.
        Lift.idleUntil("the checklist", () -> shown(tab).contains("1.机房、滑轮间环境") && shown(tab).contains("开始时间"));
        return tab;
    }

    /** From the detail of a plan due today: scan the lift, choose the co-worker, start. */
    static ZhongTi_MaintainRecordTabActivity_View startOnSite(ZhongTi_MaintainDetailsActivity_View detail, String qr, String coWorker) {
        // The camera permission is granted before the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // lift.scan holds the text that the scan screen reads as the lift's QR code.
        System.setProperty("lift.scan", qr);
        ZhongTi_ScanActivity_View scan = Lift.next(detail, ZhongTi_ScanActivity_View.class);
        // Advances the paused clock by 600 ms so the scan's delayed work runs and the scan screen
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Handing the scan result back makes the detail screen open the co-worker picker.
        back(detail, scan);
        SelectWorkerActivity workers = Lift.next(detail, SelectWorkerActivity.class);
        waitFor(workers, coWorker);
        // The loop below climbs from the name to the ancestor that holds the radio view, which is
        // the co-worker's row. Clicking that radio view picks the co-worker.
        View row = Lift.find(workers.getWindow().getDecorView(), coWorker);
        while (row.findViewById(R.id.redio) == null) row = (View) row.getParent();
        row.findViewById(R.id.redio).performClick();
        workers.findViewById(R.id.button).performClick();
        ZhongTi_MaintainRecordTabActivity_View tab = Lift.next(workers, ZhongTi_MaintainRecordTabActivity_View.class);
        Lift.idleUntil("the checklist", () -> shown(tab).contains("1.机房、滑轮间环境") && shown(tab).contains("开始时间"));
        return tab;
    }

    // ---- the jobs ----

    @Test
    public void c1_showsTodaysTasksWithCounts() {
        MainActivity main = home(1, "13800000091");
        // This worker's home tile shows one unfinished job. Today's screen must then show one
        // unfinished and one done job in its tab titles.
        waitFor(main, "今日保养（未完成1）");
        main.findViewById(R.id.tv_today_maintain).performClick();
        ZhongTi_TodayTaskActivity_View today = Lift.next(main, ZhongTi_TodayTaskActivity_View.class);
        TabLayout tabs = today.findViewById(R.id.tablayout);
        // Waits until the second tab's title carries its count, then checks the first tab's title.
        Lift.idleUntil("the counts on the tabs", () -> "已完成（1）".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("未完成（1）", String.valueOf(tabs.getTabAt(0).getText()));
        waitFor(today, "1幢1号梯");
        waitFor(today, "1幢2号梯");
    }

    @Test
    public void c2_browsesPlansByDayAndCalendar() {
        MainActivity main = home(1, "13800000091");
        main.findViewById(R.id.tv_maintain_plan).performClick();
        ZhongTi_MaintainPlanActivity_View plans = Lift.next(main, ZhongTi_MaintainPlanActivity_View.class);
        waitFor(plans, "1幢1号梯"); // tomorrow's plan 903
        plans.findViewById(R.id.day_next).performClick();
        // day_next moves one day on: 1幢2号梯 must appear and 1幢1号梯 must be gone. day_before then
        // moves back to tomorrow.
        Lift.idleUntil("the day after", () -> shown(plans).contains("1幢2号梯") && !shown(plans).contains("1幢1号梯"));
        plans.findViewById(R.id.day_before).performClick();
        Lift.idleUntil("tomorrow again", () -> shown(plans).contains("1幢1号梯") && !shown(plans).contains("1幢2号梯"));
        plans.findViewById(R.id.toolbar_text_right).performClick();
        DateSelectActivity dates = Lift.next(plans, DateSelectActivity.class);
        // The day two days ahead is expected to carry a plan mark. The 180th day is only checked
        // for its month being present.
        String day = java.time.LocalDate.now().plusDays(2).toString(), lastDay = java.time.LocalDate.now().plusDays(180).toString();
        MyCalendar month = null, lastMonth = null;
        for (int i = 0; i < ((ViewGroup) dates.findViewById(R.id.ll)).getChildCount(); i++) {
            MyCalendar c = (MyCalendar) ((ViewGroup) dates.findViewById(R.id.ll)).getChildAt(i);
            // Each MyCalendar's first child is a month title. It is rebuilt here from the ISO
            // date's year (characters 0 to 4) and month (characters 5 to 7), so yyyy-03-07 gives
            // yyyy年03月.
            if (((TextView) c.getChildAt(0)).getText().toString().equals(day.substring(0, 4) + "年" + day.substring(5, 7) + "月")) month = c;
            if (((TextView) c.getChildAt(0)).getText().toString().equals(lastDay.substring(0, 4) + "年" + lastDay.substring(5, 7) + "月")) lastMonth = c;
        }
        assertTrue("the month of the 180th day is shown", lastMonth != null);
        AdapterView<?> grid = (AdapterView<?>) month.getChildAt(1);
        // Cell items have the form yyyy-MM,d with the day unpadded, for example yyyy-03,7 for the
        // 7th. The loop below walks the positions until it finds that item.
        int cell = 0;
        while (!grid.getItemAtPosition(cell).equals(day.substring(0, 7) + "," + Integer.parseInt(day.substring(8)))) cell++;
        // The cell view comes from the adapter rather than from the grid's children, so the grid
        // needs no layout pass.
        View view = grid.getAdapter().getView(cell, null, grid);
        assertEquals("the plan date is marked", View.VISIBLE, view.findViewById(R.id.label).getVisibility());
        // Clicking the cell picks the day. back then returns DateSelectActivity's result to the
        // plan list, which must show that day's plan.
        grid.performItemClick(view, cell, cell);
        back(plans, dates);
        Lift.idleUntil("the chosen day", () -> shown(plans).contains("1幢2号梯") && !shown(plans).contains("1幢1号梯"));
    }

    @Test
    public void c3_showsRecordWithPhotosAndSignatures() {
        // The finished record must show the co-worker, a checked item, both signature images and
        // one photo.
        ZhongTi_MaintainDetailsActivity_View detail = todayDetail(home(1, "13800000091"), "1幢2号梯", true);
        waitFor(detail, "周协同");
        assertTrue(shown(detail).contains("层门、轿门门锁"));
        // Waits until both signature ImageViews have a drawable.
        Lift.idleUntil("both signatures", () -> ((android.widget.ImageView) detail.findViewById(R.id.autograph_img)).getDrawable() != null
                && ((android.widget.ImageView) detail.findViewById(R.id.autograph2_img)).getDrawable() != null);
        android.support.v7.widget.RecyclerView photos = detail.findViewById(R.id.pic_gridView);
        assertEquals(1, photos.getAdapter().getItemCount());
        photos.getChildAt(0).performClick();
        // The preview is checked only by the component of the started intent. It is taken from the
        // queue and never launched.
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void c4_startsJobOnSiteAfterScan() {
        MainActivity main = home(1, "13800000093");
        main.findViewById(R.id.tv_maintain_plan).performClick();
        ZhongTi_MaintainPlanActivity_View plans = Lift.next(main, ZhongTi_MaintainPlanActivity_View.class);
        // Waits until no SmartRefreshLayout is mid-refresh, so the day change does not race the
        // first load.
        Lift.idleUntil("tomorrow's list", () -> idle(plans.getWindow().getDecorView()));
        plans.findViewById(R.id.day_next).performClick();
        tapRow(plans, "2幢1号梯");
        ZhongTi_MaintainDetailsActivity_View detail = Lift.next(plans, ZhongTi_MaintainDetailsActivity_View.class);
        waitFor(detail, "2幢1号梯");
        detail.findViewById(R.id.start_maintain).performClick();
        // Starting tomorrow's plan raises a confirmation dialog first. Its 确定保养 button goes on to
        // the scan.
        Lift.click(dialog("当前时间早于计划保养时间").getWindow().getDecorView(), "确定保养");
        startOnSite(detail, "LIFT-QR-903", "周协同");
        // After the scan and the co-worker choice, plan 905 on the server must have iswb 1, user
        // 92 as its group user, and today's date as its planDate.
        JsonObject p = plan(905);
        assertEquals(1, p.get("iswb").getAsInt());
        assertEquals(92, p.get("groupUserId").getAsLong());
        assertEquals(java.time.LocalDate.now().toString(), p.get("planDate").getAsString());
    }

    @Test
    public void c5_fillsChecklistByTermTabWithDraft() throws Exception {
        ZhongTi_MaintainRecordTabActivity_View tab = checklist(todayDetail(home(1, "13800000094"), "2幢2号梯", false));
        TabLayout tabs = tab.findViewById(R.id.tablayout);
        // The second tab's title must be 季度项. The checks below work on the first tab's items.
        assertEquals("季度项", String.valueOf(tabs.getTabAt(1).getText()));
        View root = tab.getWindow().getDecorView();
        // 半月项: item 1 not conforming, with a remark and a photo; item 2 no such item
        View row1 = row(root, "1.机房、滑轮间环境"), row2 = row(root, "2.手动紧急操作装置");
        // checkbox sets item 1 and wucixiang sets item 2. The draft below records them under
        // project ids 1001 and 1002.
        row1.findViewById(R.id.checkbox).performClick();
        row2.findViewById(R.id.wucixiang).performClick();
        row1.findViewById(R.id.beizhu).performClick();
        // The remark dialog is found by its heading, which begins with the term name and the item
        // number.
        Dialog remark = dialog("半月项：1.");
        ((EditText) remark.findViewById(R.id.et_remark)).setText("机房照明灯损坏");
        cameraPicture();
        remark.findViewById(R.id.tv_photo).performClick();
        takePhoto(tab);
        remark.findViewById(R.id.tv_confirm).performClick();
        waitFor(tab, "备注信息：机房照明灯损坏");
        waitFor(tab, "现场照片（1）");
        // Submitting with terms still unconfirmed raises the toast. 确认 confirms them, after which
        // the draft must be in the local database.
        tab.findViewById(R.id.btn_submit).performClick();
        toast("请确认所有保养项目");
        Lift.click(root, "确认");
        EntrtyDao drafts = BaseApplication.getDaoSession().getEntrtyDao();
        // The draft is looked up by TaskId 906. unique() throws if more than one row matches.
        entrty.Entrty draft = drafts.queryBuilder().where(EntrtyDao.Properties.TaskId.eq("906")).unique();
        // Each field is a list of project ids, each followed by §§. Item 1 is in the selected
        // options and the remarks, and item 2 is in the no-item field.
        assertEquals("1001§§", draft.getSelectOption());
        assertEquals("1002§§", draft.isNoItem());
        assertEquals("1001§§", draft.getAllRemark());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(tab, "1.减速机润滑油");
    }

    /** A finished record's result group (保养符合/不符合/无此项/维修项) in the checklist's read mode. */
    static ZhongTi_MaintainRecordTabActivity_View resultGroup(ZhongTi_MaintainDetailsActivity_View detail, int group, String item) {
        detail.findViewById(group).performClick();
        ZhongTi_MaintainRecordTabActivity_View tab = Lift.next(detail, ZhongTi_MaintainRecordTabActivity_View.class);
        waitFor(tab, item);
        return tab;
    }

    @Test
    public void c6_recordsRepairOfAnItem() throws Exception {
        ZhongTi_MaintainDetailsActivity_View detail = todayDetail(home(1, "13800000095"), "3幢1号梯", true);
        // In the bybfhx group, item 1 carries a to-repair link while the link of item 2 is hidden.
        ZhongTi_MaintainRecordTabActivity_View tab = resultGroup(detail, R.id.bybfhx, "1.手动紧急操作装置");
        View row = row(tab.getWindow().getDecorView(), "1.手动紧急操作装置");
        assertEquals(View.GONE, row(tab.getWindow().getDecorView(), "2.层门、轿门门锁").findViewById(R.id.tv_to_repair).getVisibility());
        row.findViewById(R.id.tv_to_repair).performClick();
        ZhongTi_MaintenanceActivity_View repair = Lift.next(tab, ZhongTi_MaintenanceActivity_View.class);
        // rb_fuhe sets the repair result, and the remark and photo follow. The remarks test shows
        // that saving without either one is refused.
        repair.findViewById(R.id.rb_fuhe).performClick();
        ((EditText) repair.findViewById(R.id.et_remarks)).setText("更换急停按钮");
        cameraPicture();
        repair.findViewById(R.id.btnMuilt).performClick();
        takePhoto(repair);
        repair.findViewById(R.id.button).performClick();
        Lift.idleUntil("the repair to be saved", repair::isFinishing);
        // The repair is stored on plan 908's second item (index 1). Its first log holds the
        // remark, state 1 and a photo URL.
        JsonObject item = plan(908).getAsJsonArray("items").get(1).getAsJsonObject();
        JsonObject log = item.getAsJsonArray("logList").get(0).getAsJsonObject();
        assertEquals("更换急停按钮", log.get("remark").getAsString());
        assertEquals(1, log.get("state").getAsInt());
        String url = log.getAsJsonArray("picList").get(0).getAsString();
        // The part of the URL after /files/ (7 characters) must be a key in the server's file
        // store. For example, .../files/abc.png gives abc.png.
        assertTrue(Lift.server().st.files.containsKey(url.substring(url.indexOf("/files/") + 7)));
        // The item's isMaintain stays "0".
        assertEquals("0", item.get("isMaintain").getAsString());
    }

    @Test
    public void c7_showsEarlierRepairsOfAnItem() {
        ZhongTi_MaintainDetailsActivity_View detail = todayDetail(home(1, "13800000095"), "3幢1号梯", true);
        ZhongTi_MaintainRecordTabActivity_View tab = resultGroup(detail, R.id.bywxx, "层门、轿门门锁");
        row(tab.getWindow().getDecorView(), "层门、轿门门锁").findViewById(R.id.tv_repair_record).performClick();
        // The repair-record link opens a BottomDialog, found by one of the earlier repair remarks
        // it lists.
        Dialog records = dialog("更换门锁触点");
        assertTrue(records instanceof widget.BottomDialog);
    }

    @Test
    public void c8_signsAndSubmitsRecord() throws Exception {
        MainActivity main = home(1, "13800000096");
        ZhongTi_MaintainDetailsActivity_View detail = todayDetail(main, "3幢2号梯", false);
        detail.findViewById(R.id.start_maintain).performClick();
        ZhongTi_MaintainRecordTabActivity_View tab = startOnSite(detail, "LIFT-QR-906", "周协同");
        // 确认 confirms the terms, and a photo is added before submitting.
        Lift.click(tab.getWindow().getDecorView(), "确认");
        cameraPicture();
        tab.findViewById(R.id.tv_photo).performClick();
        takePhoto(tab);
        QianMingActivity sign = submit(tab);
        // The signing screen names the co-worker on its right-hand side.
        assertEquals("周协同", ((TextView) sign.findViewById(R.id.right_name)).getText().toString());
        Lift.sign(sign.findViewById(R.id.sign_view));
        // After the first signature, next moves on to the second pad. clean wipes it, then the
        // second stroke is drawn and the second next uploads the record.
        sign.findViewById(R.id.next).performClick();
        sign.findViewById(R.id.clean).performClick();
        Lift.sign(sign.findViewById(R.id.sign_view));
        sign.findViewById(R.id.next).performClick();
        // Checked before the looper runs again: the button must already be disabled, so a second
        // tap cannot send the record twice.
        assertFalse("no second upload while this one runs", sign.findViewById(R.id.next).isEnabled());
        Lift.idleUntil("the record to be submitted", sign::isFinishing);
        back(tab, sign);
        // Delivering the signing result must also finish the checklist.
        assertTrue(tab.isFinishing());
        JsonObject p = plan(909);
        // On the server, plan 909 must show maintainStatus 1, both signature files in the file
        // store, one photo, and project ids 1001 to 1006 in order.
        assertEquals(1, p.get("maintainStatus").getAsInt());
        for (String k : new String[]{"signUrl", "groupUserSignUrl"}) {
            String url = p.get(k).getAsString();
            assertTrue(k, Lift.server().st.files.containsKey(url.substring(url.indexOf("/files/") + 7)));
        }
        assertEquals(1, p.getAsJsonArray("maintainImg").size());
        assertEquals(java.util.Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006"), ids(p));
        // done in today's finished list
        main.findViewById(R.id.tv_today_maintain).performClick();
        ZhongTi_TodayTaskActivity_View today = Lift.next(main, ZhongTi_TodayTaskActivity_View.class);
        Lift.idleUntil("the done record", () -> "已完成（1）".equals(String.valueOf(((TabLayout) today.findViewById(R.id.tablayout)).getTabAt(1).getText())));
        waitFor(today, "保养完成：");
        // and waits in the safety officer's list
        MainActivity officer = home(2, "13900000091");
        officer.findViewById(R.id.tv_maintain_confirm_today).performClick();
        waitFor(Lift.next(officer, assistant.saferconfirm.activity.SaferMaintainConfirmActivity.class), "3幢2号梯");
    }

    static java.util.List<String> ids(JsonObject p) {
        // Collects each item's projectId as a string, in the order of the items array.
        java.util.List<String> l = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : p.getAsJsonArray("items")) l.add(e.getAsJsonObject().get("projectId").getAsString());
        return l;
    }

    /** 下一步: with every term confirmed and a photo, locates the phone and opens the signing. */
    static QianMingActivity submit(ZhongTi_MaintainRecordTabActivity_View tab) {
        Context app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted, and a GPS fix is pushed through the shadow
        // LocationManager before the click. A location is therefore already available when the
        // submit asks for one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.86);
        fix.setLongitude(119.96);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
        tab.findViewById(R.id.btn_submit).performClick();
        return Lift.next(tab, QianMingActivity.class);
    }

    @Test
    public void h2_showsFinishedRecordFromStatistics() {
        MainActivity main = home(1, "13800000091");
        main.findViewById(R.id.rb_me).performClick();
        // The Me page is ready once the company name shows.
        Lift.idleUntil("the Me page", () -> shown(main).contains("常州九洲电梯维保有限公司"));
        main.findViewById(R.id.left_statistics).performClick();
        mvp.View.Activity.ZhongTi_HistoryStaticActivity_View stats = Lift.next(main, mvp.View.Activity.ZhongTi_HistoryStaticActivity_View.class);
        ((android.support.v4.view.ViewPager) stats.findViewById(R.id.statistics_viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the maintenance page's fragment among the statistics screen's fragments. get()
        // throws if the pager has not created it.
        View maintainPage = stats.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof mvp.View.Fragment.ZhongTi_HistoryStaticMatainFragment_View).findFirst().get().getView();
        Lift.idleUntil("the done list", () -> {
            // The done tab is clicked inside the wait whenever its lists are idle. A click made
            // while a list is still loading is therefore repeated until the row appears.
            if (idle(maintainPage)) maintainPage.findViewById(R.id.ll_done).performClick();
            return shown(stats).contains("1幢2号梯");
        });
        tapRow(stats, "1幢2号梯");
        mvp.View.Activity.ZhongTi_HistoryMatainDetailActivity_View record = Lift.next(stats, mvp.View.Activity.ZhongTi_HistoryMatainDetailActivity_View.class);
        waitFor(record, "1幢2号梯");
        // The message is the whole screen's text, for diagnosis if the address is missing.
        assertTrue(shown(record), shown(record).contains("常州市新北区九华路9号"));
        Lift.idleUntil("the photo", () -> ((android.support.v7.widget.RecyclerView) record.findViewById(R.id.gridView)).getAdapter().getItemCount() == 1);
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void remarks_emptyClearsAndThirtyCharactersAtMost() throws Exception {
        ZhongTi_MaintainRecordTabActivity_View tab = checklist(todayDetail(home(1, "13800000094"), "4幢1号梯", false));
        View row1 = row(tab.getWindow().getDecorView(), "1.机房、滑轮间环境");
        row1.findViewById(R.id.beizhu).performClick();
        Dialog remark = dialog("半月项：1.");
        EditText text = remark.findViewById(R.id.et_remark);
        // The field is cleared first, then 36 characters are appended. append goes through the
        // field's input filter, which keeps 30, and the counter reads 30/30.
        text.setText("");
        text.append("机房门锁损坏需要更换，已通知物业管理处安排人员配合，预计下周完成更换工作");
        assertEquals(30, text.length());
        assertEquals("30/30", ((TextView) remark.findViewById(R.id.tv_word_num)).getText().toString());
        remark.findViewById(R.id.tv_confirm).performClick();
        // The remark shown on the checklist is the text the field kept, its first 30 characters.
        waitFor(tab, "备注信息：" + text.getText());
        row1.findViewById(R.id.beizhu).performClick();
        remark = dialog("半月项：1.");
        ((EditText) remark.findViewById(R.id.et_remark)).setText("  ");
        // A remark of only spaces counts as empty, so confirming it removes the remark line.
        remark.findViewById(R.id.tv_confirm).performClick();
        Lift.idleUntil("the remark to be gone", () -> !shown(tab).contains("备注信息："));
        // a repair needs a remark
        ZhongTi_MaintainDetailsActivity_View record = todayDetail(home(1, "13800000095"), "3幢1号梯", true);
        ZhongTi_MaintainRecordTabActivity_View group = resultGroup(record, R.id.bybfhx, "3.制动器各销轴部位");
        row(group.getWindow().getDecorView(), "3.制动器各销轴部位").findViewById(R.id.tv_to_repair).performClick();
        ZhongTi_MaintenanceActivity_View repair = Lift.next(group, ZhongTi_MaintenanceActivity_View.class);
        // Saving a repair with no remark raises one toast. With a remark but no photo it raises
        // another, and the screen stays open.
        repair.findViewById(R.id.button).performClick();
        toast("请填写备注内容！");
        ((EditText) repair.findViewById(R.id.et_remarks)).setText("更换急停按钮");
        repair.findViewById(R.id.button).performClick();
        toast("请拍照维修图片！");
        assertFalse(repair.isFinishing());
    }

    @Test
    public void draft_restoredAfterLeaving() {
        ZhongTi_MaintainDetailsActivity_View detail = todayDetail(home(1, "13800000094"), "3幢1号梯", false);
        ZhongTi_MaintainRecordTabActivity_View tab = checklist(detail);
        View root = tab.getWindow().getDecorView();
        row(root, "1.机房、滑轮间环境").findViewById(R.id.checkbox).performClick();
        row(root, "2.手动紧急操作装置").findViewById(R.id.wucixiang).performClick();
        row(root, "1.机房、滑轮间环境").findViewById(R.id.beizhu).performClick();
        Dialog remark = dialog("半月项：1.");
        ((EditText) remark.findViewById(R.id.et_remark)).setText("照明灯不亮");
        remark.findViewById(R.id.tv_confirm).performClick();
        // 确认 stores the draft. Finishing the checklist and reopening it from the same detail must
        // restore the draft.
        Lift.click(root, "确认");
        tab.finish();
        ZhongTi_MaintainRecordTabActivity_View again = checklist(detail);
        View root2 = again.getWindow().getDecorView();
        waitFor(again, "备注信息：照明灯不亮");
        // A no-item choice shows as the item's check_layout being INVISIBLE.
        assertEquals(View.INVISIBLE, row(root2, "2.手动紧急操作装置").findViewById(R.id.check_layout).getVisibility());
        android.widget.ImageView box = row(root2, "1.机房、滑轮间环境").findViewById(R.id.checkbox);
        // The first item's box must be drawn from check_abnormal, checked through the resource id
        // of its drawable.
        assertEquals(R.mipmap.check_abnormal, shadowOf(box.getDrawable()).getCreatedFromResId());
    }

    // A remark edited after confirming, then confirmed again, is the one restored on return (not the first one).
    @Test
    public void draft_restoresEditedRemark() {
        ZhongTi_MaintainDetailsActivity_View detail = todayDetail(home(1, "13800000094"), "3幢1号梯", false);
        ZhongTi_MaintainRecordTabActivity_View tab = checklist(detail);
        View root = tab.getWindow().getDecorView();
        // Two rounds of remark followed by 确认 are made on the same item.
        for (String text : new String[]{"照明灯不亮", "照明灯已修"}) {
            row(root, "1.机房、滑轮间环境").findViewById(R.id.beizhu).performClick();
            Dialog remark = dialog("半月项：1.");
            ((EditText) remark.findViewById(R.id.et_remark)).setText(text);
            remark.findViewById(R.id.tv_confirm).performClick();
            Lift.click(root, "确认");
        }
        tab.finish();
        ZhongTi_MaintainRecordTabActivity_View again = checklist(detail);
        waitFor(again, "备注信息：照明灯已修");
        assertFalse(shown(again).contains("照明灯不亮"));
    }

    @Test
    public void signing_needsEachSignature() throws Exception {
        ZhongTi_MaintainRecordTabActivity_View tab = checklist(todayDetail(home(1, "13800000094"), "4幢1号梯", false));
        Lift.click(tab.getWindow().getDecorView(), "确认");
        // Once the terms are confirmed, submitting without a photo is refused with a toast.
        tab.findViewById(R.id.btn_submit).performClick();
        toast("请添加现场照片");
        cameraPicture();
        tab.findViewById(R.id.tv_photo).performClick();
        takePhoto(tab);
        QianMingActivity sign = submit(tab);
        // next on a blank pad is refused, and the right-hand name reads --.
        sign.findViewById(R.id.next).performClick();
        toast("请输入签名");
        assertEquals("--", ((TextView) sign.findViewById(R.id.right_name)).getText().toString());
        Lift.sign(sign.findViewById(R.id.sign_view));
        sign.findViewById(R.id.next).performClick();
        // After one signature, next becomes the final submit button. The screen is still open and
        // plan 910 is not yet marked done.
        assertEquals("确认提交", ((TextView) sign.findViewById(R.id.next)).getText().toString());
        assertFalse(sign.isFinishing());
        // A missing maintainStatus is read as 0.
        assertEquals(0, plan(910).get("maintainStatus") == null ? 0 : plan(910).get("maintainStatus").getAsInt());
    }

    /** No list of the screen is still loading. */
    static boolean idle(View v) {
        // Recurses through the whole tree, hidden views included, and returns false at the first
        // SmartRefreshLayout whose state is not None.
        if (v instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout
                && ((com.scwang.smartrefresh.layout.SmartRefreshLayout) v).getState() != com.scwang.smartrefresh.layout.constant.RefreshState.None) return false;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (!idle(((ViewGroup) v).getChildAt(i))) return false;
        return true;
    }

    /** The checklist row of the item, whatever its number. */
    static View row(View root, String title) {
        // Matches with endsWith, so a title given without its number still finds it: 层门、轿门门锁
        // matches 2.层门、轿门门锁. The loop below climbs to the first ancestor holding a wucixiang view,
        // which is the row.
        View v = ending(root, title);
        if (v == null) throw new AssertionError("no " + title + " in " + Lift.texts(root));
        while (v.findViewById(R.id.wucixiang) == null) v = (View) v.getParent();
        return v;
    }

    private static View ending(View v, String text) {
        // Unlike Lift.find, this search descends into hidden views. Only the matched text view
        // itself must be shown.
        if (v instanceof TextView && ((TextView) v).getText().toString().endsWith(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = ending(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
