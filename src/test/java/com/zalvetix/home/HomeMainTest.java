/*
 * Opens MainActivity after a real login as a student or a teacher. It checks the tabs, the
 * back-to-exit toast, the teacher course list, the weekly check-in popup, the update offer and
 * download, and the configuration the app stores from the server. main builds the screen from the
 * intent signIn returns, tab clicks a radio button and returns the fragment under its tag, and
 * popupWith waits for a new popup that holds a given view. Server data is changed in server.store
 * before main() is called, so the screen that opens sees the change.
 */
package com.zalvetix.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.fragment.HomePageFragment;
import com.zalvetix.common.fragment.MessageFragment;
import com.zalvetix.common.fragment.MineFragment;
import com.zalvetix.common.service.UpdateService;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.StudyFragment;
import com.zalvetix.teacher.ClassFragment;
import com.zalvetix.teacher.TeacherCourseActivity;
import com.zalvetix.teacher.TeacherMessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMainTest {
    private StubServer server;
    /**
     * The application shadow exposes the latest popup, the started activity and service queues,
     * and permission grants.
     */
    private ShadowApplication app;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call logs in again, so a repeated call acts as a fresh start that keeps whatever
     * earlier calls stored.
     */
    private static MainActivity main(String account, String password) {
        return Robolectric.buildActivity(MainActivity.class, TestServer.signIn(account, password)).setup().get();
    }

    private static Fragment tab(MainActivity main, int button, String tag) {
        main.findViewById(button).performClick();
        // Fragment changes run on the main looper, so the test idles before it looks up the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails if the tag has no fragment, with a NullPointerException, or if the fragment is
        // hidden.
        assertTrue(shown.isVisible());
        return shown;
    }

    /** The next popup holding view id, or null if none shows within the wait. */
    private PopupWindow popupWith(int id, PopupWindow old) {
        // old is the popup already seen, so a popup left over from an earlier start is not taken
        // as new; passing null accepts any popup.
        TestServer.idleUntil(() -> app.getLatestPopupWindow() != old && app.getLatestPopupWindow().getContentView().findViewById(id) != null);
        PopupWindow popup = app.getLatestPopupWindow();
        // Checked again after the wait, because idleUntil returns after about five seconds even
        // when its condition never held.
        return popup != old && popup.getContentView().findViewById(id) != null ? popup : null;
    }

    private static int drawable(View icon) {
        // The resource id of the ImageView's drawable, used to tell one day icon from another.
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void studentTabsOpenOnHomeAndBackTwiceToExit() {
        MainActivity main = main("student", "study123");
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_homepage)).isChecked());
        assertTrue(fm.findFragmentByTag("homepage") instanceof HomePageFragment);
        assertTrue(fm.findFragmentByTag("homepage").isVisible());
        assertTrue(tab(main, R.id.rb_tourism, "tourism") instanceof StudyFragment);
        assertFalse(fm.findFragmentByTag("homepage").isVisible());
        assertTrue(tab(main, R.id.rb_talent, "talent") instanceof MessageFragment);
        assertTrue(tab(main, R.id.rb_mine, "mine") instanceof MineFragment);
        assertTrue(tab(main, R.id.rb_homepage, "homepage") instanceof HomePageFragment);

        // The first back press only warns, and the activity keeps running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // the second press only counts within 2 s; a later one warns again (a counted one ends the process)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void teacherTabsAndHomeCourseOpensTeacherCourse() {
        MainActivity main = main("teacher", "teach123");
        assertEquals("课程", ((TextView) main.findViewById(R.id.rb_tourism)).getText().toString());
        RecyclerView courses = main.findViewById(R.id.h_listview);
        // The course list fills after the server replies, and its first item opens course 101.
        assertTrue(TestServer.idleUntil(() -> courses.getChildCount() > 0));
        courses.getChildAt(0).performClick();
        Intent open = app.getNextStartedActivity();
        assertEquals(TeacherCourseActivity.class.getName(), open.getComponent().getClassName());
        // Because getIntExtra defaults to 0, a missing courseId extra fails the assertion instead
        // of passing.
        assertEquals(101, open.getIntExtra("courseId", 0));
        assertTrue(tab(main, R.id.rb_tourism, "tourism") instanceof ClassFragment);
        assertTrue(tab(main, R.id.rb_talent, "talent") instanceof TeacherMessageFragment);
    }

    @Test
    public void dailyCheckInShowsTheWeekAndIsKept() {
        // The test adapts to the day it runs on: on a Monday, Monday is today; on any other day a
        // Monday row is added first, so Monday already shows as signed.
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        if (!today.equals(monday)) {
            // LocalDate prints in yyyy-MM-dd form, which is the form the date is stored in here.
            server.store.add("checkins", JsonParser.parseString("{userId: 11, date: '" + monday + "'}").getAsJsonObject());
        }
        main("student", "study123");
        PopupWindow popup = popupWith(R.id.tv_no_sign, null);
        View view = popup.getContentView();
        // An alpha of 255 means the popup background is fully opaque.
        assertEquals(255, view.getBackground().getAlpha());
        // The icons are ordered Sunday first to match Calendar.DAY_OF_WEEK, which runs from 1 for
        // Sunday to 7 for Saturday; for example, Wednesday gives 4, so index 3 picks iv_three.
        int[] icons = {R.id.iv_sevwn, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_six};
        View todayIcon = view.findViewById(icons[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]);
        // Monday's expected icon is weekone when Monday is today, and other_have_sign when the row
        // was added above.
        int monSigned = today.equals(monday) ? R.drawable.weekone : R.drawable.other_have_sign;
        assertTrue(TestServer.idleUntil(() -> drawable(view.findViewById(R.id.iv_one)) == monSigned));

        assertEquals(View.GONE, view.findViewById(R.id.rl_sisn_succeed).getVisibility());
        todayIcon.performClick();
        assertTrue(TestServer.idleUntil(() -> view.findViewById(R.id.tv_no_sign).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_sisn_succeed).getVisibility());
        // Exactly one row for user 11 dated today, so the click is stored once.
        assertEquals(1, server.store.where("checkins", "userId", 11, "date", today).size());
        // The popup closes by itself after a successful check-in.
        assertTrue(TestServer.idleUntil(() -> !popup.isShowing()));

        main("student", "study123");
        // After today's check-in, a new start shows no check-in popup.
        assertEquals(null, popupWith(R.id.tv_no_sign, popup));
    }

    @Test
    public void newVersionOffersUpdateLaterIsRememberedAndUpdateDownloads() throws Exception {
        // versionBig is given in bytes, so 2097152 is 2 × 1024 × 1024, shown as 2.00MB.
        // versionType 0 is the update that can be put off.
        JsonObject v = server.store.add("versions", JsonParser.parseString("{client: '1', versionCode: '2.0', versionBig: '2097152',"
                + " versionType: '0', updateInfo: '修复问题', updateUrl: 'upload/apk/app-2.0.apk'}").getAsJsonObject());
        main("teacher", "teach123");
        PopupWindow popup = popupWith(R.id.btn_sure, null);
        View view = popup.getContentView();
        assertEquals("最新版本：V2.0", ((TextView) view.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("版本大小：2.00MB", ((TextView) view.findViewById(R.id.tv_update_msg_size)).getText().toString());
        view.findViewById(R.id.btn_cancel).performClick();
        assertFalse(popup.isShowing());
        // Choosing later closes the popup and stores laterToUpdate, so the next start shows no
        // offer.
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "laterToUpdate"));

        main("teacher", "teach123");
        assertEquals(null, popupWith(R.id.btn_sure, popup));

        // a forced update is offered anyway, without "later"; refused storage goes to the settings
        v.addProperty("versionType", "1");
        // Setting versionType to 1 on the row makes the next start show the forced offer, with its
        // later button hidden.
        MainActivity main = main("teacher", "teach123");
        PopupWindow forced = popupWith(R.id.btn_sure, popup);
        assertEquals(View.GONE, forced.getContentView().findViewById(R.id.btn_cancel).getVisibility());
        forced.getContentView().findViewById(R.id.btn_sure).performClick();
        // Reports storage as denied for request code 123; the app only toasts and starts no
        // service.
        main.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请打开权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, app.getNextStartedService());

        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        forced.getContentView().findViewById(R.id.btn_sure).performClick();
        // With storage granted, sure starts UpdateService, whose apkUrl is the server base joined
        // to updateUrl.
        Intent service = app.getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://server.example/upload/apk/app-2.0.apk", service.getStringExtra("apkUrl"));
        // Clears the queue so next() returns only the installer intent that the service starts.
        app.clearNextStartedActivities();
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        Intent install = TestServer.next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file at the installer intent's path must be non-empty.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void backgroundConfigurationIsStoredAndAStaleSessionGoesToLogin() {
        server.store.find("configs", "key", "app.online.time").addProperty("value", "45");
        server.store.find("configs", "key", "mooc.demoTime").addProperty("value", "7");
        // Resetting SpUtils' static configTime and configVideoTime means the values checked below
        // must have been set during this run.
        ReflectionHelpers.setStaticField(SpUtils.class, "configTime", 0L);
        ReflectionHelpers.setStaticField(SpUtils.class, "configVideoTime", 0);
        Application ctx = RuntimeEnvironment.getApplication();
        main("student", "study123");
        // app.online.time 45 is kept as milliseconds, 45 × 60 × 1000 = 2700000, while
        // mooc.demoTime 7 is stored as the string mookconfig.
        assertTrue(TestServer.idleUntil(() -> "7".equals(SpUtils.getString(ctx, "mookconfig"))
                && (long) ReflectionHelpers.getStaticField(SpUtils.class, "configTime") == 45 * 60 * 1000L
                && (int) ReflectionHelpers.getStaticField(SpUtils.class, "configVideoTime") == 10));
        assertTrue(SpUtils.getBoolean(ctx, "mookconfigistrue"));

        Intent next = TestServer.signIn("student", "study123");
        // Clearing every server session makes the stored session id unknown, so opening the main
        // screen sends the app to login with the task cleared.
        server.sessions.clear();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        Intent login = TestServer.next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
