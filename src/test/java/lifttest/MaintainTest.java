package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import assistant.home.activity.MainActivity;
import assistant.home.service.HomeService;

import com.zzy.lift.R;

import mvp.View.Activity.ZhongTi_TodayTaskActivity_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Issue 9, the maintenance worker's jobs C1-C9 and H2, on the seed's 9xx lifts and plans. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public class MaintainTest {
    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /** Logs in and opens the home screen with its work tab. */
    static MainActivity home(int userType, String mobile) {
        Lift.login(userType, mobile);
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), HomeService.class)); // as the splash does
        MainActivity main = Lift.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Lift.idleUntil("the work tab", () -> Lift.texts(main.getWindow().getDecorView()).toString().contains("审核通过"));
        return main;
    }

    /** The screen the given one starts next (ARouter's interceptors answer from a worker thread). */
    static <T extends Activity> T go(Activity from, Class<T> type) {
        Lift.idleUntil("the start of " + type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Lift.next(from, type);
    }

    static String shown(Activity a) {
        return Lift.texts(a.getWindow().getDecorView()).toString();
    }

    @Test
    public void c1_showsTodaysTasksWithCounts() {
        MainActivity main = home(1, "13800000091");
        Lift.idleUntil("the count", () -> shown(main).contains("今日保养（未完成1）"));
        main.findViewById(R.id.tv_today_maintain).performClick();
        ZhongTi_TodayTaskActivity_View today = go(main, ZhongTi_TodayTaskActivity_View.class);
        TabLayout tabs = today.findViewById(R.id.tablayout);
        Lift.idleUntil("the counts on the tabs", () -> "已完成（1）".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("未完成（1）", String.valueOf(tabs.getTabAt(0).getText()));
        Lift.idleUntil("today's open plan", () -> shown(today).contains("1幢1号梯"));
        tabs.getTabAt(1).select();
        Lift.idleUntil("today's finished plan", () -> shown(today).contains("1幢2号梯"));
        System.out.println(shown(today));
    }
}
