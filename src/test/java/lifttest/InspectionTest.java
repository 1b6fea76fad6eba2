/*
 * Robolectric tests for an inspection-institute user logged in as role 3. They cover the annual
 * inspection update list and its filter, the inspection records list, lift search by name or by
 * company, opening a lift by scanning its code, and submitting a next inspection date with a
 * result. Screens are driven by clicking labelled views, checking rows with the MessageListTest
 * helpers and reading started intents. The last test checks the server's inspections list for both
 * the updated log and the newly added result.
 */
package lifttest;

import static lifttest.MessageListTest.await;
import static lifttest.MessageListTest.clickRow;
import static lifttest.MessageListTest.home;
import static lifttest.MessageListTest.shows;
import static lifttest.MessageListTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;

import assistant.home.activity.MainActivity;

import com.google.gson.JsonObject;
import com.zzy.lift.R;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import mvp.View.Activity.FilterActivity;
import mvp.View.Activity.HomeSearchActivity;
import mvp.View.Activity.MyLiftSearchListActivity;
import mvp.View.Activity.NianJianUpdateActivity;
import mvp.View.Activity.UpdateNJDateActivity;
import mvp.View.Activity.ZhongTi_ScanActivity_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The inspection institute's annual inspections. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class InspectionTest {

    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /**
     * Every test starts as the same inspector through the shared home helper.
     */
    private static MainActivity inspector() {
        return home(3, "13800000123");
    }

    /**
     * Only EditText ids are accepted here, unlike the TextView-based helper in AccountTest.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void j1_inspectionListsWithTheFilter() {
        MainActivity main = inspector();
        Lift.click(main.getWindow().getDecorView(), "年检更新");
        NianJianUpdateActivity update = Lift.next(main, NianJianUpdateActivity.class);
        await(update, "翠竹苑1号梯");
        await(update, "翠竹苑2号梯");
        Lift.click(update.getWindow().getDecorView(), "筛选");
        // The filter screen is launched from the captured request intent, and its result is later
        // handed back under that same request.
        Intent request = started(update);
        FilterActivity filter = Lift.launch(FilterActivity.class, request);
        // Filtering on estate name, lift name and the failed option narrows the list to the second
        // lift.
        type(filter, R.id.editText2, "翠竹苑");
        type(filter, R.id.editText3, "2号梯");
        filter.findViewById(R.id.buhege_layout).performClick();
        filter.findViewById(R.id.search).performClick();
        shadowOf(update).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // No looper idle follows receiveResult here. MessageListTest.until waits until the first
        // lift has left the list.
        MessageListTest.until("the filtered list", () -> !shows(update, "翠竹苑1号梯"));
        await(update, "翠竹苑2号梯");
        clickRow(update.getWindow().getDecorView(), "翠竹苑2号梯");
        // The row's intent carries the lift code as a string extra.
        assertEquals("1202", started(update).getStringExtra("code"));

        Lift.click(main.getWindow().getDecorView(), "年检记录");
        // The records screen is the same activity class reached from another home entry. It lists
        // the sightseeing lift but not the second lift.
        NianJianUpdateActivity records = Lift.next(main, NianJianUpdateActivity.class);
        await(records, "翠竹苑观光梯");
        assertFalse(shows(records, "翠竹苑2号梯"));
    }

    @Test
    public void j2_searchLiftsByName() {
        MainActivity main = inspector();
        Lift.click(main.getWindow().getDecorView(), "电梯查询");
        HomeSearchActivity search = Lift.next(main, HomeSearchActivity.class);
        // Only the name field is filled. The results must include the matching lift and leave out
        // the others.
        type(search, R.id.editText3, "观光梯");
        search.findViewById(R.id.search).performClick();
        MyLiftSearchListActivity list = Lift.next(search, MyLiftSearchListActivity.class);
        await(list, "翠竹苑观光梯");
        assertFalse(shows(list, "翠竹苑1号梯"));
        clickRow(list.getWindow().getDecorView(), "翠竹苑观光梯");
        UpdateNJDateActivity info = Lift.next(list, UpdateNJDateActivity.class);
        await(info, "31103204002022121203");
    }

    @Test
    public void j2_searchWithNoFieldFilledAsksForOne() {
        MainActivity main = inspector();
        Lift.click(main.getWindow().getDecorView(), "电梯查询");
        HomeSearchActivity search = Lift.next(main, HomeSearchActivity.class);
        // A field holding only spaces counts as empty, so the search is refused with a toast and
        // no screen starts.
        type(search, R.id.editText5, "   ");
        search.findViewById(R.id.search).performClick();
        assertEquals("搜索条件不能为空,请至少填写一项进行搜索", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        // the company alone is enough
        type(search, R.id.editText5, "恒通");
        search.findViewById(R.id.search).performClick();
        MyLiftSearchListActivity list = Lift.next(search, MyLiftSearchListActivity.class);
        await(list, "翠竹苑1号梯");
        await(list, "翠竹苑观光梯");
    }

    @Test
    public void j3_scanALiftForInspection() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scan result is supplied through the lift.scan system property, cleared in finally so
        // later tests don't inherit it.
        System.setProperty("lift.scan", "LIFT-QR-1203");
        try {
            MainActivity main = inspector();
            Lift.click(main.getWindow().getDecorView(), "扫码");
            ZhongTi_ScanActivity_View scan = Lift.next(main, ZhongTi_ScanActivity_View.class);
            // Advances the paused main looper's clock by 600 ms before the detail screen is
            // expected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            UpdateNJDateActivity info = Lift.next(scan, UpdateNJDateActivity.class);
            await(info, "翠竹苑观光梯");
            await(info, "31103204002022121203");
        } finally {
            System.clearProperty("lift.scan");
        }
    }

    @Test
    public void j4_updateNextDateAndRecordTheResult() {
        MainActivity main = inspector();
        Lift.click(main.getWindow().getDecorView(), "年检更新");
        NianJianUpdateActivity update = Lift.next(main, NianJianUpdateActivity.class);
        await(update, "翠竹苑1号梯");
        clickRow(update.getWindow().getDecorView(), "翠竹苑1号梯");
        UpdateNJDateActivity info = Lift.next(update, UpdateNJDateActivity.class);
        await(info, "31103204002022121201");
        info.findViewById(R.id.tv_nextDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The next inspection date is set to one year from today.
        LocalDate next = LocalDate.now().plusYears(1);
        DatePicker wheel = MessageListTest.find(picker.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months are zero-based while LocalDate's are one-based, hence the minus one.
        // For example, March is 3 in LocalDate and 2 in the picker.
        wheel.updateDate(next.getYear(), next.getMonthValue() - 1, next.getDayOfMonth());
        Lift.click(picker.getWindow().getDecorView(), "确定");
        // Marks the result as failed and adds a remark before submitting.
        info.findViewById(R.id.rb_buhege).performClick();
        type(info, R.id.et_remark, "曳引轮磨损超标");
        info.findViewById(R.id.btn_submit).performClick();
        Lift.idleUntil("the submission", info::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> logs = Lift.server().st.inspections;
        // The updated log is found by its id and must hold the new date as LocalDate.toString
        // prints it, yyyy-MM-dd.
        JsonObject log = logs.stream().filter(x -> x.get("annualInspectionLogId").getAsLong() == 1201).findFirst().get();
        assertEquals(next.toString(), log.get("nextAnnualInspectionTime").getAsString());
        // The result record is the last entry in the list, added by this submission. It points
        // back to elevator 1201 with the failed flag and the remark.
        JsonObject result = logs.get(logs.size() - 1);
        assertEquals(1201, result.get("elevatorId").getAsLong());
        assertEquals("不合格", result.get("isQualify").getAsString());
        assertEquals("曳引轮磨损超标", result.get("remark").getAsString());
    }
}
