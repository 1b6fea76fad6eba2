package lifttest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import assistant.home.activity.MainActivity;
import assistant.home.service.HomeService;

import com.zzy.lift.R;

import liftserver.LiftServer;

import mvp.View.Activity.ZhongTi_LoginActivity_View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests and the start share: the stand-in server for the whole JVM, and the host's waits. */
public final class Lift {
    private static LiftServer server;

    private Lift() {
    }

    /** Starts the stand-in server once and points the app at it; call before the app first loads http.HttpUrlPath. */
    public static synchronized LiftServer server() {
        if (server == null) {
            try {
                server = LiftServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("lift.host", server.url());
            System.setProperty("lift.qiniu", server.url() + "files/");
        }
        return server;
    }

    /** Runs the main looper (and lets the app's worker threads answer) until the condition holds. */
    public static void idleUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /**
     * Waits until the given activity (or, for an ARouter route, whose interceptors answer from a
     * worker thread, the application) has started another, and starts it as the system would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        idleUntil(type.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        return launch(type, intent);
    }

    /** Opens the home screen as the splash leaves for it, with HomeService started. */
    public static MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, HomeService.class));
        return launch(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /** Starts an activity as the system would, with the services the app has started running. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        hostServices();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The host's part: creates each service the app started, and hands its binder to later binds. */
    @SuppressWarnings("unchecked")
    public static void hostServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
                Service service = Robolectric.buildService(type, started).create().startCommand(0, 1).get();
                shadowOf(app).setComponentNameAndServiceForBindService(started.getComponent(), service.onBind(started));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in through the app's own login screen, as the role picker opens it (userType 1 worker,
     * 2 safety officer, 3 inspection institute); the seed users' password is 123456.
     */
    public static void login(int userType, String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhongTi_LoginActivity_View.class);
        intent.putExtra("user_type", userType);
        ZhongTi_LoginActivity_View login = launch(ZhongTi_LoginActivity_View.class, intent);
        ((TextView) login.findViewById(R.id.et_phone_number)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        idleUntil("login as " + mobile, login::isFinishing);
    }

    /** Draws a stroke on a signature pad, as a finger would. */
    public static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 160, 90, 0));
    }

    /** The texts a user sees on the screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Clicks the shown view whose text is the given one. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
