/*
 * Drives the worker's work statistics screen under Robolectric and checks two things for the
 * rescue, maintenance and repair pages: the counts for a chosen date range, and which screen a
 * tapped row opens. The server from Lift.server() is started once for the whole class. Each test
 * opens its page through page() and picks a range with chooseRange(), which taps two days through
 * day() and hands the date screen's result back. Before reading counts with value() or rows with
 * shows(), a test waits until idle() says the page's list has its answer. The looper is paused, so
 * every action is followed by a wait on a condition rather than an immediate assertion.
 */
package lifttest;

import static lifttest.MessageListTest.clickRow;
import static lifttest.MessageListTest.home;
import static lifttest.MessageListTest.started;
import static lifttest.MessageListTest.text;
import static lifttest.MessageListTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.help.activity.HelpActivity;
import assistant.home.activity.MainActivity;
import assistant.home.fragment.MeFragment;
import assistant.repair.activity.RepairActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zzy.lift.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import mvp.View.Activity.StatiscDateSelectActivity;
import mvp.View.Activity.ZhongTi_HistoryMatainDetailActivity_View;
import mvp.View.Activity.ZhongTi_HistoryStaticActivity_View;
import mvp.View.Activity.ZhongTi_MaintainDetailsActivity_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Work statistics of a date range, by page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class StatisticsTest {

    /**
     * The maintenance test later reads plan data back through Lift.server().st, so the server has
     * to be up before any test runs.
     */
    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /** The worker's statistics from the "me" tab, on the given page (0 rescue, 1 maintenance, 2 repair). */
    private static View page(int index) {
        MainActivity main = home(1, "13800000121");
        main.findViewById(R.id.rb_me).performClick();
        View me = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get().getView();
        // Waits until the me tab shows this worker's name, so the statistics entry is tapped only
        // after the user info has arrived.
        until("the worker's info", () -> "刘统计".equals(((TextView) me.findViewById(R.id.tv_userName)).getText().toString()));
        main.findViewById(R.id.left_statistics).performClick();
        ZhongTi_HistoryStaticActivity_View stats = Lift.next(main, ZhongTi_HistoryStaticActivity_View.class);
        ViewPager pager = stats.findViewById(R.id.statistics_viewPager);
        // Passing false switches pages without a smooth scroll; the wait on an always-true
        // condition then stands between the switch and reading the page's fragment.
        pager.setCurrentItem(index, false);
        until("the page", () -> true);
        // instantiateItem is used here to get the fragment the adapter holds for that position;
        // that fragment's view carries the page's widgets.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return fragment.getView();
    }

    /** Picks the range from daysBack days ago to today in the date screen the page opens, and returns it. */
    private static ZhongTi_HistoryStaticActivity_View chooseRange(View page, int daysBack) {
        ZhongTi_HistoryStaticActivity_View stats = (ZhongTi_HistoryStaticActivity_View) page.getContext();
        page.findViewById(R.id.tv_selectdate).performClick();
        // The Intent the tap started is kept, so the date screen can be launched with it and its
        // result delivered back against the same request.
        Intent request = started(stats);
        StatiscDateSelectActivity select = Lift.launch(StatiscDateSelectActivity.class, request);
        // The start day is tapped before the end day; after the second tap the screen is expected
        // to have set result code 1.
        day(select, LocalDate.now().minusDays(daysBack));
        day(select, LocalDate.now());
        assertEquals(1, shadowOf(select).getResultCode());
        // Delivers the date screen's result to the statistics activity as if it had returned from
        // that request; the next line then waits until the page's list has settled for the new
        // range.
        shadowOf(stats).receiveResult(request, 1, shadowOf(select).getResultIntent());
        until("the new range", () -> idle(page));
        return stats;
    }

    /** Taps the day in its month of the calendar (weeks start on Sunday). */
    private static void day(StatiscDateSelectActivity select, LocalDate day) {
        LinearLayout months = select.findViewById(R.id.ll);
        String month = day.format(DateTimeFormatter.ofPattern("yyyy年MM月"));
        for (int i = 0; i < months.getChildCount(); i++) {
            LinearLayout calendar = (LinearLayout) months.getChildAt(i);
            if (!month.equals(((TextView) calendar.getChildAt(0)).getText().toString())) continue;
            GridView grid = (GridView) calendar.getChildAt(1);
            // getValue() runs 1 for Monday to 7 for Sunday, so %7 gives the number of blank cells
            // before the 1st in a Sunday-first grid. For example, a month starting on Wednesday
            // (3) puts day 15 at cell 3 + 15 - 1 = 17.
            int position = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
            // getChildAt counts only visible children, so the first visible position is
            // subtracted; the position also serves as the click's id.
            grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
            return;
        }
        // Reached only when no month block's header matches the day's year and month, for example
        // when the range runs back into a month the screen does not list.
        throw new AssertionError("no month " + month);
    }

    /** The page's list has its answer (a tap on a status switches the list only then). */
    private static boolean idle(View page) {
        // RefreshState.None means neither a refresh nor a load-more is in progress.
        return ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).getState() == RefreshState.None;
    }

    private static boolean shows(View page, String part) {
        return text(page, part) != null;
    }

    private static String value(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void h1_maintenanceStatisticsOfAChosenRange() {
        View page = page(1);
        ZhongTi_HistoryStaticActivity_View stats = chooseRange(page, 5);
        // plans 1201 (today) and 1203 (done 3 days ago); 1202 (10 days ago, overdue) lies outside
        until("the counts", () -> idle(page) && value(page, R.id.tv_maintainSum).equals("2"));
        assertEquals("0", value(page, R.id.tv_yuqi));
        assertEquals("1", value(page, R.id.tv_undone));
        assertEquals("1", value(page, R.id.tv_done));
        // The in-range plans give one open, one done and none overdue, so 1 done of 2 is expected
        // to show as 50.
        assertEquals("50", value(page, R.id.tv_percent));
        page.findViewById(R.id.ll_undone).performClick();
        until("the unfinished plans", () -> idle(page) && shows(page, "今日需保养"));
        clickRow(page, "今日需保养");
        // A row from the unfinished list opens the maintenance details screen; a finished row
        // (below) opens the history detail screen instead.
        assertEquals(ZhongTi_MaintainDetailsActivity_View.class.getName(), started(stats).getComponent().getClassName());
        page.findViewById(R.id.ll_done).performClick();
        // The finished row is found by the end time the server holds for plan 1203, because that
        // row shows this time.
        String end = Lift.server().st.plans.stream().filter(p -> p.get("planId").getAsLong() == 1203).findFirst().get().get("endTime").getAsString();
        // Requiring the open plan's row to be gone as well as the finished row to appear proves
        // the list has switched, not just that a row is shared.
        until("the finished plans", () -> !shows(page, "今日需保养") && shows(page, end));
        clickRow(page, end);
        Intent detail = started(stats);
        assertEquals(ZhongTi_HistoryMatainDetailActivity_View.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void h1_repairStatisticsOfAChosenRange() {
        View page = page(2);
        ZhongTi_HistoryStaticActivity_View stats = chooseRange(page, 3);
        // repairs 1201 (open, today) and 1203 (reported 2 days ago)
        until("the counts", () -> idle(page) && value(page, R.id.tv_maintainSum).equals("2"));
        assertEquals("1", value(page, R.id.tv_undone));
        assertEquals("1", value(page, R.id.tv_done));
        page.findViewById(R.id.ll_done).performClick();
        // Requiring one lift name to be present and the other to be absent shows the page has
        // moved from the open repairs to the finished list.
        until("the finished repairs", () -> shows(page, "翠竹苑2号梯") && !shows(page, "翠竹苑1号梯"));
        clickRow(page, "翠竹苑2号梯");
        Intent repair = started(stats);
        assertEquals(RepairActivity.class.getName(), repair.getComponent().getClassName());
    }

    @Test
    public void e6_rescueStatisticsOfAChosenRange() {
        View page = page(0);
        ZhongTi_HistoryStaticActivity_View stats = chooseRange(page, 2);
        // rescues 1202 (open, today) and 1204 (done yesterday); 1205 (4 days ago) lies outside
        until("the counts", () -> idle(page) && value(page, R.id.tv_done).equals("1") && value(page, R.id.tv_undone).equals("1"));
        page.findViewById(R.id.ll_done).performClick();
        until("the finished rescues", () -> shows(page, "翠竹苑1号梯") && !shows(page, "翠竹苑2号梯"));
        clickRow(page, "翠竹苑1号梯");
        Intent help = started(stats);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The finished row must open rescue 1204, the one done yesterday, carried as the
        // breakdownId extra; a missing extra would read as 0.
        assertEquals(1204L, help.getLongExtra("breakdownId", 0));
    }
}
