/*
 * Tests of the course detail screen: the tabs and buttons each course state shows, collecting,
 * sharing and joining, the info, comment, announcement and score tabs, a failed load, and replies
 * that come back signed out. state reduces the screen to a short string of tab count and visible
 * buttons, so each case is a single assertEquals. Courses 101 to 106 in the store cover the states
 * named beside each check. The last test clears server.sessions so requests fail as signed out,
 * and checks that only an open course sends the user to LoginActivity.
 */
package com.zalvetix.study;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.student.AllScoreFragment;
import com.zalvetix.student.BasicInformationFragment;
import com.zalvetix.student.ClassCommentActivity;
import com.zalvetix.student.ClassCommentFragment;
import com.zalvetix.student.ClassDetailActivity;
import com.zalvetix.student.ClassNoteFragment;
import com.zalvetix.student.DiscussFragment;
import com.zalvetix.student.MiniVideoPlayerActivity;
import com.zalvetix.student.MyProFragment;
import com.zalvetix.student.PublicColumnDetailActivity;
import com.zalvetix.student.PublicColumnFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.zalvetix.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseDetailTest extends StudyBase {

    /**
     * The join button's text is part of the string when it is visible, since it differs by course:
     * 105 shows "立即播放", while 104 and 106 show the label read from 106.
     */
    private static String state(ClassDetailActivity a) {
        View root = a.getWindow().getDecorView();
        return ((RecyclerView) a.findViewById(R.id.rcy_tab)).getAdapter().getItemCount() + " tabs"
                + (a.findViewById(R.id.tv_tolearn).getVisibility() == View.VISIBLE ? ", " + text(root, R.id.tv_tolearn) : "")
                + (a.findViewById(R.id.tv_collect).getVisibility() == View.VISIBLE ? ", collect" : "")
                + (a.findViewById(R.id.iv_share).getVisibility() == View.VISIBLE ? ", share" : "");
    }

    @Test
    public void buttonsAndTabsFollowTheCourseState() {
        // The student has not joined course 106, so its button text serves as the join label in
        // the checks that follow.
        ClassDetailActivity mooc = open(106);
        String join = text(mooc.getWindow().getDecorView(), R.id.tv_tolearn);
        assertEquals("2 tabs, " + join + ", collect, share", state(mooc));
        assertEquals("8 tabs", state(open(101)));                                  // SPOC, joined
        assertEquals("8 tabs, share", state(open(102)));                           // MOOC, joined
        assertEquals("2 tabs, " + join + ", collect, share", state(open(104)));  // upcoming
        assertEquals("8 tabs, share", state(open(103)));                           // finished

        ClassDetailActivity mini = open(new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class)
                .putExtra("courseId", 105).putExtra("schoolId", "1"));  // as the home page's mini row sends it
        // With the courseId as an int extra and schoolId set, course 105 shows only a play button
        // and share.
        assertEquals("2 tabs, 立即播放, share", state(mini));
        mini.findViewById(R.id.tv_tolearn).performClick();
        Intent play = app.getNextStartedActivity();
        assertEquals(MiniVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The button plays the course's intro video in the mini player.
        assertEquals("upload/video/105-intro.mp4", play.getStringExtra("videoUrl"));
    }

    @Test
    public void collectUncollectShareAndJoin() {
        ClassDetailActivity a = open(106);
        // The first tap collects and the second removes the collect, each checked in the store
        // after its toast.
        a.findViewById(R.id.tv_collect).performClick();
        TestServer.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.store.find("collects", "userId", 11, "courseId", 106));
        a.findViewById(R.id.tv_collect).performClick();
        TestServer.idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.find("collects", "userId", 11, "courseId", 106));

        System.setProperty("umeng.account", "wx-1:李明");
        a.findViewById(R.id.iv_share).performClick();
        // Picks the second entry of the share dialog.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Joining hides the button and switches the screen to the joined layout of 8 tabs with
        // share.
        a.findViewById(R.id.tv_tolearn).performClick();
        TestServer.idleUntil(() -> a.findViewById(R.id.tv_tolearn).getVisibility() == View.GONE);
        assertNotNull(server.store.find("joins", "userId", 11, "courseId", 106));
        assertEquals("8 tabs, share", state(a));
    }

    @Test
    public void infoCommentsAnnouncementsAndScoresTabs() {
        ClassDetailActivity a = open(101);
        // The info tab's content keeps its leading full-width spaces.
        assertEquals("　　线性表、树、图与查找排序。", text(page(a, BasicInformationFragment.class).getView(), R.id.tv_content));

        View comments = page(a, ClassCommentFragment.class).getView();
        TestServer.idleUntil(() -> text(comments, R.id.tv_all_comment).equals("共2条评价"));
        comments.findViewById(R.id.iv_to_comment).performClick();
        Intent rate = app.getNextStartedActivity();
        ClassCommentActivity c = Robolectric.buildActivity(ClassCommentActivity.class, rate).setup().get();
        ((RatingBar) c.findViewById(R.id.rb_star)).setRating(3.5f);
        ((EditText) c.findViewById(R.id.et_comment)).setText("例题讲解很细。");
        c.findViewById(R.id.tv_send).performClick();
        TestServer.idleUntil(c::isFinishing);
        // The comment screen's own result code is passed back, after which the tab goes from 2 to
        // 3 comments with the average shown as 4.2.
        shadowOf(a).receiveResult(rate, shadowOf(c).getResultCode(), null);
        TestServer.idleUntil(() -> text(comments, R.id.tv_all_comment).equals("共3条评价"));
        assertEquals("共3条评价 4.2", text(comments, R.id.tv_all_comment) + " " + text(comments, R.id.tv_score));

        ListView notices = page(a, PublicColumnFragment.class).getView().findViewById(R.id.lv_public);
        // The first announcement opens its detail screen, whose title and body load from the
        // server.
        notices.performItemClick(null, 0, 0);
        Activity d = Robolectric.buildActivity(PublicColumnDetailActivity.class, app.getNextStartedActivity()).setup().get();
        View root = d.getWindow().getDecorView();
        TestServer.idleUntil(() -> text(root, R.id.tv_title).length() > 0);
        assertEquals("第二章测试提醒", text(root, R.id.tv_title));
        assertEquals("请在本周五前完成第二章章节测试。", text(root, R.id.tv_content).trim());

        View scores = page(a, AllScoreFragment.class).getView();
        TestServer.idleUntil(() -> text(scores, R.id.tv_grade).length() > 0);
        assertEquals("教师评分:85", text(scores, R.id.tv_grade));
    }

    @Test
    public void aCourseThatCannotLoadSaysSo() {
        // With the server stopped before the screen is built, the course fails to load and the
        // network error view shows.
        server.stop();
        ClassDetailActivity a = Robolectric.buildActivity(ClassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("courseId", 101)).setup().get();
        assertTrue(TestServer.idleUntil(() -> a.findViewById(R.id.empty_tv_error_net).isShown()));
    }

    /**
     * Finds the refresh layout on the page of the given tab.
     */
    private static RefreshLayout refresher(ClassDetailActivity a, Class<? extends Fragment> tab) {
        return page(a, tab).getView().findViewById(R.id.refreshLayout);
    }

    @Test
    public void aStaleSessionOnTheTabsGoesToLoginOnlyWhileTheCourseIsOpen() {
        // Copied so the sessions can be put back for the second half of the test.
        Map<String, Integer> sessions = new HashMap<>(server.sessions);
        ActivityController<ClassDetailActivity> left = Robolectric.buildActivity(ClassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("courseId", 101)).setup();
        ClassDetailActivity a = left.get();
        TestServer.idleUntil(() -> text(a.getWindow().getDecorView(), R.id.tv_classname).length() > 0);
        settle();
        // Earlier launches are dropped so the assert below sees only what the signed-out replies
        // start.
        app.clearNextStartedActivities();
        page(a, ClassCommentFragment.class).getView().findViewById(R.id.iv_to_comment).performClick();
        Intent rate = app.getNextStartedActivity();
        // With no sessions, every request from here on is answered as signed out.
        server.sessions.clear();
        // replies that arrive after the user has left the course
        shadowOf(a).receiveResult(rate, Activity.RESULT_CANCELED, null);
        // Refresh and load-more on the ClassNoteFragment, MyProFragment and DiscussFragment tabs
        // each send a request that will come back signed out.
        for (Class<? extends Fragment> tab : Arrays.asList(ClassNoteFragment.class, MyProFragment.class, DiscussFragment.class)) {
            refresher(a, tab).autoRefresh();
            refresher(a, tab).autoLoadmore();
        }
        // The course is destroyed before those replies are handled, so none of them may start a
        // screen.
        left.pause().stop().destroy();
        settle();
        // No LoginActivity or other screen was started for the course that was left.
        assertNull(app.getNextStartedActivity());

        // Restored so the course can load, then cleared again once it has settled.
        server.sessions.putAll(sessions);
        ClassDetailActivity course = open(101);
        settle();
        server.sessions.clear();
        refresher(course, ClassNoteFragment.class).autoRefresh();
        // While the course is open, a signed-out reply starts LoginActivity and finishes the
        // course.
        assertEquals(LoginActivity.class.getName(), TestServer.next().getComponent().getClassName());
        assertTrue(course.isFinishing());
    }
}
