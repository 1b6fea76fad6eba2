/*
 * Robolectric tests of trapped-passenger rescue, the fault reasons and the officer's rescue
 * confirmation, using RepairJobsTest's static helpers. Before a HelpActivity is started, a test
 * calls framesByClock so that frames arrive only as until moves the clock. setUp saves the frame
 * delay, and tearDown restores it and unpauses the choreographer so later tests get normal frames.
 * Each test then checks the seeded fault on the server by its breakdownId.
 */
package lifttest;

import static lifttest.RepairJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.help.activity.HandleReportActivity;
import assistant.help.activity.HelpActivity;
import assistant.help.activity.HelpConfirmListActivity;
import assistant.home.activity.MainActivity;
import assistant.message.activity.MessageListActivity;
import assistant.saferconfirm.activity.SaferCommitMaintainActivity;

import base.BaseApplication;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.zzy.lift.R;

import java.time.Duration;
import java.time.LocalDate;

import mvp.View.Activity.ZhongTi_FaultReasonActivity_View;
import mvp.View.Activity.ZhongTi_MyLiftFileActivity_View;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import utils.SharedPreferencesHelper;

/** Trapped-passenger rescue and the fault reasons, against the stand-in server's seed rescues 10xx. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RescueJobsTest {

    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /**
     * Holds the choreographer's frame delay as it was before the test, for tearDown to put back.
     */
    private Duration frameDelay;

    @Before
    public void setUp() {
        frameDelay = ShadowChoreographer.getFrameDelay();
    }

    /**
     * HelpActivity sets its rows' layout params on every layout pass, which asks for the next pass: on
     * a device a frame a vsync, so from here on frames come only as the test moves the clock.
     */
    static void framesByClock() {
        // A 16 ms frame delay gives one frame per 16 ms of clock. until moves 20 ms per poll, so
        // at least one frame runs between checks.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Unpausing and restoring the delay stop this test's frame timing from leaking into later
        // tests in the same run.
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(frameDelay);
        System.clearProperty("lift.camera");
    }

    @Test
    public void e2_handlesRescueStepByStep() throws Exception {
        deviceWithFix();
        MainActivity main = home(1, "13800000100", R.id.tv_message);
        main.findViewById(R.id.tv_message).performClick();
        MessageListActivity messages = next(main, MessageListActivity.class);
        // Called once the message list is up and before HelpActivity starts. Only the rescue
        // screens then run on clock-driven frames.
        framesByClock();
        // The rescue row's text and its action button are separate views, so tapIn climbs from one
        // to the other.
        tapIn(messages, "5号楼电梯困人", "立即处置");
        HelpActivity help = next(messages, HelpActivity.class);

        waitFor(help, "立即出动");
        Lift.click(root(help), "立即出动");
        waitFor(help, "到达现场");
        // Setting off puts rescue 1011 at status "3" with the fix's latitude, as in the repair
        // flow.
        assertEquals("3", field(1011, "breakdownStatus"));
        assertTrue(field(1011, "userLatitude").startsWith("31.8"));
        Lift.click(root(help), "到达现场");
        waitFor(help, "解救成功");
        assertEquals("2", field(1011, "breakdownStatus"));

        // Three trapped, one injured and none dead meets every count rule tested in
        // rescueCountsFollowTheirRules.
        counts(help, "3", "1", "0");
        Lift.click(root(help), "解救成功");
        ZhongTi_FaultReasonActivity_View reasons = next(help, ZhongTi_FaultReasonActivity_View.class);
        // Status "4" and the three counts are stored as soon as rescue success is tapped, before
        // any reason is chosen.
        assertEquals("4|3|1|0", field(1011, "breakdownStatus") + "|" + field(1011, "trapPeopleNum") + "|"
                + field(1011, "injuredPeopleNumber") + "|" + field(1011, "suspectedDeathPeopleNumber"));
        waitFor(reasons, "门锁触点接触不良");
        clickRow(reasons, "门锁触点接触不良");
        Lift.click(root(reasons), "提交");

        HandleReportActivity report = next(reasons, HandleReportActivity.class);
        ((TextView) report.findViewById(R.id.et_opinion)).setText("盘车放人，更换门锁触点");
        // The picture must exist before the grid's first cell opens the photo choice.
        cameraPicture();
        ViewGroup grid = report.findViewById(R.id.gridView);
        // The photo grid fills after layout, so the test waits for its first cell before tapping
        // its image.
        until("the photo grid", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.child_img).performClick();
        takePhoto(report);
        Lift.click(root(report), "提交");
        HelpActivity done = next(report, HelpActivity.class);
        // Submitting the report moves the rescue to status "6" and stores the chosen reason's code
        // with the opinion.
        assertEquals("6|A01|盘车放人，更换门锁触点", field(1011, "breakdownStatus") + "|" + field(1011, "breakdownCode") + "|" + field(1011, "resultOpinion"));
        assertEquals(1, fault(1011).getAsJsonArray("disposeFileCode").size());
        waitFor(done, "待确认困人救援记录");
    }

    /** The counts after a rescue: 1 to 15 trapped, injured and dead 0 to 15, injured plus dead no more than trapped. */
    @Test
    public void rescueCountsFollowTheirRules() {
        Lift.login(1, "13800000101");
        framesByClock();
        HelpActivity help = Lift.launch(HelpActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("breakdownId", 1013L));
        waitFor(help, "解救成功");
        // Each row holds trapped, injured and dead, then the toast expected. For example
        // {"3","2","2"} is refused because 2 + 2 = 4 is more than 3 trapped.
        String[][] wrong = {{"", "0", "0", "请输入被困人数"}, {"2", "", "0", "请输入受伤人数"}, {"0", "0", "0", "被困人数不能小于1"},
                {"16", "0", "0", "被困人数上限为15"}, {"15", "16", "0", "受伤人数上限为15"}, {"15", "0", "16", "疑似死亡人数上限为15"},
                {"3", "2", "2", "受伤和疑似死亡人数之和不得大于被困人数"}};
        for (String[] c : wrong) {
            counts(help, c[0], c[1], c[2]);
            Lift.click(root(help), "解救成功");
            toast(c[3]);
        }
        // None of the refused attempts may have reached the server, so rescue 1013 still stands at
        // status "2".
        assertEquals("2", field(1013, "breakdownStatus"));
        // Injured plus dead equals trapped here, 2 + 1 = 3, which the rule allows.
        counts(help, "3", "2", "1");
        Lift.click(root(help), "解救成功");
        next(help, ZhongTi_FaultReasonActivity_View.class);
        assertEquals("4|3|2|1", field(1013, "breakdownStatus") + "|" + field(1013, "trapPeopleNum") + "|" + field(1013, "injuredPeopleNumber") + "|" + field(1013, "suspectedDeathPeopleNumber"));
    }

    @Test
    public void d2_choosesFaultReasons() {
        Lift.login(1, "13800000101");
        framesByClock();
        HelpActivity help = Lift.launch(HelpActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("breakdownId", 1014L));
        waitFor(help, "提交处置报告");
        Lift.click(root(help), "提交处置报告");
        ZhongTi_FaultReasonActivity_View reasons = next(help, ZhongTi_FaultReasonActivity_View.class);
        waitFor(reasons, "制动器间隙过大");
        // Submitting with no reason chosen is refused with a toast.
        Lift.click(root(reasons), "提交");
        toast("请选择故障原因");
        clickRow(reasons, "门机皮带松动");
        clickRow(reasons, "制动器间隙过大");
        Lift.click(root(reasons), "提交");

        HandleReportActivity report = next(reasons, HandleReportActivity.class);
        // The two chosen reasons reach the report screen as one comma-joined code string.
        assertEquals("A02,B01", report.getIntent().getStringExtra("faultReason"));
        Lift.click(root(report), "提交");
        toast("请输入处置意见");
        ((TextView) report.findViewById(R.id.et_opinion)).setText("调整门机皮带，复位安全回路");
        Lift.click(root(report), "提交");
        HelpActivity done = next(report, HelpActivity.class);
        assertEquals("6|A02,B01", field(1014, "breakdownStatus") + "|" + field(1014, "breakdownCode"));
        // The finished rescue shows the reason names joined with "；".
        waitFor(done, "门机皮带松动；制动器间隙过大");
    }

    /** A reason pre-selected from a saved draft is tapped off once, and only the other one is handed on. */
    @Test
    public void d2_dropsDraftReasonTappedOff() {
        Lift.login(1, "13800000101");
        // A draft under the repair preferences with this faultId and both codes makes the reason
        // screen open with both reasons already chosen.
        SharedPreferencesHelper draft = new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "SharedPreferences_Repair");
        draft.put("faultId", "1014");
        draft.put("breakdownCode", "A02,B01");
        ZhongTi_FaultReasonActivity_View reasons = Lift.launch(ZhongTi_FaultReasonActivity_View.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhongTi_FaultReasonActivity_View.class).putExtra("faultId", 1014L).putExtra("type", 1));
        waitFor(reasons, "门机皮带松动");
        // One tap removes the draft reason rather than adding it, leaving only "B01".
        clickRow(reasons, "门机皮带松动");
        Lift.click(root(reasons), "提交");
        assertEquals("B01", next(reasons, HandleReportActivity.class).getIntent().getStringExtra("faultReason"));
    }

    @Test
    public void e3_officerConfirmsRescue() {
        deviceWithFix();
        HelpConfirmListActivity list = confirmList();
        // The seeded completion times are relative to today. LocalDate prints as yyyy-MM-dd, so
        // yesterday at 10:15 reads as that date followed by " 10:15".
        String done = "困人救援完成：" + LocalDate.now().minusDays(1) + " 10:15";
        waitFor(list, done);
        // Started after the list is shown and before the rescue screen opens, as in e2.
        framesByClock();
        clickRow(list, done);
        HelpActivity help = next(list, HelpActivity.class);
        waitFor(help, "确认困人救援记录");
        Lift.click(root(help), "确认困人救援记录");

        SaferCommitMaintainActivity commit = next(help, SaferCommitMaintainActivity.class);
        ((TextView) commit.findViewById(R.id.et_option)).setText("救援及时，同意");
        Lift.sign(commit.findViewById(R.id.sign_view));
        Lift.click(root(commit), "提交");
        // The commit screen's result must go back to the rescue screen, so it can reload and show
        // the confirmed state.
        back(help, commit);
        assertEquals("1|救援及时，同意", field(1015, "breakdownStatus") + "|" + field(1015, "safetyOfficerConfirmOpinion"));
        assertTrue(field(1015, "safetyOfficerSignUrl").contains("/files/"));
        waitFor(help, "已确认困人救援记录");
    }

    @Test
    public void e4_listsPendingAndConfirmedRescues() {
        HelpConfirmListActivity list = confirmList();
        waitFor(list, "困人救援完成：" + LocalDate.now().minusDays(2) + " 09:41");
        assertTrue(shown(list).contains("待确认("));
        // tv_yes switches to the confirmed tab, where an older record from six days ago appears.
        list.findViewById(R.id.tv_yes).performClick();
        waitFor(list, "困人救援完成：" + LocalDate.now().minusDays(6) + " 16:27");
    }

    /** The lift file's rescue tab; a terminated rescue shows the lift and the responder on the map. */
    @Test
    public void e5_liftRescueHistory() {
        Lift.login(1, "13800000100");
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.init(); // the map and push setup, as after the privacy consent on an earlier start
        framesByClock();
        Activity any = Lift.launch(HelpActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("breakdownId", 1012L));
        waitFor(any, "困人救援终止详情");
        any.findViewById(R.id.rl_right).performClick(); // the lift file, as HelpActivity opens it
        ZhongTi_MyLiftFileActivity_View file = next(any, ZhongTi_MyLiftFileActivity_View.class);
        TabLayout tabs = file.findViewById(R.id.tabLayout);
        // Tabs are matched by their title text, and the rescue tab is selected wherever it sits.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("困人救援".equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        waitFor(file, "已中止");
        assertTrue(shown(file).contains("已完成"));
        clickRow(file, "已中止");

        HelpActivity help = next(file, HelpActivity.class);
        waitFor(help, "困人救援终止详情");
        BaiduMap map = ((MapView) help.findViewById(R.id.mapview)).getMap();
        assertEquals(4, map.getOverlays().size()); // the lift and the responder, each with its label
        assertEquals(13f, map.getMapStatus().zoom, 0f); // 7 km apart
    }

    // ---- helpers ----

    static HelpConfirmListActivity confirmList() {
        // User type 2 is the officer, whose work tab has the rescue-confirm entry.
        MainActivity main = home(2, "13900000100", R.id.tv_help_confirm);
        main.findViewById(R.id.tv_help_confirm).performClick();
        return next(main, HelpConfirmListActivity.class);
    }

    static void counts(HelpActivity help, String trapped, String hurt, String dead) {
        ((TextView) help.findViewById(R.id.et_trapped_num)).setText(trapped);
        ((TextView) help.findViewById(R.id.et_hurt_num)).setText(hurt);
        ((TextView) help.findViewById(R.id.et_suspected_death_num)).setText(dead);
    }

    /** In the list row showing rowText, taps the view showing button. */
    static void tapIn(Activity a, String rowText, String button) {
        waitFor(a, rowText);
        // Finds the text by containment, since the row's text can carry more around rowText.
        View v = containing(root(a), rowText);
        while (Lift.find(v, button) == null) v = (View) v.getParent();
        Lift.find(v, button).performClick();
        // Runs the work the tap posted, such as starting the rescue screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View containing(View v, String text) {
        // Hidden views and their whole subtrees are skipped, so text in an unselected tab or a
        // gone view is never matched.
        if (!v.isShown()) return null;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return v;
        if (v instanceof ViewGroup) {
            // Depth first in child order; the first visible TextView containing the text wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = containing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
