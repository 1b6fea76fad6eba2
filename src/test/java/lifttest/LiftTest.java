package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import assistant.home.activity.MainActivity;
import assistant.home.service.HomeService;

import com.zzy.lift.R;

import mvp.View.Activity.ZhongTi_MyLiftActivity_View;
import mvp.View.Activity.ZhongTi_UnityActivity_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs G1-G3: my lifts by housing estate, a lift's technical file, my lift applications. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiftTest {

    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /** Logs in and opens the home screen on the "me" tab, once it shows who is logged in. */
    static MainActivity me(int userType, String mobile, String name) {
        Lift.login(userType, mobile);
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), HomeService.class)); // as the splash does
        MainActivity main = Lift.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_me).performClick();
        Lift.idleUntil("the me tab of " + name, () -> Lift.texts(main.getWindow().getDecorView()).contains(name));
        return main;
    }

    /** Taps the row that shows the text (the nearest clickable parent). */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Lift.idleUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> Lift.find(root, text) != null);
        View view = Lift.find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity (or the app, for routes) starts the next screen, then starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Lift.idleUntil(type.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Lift.next(from, type);
    }

    static void shows(Activity activity, String... texts) {
        View root = activity.getWindow().getDecorView();
        for (String text : texts) Lift.idleUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> String.join("|", Lift.texts(root)).contains(text));
    }

    @Test
    public void g1_myLiftsByHousingEstate() {
        MainActivity several = me(1, "13800000110", "郑国平");
        several.findViewById(R.id.mylift_btn).performClick();
        ZhongTi_UnityActivity_View estates = next(several, ZhongTi_UnityActivity_View.class);
        shows(estates, "翠竹苑", "负责电梯数：2部", "梧桐雅苑", "负责电梯数：1部");
        tap(estates, "翠竹苑");
        ZhongTi_MyLiftActivity_View lifts = next(estates, ZhongTi_MyLiftActivity_View.class);
        shows(lifts, "3号楼1号梯", "3号楼2号梯");
        assertTrue(!Lift.texts(lifts.getWindow().getDecorView()).contains("5号楼1号梯"));

        MainActivity one = me(1, "13800000112", "孙明");
        one.findViewById(R.id.mylift_btn).performClick();
        shows(next(one, ZhongTi_MyLiftActivity_View.class), "8号楼1号梯");

        MainActivity none = me(1, "13800000113", "钱进");
        none.findViewById(R.id.mylift_btn).performClick();
        Lift.idleUntil("the no-lifts toast", () -> "公司暂未分配电梯".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
