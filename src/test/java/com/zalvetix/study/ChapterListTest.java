/*
 * Tests of a course's chapter list, reached through the ClassListFragment page of
 * ClassDetailActivity that StudyBase opens. The helpers expand a group and click a child by its
 * flat position, read a group's finished tick or a child's icon from views the adapter builds
 * fresh, and wait for an expected toast. Clicks are checked through the extras of the next started
 * activity or through toasts, against courses 101, 102 and 103 in the store.
 */
package com.zalvetix.study;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.ClassDetailActivity;
import com.zalvetix.student.ClassListFragment;
import com.zalvetix.student.HomeWorkActivity;
import com.zalvetix.student.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zalvetix.TestServer.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChapterListTest extends StudyBase {
    private ExpandableListView list;

    private void chapters(ClassDetailActivity a) {
        list = page(a, ClassListFragment.class).getView().findViewById(R.id.lv_expand);
    }

    private void click(int group, int child) {
        list.expandGroup(group);
        // A child's flat position exists only while its group is expanded, so expandGroup comes
        // first.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    private int tick(int group) {
        // A new group view is built from the adapter on each call, so it reflects the adapter's
        // current data and not a laid-out row.
        return list.getExpandableListAdapter().getGroupView(group, false, null, list).findViewById(R.id.iv_finish).getVisibility();
    }

    private int icon(int group, int child) {
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        return shadowOf(((ImageView) row.findViewById(R.id.iv_child)).getDrawable()).getCreatedFromResId();
    }

    private String toast(String expected) {
        // The wait's result is not asserted; returning the latest toast lets a failing
        // assertEquals show the text that appeared instead.
        TestServer.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensLessonsAndTestsAndMarksFinishedChapters() {
        ClassDetailActivity a = open(101);
        chapters(a);
        assertEquals(View.INVISIBLE, tick(0));
        // Chapter 0 is not yet finished, though its first lesson is: the icons show a finished, a
        // half-watched and an unwatched lesson.
        assertEquals(R.drawable.finish + " " + R.drawable.half_watch + " " + R.drawable.no_watch, icon(0, 0) + " " + icon(0, 1) + " " + icon(1, 0));
        click(0, 0);
        Intent play = next();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("upload/video/211.mp4 upload/video/211-fluent.mp4 101 211 1", play.getStringExtra("videoUrl") + " "
                + play.getStringExtra("videoUrlFluent") + " " + play.getStringExtra("courseId") + " "
                + play.getStringExtra("cataId") + " " + play.getStringExtra("videoIsfinish"));

        // Raising the second lesson's watch time and then returning from the player makes chapter
        // 0 show as finished.
        server.store.find("watches", "userId", 11, "catId", 212).addProperty("runTime", 900);
        shadowOf(a).receiveResult(play, 0, null);
        TestServer.idleUntil(() -> tick(0) == View.VISIBLE);
        assertEquals(View.VISIBLE, tick(0));

        // The third child of chapter 0 is its test, opened as type 2 with the chapter's ccId 201.
        click(0, 2);
        Intent test = next();
        assertEquals(HomeWorkActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("2 201 章节测试", test.getStringExtra("type") + " " + test.getStringExtra("ccId") + " " + test.getStringExtra("title"));
        // Group 2's second child opens the final exam as type 3.
        click(2, 1);
        Intent exam = next();
        assertEquals("3 结课考试", exam.getStringExtra("type") + " " + exam.getStringExtra("title"));
    }

    @Test
    public void lessonsFollowTheCourseRules() {
        chapters(open(101));
        click(1, 0);
        // In course 101 chapter 1 stays locked while chapter 0 is unfinished.
        assertEquals("本课程是按序学习！", ShadowToast.getTextOfLatestToast());
        click(2, 0);
        assertEquals("暂无考试", toast("暂无考试"));

        // Course 103 has ended: its chapter shows finished, and its lessons refuse to open.
        chapters(open(103));
        assertEquals(View.VISIBLE, tick(0));
        click(0, 0);
        assertEquals("本课程已结课", ShadowToast.getTextOfLatestToast());

        // The "mookconfig" preference is read at click time: with "5" the lesson opens with
        // moocConfig "0", and after it is set to "0" the same click on the same list is refused.
        SpUtils.setString(RuntimeEnvironment.getApplication(), "mookconfig", "5");
        chapters(open(102));
        click(0, 1);
        assertEquals("0", next().getStringExtra("moocConfig"));
        SpUtils.setString(RuntimeEnvironment.getApplication(), "mookconfig", "0");
        click(0, 1);
        assertEquals("免费学习时间已结束", toast("免费学习时间已结束"));
    }
}
