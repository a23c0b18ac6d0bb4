/*
 * Checks the student's study tab in MainActivity: the current, ended, upcoming and favourite
 * course lists, the week calendar and its popup, the grade screen, the sign-in entry, and taps
 * made during a refresh. openStudyTab runs after StudyBase's sign-in and keeps the tab's course
 * list and week RecyclerView once both have adapters. names() turns the list into one string so
 * that a whole list can be compared in one assertion.
 */
package com.zalvetix.study;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.domain.FavoriteCourseBean;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.student.CourseActivity;
import com.zalvetix.student.SignInActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zalvetix.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudyTabTest extends StudyBase {
    private MainActivity home;
    private View tab;
    private ListView list;
    private RecyclerView week;

    @Before
    public void openStudyTab() {
        home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        home.findViewById(R.id.rb_tourism).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activities started while opening the tab, so each test's
        // getNextStartedActivity sees only its own launches.
        app.clearNextStartedActivities();
        tab = home.getSupportFragmentManager().findFragmentByTag("tourism").getView();
        list = tab.findViewById(R.id.lv_class);
        week = tab.findViewById(R.id.rcy_curr_week);
        // The course list and the week strip load separately, so the wait needs both adapters to
        // be present.
        TestServer.idleUntil(() -> list.getAdapter() != null && week.getAdapter() != null);
    }

    /**
     * Joins the course names with ";" after each one, so two rows give "A;B;" and an empty list
     * gives "".
     */
    private String names() {
        StringBuilder s = new StringBuilder();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            s.append(((FavoriteCourseBean) a.getItem(i)).getName()).append(";");
        }
        return s.toString();
    }

    @Test
    public void currentEndedUpcomingAndCollectedCourses() {
        assertEquals("数据结构;大学英语;", names());
        // No wait follows the ended and upcoming buttons, so those switches must change the
        // adapter at once; only the favourites tab is waited for.
        tab.findViewById(R.id.rb_endclass).performClick();
        assertEquals("C语言程序设计;", names());
        tab.findViewById(R.id.rb_startclass).performClick();
        assertEquals("您还没有学习任何课程", text(tab, R.id.empty_nodata_notice));
        tab.findViewById(R.id.rb_collect).performClick();
        TestServer.idleUntil(() -> names().equals("人工智能导论;"));
        assertEquals("人工智能导论;", names());
        list.performItemClick(null, 0, 0);
        // The favourite course must open with int extra courseId 104.
        assertEquals(104, app.getNextStartedActivity().getIntExtra("courseId", 0));
    }

    @Test
    public void weekPopupGradesAndSignIn() {
        assertEquals(7, week.getAdapter().getItemCount());
        // Measuring and laying out create the view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        week.measure(0, 0);
        week.layout(0, 0, 1000, 2000);
        // Scans forward from position 1 to the first day whose iv_point marker is visible, and the
        // popup for that day is then checked for courses.
        int day = 1;
        while (week.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.iv_point).getVisibility() != View.VISIBLE) {
            day++;
        }
        View cell = week.findViewHolderForAdapterPosition(day).itemView;
        cell.performClick();
        PopupWindow popup = app.getLatestPopupWindow();
        View pop = popup.getContentView();
        // The popup title must repeat the tapped cell's day label.
        assertEquals(text(cell, R.id.tv_week), text(pop, R.id.tv_title));
        assertTrue(((ListView) pop.findViewById(R.id.lv_course)).getAdapter().getCount() > 0);
        pop.findViewById(R.id.tv_know).performClick();
        assertFalse(popup.isShowing());

        // Builds row 0's view from the adapter so its grade button can be clicked directly.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_see_grade).performClick();
        // The grade screen loads its figures by request, hence the wait on tv_grade before
        // comparing.
        View root = Robolectric.buildActivity(CourseActivity.class, app.getNextStartedActivity()).setup().get().getWindow().getDecorView();
        TestServer.idleUntil(() -> text(root, R.id.tv_grade).equals("教师评分:85"));
        assertEquals("开始学习时间:2024-03-02", text(root, R.id.tv_start_time));
        assertEquals("教师评分:85", text(root, R.id.tv_grade));

        tab.findViewById(R.id.tv_signin).performClick();
        assertEquals(SignInActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFavouritesTabDropsTheOtherTabsRowsAtOnce() {
        tab.findViewById(R.id.rb_collect).performClick();
        // before the favourites arrive, no row of the other tab is left to tap
        assertEquals("", names());
    }

    @Test
    public void aRowTappedWhileTheListRefreshesOpensItsCourse() {
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // The tap comes right after the refresh starts, before any answer, and must still open the
        // row shown at that moment, course 101.
        refresh.autoRefresh();
        list.performItemClick(null, 0, 0);
        assertEquals(101, app.getNextStartedActivity().getIntExtra("courseId", 0));
        // After the refresh ends, both the course list and the seven-day strip must be the same as
        // before.
        assertTrue(TestServer.idleUntil(() -> !refresh.isRefreshing()));
        assertEquals("数据结构;大学英语;", names());
        assertEquals(7, week.getAdapter().getItemCount());
    }
}
