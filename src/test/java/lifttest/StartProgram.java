/*
 * Runs the app the way a user would, from the splash through the consent dialog and every guide
 * page to home and its Me tab, with the server in this JVM. A GPS fix and the guide's permissions
 * are set up first, so the guide's requests and location lookup succeed without prompts. After
 * each step, show prints the activity's visible texts, plus those of a dialog over it if one is
 * showing. It also draws the window into a PNG under target/screens, numbered by the shown counter
 * in the order taken.
 */
package lifttest;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import assistant.home.activity.MainActivity;
import assistant.splash.activity.GuideActivity;
import assistant.splash.activity.SplashActivity;

import com.zzy.lift.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (README): Robolectric hosts the real Application and the manifest's launcher,
 * with the stand-in server in this JVM; it goes on as a user would and prints and saves each screen.
 * Run it with: mvn test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public class StartProgram {
    /**
     * Counts the screens taken so far; it numbers both the printed headings and the PNG file
     * names.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + Lift.server().url());
        Context app = RuntimeEnvironment.getApplication();
        // the device's side: a location fix, and the permissions the guide asks for granted by the user
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.81);
        fix.setLongitude(119.97);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);

        SplashActivity splash = Lift.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        // The consent dialog appears only after the looper has run, so it is polled for before the
        // first screen is taken.
        Lift.idleUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        show(splash);
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tong_yi).performClick();
        // Five seconds of looper time let the splash's timed work run after consent, so the guide
        // can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        GuideActivity guide = Lift.next(splash, GuideActivity.class);
        show(guide);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        // Page 0 is already shown, so the loop starts at 1. Each page is set without animation and
        // the looper idled before the screen is taken.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            show(guide);
        }
        guide.findViewById(R.id.img).performClick();

        MainActivity main = Lift.next(guide, MainActivity.class);
        Lift.idleUntil("the home screen", () -> true);
        show(main);
        main.findViewById(R.id.rb_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        show(main);
    }

    /** Prints the screen (activity and visible texts, and a dialog over it) and saves a PNG of it. */
    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        shown++;
        System.out.println("== screen " + shown + ": " + activity.getClass().getName());
        System.out.println("   " + Lift.texts(root));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + Lift.texts(dialog.getWindow().getDecorView()));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Bitmap.createBitmap rejects a width or height of zero, so a view that has not been laid
        // out still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third screen taken in GuideActivity is saved as 03-GuideActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }
}
