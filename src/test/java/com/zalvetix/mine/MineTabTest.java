/*
 * Robolectric tests for MainActivity's mine tab and the profile and course screens it opens.
 * mineTab signs in, switches to the tab, waits for the logout button and clears queued starts.
 * profile builds on it: it opens the profile screen from its intent, waits for the course list
 * adapter and clicks the first course, leaving that click's intent for the caller to read with
 * next(). Tests check the name and avatar, the fluent switch saved in SpUtils, cache clearing,
 * each settings row's target, logout, and the student and teacher profile and course details.
 */
package com.zalvetix.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.suke.widget.SwitchButton;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.ui.AboutProActivity;
import com.zalvetix.common.ui.CertificateActivity;
import com.zalvetix.common.ui.FeedBackActivity;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.ui.ReBindPhoneActivity;
import com.zalvetix.common.ui.RePsdActivity;
import com.zalvetix.common.ui.StuInfoActivity;
import com.zalvetix.common.ui.UsualProActivity;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.CourseActivity;
import com.zalvetix.teacher.TeacherInfoActivity;
import com.zalvetix.teacher.TeacherMineCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

import static com.zalvetix.TestServer.next;
import static com.zalvetix.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in, opens MainActivity as the login does and switches to its mine tab. */
    static Activity mineTab(String account, String password) {
        Activity activity = Robolectric.buildActivity(MainActivity.class, TestServer.signIn(account, password)).setup().get();
        activity.findViewById(R.id.rb_mine).performClick();
        // The result is not asserted; a later findViewById on a missing logout button would return
        // null.
        TestServer.idleUntil(() -> activity.findViewById(R.id.btn_out_login) != null);
        // Dropping starts made while loading makes next() return the intent from the test's own
        // click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    /** Opens the profile screen from the mine tab; once its courses are listed, taps the first. */
    static Activity profile(String account, String password, Class<?> screen) {
        mineTab(account, password).findViewById(R.id.rl_stu_info).performClick();
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // asSubclass throws ClassCastException at once if the class given is not an Activity.
        Activity info = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        ListView list = info.findViewById(R.id.lv_crouse);
        TestServer.idleUntil(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(0);
        return info;
    }

    @Test
    public void showsUserStoresSwitchClearsCacheAndLogsOut() throws Exception {
        // A 4096-byte file in the cache directory makes the cache label non-zero before the clear.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk"))) {
            out.write(new byte[4096]);
        }
        Activity activity = mineTab("student", "study123");
        assertEquals("李明", text(activity, R.id.username));
        ImageView head = activity.findViewById(R.id.iv_head_image);
        // The 64 px placeholder gives way to the server's picture, fitted to the 60 dp view.
        Drawable placeholder = activity.getResources().getDrawable(R.drawable.headimage);
        assertTrue(TestServer.idleUntil(() -> head.getDrawable().getIntrinsicWidth() != placeholder.getIntrinsicWidth()));

        SwitchButton fluent = activity.findViewById(R.id.switch_button_video);
        // Whatever the saved "fluent" flag is, the switch starts matching it, and toggling writes
        // the new value right away.
        boolean was = SpUtils.getBoolean(activity, "fluent");
        assertEquals(was, fluent.isChecked());
        fluent.setChecked(!was);
        assertEquals(!was, SpUtils.getBoolean(activity, "fluent"));

        assertNotEquals("0B", text(activity, R.id.tv_cache));
        // rl_to_line opens a popup whose btn_camera confirms the clear, after which the label
        // reads "0B".
        activity.findViewById(R.id.rl_to_line).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(activity, R.id.tv_cache));

        // The two arrays are parallel: clicking row i must start screens[i], so their lengths must
        // match.
        int[] rows = {R.id.rl_rebind, R.id.rl_repsd, R.id.rl_feedback, R.id.rl_usual_pro, R.id.rl_aboutpro, R.id.rl_my_book};
        Class<?>[] screens = {ReBindPhoneActivity.class, RePsdActivity.class, FeedBackActivity.class, UsualProActivity.class,
                AboutProActivity.class, CertificateActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        // Logout removes the session on the server and empties the saved userId and sessionId.
        String session = SpUtils.getString(activity, "sessionId");
        activity.findViewById(R.id.btn_out_login).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(server.sessions.containsKey(session));
        assertEquals("", SpUtils.getString(activity, "userId"));
        assertEquals("", SpUtils.getString(activity, "sessionId"));
    }

    @Test
    public void studentProfileAndOneCourse() {
        Activity info = profile("student", "study123", StuInfoActivity.class);
        // This is the intent from the first-course click made inside profile.
        Intent course = next();
        // School, college, department, major and class are joined with "|".
        assertEquals("星河大学|信息学院|计算机系|计算机科学与技术|计科2301班", text(info, R.id.tv_school));
        assertEquals("学习课程数:3", text(info, R.id.tv_study_course));
        assertEquals(3, ((ListView) info.findViewById(R.id.lv_crouse)).getCount());

        // Here courseId is the string "101", and CourseActivity shows the course name, start date
        // and teacher grade.
        assertEquals("101", course.getStringExtra("courseId"));
        Activity detail = Robolectric.buildActivity(CourseActivity.class, course).setup().get();
        TestServer.idleUntil(() -> text(detail, R.id.tv_grade).startsWith("教师评分"));
        assertEquals("数据结构", text(detail, R.id.tv_course));
        assertEquals("开始学习时间:2024-03-02", text(detail, R.id.tv_start_time));
        assertEquals("教师评分:85", text(detail, R.id.tv_grade));
    }

    @Test
    public void teacherProfileAndOneCourse() {
        Activity info = profile("teacher", "teach123", TeacherInfoActivity.class);
        Intent course = next();
        assertEquals("职称:副教授", text(info, R.id.tv_education));
        assertEquals("星河大学|信息学院|计算机系", text(info, R.id.tv_school));
        // The teacher's label and list both count 6 courses.
        assertEquals("课程总数:6", text(info, R.id.tv_online_time));
        assertEquals(6, ((ListView) info.findViewById(R.id.lv_crouse)).getCount());

        Activity detail = Robolectric.buildActivity(TeacherMineCourseActivity.class, course).setup().get();
        assertEquals("数据结构", text(detail, R.id.tv_course));
        // The teacher course intent carries courseId as a string list, and the score shown equals
        // its element at index 9, so the list has at least ten entries.
        assertEquals(course.getStringArrayListExtra("courseId").get(9), text(detail, R.id.tv_score));
    }
}
