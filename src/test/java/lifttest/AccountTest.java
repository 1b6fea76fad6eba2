/*
 * Robolectric tests that drive the account screens by clicking views: choosing a role and logging
 * in, registering with an SMS code, resetting and changing passwords, uploading an avatar,
 * completing the qualification profile, the Me page for each role, logging out and forced
 * re-login. Moving between screens follows one pattern. A helper peeks the intent a screen
 * started, moves on with Lift.next, then gives the finished screen's result back to its starter
 * with returnResult. Assertions check both the visible views and the server's State maps of users,
 * captchas, files and tokens.
 */
package lifttest;

import static lifttest.StartTest.app;
import static lifttest.StartTest.home;
import static lifttest.StartTest.meTab;
import static lifttest.StartTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import assistant.home.activity.MainActivity;
import assistant.perfectinfo.activity.PerfectInfoActivity;
import assistant.setting.activity.SettingActivity;
import assistant.widge.album.ChoosePhotoActivity;
import assistant.widge.bigpic.BigPicActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zzy.lift.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;

import mvp.View.Activity.SelectRolesActivity;
import mvp.View.Activity.ZhongTi_ChangePwdActivity_View;
import mvp.View.Activity.ZhongTi_CheckCodeActivity_View;
import mvp.View.Activity.ZhongTi_ForgetPwdActivity_View;
import mvp.View.Activity.ZhongTi_ForgetPwdGetCodeActivity_View;
import mvp.View.Activity.ZhongTi_LoginActivity_View;
import mvp.View.Activity.ZhongTi_MaintainPlanActivity_View;
import mvp.View.Activity.ZhongTi_MyInforActivity_View;
import mvp.View.Activity.ZhongTi_RegisterActivity_View;
import mvp.View.Activity.ZhongTi_SearchActivity_View;
import mvp.View.Activity.ZhongTi_SetPwdActivity_View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Role, login, register, passwords, profile, Me page, logout, forced re-login. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountTest {

    /**
     * Calls Lift.server() once before any test, the same accessor the tests later use to read the
     * server's state.
     */
    @BeforeClass
    public static void server() {
        Lift.server();
    }

    /**
     * Matches on the exact userAccount value and gives null when no user has that mobile, which
     * the last assertion of rules_wrongCaptchaAndShortPasswords depends on.
     */
    private static JsonObject serverUser(String mobile) {
        return Lift.server().st.users.stream().filter(u -> u.get("userAccount").getAsString().equals(mobile)).findFirst().orElse(null);
    }

    /**
     * Sets the text directly, with no key events, so it works for any TextView or EditText id on
     * the screen.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Takes a root view rather than an activity, so callers can read inside the user header or the
     * Me tab.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the screen has started another, and gives its intent. */
    private static Intent started(Activity from) {
        Lift.idleUntil("a screen started by " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        // Peeks instead of taking, so the intent stays queued for whatever reads it next.
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity from, Activity finished, Intent started) {
        // The request comes from the started intent, and the result code and data come from the
        // finished screen. The main looper is then idled so onActivityResult and anything it posts
        // have run before the caller asserts.
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a login button on the home screen, picks the worker role and logs in with 123456. */
    private static void logInAsWorker(MainActivity main, View button, String mobile) {
        button.performClick();
        // Each intent is peeked before Lift.next so it can later be replayed by returnResult to
        // the screen that started it.
        Intent toRoles = shadowOf(main).peekNextStartedActivity();
        SelectRolesActivity roles = Lift.next(main, SelectRolesActivity.class);
        roles.findViewById(R.id.weibaogongren).performClick();
        Intent toLogin = shadowOf(roles).peekNextStartedActivity();
        ZhongTi_LoginActivity_View login = Lift.next(roles, ZhongTi_LoginActivity_View.class);
        type(login, R.id.et_phone_number, mobile);
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.login_btn).performClick();
        // Waits until the login screen is finishing before its result is handed back.
        Lift.idleUntil("login", login::isFinishing);
        // Results go back innermost first: login's result to the role screen, then the role
        // screen's result to home.
        returnResult(roles, login, toLogin);
        returnResult(main, roles, toRoles);
    }

    @Test
    public void b1_loginGuardThenChooseRoleAndLogIn() {
        MainActivity main = home();
        // Opening the maintenance plan route while logged out leads to role selection instead.
        ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainPlanActivity").navigation();
        Lift.next(main, SelectRolesActivity.class);

        // The Me tab's login icon is used here. b8_logoutLeavesNoTaskCountsForTheNextUser enters
        // through the home screen's tv_login instead.
        logInAsWorker(main, meTab(main).findViewById(R.id.iv_login), "13800000001");
        // The header shows the seeded worker's name and an approved review status once both
        // results have been handed back.
        assertEquals("张建国", text(main.findViewById(R.id.ll_user), R.id.tv_userName));
        assertEquals("审核通过", text(main.findViewById(R.id.ll_user), R.id.tv_status));

        // Once logged in, the same route opens the maintenance plan screen itself.
        ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainPlanActivity").navigation();
        Lift.next(main, ZhongTi_MaintainPlanActivity_View.class);
    }

    @Test
    public void b2_registerThenLogInAutomatically() {
        // The controller is kept so the last intent can be delivered to the running home screen
        // with newIntent.
        ActivityController<MainActivity> home = StartTest.homeController();
        // Launched directly with user_type 1 rather than through role selection.
        ZhongTi_LoginActivity_View login = Lift.launch(ZhongTi_LoginActivity_View.class,
                new Intent(app(), ZhongTi_LoginActivity_View.class).putExtra("user_type", 1));
        login.findViewById(R.id.tv_regist).performClick();
        ZhongTi_RegisterActivity_View register = Lift.next(login, ZhongTi_RegisterActivity_View.class);
        type(register, R.id.et_phone, "13800000089");
        register.findViewById(R.id.btn_phone).performClick();
        ZhongTi_CheckCodeActivity_View check = Lift.next(register, ZhongTi_CheckCodeActivity_View.class);
        // Waits until the server has recorded a code for this mobile, then reads it under the key
        // prefixed register:.
        Lift.idleUntil("the SMS code", () -> Lift.server().st.captchas.containsKey("register:13800000089"));
        type(check, R.id.et_input, Lift.server().st.captchas.get("register:13800000089"));
        // Typing the code alone moves on to the password screen. No button is clicked.
        ZhongTi_SetPwdActivity_View setPwd = Lift.next(check, ZhongTi_SetPwdActivity_View.class);
        type(setPwd, R.id.et_password, "reg089");
        setPwd.findViewById(R.id.iv_agree).performClick();
        setPwd.findViewById(R.id.btn_over).performClick();
        // Success is detected by a popup window on the application. The server's copy of the
        // password is checked only after the popup appears.
        Lift.idleUntil("the register pop", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("reg089", serverUser("13800000089").get("password").getAsString());

        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_login).performClick();
        // getNextStartedActivity consumes the intent that the popup's login entry started, which
        // carries flag 3.
        Intent flag3 = shadowOf(setPwd).getNextStartedActivity();
        assertEquals(3, flag3.getIntExtra("flag", 0));
        // Delivering the intent to the existing home screen leads to the automatic login. The
        // header then shows the mobile where a name would be, with the unfinished-profile status.
        home.newIntent(flag3);
        View header = home.get().findViewById(R.id.ll_user);
        Lift.idleUntil("the auto-login", () -> header.isShown() && text(header, R.id.tv_userName).equals("13800000089"));
        assertEquals("未完善信息，去完善", text(header, R.id.tv_status));
    }

    /** From the login screen's 忘记密码, the phone screen with the mobile typed in. */
    private static ZhongTi_ForgetPwdActivity_View forgottenPassword(String mobile) {
        // Each call launches a fresh login screen with user_type 1. The phone screen it gives back
        // has the mobile typed but nothing clicked.
        ZhongTi_LoginActivity_View login = Lift.launch(ZhongTi_LoginActivity_View.class,
                new Intent(app(), ZhongTi_LoginActivity_View.class).putExtra("user_type", 1));
        login.findViewById(R.id.forget_password).performClick();
        ZhongTi_ForgetPwdActivity_View forget = Lift.next(login, ZhongTi_ForgetPwdActivity_View.class);
        type(forget, R.id.et_phone, mobile);
        return forget;
    }

    @Test
    public void b3_forgottenPasswordIsReset() {
        ZhongTi_ForgetPwdActivity_View forget = forgottenPassword("13800000082");
        forget.findViewById(R.id.btn_next).performClick();
        // The intent is captured before Lift.next so the reset screen's result can be handed back
        // to the phone screen at the end.
        Intent toCode = started(forget);
        ZhongTi_ForgetPwdGetCodeActivity_View code = Lift.next(forget, ZhongTi_ForgetPwdGetCodeActivity_View.class);
        // The reset code is stored under a password: key prefix, not the register: prefix used
        // when signing up.
        type(code, R.id.et_captha, Lift.server().st.captchas.get("password:13800000082"));
        type(code, R.id.et_password, "new082");
        code.findViewById(R.id.btn_over).performClick();
        Lift.idleUntil("the reset", code::isFinishing);
        assertEquals("new082", serverUser("13800000082").get("password").getAsString());
        // Handing the result back makes the phone screen finish as well.
        returnResult(forget, code, toCode);
        assertTrue(forget.isFinishing());
    }

    // A forgotten password can't be reset to one over 20 characters, which login would then refuse
    @Test
    public void b3_resetRefusesPasswordOverTwentyCharacters() {
        ZhongTi_ForgetPwdActivity_View forget = forgottenPassword("13800000002");
        forget.findViewById(R.id.btn_next).performClick();
        ZhongTi_ForgetPwdGetCodeActivity_View code = Lift.next(forget, ZhongTi_ForgetPwdGetCodeActivity_View.class);
        type(code, R.id.et_captha, Lift.server().st.captchas.get("password:13800000002"));
        // 21 characters, one over the limit, so the reset is refused on the device and the server
        // keeps the seeded 123456.
        type(code, R.id.et_password, "abcdefghij0123456789k");
        code.findViewById(R.id.btn_over).performClick();
        assertEquals("密码应为6~20位！", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", serverUser("13800000002").get("password").getAsString());
    }

    @Test
    public void b4_changePasswordLogsOut() {
        // Logs in through Lift before home opens, so the Me page loads this user without the login
        // screens.
        Lift.login(1, "13800000081");
        // The controller is kept so the intent the change screen starts can be delivered to this
        // same home screen.
        ActivityController<MainActivity> home = StartTest.homeController();
        MainActivity main = home.get();
        View me = meTab(main);
        Lift.idleUntil("the Me page", () -> text(me, R.id.tv_userName).equals("吴改密"));
        me.findViewById(R.id.left_updatepassword).performClick();
        ZhongTi_ChangePwdActivity_View change = Lift.next(main, ZhongTi_ChangePwdActivity_View.class);
        // The old password is the seeded 123456. The new one is typed twice so it matches the
        // confirmation field.
        type(change, R.id.input_userpw, "123456");
        type(change, R.id.input_usernewpw, "new081");
        type(change, R.id.input_usernewpw_confirm, "new081");
        change.findViewById(R.id.btn_sure).performClick();
        Lift.idleUntil("the change", () -> shadowOf(change).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent the wait above peeked, and newIntent hands it
        // to the running home screen.
        home.newIntent(shadowOf(change).getNextStartedActivity());
        assertEquals("new081", serverUser("13800000081").get("password").getAsString());
        // After logout the stored token is an empty string rather than missing, so the null
        // default is not what comes back.
        assertEquals("", user().getSharedPreference("accessToken", null));
        assertTrue(main.findViewById(R.id.tv_login).isShown());
        assertTrue(meTab(main).findViewById(R.id.iv_login).isShown());
    }

    @Test
    public void b5_avatarIsTakenUploadedAndSaved() throws Exception {
        // Writes a 2x2 red PNG to the cache directory. Its path goes into the lift.camera system
        // property, which is cleared in finally so later tests in the same JVM don't inherit it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b5.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("lift.camera", photo.getPath());
        try {
            Lift.login(1, "13800000083");
            MainActivity main = home();
            View me = meTab(main);
            Lift.idleUntil("the Me page", () -> text(me, R.id.tv_userName).equals("冯头像"));
            me.findViewById(R.id.myinfor_re).performClick();
            ZhongTi_MyInforActivity_View info = Lift.next(main, ZhongTi_MyInforActivity_View.class);
            assertEquals("13800000083", text(info.getWindow().getDecorView(), R.id.tv_phone));
            info.findViewById(R.id.headimg_re).performClick();
            // The first entry of the photo menu dialog's list is picked, which opens the image
            // grid screen.
            ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
            menu.performItemClick(menu.getChildAt(0), 0, 0);
            // Peeked before Lift.next so the grid screen's result can be returned to the info
            // screen.
            Intent toCamera = shadowOf(info).peekNextStartedActivity();
            ImageGridActivity camera = Lift.next(info, ImageGridActivity.class);
            returnResult(info, camera, toCamera);
            // Waits until the server has saved a non-empty portrait URL for this user.
            Lift.idleUntil("the new avatar", () -> !serverUser("13800000083").get("portrait").getAsString().isEmpty());
            String url = serverUser("13800000083").get("portrait").getAsString();
            // The portrait URL is the server's url() plus files/ plus a key, so cutting off that
            // prefix gives the key into the files map. For example, with a 20-character prefix the
            // key starts at index 20.
            assertTrue(Lift.server().st.files.containsKey(url.substring((Lift.server().url() + "files/").length())));
        } finally {
            System.clearProperty("lift.camera");
        }
    }

    @Test
    public void b6_qualificationProfileIsCompleted() throws Exception {
        Lift.login(1, "13800000084");
        MainActivity main = home();
        View me = meTab(main);
        // Waits until the profile editor icon is shown, since it is the entry point to the form.
        Lift.idleUntil("the Me page", () -> me.findViewById(R.id.my_editor_img).isShown());
        me.findViewById(R.id.my_editor_img).performClick();
        PerfectInfoActivity perfect = Lift.next(main, PerfectInfoActivity.class);
        // Committing the empty form is refused with the missing-company message.
        perfect.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择公司名称", ShadowToast.getTextOfLatestToast());

        // External storage is prepared for the photo steps: the DCIM directory is created, storage
        // and camera permissions are granted, and the images query is given a cursor.
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // moveToNext returns false at once so the images query looks empty, and close has an empty
        // body so closing the cursor does nothing.
        shadowOf(app().getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new BaseCursor() {
                    @Override
                    public boolean moveToNext() {
                        return false;
                    }

                    @Override
                    public void close() {
                    }
                });
        perfect.findViewById(R.id.et_companyLicense).performClick();
        // Peeked before Lift.next so the chosen company can be returned to the profile screen.
        Intent toSearch = shadowOf(perfect).peekNextStartedActivity();
        ZhongTi_SearchActivity_View search = Lift.next(perfect, ZhongTi_SearchActivity_View.class);
        searchAndPick(search);
        returnResult(perfect, search, toSearch);
        type(perfect, R.id.et_name, "钱完善");
        type(perfect, R.id.et_work_number, "320401199001010804");
        // The start date is set one year back and the end date one year ahead, so the period spans
        // today.
        for (int id : new int[]{R.id.tv_starttime, R.id.tv_endtime}) {
            perfect.findViewById(id).performClick();
            pickDate(id == R.id.tv_starttime ? -1 : 1);
        }
        // The front photo is red and the back photo is blue, so their uploads differ. The final
        // Arrays.equals check relies on that.
        for (int id : new int[]{R.id.iv_camera, R.id.iv_camera_two}) {
            perfect.findViewById(id).performClick();
            Intent toChooser = shadowOf(perfect).peekNextStartedActivity();
            ChoosePhotoActivity chooser = Lift.next(perfect, ChoosePhotoActivity.class);
            takePhoto(chooser, id == R.id.iv_camera ? Color.RED : Color.BLUE);
            returnResult(perfect, chooser, toChooser);
        }
        // Tapping the first photo opens the large-picture viewer, which shows the photo is
        // attached.
        perfect.findViewById(R.id.iv_one).performClick();
        Lift.next(perfect, BigPicActivity.class);
        perfect.findViewById(R.id.tv_commit).performClick();
        // A successful commit starts a screen with flag 2.
        assertEquals(2, started(perfect).getIntExtra("flag", 0));
        JsonObject saved = serverUser("13800000084");
        assertEquals("钱完善", saved.get("name").getAsString());
        assertTrue(saved.get("workLicenseFront").getAsString().startsWith(Lift.server().url() + "files/"));
        assertTrue(saved.get("workLicenseBehind").getAsString().startsWith(Lift.server().url() + "files/"));
        // Length of the server's files/ URL prefix, used to turn each saved URL into a key of the
        // files map.
        int files = (Lift.server().url() + "files/").length();
        assertFalse(Arrays.equals(Lift.server().st.files.get(saved.get("workLicenseFront").getAsString().substring(files)),
                Lift.server().st.files.get(saved.get("workLicenseBehind").getAsString().substring(files))));
    }

    /**
     * Searches, waits for at least one company, then picks the first row. Picking it must finish
     * the search screen.
     */
    private static void searchAndPick(ZhongTi_SearchActivity_View search) {
        type(search, R.id.search_edit, "安达");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView list = search.findViewById(R.id.search_rv);
        Lift.idleUntil("the companies found", () -> list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out at 720x1280 so its rows exist as child views and
        // getChildAt(0) has a row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
    }

    /** Picks today moved by the given years in the date picker that is showing. */
    private static void pickDate(int yearsFromNow) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DatePicker date = find(picker, DatePicker.class);
        Calendar day = Calendar.getInstance();
        // Month and day stay as today's and only the year moves, so -1 gives the same date last
        // year.
        date.updateDate(day.get(Calendar.YEAR) + yearsFromNow, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Lift.click(picker, "确定");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first in child order, and the root itself can match. The first match wins, and the
        // result is null when nothing under view matches.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The user taps the camera cell; the camera app writes its picture where it is told. */
    private static void takePhoto(ChoosePhotoActivity chooser, int color) throws Exception {
        GridView album = chooser.findViewById(R.id.photo_album);
        // Position 0 of the album grid is the camera cell.
        album.performItemClick(null, 0, 0);
        Intent capture = shadowOf(chooser).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must come from the app's FileProvider authority, which the file path
        // below depends on.
        assertEquals("com.zzy.lift.fileProvider", out.getAuthority());
        // the paths file names the external storage "external"
        try (OutputStream file = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length())))) {
            // The file is placed by cutting /external/ off the Uri path. For example, a path of
            // /external/DCIM/x.jpg becomes DCIM/x.jpg under the external storage directory.
            Bitmap.createBitmap(new int[]{color, color, color, color}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // RESULT_OK with an empty intent matches how a camera reports success when EXTRA_OUTPUT
        // was given: the picture is already in the file. The chooser must then finish.
        shadowOf(chooser).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void b7_mePageByRoleAndReview() {
        // Each row holds role, mobile, expected name and expected account line. The first row is
        // an inspector whose line shows the organisation type, and the second is a worker still
        // under review.
        String[][] cases = {{"3", "13700000001", "陈检验", "特检院所"}, {"1", "13800000003", "王小明", "审核中"}};
        for (String[] c : cases) {
            // The role string is parsed for Lift.login and compared again below, where mylift_btn
            // must show only for role 1.
            Lift.login(Integer.parseInt(c[0]), c[1]);
            View me = meTab(home());
            Lift.idleUntil("the Me page of " + c[1] + " with " + c[3], () -> text(me, R.id.tv_userName).equals(c[2])
                    && text(me, R.id.tv_userAccount).equals(c[3]));
            // Neither case shows the profile editor icon.
            assertFalse(me.findViewById(R.id.my_editor_img).isShown());
            assertEquals(c[0].equals("1"), me.findViewById(R.id.mylift_btn).isShown());
        }
    }

    @Test
    public void b8_logoutFromSettings() {
        Lift.login(1, "13800000001");
        // The token is read before logout so the server's token map can be checked for its removal
        // afterwards.
        String token = (String) user().getSharedPreference("accessToken", null);
        MainActivity main = home();
        meTab(main).findViewById(R.id.left_setting).performClick();
        Intent toSettings = shadowOf(main).peekNextStartedActivity();
        SettingActivity settings = Lift.next(main, SettingActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        Lift.idleUntil("the logout", settings::isFinishing);
        assertFalse(Lift.server().st.tokens.containsKey(token));
        returnResult(main, settings, toSettings);
        assertTrue(main.findViewById(R.id.tv_login).isShown());
    }

    // After a logout, the next user to log in doesn't see the previous user's task counts on the home screen
    @Test
    public void b8_logoutLeavesNoTaskCountsForTheNextUser() {
        Lift.login(1, "13800000001");
        MainActivity main = home();
        // This view is kept across logout and re-login, so the last assertion reads the same view
        // that held the first user's count.
        TextView today = main.findViewById(R.id.tv_today_maintain);
        Lift.idleUntil("the first user's counts", () -> today.getText().toString().equals("今日保养（未完成1）"));
        meTab(main).findViewById(R.id.left_setting).performClick();
        Intent toSettings = shadowOf(main).peekNextStartedActivity();
        SettingActivity settings = Lift.next(main, SettingActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        Lift.idleUntil("the logout", settings::isFinishing);
        returnResult(main, settings, toSettings);
        // The second login starts from the home screen's own tv_login button rather than the Me
        // tab.
        logInAsWorker(main, main.findViewById(R.id.tv_login), "13800000003");
        assertEquals("审核中", text(main.findViewById(R.id.ll_user), R.id.tv_status));
        // The second user sees zero unfinished tasks, so the first user's count of one did not
        // carry over.
        assertEquals("今日保养（未完成0）", today.getText().toString());
    }

    @Test
    public void b9_refusedTokenForcesReLogin() {
        // A token the server refuses is stored, along with the worker flag, before home opens, so
        // home's first requests carry it.
        user().put("accessToken", "expired-token");
        user().put("isMaitainWorker", 1);
        MainActivity main = home();
        Lift.idleUntil("the forced re-login", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // As after a normal logout, the token is left as an empty string.
        assertEquals("", user().getSharedPreference("accessToken", null));
        assertTrue(main.findViewById(R.id.tv_login).isShown());
    }

    @Test
    public void rules_wrongCaptchaAndShortPasswords() {
        // Launched directly with a phone extra. Opening the check screen is enough for the server
        // to record a register code for that number.
        ZhongTi_CheckCodeActivity_View check = Lift.launch(ZhongTi_CheckCodeActivity_View.class,
                new Intent(app(), ZhongTi_CheckCodeActivity_View.class).putExtra("phone", "13800000088"));
        Lift.idleUntil("the SMS code", () -> Lift.server().st.captchas.containsKey("register:13800000088"));
        String sent = Lift.server().st.captchas.get("register:13800000088");
        // Picks whichever of 000000 and 111111 differs from the code sent, so the typed code is
        // wrong whatever was generated. Typing alone triggers the check.
        type(check, R.id.et_input, sent.equals("000000") ? "111111" : "000000");
        Lift.idleUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started, so the wrong code did not move the flow on.
        assertNull(shadowOf(check).getNextStartedActivity());

        // The password screen gets the real code so only the length rule is tested: ab123 has five
        // characters, one short of six.
        ZhongTi_SetPwdActivity_View setPwd = Lift.launch(ZhongTi_SetPwdActivity_View.class, new Intent(app(), ZhongTi_SetPwdActivity_View.class)
                .putExtra("phone", "13800000088").putExtra("code", sent));
        type(setPwd, R.id.et_password, "ab123");
        setPwd.findViewById(R.id.iv_agree).performClick();
        setPwd.findViewById(R.id.btn_over).performClick();
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());

        // The login screen applies the same length rule on its own: a 5-character password is
        // refused and the screen stays open.
        ZhongTi_LoginActivity_View login = Lift.launch(ZhongTi_LoginActivity_View.class,
                new Intent(app(), ZhongTi_LoginActivity_View.class).putExtra("user_type", 1));
        type(login, R.id.et_phone_number, "13800000001");
        type(login, R.id.et_password, "12345");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("密码应为6~20位！", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No step created a server user for the registering number.
        assertNull(serverUser("13800000088"));
    }
}
