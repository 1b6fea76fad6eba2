/*
 * Robolectric test that walks the elevator data screens for a logged-in user. It covers the brand
 * list and its A-Z index bar, then a brand's models. One model opens a procedure web page fetched
 * from the server. Another opens a circuit diagram as a downloaded PDF whose bytes are compared
 * with the server's stored file.
 */
package lifttest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import assistant.home.activity.MainActivity;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.zzy.lift.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import liftserver.State;

import mvp.View.Activity.ZhongTi_CircuitryDiagram_View;
import mvp.View.Activity.ZhongTi_CommonWebView_View;
import mvp.View.Activity.ZhongTi_ElevatorDataActivity_View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** Elevator technical data: brands with the A-Z index, a brand's models, a model's procedure page or circuit diagram. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ElevatorDataTest {

    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /**
     * Storage permissions are granted before each test, since the diagram step ends with a PDF
     * file on local storage.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void g8_brandsModelsProcedureAndCircuitDiagram() throws Exception {
        MainActivity main = ScanTest.home("13800000110");
        main.findViewById(R.id.tv_elevator_data).performClick();
        ZhongTi_ElevatorDataActivity_View data = Lift.next(main, ZhongTi_ElevatorDataActivity_View.class);
        LiftTest.shows(data, "A", "奥的斯", "B", "博林特");
        // the index bar: touching H brings 华升 (the sixth brand by pinyin) to the top of the list
        View bar = data.findViewById(R.id.retrieval_bar);
        long t = SystemClock.uptimeMillis();
        // The touch lands at the vertical centre of the eighth of 26 equal slots. Slot 7 spans
        // 7/26 to 8/26 of the height, so 7.5/26 hits letter index 7, which is H when A is 0. Down
        // and up are both sent, then the looper is idled.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 7.5f / 26, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * 7.5f / 26, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("H", ((TextView) data.findViewById(R.id.currentindex)).getText().toString());
        RecyclerView brands = data.findViewById(R.id.elevator_recyclerview);
        // findFirstVisibleItemPosition is zero-based, so 5 is the sixth item.
        assertEquals(5, ((LinearLayoutManager) brands.getLayoutManager()).findFirstVisibleItemPosition());
        LiftTest.shows(data, "华升");
        ((LinearLayoutManager) brands.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        // a brand's models: one with a procedure page, one with a circuit diagram
        LiftTest.tap(data, "奥的斯");
        // With the list back at the top, the first brand was tappable, and its models now show.
        LiftTest.shows(data, "GeN2-MRL", "DW-100");
        LiftTest.tap(data, "DW-100");
        ZhongTi_CommonWebView_View page = Lift.next(data, ZhongTi_CommonWebView_View.class);
        LiftTest.shows(page, "DW-100");
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The web page is loaded from the server's procedureDetail endpoint with the model's
        // procedure id.
        assertEquals(Lift.server().url() + "elevatorManage/procedureDetail?procedureId=72", url);
        try (InputStream in = new URL(url).openStream()) {
            // A Scanner with the \A delimiter reads the whole stream as one token, so contains
            // checks the full page.
            assertTrue(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("检查曳引绳张力"));
        }
        LiftTest.tap(data, "GeN2-MRL");
        ZhongTi_CircuitryDiagram_View diagram = Lift.next(data, ZhongTi_CircuitryDiagram_View.class);
        // The diagram screen opens the PDF viewer, whose intent carries the model name and a file
        // Uri for the downloaded lift.pdf.
        MuPDFActivity pdf = Lift.next(diagram, MuPDFActivity.class);
        assertEquals("GeN2-MRL", pdf.getIntent().getStringExtra("model"));
        File file = new File(pdf.getIntent().getData().getPath());
        assertEquals("lift.pdf", file.getName());
        State st = Lift.server().st;
        // The server's State is locked while its file map is read. The downloaded bytes must equal
        // the stored procedure PDF exactly.
        synchronized (st) {
            assertArrayEquals(st.files.get("procedure/otis-gen2.pdf"), Files.readAllBytes(file.toPath()));
        }
        LiftTest.shows(pdf, "lift.pdf");
    }
}
