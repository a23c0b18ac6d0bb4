/*
 * Drives the teacher side of the app under Robolectric, with a fresh StubServer for each test: the
 * course tabs, the course pages (information, statistics, students, questions, announcements,
 * discussions), scoring and messaging students, and the message inbox. Tests sign in as the
 * teacher and open screens through open, which first checks that the intent targets the expected
 * class. Each tap is followed by TestServer.idleUntil on a view state or on answered(). Results
 * are checked both on screen and in server.store. Failure cases use a stale session id or a
 * stopped server and assert that rows and stored data stay.
 */
package com.zalvetix.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.CourseActivity;
import com.zalvetix.student.MyProActivity;
import com.zalvetix.student.PublicColumnDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import okhttp3.OkHttpClient;

import server.StubServer;

import static com.zalvetix.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.str;

@RunWith(RobolectricTestRunner.class)
public class TeacherTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the next intent the application started, or null when none is left; the while
     * (next() != null) loops use this to drain earlier launches.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds a fresh row view for pos and reads the view's text, so it reflects what the adapter
     * holds right now, not a recycled on-screen row.
     */
    private static String row(ListView list, int pos, int id) {
        return text(list.getAdapter().getView(pos, null, list), id);
    }

    /**
     * Gives 0 while there is no adapter, so waits can poll before the first load.
     */
    private static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /**
     * Unlike StudyBase.page, returns the fragment's view, and fails with the fragment's class name
     * when no attached fragment matches.
     */
    private static View page(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Asserts the latest popup is still showing before handing back its content.
     */
    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /**
     * The row view's tag is the ViewGroup holding the row's swipe buttons; the tests use child 0
     * to edit and child 1 to delete.
     */
    private static void swipe(ListView list, int pos, int index) {
        ((ViewGroup) list.getAdapter().getView(pos, null, list).getTag()).getChildAt(index).performClick();
    }

    /**
     * Comparing the component first means a tap that started a different screen fails here with
     * both class names.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Waits until the editor finishes, which happens only once its submission is accepted.
     */
    private static void send(Activity screen, String text) {
        type(screen, R.id.et_comment, text);
        screen.findViewById(R.id.tv_send).performClick();
        TestServer.idleUntil(screen::isFinishing);
    }

    /** Signs in and opens a tab of the main screen. */
    private static View tab(int button, String tag) {
        // Each call signs the teacher in again and starts a new MainActivity.
        MainActivity home = open(MainActivity.class, TestServer.signIn("teacher", "teach123"));
        home.findViewById(button).performClick();
        TestServer.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static TeacherCourseActivity course(Intent intent) {
        TeacherCourseActivity course = open(TeacherCourseActivity.class, intent);
        ViewGroup pager = course.findViewById(R.id.viewPager);
        // The course screen's pager must reach six children, one for each page that page() looks
        // up.
        assertTrue(TestServer.idleUntil(() -> pager.getChildCount() == 6));
        return course;
    }

    private static TeacherCourseActivity course101() {
        TestServer.signIn("teacher", "teach123");
        return course(new Intent(RuntimeEnvironment.getApplication(), TeacherCourseActivity.class).putExtra("courseId", 101));
    }

    @Test
    public void coursesOpenWithTheirInformationStudentsStatisticsAndQuestions() {
        View tab = tab(R.id.rb_tourism, "tourism");
        ListView courses = tab.findViewById(R.id.lv_class);
        RecyclerView week = tab.findViewById(R.id.rcy_curr_week);
        assertTrue(TestServer.idleUntil(() -> count(courses) == 4 && week.getAdapter() != null));
        assertEquals(7, week.getAdapter().getItemCount());
        // ISO day of week: 1 is Monday and 7 is Sunday.
        int today = LocalDate.now().getDayOfWeek().getValue();
        // The expected titles imply that position 0 is today's cell. On Saturday (6) this taps
        // position 2 and on Sunday (7) position 1, both landing on the next day numbered 1; on
        // Wednesday (3) it taps position 0 and expects character index 2.
        int day = today > 5 ? 8 - today : 0;
        assertTrue(TestServer.idleUntil(() -> week.findViewHolderForAdapterPosition(day) != null));
        week.findViewHolderForAdapterPosition(day).itemView.performClick();
        assertEquals("周" + "一二三四五".charAt(today > 5 ? 0 : today - 1), text(popup(), R.id.tv_title));
        assertTrue(count(popup().findViewById(R.id.lv_course)) > 0);
        ((RadioButton) tab.findViewById(R.id.rb_endclass)).setChecked(true);
        assertTrue(TestServer.idleUntil(() -> count(courses) == 1));
        assertEquals("C语言程序设计", row(courses, 0, R.id.tv_title));
        ((RadioButton) tab.findViewById(R.id.rb_nowclass)).setChecked(true);
        assertTrue(TestServer.idleUntil(() -> count(courses) == 4));
        // Drains the launches made so far, so the next next() call returns the course screen.
        while (next() != null) {
        }
        // a chapter test's score and a final exam's: the 结课考试 figures count the final exam alone
        server.store.add("scores", JsonParser.parseString("{userId:11,examId:802,courseId:101,score:0}").getAsJsonObject());
        // Exam 802 is the chapter test and 803 the final exam; counting the 0 of 802 too would
        // give two submissions and an average of 42.5 instead of one and 85.0.
        server.store.add("scores", JsonParser.parseString("{userId:11,examId:803,courseId:101,score:85}").getAsJsonObject());
        courses.performItemClick(null, 0, 0);
        TeacherCourseActivity course = course(next());

        assertEquals("数据结构", text(course, R.id.tv_title));
        View info = page(course, TeacherBasicInformationFragment.class);
        assertEquals("王建国", text(info, R.id.tv_teacher_name));
        assertTrue(text(info, R.id.tv_content).contains("线性表、树、图"));
        View stats = page(course, CourseStatisticsFragment.class);
        // The statistics load by request, so the wait is on the enrolment count.
        assertTrue(TestServer.idleUntil(() -> text(stats, R.id.tv_stu_total).equals("报名人数:2")));
        assertEquals("结课考试提交数:1 结课考试平均分:85.0分 结课考试通过率:100.0%",
                text(stats, R.id.tv_test_commit) + " " + text(stats, R.id.tv_score) + " " + text(stats, R.id.tv_test_pass));
        View students = page(course, StuManageFragment.class);
        // The no-own-school image disappears once students from the teacher's school have been
        // found.
        assertTrue(TestServer.idleUntil(() -> students.findViewById(R.id.iv_no_our_school_stu).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, students.findViewById(R.id.iv_our_school_stu).getVisibility());
        students.findViewById(R.id.iv_our_school_stu).performClick();
        Intent list = next();
        // Both extras are passed as strings: courseId "101" and school "0".
        assertEquals("101/0", list.getStringExtra("courseId") + "/" + list.getStringExtra("school"));

        ListView questions = page(course, StuProFragment.class).findViewById(R.id.lv_pro);
        assertTrue(TestServer.idleUntil(() -> count(questions) == 1));
        questions.performItemClick(null, 0, 0);
        MyProActivity pro = open(MyProActivity.class, next());
        assertTrue(TestServer.idleUntil(() -> text(pro, R.id.tv_sum).equals("1")));
        type(pro, R.id.et_replay, "答复");
        pro.findViewById(R.id.tv_send).performClick();
        assertTrue(TestServer.idleUntil(() -> text(pro, R.id.tv_sum).equals("2")));
        JsonObject answer = server.store.find("discussions", "content", "答复");
        // The teacher's reply must be stored with userId 1 and parentId 341, the question that was
        // opened.
        assertEquals("1/341", str(answer, "userId") + "/" + str(answer, "parentId"));
    }

    /** True once every request the app sent has been answered, its callback queued. */
    private static boolean answered() {
        // Reads Net's private static OkHttp client through reflection; a running-call count of 0
        // means no asynchronous call is still in flight.
        return ((OkHttpClient) ReflectionHelpers.getStaticField(Net.class, "client")).dispatcher().runningCallsCount() == 0;
    }

    @Test
    public void aStaleSessionOrAFailureAnsweredAfterTheCoursesTabClosedChangesNothing() {
        // The first pass uses a stale session id and the second a stopped server; each signs in
        // again and starts its own MainActivity.
        for (int i = 0; i < 2; i++) {
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, TestServer.signIn("teacher", "teach123")).setup();
            home.get().findViewById(R.id.rb_tourism).performClick();
            assertTrue(TestServer.idleUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("tourism") != null));
            View tab = home.get().getSupportFragmentManager().findFragmentByTag("tourism").getView();
            // Waits for the first load to finish completely, so only the refresh started below is
            // in flight when the screen goes away.
            assertTrue(TestServer.idleUntil(() -> count(tab.findViewById(R.id.lv_class)) == 4 && answered()));
            if (i == 0) {
                SpUtils.setString(home.get(), "sessionId", "stale");
            } else {
                server.stop();
            }
            ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
            // The activity is destroyed before the refresh is answered, so its callback arrives
            // after the tab has closed; the test needs that late answer to run without throwing.
            home.pause().stop().destroy();
            assertTrue(TestServer.idleUntil(TeacherTest::answered));
        }
    }

    @Test
    public void aQuestionAskedAfterAnEmptyLoadShowsOnRefresh() {
        JsonObject question = server.store.find("discussions", "id", 341);
        server.store.remove("discussions", "id", 341);
        // Question 341 is removed before the course opens, so the questions page first loads
        // empty.
        View tab = page(course101(), StuProFragment.class);
        ListView questions = tab.findViewById(R.id.lv_pro);
        assertTrue(TestServer.idleUntil(() -> tab.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE));
        server.store.add("discussions", question);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // A refresh that finds the restored question must show the list again and hide the no-data
        // view.
        assertTrue(TestServer.idleUntil(() -> count(questions) == 1));
        assertEquals(View.VISIBLE, questions.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void announcementsArePublishedEditedOpenedAndDeleted() {
        TeacherCourseActivity course = course101();
        View tab = page(course, TeacherPublicColumnFragment.class);
        ListView list = tab.findViewById(R.id.lv_public);
        // Course 101 starts with one seeded announcement.
        assertTrue(TestServer.idleUntil(() -> count(list) == 1));
        tab.findViewById(R.id.tv_add_public).performClick();
        Intent add = next();
        AddPublicColumnActivity editor = open(AddPublicColumnActivity.class, add);
        editor.findViewById(R.id.tv_send).performClick();
        // A missing title is refused before anything is sent.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.et_title, "期中");
        send(editor, "八周");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A cancelled result is delivered to the course screen for the editor's request, and the
        // list must then reload to two rows.
        shadowOf(course).receiveResult(add, Activity.RESULT_CANCELED, null);
        assertTrue(TestServer.idleUntil(() -> count(list) == 2));

        // Row 0's edit button must open the editor filled with the new announcement's content, so
        // the newest announcement is listed first.
        swipe(list, 0, 0);
        Intent edit = next();
        editor = open(AddPublicColumnActivity.class, edit);
        assertEquals("八周", text(editor, R.id.et_comment));
        send(editor, "九周");
        shadowOf(course).receiveResult(edit, Activity.RESULT_CANCELED, null);
        // Reloading must keep two rows and show the edited content in row 0.
        assertTrue(TestServer.idleUntil(() -> count(list) == 2 && row(list, 0, R.id.tv_subtitle).equals("九周")));
        list.performItemClick(null, 0, 0);
        PublicColumnDetailActivity detail = open(PublicColumnDetailActivity.class, next());
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_content).equals("九周")));

        // The delete button of row 1 removes the seeded announcement, leaving only the new one,
        // both on screen and in the store.
        swipe(list, 1, 1);
        assertTrue(TestServer.idleUntil(() -> count(list) == 1));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("期中", str(server.store.where("announcements", "courseId", 101).get(0), "title"));
        assertEquals(1, server.store.where("announcements", "courseId", 101).size());
    }

    @Test
    public void anAnnouncementStaysWhenItsDeleteIsRefusedOrAReloadFails() {
        TeacherCourseActivity course = course101();
        View tab = page(course, TeacherPublicColumnFragment.class);
        ListView list = tab.findViewById(R.id.lv_public);
        assertTrue(TestServer.idleUntil(() -> count(list) == 1));
        while (next() != null) {
        }
        // A stale session id makes the server refuse the delete.
        SpUtils.setString(course, "sessionId", "stale");
        swipe(list, 0, 1);
        // The refusal must send the app to the login screen while the row and the stored
        // announcement stay.
        assertEquals(LoginActivity.class.getName(), TestServer.next().getComponent().getClassName());
        assertEquals(1, count(list));
        assertEquals(1, server.store.where("announcements", "courseId", 101).size());

        server.stop();
        ShadowToast.reset();
        tab.findViewById(R.id.tv_add_public).performClick();
        // With the server stopped, the reload that this result causes fails.
        shadowOf(course).receiveResult(next(), Activity.RESULT_CANCELED, null);
        list.performItemClick(null, 0, 0);
        // Even after the failed reload, the kept row still opens its detail screen.
        assertEquals(PublicColumnDetailActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(1, count(list));
    }

    @Test
    public void discussionsPageAddEditReplyAndDelete() {
        // Adds eleven topics whose createTime day falls as i rises, so topic 11 is the oldest
        // added one; with seeded topic 343 the course has 12.
        for (int i = 1; i <= 11; i++) {
            server.store.add("discussions", JsonParser.parseString("{type: '2', parentId: '0', courseId: 101, userId: 1, content: '话题"
                    + i + "', createTime: '2024-02-" + (30 - i) + " 09:00:00'}").getAsJsonObject());
        }
        TeacherCourseActivity course = course101();
        View tab = page(course, TeacherDiscussFragment.class);
        ListView list = tab.findViewById(R.id.lv_pro);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        assertTrue(TestServer.idleUntil(() -> count(list) == 10));
        refresh.autoLoadmore();
        assertTrue(TestServer.idleUntil(() -> count(list) == 12));
        // Topic 11 must be the last of the 12 rows.
        assertEquals("话题11", row(list, 11, R.id.tv_title));
        refresh.autoRefresh();
        assertTrue(TestServer.idleUntil(() -> count(list) == 10));

        tab.findViewById(R.id.tv_add_discuss).performClick();
        Intent add = next();
        AddDiscussActivity editor = open(AddDiscussActivity.class, add);
        editor.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send(editor, "新话题");
        shadowOf(course).receiveResult(add, Activity.RESULT_CANCELED, null);
        // The new topic must appear first after the reload.
        assertTrue(TestServer.idleUntil(() -> row(list, 0, R.id.tv_title).equals("新话题")));

        swipe(list, 0, 0);
        Intent edit = next();
        editor = open(AddDiscussActivity.class, edit);
        assertEquals("新话题", text(editor, R.id.et_comment));
        send(editor, "改过的话题");
        shadowOf(course).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertTrue(TestServer.idleUntil(() -> row(list, 0, R.id.tv_title).equals("改过的话题")));
        // Keeps the stored id of the edited topic to check its reply and its deletion later.
        String id = str(server.store.find("discussions", "content", "改过的话题"), "id");

        list.performItemClick(null, 0, 0);
        MyProActivity pro = open(MyProActivity.class, next());
        type(pro, R.id.et_replay, "回复");
        pro.findViewById(R.id.tv_send).performClick();
        // tv_sum reaching "1" shows the first reply to the new topic was saved and reloaded.
        assertTrue(TestServer.idleUntil(() -> "1".equals(text(pro, R.id.tv_sum))));
        assertNotNull(server.store.find("discussions", "parentId", id));

        swipe(list, 0, 1);
        // After the refresh the list held the first page of 10. Deleting row 0 leaves 12 topics in
        // the store (11 added, seeded 343, the new one, minus the deleted), which a reload would
        // show as 10, so the count of 9 means the row was removed from the rows already shown.
        assertTrue(TestServer.idleUntil(() -> count(list) == 9));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store.find("discussions", "id", id));
    }

    @Test
    public void aDiscussionRowStaysClickableWhileRefreshingAndStaysWhenItsDeleteIsRefused() {
        TeacherCourseActivity course = course101();
        View tab = page(course, TeacherDiscussFragment.class);
        ListView list = tab.findViewById(R.id.lv_pro);
        // Only seeded topic 343 is listed.
        assertTrue(TestServer.idleUntil(() -> count(list) == 1));
        while (next() != null) {
        }
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // The tap comes while the refresh is in flight and must still open topic 343.
        list.performItemClick(null, 0, 0);
        assertEquals("343", next().getStringExtra("proId"));
        // Waits for the refresh to finish before the stale session is set, so it cannot interfere
        // with the delete below.
        assertTrue(TestServer.idleUntil(TeacherTest::answered));

        SpUtils.setString(course, "sessionId", "stale");
        swipe(list, 0, 1);
        // The refused delete must lead to the login screen while the row stays both in the list
        // and in the store.
        assertEquals(LoginActivity.class.getName(), TestServer.next().getComponent().getClassName());
        assertEquals(1, count(list));
        assertNotNull(server.store.find("discussions", "id", 343));
    }

    /** The own-school students of course 101, opened as StuManageFragment opens them. */
    private StuManageActivity students() {
        TestServer.signIn("teacher", "teach123");
        StuManageActivity screen = open(StuManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), StuManageActivity.class)
                .putExtra("courseId", "101").putExtra("courseName", "数据结构").putExtra("school", "0"));
        // The own-school students of course 101 are two in the seeded data.
        assertTrue(TestServer.idleUntil(() -> count(screen.findViewById(R.id.lv_stu)) == 2));
        return screen;
    }

    @Test
    public void selectedStudentsAreSearchedAndMessaged() {
        StuManageActivity screen = students();
        assertEquals("总人数:2人", text(screen, R.id.tv_people_num));
        screen.findViewById(R.id.tv_send).performClick();
        screen.findViewById(R.id.tv_send_message).performClick();
        // Messaging with no student selected is refused with a toast.
        assertEquals("请选择学生!", ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.cb_all_stu)).setChecked(true);
        screen.findViewById(R.id.tv_send_message).performClick();
        SendMessageActivity send = open(SendMessageActivity.class, next());
        type(send, R.id.et_title, "补课");
        send(send, "周六");
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Selecting all sends to students 11 and 12, with the teacher, id 1, as the creator.
        assertEquals("11,12/1", str(server.store.find("messages", "title", "补课"), "receivers")
                + "/" + str(server.store.find("messages", "title", "补课"), "creatorId"));

        EditText search = screen.findViewById(R.id.et_search_stu);
        search.setText("张");
        // Triggers the same handler as pressing the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = screen.findViewById(R.id.lv_stu);
        assertTrue(TestServer.idleUntil(() -> count(list) == 1));
        assertEquals("张华", row(list, 0, R.id.tv_stu_name));
    }

    @Test
    public void oneStudentIsScoredMessagedAndShown() {
        ((ListView) students().findViewById(R.id.lv_stu)).performItemClick(null, 0, 0);
        StuDetailActivity detail = open(StuDetailActivity.class, next());
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_name).equals("李明")));

        detail.findViewById(R.id.tv_score).performClick();
        Intent scoring = next();
        TeacherScoreActivity score = open(TeacherScoreActivity.class, scoring);
        // The scoring screen shows an allowed range of 0 to 100.
        assertEquals("0~100(分)", text(score, R.id.tv_arge));
        type(score, R.id.et_score, "101");
        score.findViewById(R.id.btn_sure).performClick();
        // 101 exceeds the maximum and must be refused without closing the screen.
        assertEquals("评分超过最大值", ShadowToast.getTextOfLatestToast());
        type(score, R.id.et_score, "95");
        score.findViewById(R.id.btn_sure).performClick();
        assertTrue(TestServer.idleUntil(score::isFinishing));
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());
        // The accepted score is written into the student's join record for the course.
        assertEquals(95, server.store.find("joins", "userId", 11, "courseId", 101).get("teachScore").getAsInt());
        shadowOf(detail).receiveResult(scoring, Activity.RESULT_CANCELED, null);
        // The cancelled result makes the detail screen reload, and the total it shows must then
        // read "19.0".
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_all_score).equals("19.0")));

        detail.findViewById(R.id.tv_send_message).performClick();
        Intent message = next();
        assertEquals(SendMessageActivity.class.getName(), message.getComponent().getClassName());
        // The detail screen passes the student's id 11 to the message screen in the extra named
        // deleteIds.
        assertEquals("11", message.getStringExtra("deleteIds"));
        detail.findViewById(R.id.tv_stu_info).performClick();
        CourseActivity figures = open(CourseActivity.class, next());
        // The course figures screen must show the new score as "95.0".
        assertTrue(TestServer.idleUntil(() -> text(figures, R.id.tv_grade).equals("教师评分:95.0")));
        assertEquals("数据结构", text(figures, R.id.tv_course));
    }

    @Test
    public void aSearchDuringTheLoadListsEachStudentOnceAndAFailedSearchKeepsTheList() {
        TestServer.signIn("teacher", "teach123");
        StuManageActivity screen = open(StuManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), StuManageActivity.class)
                .putExtra("courseId", "101").putExtra("courseName", "数据结构").putExtra("school", "0"));
        EditText search = screen.findViewById(R.id.et_search_stu);
        // The search is started before the first load has been answered, so both requests are in
        // flight together.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = screen.findViewById(R.id.lv_stu);
        assertTrue(TestServer.idleUntil(() -> count(list) > 0 && answered()));
        // Two rows and a total of two mean the two answers did not add each student twice.
        assertEquals("2/总人数:2人", count(list) + "/" + text(screen, R.id.tv_people_num));

        server.stop();
        ShadowToast.reset();
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the server stopped, the search fails with a toast, and the two rows already shown
        // must stay.
        assertTrue(TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(2, count(list));
    }

    @Test
    public void aStudentWhoLeftTheCourseShowsTheServersMessageAndCannotBeScored() {
        ListView list = students().findViewById(R.id.lv_stu);
        // The join record is removed after the list loaded, so the row is still there to tap.
        server.store.remove("joins", "userId", 11, "courseId", 101);
        list.performItemClick(null, 0, 0);
        StuDetailActivity detail = open(StuDetailActivity.class, next());
        assertTrue(TestServer.idleUntil(() -> "该学生未加入课程".equals(ShadowToast.getTextOfLatestToast())));
        detail.findViewById(R.id.tv_score).performClick();
        // Scoring a student who is not in the course starts no screen.
        assertNull(next());
    }

    @Test
    public void aScoreThatIsNoNumberOrBelowTheMinimumIsRefused() {
        ((ListView) students().findViewById(R.id.lv_stu)).performItemClick(null, 0, 0);
        StuDetailActivity detail = open(StuDetailActivity.class, next());
        assertTrue(TestServer.idleUntil(() -> text(detail, R.id.tv_name).equals("李明")));
        detail.findViewById(R.id.tv_score).performClick();
        TeacherScoreActivity score = open(TeacherScoreActivity.class, next());
        // "." is no number, so it is refused as a missing score, and "-5" falls below the minimum.
        type(score, R.id.et_score, ".");
        assertEquals("请输入分数", TestServer.toast(score.findViewById(R.id.btn_sure)));
        type(score, R.id.et_score, "-5");
        assertEquals("评分低于最小值", TestServer.toast(score.findViewById(R.id.btn_sure)));
        // Neither refused value changes the stored score of 85.
        assertEquals(85, server.store.find("joins", "userId", 11, "courseId", 101).get("teachScore").getAsInt());
    }

    @Test
    public void aMessageWithoutAPictureShowsTheDefaultHeadInARecycledRow() {
        // Adds a system message that has an image path, alongside the seeded one that has none.
        server.store.add("messages", JsonParser.parseString("{type: '1', title: '选课通知', content: '选课开始', schoolId: 0, creatorId: 2,"
                + " creatorName: '教务处', image: 'upload/head/2.png', receivers: '', readBy: '', deletedBy: '', createTime: '2024-03-09 10:00:00'}").getAsJsonObject());
        View tab = tab(R.id.rb_talent, "talent");
        ListView list = tab.findViewById(R.id.lv_message);
        assertTrue(TestServer.idleUntil(() -> count(list) == 1));
        tab.findViewById(R.id.rb_sysnew).performClick();
        assertTrue(TestServer.idleUntil(() -> count(list) == 2));
        // Row 0 is the added message, whose avatar request is the server address joined with its
        // image path.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("http://server.example/upload/head/2.png", avatar(row));
        // Reusing row 0's view for position 1, a message without an image, checks how the adapter
        // handles a recycled view.
        assertEquals("系统维护通知", text(list.getAdapter().getView(1, row, list), R.id.tv_title));
        // The recycled row must load the default head drawable rather than keep row 0's address.
        assertEquals(R.drawable.headimage, avatar(row));
    }

    /** What Glide was last asked to show as a message row's avatar. */
    private static Object avatar(View row) {
        // Glide keeps its request on the image view's tag; reflection reads that object's model
        // field, the source Glide was last given.
        return ReflectionHelpers.getField(row.findViewById(R.id.iv_head_image).getTag(), "model");
    }

    @Test
    public void messagesAreListedOpenedMarkedReadAndDeleted() {
        View tab = tab(R.id.rb_talent, "talent");
        ListView list = tab.findViewById(R.id.lv_message);
        assertTrue(TestServer.idleUntil(() -> count(list) == 1));
        // The first listed message is a seeded course message.
        assertEquals("第二章测试提醒", row(list, 0, R.id.tv_title));

        tab.findViewById(R.id.rb_sysnew).performClick();
        assertTrue(TestServer.idleUntil(() -> row(list, 0, R.id.tv_title).equals("系统维护通知")));
        // The unread marker must be visible before the message is opened.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.iv_isread).getVisibility());
        while (next() != null) {
        }
        list.performItemClick(null, 0, 0);
        TeacherMessageDetailActivity detail = open(TeacherMessageDetailActivity.class, next());
        assertEquals("系统管理员", text(detail, R.id.tv_name));
        assertTrue(text(detail, R.id.tv_content).startsWith("本周六 22:00"));
        // Opening the message marks it read for the teacher, id 1, in its readBy field.
        assertTrue(TestServer.idleUntil(() -> str(server.store.find("messages", "id", 1001), "readBy").equals("1")));

        tab.findViewById(R.id.tv_delete).performClick();
        View bar = popup();
        bar.findViewById(R.id.iv_delete).performClick();
        // Deleting with nothing selected is refused with a toast.
        assertEquals("请选择消息!", ShadowToast.getTextOfLatestToast());
        bar.findViewById(R.id.all_select).performClick();
        bar.findViewById(R.id.iv_delete).performClick();
        // The deletion needs a second tap on the confirmation popup that the delete button opens.
        popup().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestServer.idleUntil(() -> text(tab, R.id.empty_nodata_notice).equals("您还未收到任何消息")));
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // Deleting stores the teacher's id in deletedBy; the message row itself stays in the
        // store.
        assertEquals("1", str(server.store.find("messages", "id", 1001), "deletedBy"));
    }
}
