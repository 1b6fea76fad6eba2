/*
 * Robolectric tests that send the push service's broadcast intents to the app and check which
 * screen, if any, each one starts. Each test first logs in through MessageListTest.home. push()
 * then builds an intent with the app's category and the JSON extras, sends it, and lets the paused
 * main looper deliver it. Only after that do the assertions read started activities from the
 * application shadow or through Lift.next. f4 reads the server state through Lift.server to check
 * what the dialog changed.
 */
package lifttest;

import static lifttest.MessageListTest.await;
import static lifttest.MessageListTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import assistant.help.activity.HelpActivity;
import assistant.helpdialog.activity.HelpDialogActivity;
import assistant.home.activity.MainActivity;
import assistant.message.activity.MessageListActivity;
import assistant.statuschangedialog.activity.StatusChangeDialogActivity;

import cn.jpush.android.api.JPushInterface;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** What the push service broadcasts, handled by jpush.MyReceiver. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class PushTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test. f4 later reaches the same server's state through
        // Lift.server().st.
        Lift.server();
    }

    /** Broadcasts as the push service does: its action, the JSON extras and the alert text. */
    private static void push(String action, String extras, String alert) {
        // The extras travel under the push library's EXTRA_EXTRA key as one JSON string, exactly
        // as each test writes it.
        Intent intent = new Intent(action).addCategory("com.zzy.lift").putExtra(JPushInterface.EXTRA_EXTRA, extras);
        // A null alert leaves the alert extra out altogether, as for the plain custom message in
        // i3.
        if (alert != null) intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The condition is already true, so this call only gives the paused looper a turn to hand
        // the broadcast to its receiver before the caller asserts.
        Lift.idleUntil("the broadcast", () -> true);
    }

    @Test
    public void i3_pushBroadcastsReachTheirScreens() {
        MainActivity main = home(1, "13800000121");
        Application app = RuntimeEnvironment.getApplication();
        // A custom message, as opposed to a notification, must not open any screen; peek leaves
        // the queue of started activities untouched.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"id\":\"1\",\"msgTitle\":\"通知\",\"msgContent\":\"内容\"}", null);
        assertNull(shadowOf(app).peekNextStartedActivity());
        // A type "2" notification carries a review result. The dialog it starts must receive
        // examineStatus as a string extra, here "1".
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"2\",\"ifRead\":\"0\",\"examineStatus\":\"1\"}", "您的资料已审核通过");
        Intent review = shadowOf(app).getNextStartedActivity();
        assertEquals(StatusChangeDialogActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("1", review.getStringExtra("examineStatus"));
        // A notification with empty extras matches no type and starts nothing.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{}", "无内容");
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Opening a notification leads to the message list even with empty extras. The list then
        // loads a seeded message from the server.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{}", "困人救援");
        MessageListActivity list = Lift.next(main, MessageListActivity.class);
        await(list, "翠竹苑本周六停电检修");
    }

    @Test
    public void e1_rescuePushAlertsAndOpensTheRescue() {
        MainActivity main = home(1, "13800000121");
        // The breakdownId is sent as the JSON string "1202", yet HelpActivity must receive it as
        // the long 1202.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"1\",\"rescue\":\"1\",\"longitudeAndLatitude\":\"0\",\"breakdownStatus\":\"2\","
                + "\"breakdownId\":\"1202\"}", "翠竹苑2号梯困人，请立即前往救援");
        HelpDialogActivity alert = Lift.next(main, HelpDialogActivity.class);
        await(alert, "翠竹苑2号梯困人，请立即前往救援");
        Lift.click(alert.getWindow().getDecorView(), "立即处理");
        Intent rescue = MessageListTest.started(alert);
        assertEquals(HelpActivity.class.getName(), rescue.getComponent().getClassName());
        assertEquals(1202L, rescue.getLongExtra("breakdownId", 0));
    }

    @Test
    public void f4_reviewResultDialogMarksReadAndShowsTheReason() {
        MainActivity main = home(1, "13800000124");
        // examineStatus "3" is the rejected case. The dialog must show the rejection heading
        // together with the alert text.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"2\",\"ifRead\":\"0\",\"examineStatus\":\"3\"}", "作业证已过期，请重新完善资料");
        StatusChangeDialogActivity dialog = Lift.next(main, StatusChangeDialogActivity.class);
        await(dialog, "审核拒绝");
        await(dialog, "作业证已过期");
        Lift.click(dialog.getWindow().getDecorView(), "查看原因");
        MessageListActivity list = Lift.next(dialog, MessageListActivity.class);
        // The account 13800000124 is expected to be server user 1204. Tapping to see the reason
        // must have marked it read, so ifRead goes from "0" to "1".
        assertEquals("1", Lift.server().st.users.stream()
                .filter(u -> u.get("userId").getAsLong() == 1204).findFirst().get().get("ifRead").getAsString());
        await(list, "资质审核未通过");
    }
}
