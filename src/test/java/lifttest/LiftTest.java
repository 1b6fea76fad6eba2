/*
 * Drives the lift screens end to end under Robolectric against the shared server from
 * Lift.server(). The lift screens are the housing-estate and lift lists, a lift's technical file
 * with its tabs, and the lift applications page. Each test logs in through the real login screen,
 * then opens screens by clicking their buttons or by launching an intent directly. It then polls
 * the paused main looper until the server's answers appear as visible text. The helpers me, tap,
 * shows and tab wrap Lift's waits so that each step blocks until its text or state is present.
 * Tests that change the server's State do so while holding that State's lock.
 */
package lifttest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import assistant.home.activity.MainActivity;
import assistant.liftfile.fragment.LiftFileHelpAccordFragment;
import assistant.repair.activity.RepairActivity;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tamic.novate.util.FileUtil;
import com.zzy.lift.R;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import liftserver.State;

import mvp.View.Activity.ImageDetialActivity;
import mvp.View.Activity.ZhongTi_ApplyLiftActivity_View;
import mvp.View.Activity.ZhongTi_CommonWebView_View;
import mvp.View.Activity.ZhongTi_MaintainDetailsActivity_View;
import mvp.View.Activity.ZhongTi_MyLiftActivity_View;
import mvp.View.Activity.ZhongTi_MyLiftFileActivity_View;
import mvp.View.Activity.ZhongTi_UnityActivity_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** My lifts by housing estate, a lift's technical file, my lift applications. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiftTest {

    /**
     * Runs before any test here, so the system properties that point the app at the server are set
     * before the app loads its URL class. Later calls return the same server, so every test class
     * in the JVM shares one.
     */
    @BeforeClass
    public static void server() {
        Lift.server();
    }


    /** Logs in and opens the home screen on the "me" tab, once it shows who is logged in. */
    static MainActivity me(int userType, String mobile, String name) {
        // Each call logs in again, which lets a single test switch between users.
        Lift.login(userType, mobile);
        MainActivity main = Lift.home();
        main.findViewById(R.id.rb_me).performClick();
        // The wait is for the user's name, not just for the tab, so the screen shows this login's
        // user rather than the previous one. g1 relies on this because it logs in three users in
        // turn.
        Lift.idleUntil("the me tab of " + name, () -> Lift.texts(main.getWindow().getDecorView()).contains(name));
        return main;
    }

    /** Taps the row that shows the text (the nearest clickable parent). */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // The wait only proves that the text is shown. find is called again on the next line to
        // get the view, because the lambda cannot hand it out.
        Lift.idleUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> Lift.find(root, text) != null);
        // A text view inside a row usually has no listener of its own. The loop below climbs the
        // parents until it reaches one that does, and clicks that view.
        View view = Lift.find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling runs the work posted by the click, such as starting the next activity, before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }
    /**
     * Checks each text in turn against all visible texts joined with '|'. The check is a substring
     * match, so a text can be part of a longer line such as a label with its value. Texts may
     * appear in any order, and each one gets its own 15-second timeout.
     */
    static void shows(Activity activity, String... texts) {
        View root = activity.getWindow().getDecorView();
        for (String text : texts) Lift.idleUntil("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> String.join("|", Lift.texts(root)).contains(text));
    }

    /**
     * Three workers with different assignments are checked. One with lifts in two estates sees the
     * estate list first, and one is taken straight to the lift list. One with no lifts gets a
     * toast, and no screen opens.
     */
    @Test
    public void g1_myLiftsByHousingEstate() {
        MainActivity several = me(1, "13800000110", "郑国平");
        several.findViewById(R.id.mylift_btn).performClick();
        ZhongTi_UnityActivity_View estates = Lift.next(several, ZhongTi_UnityActivity_View.class);
        // Each estate row shows the number of lifts the worker is responsible for, next to the
        // estate's name.
        shows(estates, "翠竹苑", "负责电梯数：2部", "梧桐雅苑", "负责电梯数：1部");
        tap(estates, "翠竹苑");
        ZhongTi_MyLiftActivity_View lifts = Lift.next(estates, ZhongTi_MyLiftActivity_View.class);
        shows(lifts, "3号楼1号梯", "3号楼2号梯");
        // Absence is checked right after shows has passed, so the list has already loaded when
        // this runs.
        assertTrue(!Lift.texts(lifts.getWindow().getDecorView()).contains("5号楼1号梯"));

        MainActivity one = me(1, "13800000112", "孙明");
        one.findViewById(R.id.mylift_btn).performClick();
        shows(Lift.next(one, ZhongTi_MyLiftActivity_View.class), "8号楼1号梯");

        MainActivity none = me(1, "13800000113", "钱进");
        none.findViewById(R.id.mylift_btn).performClick();
        // Only the most recent toast is compared, so a later toast would hide this one.
        Lift.idleUntil("the no-lifts toast", () -> "公司暂未分配电梯".equals(ShadowToast.getTextOfLatestToast()));
        // The application's queue is checked because Lift.next also looks there for started
        // activities. null means the tap opened nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Selects the tab (of the lift file) with the title. */
    static void tab(ZhongTi_MyLiftFileActivity_View file, String title) {
        TabLayout tabs = file.findViewById(R.id.tabLayout);
        // Every tab whose title matches is selected. If no title matches, nothing changes, and the
        // caller's next wait times out showing the texts that are present.
        for (int k = 0; k < tabs.getTabCount(); k++) if (title.equals(String.valueOf(tabs.getTabAt(k).getText()))) tabs.getTabAt(k).select();
        // Idles so the work triggered by the selection runs before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks lift 1101's file as a worker: the header fields, the mark image, the parameters, an
     * attachment's download and opening, then each record tab and the screen its row opens.
     */
    @Test
    public void g2_liftTechnicalFile() throws Exception {
        Lift.login(1, "13800000110");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhongTi_MyLiftFileActivity_View.class).putExtra("elevatorId", "1101");
        ZhongTi_MyLiftFileActivity_View file = Lift.launch(ZhongTi_MyLiftFileActivity_View.class, intent);
        shows(file, "3号楼1号梯", "翠竹苑", "31103204002021011101", "日立", "HGP", "常州鑫达电梯工程有限公司");
        // This field is compared exactly on its own view instead of through shows, so the whole
        // text of chanquandanwei must equal the name.
        assertEquals("翠竹苑物业管理有限公司", ((TextView) file.findViewById(R.id.chanquandanwei)).getText().toString());
        // basic info: its documents, parameters and attachments
        file.findViewById(R.id.dianti_ziliao).performClick();
        file.findViewById(R.id.hegebaogao).performClick();
        ImageDetialActivity image = Lift.next(file, ImageDetialActivity.class);
        // The URL ends in files/seed/..., matching the files/ prefix that Lift.server() set as
        // lift.qiniu.
        assertTrue(image.getIntent().getStringExtra("url").endsWith("files/seed/mark-1101.png"));
        file.findViewById(R.id.shebei_canshu).performClick();
        shows(file, "1000kg", "1.75m/s", "16层16站16门");
        file.findViewById(R.id.lift_files).performClick();
        shows(file, "reg-1101.pdf", "inspect-1101.pdf");
        // Both storage permissions are granted before the first download click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView download = file.findViewById(R.id.file1_btn);
        assertEquals("下载", download.getText().toString());
        download.performClick();
        // The wait polls the button's label until it flips to 打开. After that the saved file is
        // read from FileUtil's base path and must begin with the PDF header %PDF.
        Lift.idleUntil("the download", () -> "打开".equals(download.getText().toString()));
        File saved = new File(FileUtil.getBasePath(file), "reg-1101.pdf");
        assertTrue(new String(Files.readAllBytes(saved.toPath())).startsWith("%PDF"));
        // A second click on the same button opens the saved file. It starts an ACTION_VIEW intent
        // whose data is a content URI of the app's file provider.
        download.performClick();
        Intent view = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.zzy.lift.fileProvider", view.getData().toString().substring(0, 35));
        assertTrue(view.getData().toString().endsWith("reg-1101.pdf"));
        // the rescue, plan, record and repair tabs
        tab(file, "困人救援");
        shows(file, "25分钟");
        tab(file, "保养计划");
        // Today's date is expected in ISO yyyy-MM-dd form, which is what LocalDate.toString gives.
        shows(file, "半月保养", LocalDate.now().toString());
        tab(file, "保养记录");
        // The row text is built from the current day, for example today minus 15 days followed by
        // 10:40, so the check follows the date the tests run.
        tap(file, LocalDate.now().minusDays(15) + " 10:40");
        // The maintenance row passes planId 1102 as a string extra. The repair row below passes
        // faultId as a long, which is why 0 is the default read there.
        assertEquals("1102", Lift.next(file, ZhongTi_MaintainDetailsActivity_View.class).getIntent().getStringExtra("planId"));
        tab(file, "维修记录");
        tap(file, LocalDate.now().minusDays(6) + " 10:00");
        assertEquals(1101L, Lift.next(file, RepairActivity.class).getIntent().getLongExtra("faultId", 0));
    }

    /**
     * Checks that pulling up at the end of the rescue list loads another page. Lift 1101 is given
     * six rescues against a page of five, so the first load shows five rows and the second load
     * adds one.
     */
    @Test
    public void g2_rescueTabLoadsTheNextPage() {
        State st = Lift.server().st;
        List<JsonObject> added = new ArrayList<>();
        synchronized (st) { // five more rescues of lift 1101, so its six fill more than the first page of five
            // Every fault with breakdownId 1102 gets five deep copies, so each copy starts with
            // the same lift and data as that fault.
            for (JsonObject f : st.faults) if (f.get("breakdownId").getAsLong() == 1102) for (int k = 1; k <= 5; k++) added.add(f.deepCopy());
            // The first five copies get breakdownIds 1191 to 1195, which keeps them distinct rows
            // in the list.
            for (int k = 0; k < 5; k++) added.get(k).addProperty("breakdownId", 1191 + k);
            st.faults.addAll(added);
        }
        // The finally block removes these copies under the same lock, so later tests see the State
        // as it was.
        try {
            Lift.login(1, "13800000110");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhongTi_MyLiftFileActivity_View.class).putExtra("elevatorId", "1101");
            ZhongTi_MyLiftFileActivity_View file = Lift.launch(ZhongTi_MyLiftFileActivity_View.class, intent);
            tab(file, "困人救援");
            View rescues = null;
            // The rescue fragment is picked by type among the activity's fragments. If there are
            // several, the last one wins.
            for (Fragment f : file.getSupportFragmentManager().getFragments()) if (f instanceof LiftFileHelpAccordFragment) rescues = f.getView();
            ListView list = rescues.findViewById(R.id.listView);
            SmartRefreshLayout refresh = rescues.findViewById(R.id.smartRefreshLayout);
            // Waits for five rows and also for the refresh layout to be back at None, so the pull
            // below does not begin while the first load is still running.
            Lift.idleUntil("the first page", () -> list.getAdapter().getCount() == 5 && refresh.getState() == RefreshState.None);
            list.setSelection(4); // the user scrolls to the end, then pulls up
            shadowOf(Looper.getMainLooper()).idle();
            // The finger goes down at y=800 and moves and lifts at y=100, all at x=100 and time 0.
            // That is an upward drag of 700 pixels, which starts the load of more rows.
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 800}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
            }
            // A return to None means the load has ended. The adapter must then hold six rows: five
            // from the first page and one from the second.
            Lift.idleUntil("the second page", () -> refresh.getState() == RefreshState.None);
            assertEquals(6, list.getAdapter().getCount());
        } finally {
            synchronized (st) {
                st.faults.removeAll(added);
            }
        }
    }

    /**
     * Adds two applications for user 1103 with operations 1 and 2, and expects both lifts with
     * their two status texts on the applications page. The process link must then open the flow
     * web page.
     */
    @Test
    public void g3_myLiftApplicationsAndProcessPage() {
        State st = Lift.server().st;
        synchronized (st) { // two earlier applications of 孙明 (user 1103), as the server records them: one pending, one left unanswered too long
            // With applyId = 1100 + elevatorId, these two get 2201 and 2203, dated one hour and
            // ten days before now.
            st.applies.add(apply(1101, "1", LocalDateTime.now().minusHours(1)));
            st.applies.add(apply(1103, "2", LocalDateTime.now().minusDays(10)));
        }
        MainActivity main = me(1, "13800000112", "孙明");
        main.findViewById(R.id.applylift_btn).performClick();
        ZhongTi_ApplyLiftActivity_View applies = Lift.next(main, ZhongTi_ApplyLiftActivity_View.class);
        shows(applies, "翠竹苑", "3号楼1号梯", "31103204002021011101", "申请中", "3号楼2号梯", "超时失效");

        main.findViewById(R.id.explan_tv).performClick();
        ZhongTi_CommonWebView_View page = Lift.next(main, ZhongTi_CommonWebView_View.class);
        // The page is checked through the last URL the WebView loaded, by its ending only.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/96333_app_flow_path.html"));
    }

    /**
     * Builds an application record as the State's applies list holds it: user 1103, both company
     * opinions "0", and applyStatus "0".
     */
    private static JsonObject apply(long elevatorId, String operation, LocalDateTime time) {
        JsonObject a = new JsonObject();
        a.addProperty("applyId", 1100 + elevatorId);
        a.addProperty("userId", 1103);
        a.addProperty("elevatorId", elevatorId);
        a.addProperty("operation", operation);
        // The time is written as yyyy-MM-dd HH:mm, so one hour back at 09:30 gives that day's date
        // followed by 09:30.
        a.addProperty("applyTime", time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        a.addProperty("maintainCompanyOpinion", "0");
        a.addProperty("propertyCompanyOpinion", "0");
        a.addProperty("applyStatus", "0");
        return a;
    }

    /**
     * Repeats g2's tab walk for an inspection-institute login (user type 3) and expects the same
     * rescue, plan, record and repair data. Here the record row is only required to show, not
     * opened.
     */
    @Test
    public void inspectionInstitute_liftFileTabsThroughItsOwnPaths() {
        Lift.login(3, "13700000110");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhongTi_MyLiftFileActivity_View.class).putExtra("elevatorId", "1101");
        ZhongTi_MyLiftFileActivity_View file = Lift.launch(ZhongTi_MyLiftFileActivity_View.class, intent);
        shows(file, "3号楼1号梯", "日立");
        tab(file, "困人救援");
        shows(file, "25分钟");
        tab(file, "保养计划");
        shows(file, LocalDate.now().toString());
        tab(file, "保养记录");
        shows(file, LocalDate.now().minusDays(15) + " 10:40");
        tab(file, "维修记录");
        tap(file, LocalDate.now().minusDays(6) + " 10:00");
        assertEquals(1101L, Lift.next(file, RepairActivity.class).getIntent().getLongExtra("faultId", 0));
    }
}
