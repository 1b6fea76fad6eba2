/*
 * Robolectric tests of the safety officer's maintenance confirmation, using MaintainTest's helpers
 * for login, waiting and reading plans. Each test opens the confirm list from the officer's home
 * screen, or launches a detail screen directly. It then checks what the screens show and what the
 * server stored for plan 911. f3 recreates the list to check that a detail's OK result still
 * reloads it.
 */
package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import assistant.home.activity.MainActivity;
import assistant.saferconfirm.activity.SaferCommitMaintainActivity;
import assistant.saferconfirm.activity.SaferMaintainConfirmActivity;
import assistant.saferconfirm.activity.SaferMaintainConfirmDetailActivity;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zzy.lift.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The safety officer 13900000091 confirms the maintenance records of 九华苑. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1600dp")
public class SaferConfirmTest {
    @BeforeClass
    public static void server() {
        Lift.server();
    }

    private static SaferMaintainConfirmActivity confirmList() {
        // User type 2 is the officer; the home screen offers the maintenance-confirm entry for
        // that role.
        MainActivity main = MaintainTest.home(2, "13900000091");
        main.findViewById(R.id.tv_maintain_confirm).performClick();
        return Lift.next(main, SaferMaintainConfirmActivity.class);
    }

    @Test
    public void f1_listsRecordsToConfirm() {
        SaferMaintainConfirmActivity list = confirmList();
        MaintainTest.waitFor(list, "1幢2号梯");
        // Waiting for the confirmed tab's count header ensures both counts have loaded before
        // switching tabs.
        MaintainTest.waitFor(list, "已确认(");
        // tv_yes switches the list to confirmed records, and idling runs the reload it posts.
        list.findViewById(R.id.tv_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaintainTest.waitFor(list, "4幢1号梯");
        // Both counts must be positive whole numbers without a leading zero, pending before
        // confirmed. The failure message is the shown text.
        assertTrue(MaintainTest.shown(list), MaintainTest.shown(list).matches(".*待确认\\([1-9]\\d*\\).*已确认\\([1-9]\\d*\\).*"));
    }

    @Test
    public void f2_confirmsRecordWithOpinionAndSignature() {
        // Storage permissions are granted up front, before the commit screen is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SaferMaintainConfirmActivity list = confirmList();
        MaintainTest.tapRow(list, "4幢1号梯");
        SaferMaintainConfirmDetailActivity detail = Lift.next(list, SaferMaintainConfirmDetailActivity.class);
        MaintainTest.waitFor(detail, "未确认保养记录");
        MaintainTest.waitFor(detail, "各项正常");
        detail.findViewById(R.id.start_maintain).performClick();
        SaferCommitMaintainActivity commit = Lift.next(detail, SaferCommitMaintainActivity.class);
        // The checks come in a fixed order: an empty opinion is refused first, then a missing
        // signature.
        commit.findViewById(R.id.tv_commit).performClick();
        MaintainTest.toast("请输入确认意见");
        ((EditText) commit.findViewById(R.id.et_option)).setText("保养到位，同意");
        commit.findViewById(R.id.tv_commit).performClick();
        MaintainTest.toast("请提交电子签名!");
        Lift.sign(commit.findViewById(R.id.sign_view));
        commit.findViewById(R.id.tv_commit).performClick();
        // The commit screen finishes, and its result goes back to the detail, which reloads.
        MaintainTest.back(detail, commit);
        // Plan 911 is the record behind the "4幢1号梯" row; its opinion and signature URL are read
        // back from the server.
        JsonObject p = MaintainTest.plan(911);
        assertEquals("保养到位，同意", p.get("safetyOfficerConfirmOpinion").getAsString());
        String url = p.get("safetyOfficerSignUrl").getAsString();
        // The key after "/files/" must name a file the server actually received.
        assertTrue(Lift.server().st.files.containsKey(url.substring(url.indexOf("/files/") + 7)));
        MaintainTest.waitFor(detail, "已确认保养记录");
        assertFalse(MaintainTest.shown(detail).contains("未确认保养记录"));
    }

    // A record the server no longer has: its refusal ends the refresh, so the page can be pulled again.
    @Test
    public void f4_refusedDetailEndsTheRefresh() {
        Lift.login(2, "13900000091");
        SaferMaintainConfirmDetailActivity detail = Lift.launch(SaferMaintainConfirmDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaferMaintainConfirmDetailActivity.class).putExtra("planId", 999999L));
        MaintainTest.toast("保养计划不存在");
        // RefreshState.None means the refresh has ended, so the page can be pulled to refresh
        // again.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) detail.findViewById(R.id.smartRefreshLayout)).getState());
    }

    // After the list is recreated (e.g. rotated), a confirmed detail's OK reloads the shown lists instead of crashing.
    @Test
    public void f3_reloadsListsAfterRecreateWhenDetailReturns() {
        MainActivity main = MaintainTest.home(2, "13900000091");
        main.findViewById(R.id.tv_maintain_confirm).performClick();
        // Built through a controller from the intent home started, so the test can recreate this
        // same list.
        ActivityController<SaferMaintainConfirmActivity> c = Robolectric.buildActivity(SaferMaintainConfirmActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MaintainTest.waitFor(c.get(), "1幢2号梯");
        // recreate returns a new instance. The taps and the result below go to that instance, not
        // the first one.
        SaferMaintainConfirmActivity list = c.recreate().get();
        MaintainTest.tapRow(list, "1幢2号梯");
        // An OK result without data, as a confirmed detail returns, is delivered to the recreated
        // list.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, null);
        MaintainTest.waitFor(list, "1幢2号梯");
        assertTrue(MaintainTest.shown(list), MaintainTest.shown(list).matches(".*待确认\\([1-9]\\d*\\).*"));
    }
}
