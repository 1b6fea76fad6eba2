/*
 * Takes two photos during a maintenance checklist: one from the checklist and one from the photo
 * review grid. It checks that each saved picture has something drawn in its bottom-right area. The
 * camera returns MaintainTest's uniform grey 240x240 picture, so any pixel there that is not grey
 * marks the drawing. Native graphics mode makes that drawing change real pixels, and lift.camera
 * is cleared after the test.
 */
package lifttest;

import static org.junit.Assert.assertNotEquals;

import android.support.v7.widget.RecyclerView;

import com.zzy.lift.R;

import java.io.File;

import mvp.View.Activity.ZhongTi_MaintainRecordTabActivity_View;
import mvp.View.Activity.ZhongTi_PhotographActivity_View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The photo review; the time watermark needs real drawing (native graphics). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class MaintainPhotoTest {
    @BeforeClass
    public static void server() {
        Lift.server();
    }

    @After
    public void clearSettings() {
        System.clearProperty("lift.camera");
    }

    @Test
    public void c9_reviewsPhotosWithTimeWatermark() throws Exception {
        // Goes to today's unfinished job on 4幢1号梯 and reopens its checklist.
        ZhongTi_MaintainRecordTabActivity_View tab = MaintainTest.checklist(MaintainTest.todayDetail(MaintainTest.home(1, "13800000094"), "4幢1号梯", false));
        MaintainTest.cameraPicture();
        tab.findViewById(R.id.tv_photo).performClick();
        String first = MaintainTest.takePhoto(tab);
        tab.findViewById(R.id.tv_photo).performClick();
        ZhongTi_PhotographActivity_View review = Lift.next(tab, ZhongTi_PhotographActivity_View.class);
        RecyclerView grid = review.findViewById(R.id.recycler_view);
        Lift.idleUntil("the photo and the add cell", () -> grid.getAdapter().getItemCount() == 2);
        // The grid is measured and laid out by hand at 1080x1920, so its item views exist as
        // children that getChildAt can return.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).findViewById(R.id.child_img).performClick(); // the add tile comes first
        String second = MaintainTest.takePhoto(review);
        Lift.idleUntil("two photos", () -> grid.getAdapter().getItemCount() == 3);
        review.findViewById(R.id.toolbar_img_left).performClick();
        MaintainTest.back(tab, review);
        MaintainTest.waitFor(tab, "现场照片（2）");
        // Each photo path must have a pixel in the watermark area that differs from the grey
        // 0x808080.
        for (String path : new String[]{first, second}) assertNotEquals("the time is written on " + path, 0x808080, watermarkCorner(path));
    }

    /** The colour where the time watermark goes, bottom right of the 240 px picture. */
    private static int watermarkCorner(String path) throws Exception {
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new File(path));
        // Scans x from 120 to 229 and y from 200 to 234. It returns the RGB value (alpha masked
        // off) of the first pixel that differs from grey, or 0x808080 when the whole area is still
        // grey.
        for (int x = 120; x < 230; x++) for (int y = 200; y < 235; y++) if ((img.getRGB(x, y) & 0xffffff) != 0x808080) return img.getRGB(x, y) & 0xffffff;
        return 0x808080;
    }

}
