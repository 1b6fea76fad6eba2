/*
 * Robolectric tests for the message list: each logs in, reaches MessageListActivity (by a
 * push-notification broadcast, a direct launch or the home screen's tab), taps a row's message
 * content and checks the started intent's target activity and id extras. The helpers walk the view
 * tree depth-first to find shown text, climb from that text to its list row, and advance the
 * paused main looper in 50 ms steps until a condition holds. The server is started once before any
 * test, and each test logs in before opening the list.
 */
package lifttest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import assistant.help.activity.HelpActivity;
import assistant.home.activity.MainActivity;
import assistant.message.activity.MessageListActivity;
import assistant.repair.activity.RepairActivity;
import assistant.saferconfirm.activity.SaferMaintainConfirmDetailActivity;


import cn.jpush.android.api.JPushInterface;

import com.zzy.lift.R;

import java.time.Duration;
import java.util.concurrent.Callable;

import mvp.View.Activity.ZhongTi_MaintainDetailsActivity_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The notification list and acting on an item by its task type. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class MessageListTest {

    /**
     * Runs once for the whole class, before any test logs in.
     */
    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /** Logs in through the login screen, then the home screen comes up as after the splash. */
    static MainActivity home(int userType, String mobile) {
        Lift.login(userType, mobile);
        MainActivity main = Lift.home();
        // Home counts as ready only once the ll_user view is actually shown, not merely created.
        Lift.idleUntil("the home screen", () -> main.findViewById(R.id.ll_user).isShown());
        return main;
    }
    /**
     * Returns the next started intent and removes it from the queue, so repeated calls within one
     * test return each tap's intent in turn rather than an earlier one.
     */
    static Intent started(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        // An intent started from an application context is queued on the application's shadow, not
        // the activity's, so both queues are watched and the activity's queue is read first.
        until("an activity to start", () -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    /** The shown text view whose text holds the given part. */
    static TextView text(View view, String part) {
        // A hidden view and its whole subtree are skipped, so text under a GONE view never
        // matches; the first match in child order wins.
        if (!view.isShown()) return null;
        // String.valueOf turns a null text into "null" instead of throwing.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the given class. */
    static <T extends View> T find(View view, Class<T> type) {
        // Unlike text, this ignores visibility and can return the root itself.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches the whole window from the decor view, so dialogs or overlays in that window count
     * too.
     */
    static boolean shows(Activity activity, String part) {
        return text(activity.getWindow().getDecorView(), part) != null;
    }

    /** Lets the main looper's clock run on (list rows are laid out in the next frame) until the condition holds. */
    static void until(String what, Callable<Boolean> condition) {
        Lift.idleUntil(what, () -> {
            // In PAUSED mode the looper clock does not move by itself; each check first advances
            // it 50 ms, running any work that has fallen due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    static void await(Activity activity, String part) {
        // The description quotes the text and names the activity, so a timeout says what was
        // awaited and where.
        until("\"" + part + "\" on " + activity.getClass().getSimpleName(), () -> shows(activity, part));
    }

    /** The list row that shows the given text. */
    static View row(Activity activity, String part) {
        return row(activity.getWindow().getDecorView(), part);
    }

    static View row(View root, String part) {
        View view = text(root, part);
        // The failure message lists the texts under the root, which helps tell a missing row from
        // a misspelt one.
        if (view == null) throw new AssertionError("no row with " + part + " in " + Lift.texts(root));
        // Climbs until the direct parent is a list, so the returned view is the row item itself;
        // the text must sit inside a RecyclerView or AdapterView.
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        return view;
    }

    /** Taps the row that shows the given text, as a list takes a tap. */
    static void clickRow(View root, String part) {
        View row = row(root, part);
        // An AdapterView row has no click handler of its own; performItemClick passes the position
        // and id to the list's item-click listener, while a RecyclerView row takes a plain click.
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        // The condition is already true; the call only lets the looper run forward so the tap's
        // posted work happens.
        until("the tap", () -> true);
    }

    @Test
    public void i1_messageListOpensTheTaskOfAnItem() {
        MainActivity main = home(1, "13800000121");
        // A notification-opened broadcast with empty JSON extras should bring up the message list.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        MessageListActivity list = Lift.next(main, MessageListActivity.class);
        await(list, "电梯停在7楼，轿厢内1人被困");
        row(list, "电梯停在7楼").findViewById(R.id.message_content).performClick();
        Intent rescue = started(list);
        assertEquals(HelpActivity.class.getName(), rescue.getComponent().getClassName());
        // A missing extra reads as the default 0, so this also fails when breakdownId is absent.
        assertEquals(1202L, rescue.getLongExtra("breakdownId", 0));
    }

    @Test
    public void messageTaskTypes_eachOpensItsOwnScreen() {
        MainActivity main = home(1, "13800000121");
        Intent intent = new Intent(main, MessageListActivity.class);
        MessageListActivity list = Lift.launch(MessageListActivity.class, intent);
        // Waiting for one row stands for the whole list being loaded; the other rows are then
        // looked up at once.
        await(list, "翠竹苑本周六停电检修");
        // 3: a notice, nothing to act on
        assertEquals(View.GONE, row(list, "翠竹苑本周六停电检修").findViewById(R.id.message_content).getVisibility());
        // 1: maintenance -> the plan's details; 2: repair -> the repair; 4: rescue -> the rescue
        row(list, "翠竹苑1号梯的半月保养").findViewById(R.id.message_content).performClick();
        Intent plan = started(list);
        assertEquals(ZhongTi_MaintainDetailsActivity_View.class.getName(), plan.getComponent().getClassName());
        // Compared through get, so planId must be put as the String "1201"; a long 1201 would not
        // be equal.
        assertEquals("1201", plan.getExtras().get("planId"));
        row(list, "层门关闭后电梯不启动").findViewById(R.id.message_content).performClick();
        Intent repair = started(list);
        assertEquals(RepairActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals(1201L, repair.getLongExtra("faultId", 0));
        row(list, "电梯停在7楼").findViewById(R.id.message_content).performClick();
        Intent rescue = started(list);
        assertEquals(HelpActivity.class.getName(), rescue.getComponent().getClassName());
        assertEquals(1202L, rescue.getLongExtra("breakdownId", 0));
    }

    @Test
    public void i1_officerHomeMessagesOpenTheirOwnRecords() {
        // 5: the safety officer's confirmations, by title
        MainActivity main = home(2, "13800000122");
        // The officer reaches the list by tapping the home screen's message entry, not through a
        // notification.
        Lift.click(main.getWindow().getDecorView(), "消息");
        MessageListActivity officer = Lift.next(main, MessageListActivity.class);
        await(officer, "保养确认任务");
        row(officer, "保养已完成，请确认").findViewById(R.id.message_content).performClick();
        Intent confirm = started(officer);
        assertEquals(SaferMaintainConfirmDetailActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(1203L, confirm.getLongExtra("planId", 0));
        // Matched by partial text, which must be unique enough that the first shown match lies in
        // the intended row.
        row(officer, "的维修已完成").findViewById(R.id.message_content).performClick();
        Intent repairConfirm = started(officer);
        assertEquals(RepairActivity.class.getName(), repairConfirm.getComponent().getClassName());
        assertEquals(1203L, repairConfirm.getLongExtra("faultId", 0));
        row(officer, "的困人救援已完成").findViewById(R.id.message_content).performClick();
        Intent rescueConfirm = started(officer);
        assertEquals(HelpActivity.class.getName(), rescueConfirm.getComponent().getClassName());
        assertEquals(1204L, rescueConfirm.getLongExtra("breakdownId", 0));
        // The rescue confirmation must carry enterFlag 1; a missing flag reads as 0 and fails.
        assertEquals(1, rescueConfirm.getIntExtra("enterFlag", 0));
    }
}
