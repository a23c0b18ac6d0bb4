/*
 * Robolectric tests for MainActivity's home tab and the screens it opens: the banner pager, advert
 * image, course, mini and notice rows, the category list, the filtered course list, and the notice
 * list and detail screens. Each test starts a StubServer and signs in the student. setUp first
 * rewrites banner 2's url, then waits until the course row, notice row and category list are
 * filled, and discards the activity starts that loading produced. Tests click views, take the next
 * started Intent from the ShadowApplication and often build the target activity from it. Several
 * tests edit server.store and pull to refresh, to show that the screen follows the data.
 */
package com.zalvetix.home;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.domain.CourseListBean;
import com.zalvetix.common.ui.BannerActivity;
import com.zalvetix.common.ui.InfoDetailActivity;
import com.zalvetix.common.ui.InfoListActivity;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.ui.ShowWebImageActivity;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.ClassDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private StubServer server;
    private ShadowApplication app;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Banner 2 is given a url of "无" before anything loads; the first test then expects at
        // least one banner click to start nothing.
        server.store.find("banners", "id", 2).addProperty("url", "无");
        main = Robolectric.buildActivity(MainActivity.class, TestServer.signIn("student", "study123")).setup().get();
        assertTrue(TestServer.idleUntil(() -> rows(R.id.h_listview) > 0 && rows(R.id.rcy_bottom) > 0
                && ((ListView) main.findViewById(R.id.lv_left)).getAdapter() != null));
        // Clearing queued starts means each test's getNextStartedActivity returns only intents
        // caused by its own clicks.
        app.clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int rows(int list) {
        // Counts laid-out child views rather than adapter items, so the value is positive only
        // once the RecyclerView has bound rows.
        return ((RecyclerView) main.findViewById(list)).getChildCount();
    }

    /**
     * A click that starts nothing leaves the intent null, so getComponent throws and the test
     * fails there.
     */
    private Intent open(View item, Class<?> screen) {
        item.performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The address Glide was last asked to show in the big advert. */
    private Object advert() {
        Object request = main.findViewById(R.id.iv_center).getTag();
        // ReflectionHelpers reads the field by name whatever its access. A null tag means no image
        // load has been set yet, so the method returns null instead of throwing.
        return request == null ? null : ReflectionHelpers.getField(request, "model");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int classes() {
        ListView list = main.findViewById(R.id.lv_class);
        // -1 marks a list that has no adapter yet, so an expected count of 0 can be told apart
        // from a list that was never filled.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    private void filter(int id, int expected) {
        app.getLatestPopupWindow().getContentView().findViewById(id).performClick();
        // Waits for both the expected count and a hidden no-data notice, so a filter that empties
        // the list cannot pass as a match.
        assertTrue(TestServer.idleUntil(() -> classes() == expected && main.findViewById(R.id.tv_nodata_notice).getVisibility() == View.GONE));
    }

    @Test
    public void showsLogoBannersAdvertCoursesMinisAndNoticesAndOpensThem() {
        // The school logo path is saved to SharedPreferences as part of loading the home tab.
        assertEquals("upload/school/1/logo.png", SpUtils.getString(main, "logo"));
        assertTrue(TestServer.idleUntil(() -> "http://server.example/upload/adv/1.png".equals(advert())));
        // Two indicator dots for the pager, while the separate iv_ad image stays hidden.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.ll_dot_layout)).getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.iv_ad).getVisibility());
        ViewPager banners = main.findViewById(R.id.viewpager);
        int linked = 0;
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).findViewById(R.id.iv_homepage_ad).performClick();
            // The inner loop drains every intent one click started, so each one is counted in
            // linked and checked for the same bannerUrl and a WebView load of it.
            for (Intent next; (next = app.getNextStartedActivity()) != null; linked++) {
                assertEquals("https://news.example/1", next.getStringExtra("bannerUrl"));
                BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, next).setup().get();
                assertEquals("https://news.example/1", shadowOf((WebView) banner.findViewById(R.id.wv_banner)).getLastLoadedUrl());
            }
        }
        // The bounds require at least one banner that opens BannerActivity and at least one that
        // starts nothing.
        assertTrue(linked > 0 && linked < banners.getChildCount());

        RecyclerView courses = main.findViewById(R.id.h_listview);
        assertEquals(4, courses.getAdapter().getItemCount());
        // The first course card carries the int extra 101; the first mini card carries 105 plus
        // schoolId as the string "1".
        assertEquals(101, open(courses.getChildAt(0), ClassDetailActivity.class).getIntExtra("courseId", 0));
        Intent mini = open(((RecyclerView) main.findViewById(R.id.rcy_mini)).getChildAt(0), ClassDetailActivity.class);
        assertEquals(105, mini.getIntExtra("courseId", 0));
        assertEquals("1", mini.getStringExtra("schoolId"));
        RecyclerView notices = main.findViewById(R.id.rcy_bottom);
        assertEquals(2, notices.getAdapter().getItemCount());
        assertEquals(1102, open(notices.getChildAt(0), InfoDetailActivity.class).getIntExtra("infoId", 0));

        // The advert image path changes and a third notice is added for school 1; one refresh must
        // then bring both changes, raising the notice count from 2 to 3 and ending the advert
        // address with the new path.
        server.store.find("advs", "id", 1).addProperty("image", "upload/adv/1b.png");
        server.store.add("infos", JsonParser.parseString("{schoolId: 1, title: '期中考试安排', createTime: '2024-04-01 09:00:00'}").getAsJsonObject());
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(TestServer.idleUntil(() -> notices.getAdapter().getItemCount() == 3));
        assertTrue(TestServer.idleUntil(() -> "http://server.example/upload/adv/1b.png".equals(advert())));
    }

    @Test
    public void browsesCategoriesAndMoreAndFiltersTheList() {
        ListView categories = main.findViewById(R.id.lv_left);
        assertEquals(4, categories.getAdapter().getCount());
        // Picking category index 1 fills the class list with 4 courses, labels the sort with that
        // category and hides rl_homepage; rb_homepage shows it again and hides rl_frame.
        shadowOf(categories).performItemClick(1);
        assertTrue(TestServer.idleUntil(() -> classes() == 4 && "计算机".equals(text(R.id.tv_sort))));
        assertEquals(View.GONE, main.findViewById(R.id.rl_homepage).getVisibility());
        main.findViewById(R.id.rb_homepage).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_homepage).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_frame).getVisibility());

        // More-courses shows rl_frame with 5 courses under the all label. Its first entry is
        // course 104, while the first card in the home row was 101.
        main.findViewById(R.id.tv_more_course).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_frame).getVisibility());
        assertTrue(TestServer.idleUntil(() -> classes() == 5 && "全部".equals(text(R.id.tv_sort))));
        shadowOf((ListView) main.findViewById(R.id.lv_class)).performItemClick(0);
        Intent course = app.getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(104, course.getIntExtra("courseId", 0));
        assertEquals("1", course.getStringExtra("schoolId"));

        // tv_shouqi opens the filter popup, with the my-school option already drawn in text_bottom
        // colour as the current choice.
        main.findViewById(R.id.tv_shouqi).performClick();
        PopupWindow popup = app.getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(main.getResources().getColor(R.color.text_bottom), ((TextView) popup.getContentView().findViewById(R.id.tv_my_school)).getCurrentTextColor());
        // The filters leave 2 and then 3 courses; tv_end leaves none, showing the no-course notice
        // and image.
        filter(R.id.tv_mooc, 2);
        filter(R.id.tv_other_school, 3);
        popup.getContentView().findViewById(R.id.tv_end).performClick();
        assertTrue(TestServer.idleUntil(() -> main.findViewById(R.id.tv_nodata_notice).getVisibility() == View.VISIBLE));
        assertEquals("暂无课程!", text(R.id.tv_nodata_notice));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_nodata).getVisibility());

        main.findViewById(R.id.tv_more_mini).performClick();
        // More-mini replaces that empty state with a list holding only course 105, checked through
        // the adapter item.
        assertTrue(TestServer.idleUntil(() -> classes() == 1 && main.findViewById(R.id.tv_nodata_notice).getVisibility() == View.GONE));
        assertEquals(105, ((CourseListBean) ((ListView) main.findViewById(R.id.lv_class)).getAdapter().getItem(0)).getId());
    }

    @Test
    public void theMiniVideoRowShowsAgainWhenARefreshBringsSome() {
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // A course 105 whose modeltype is not "MINI" hides the mini row after a refresh. The wait
        // also requires that refresh to finish, so the second autoRefresh starts from an idle
        // layout.
        server.store.find("courses", "id", 105).addProperty("modeltype", "SPOC");
        refresh.autoRefresh();
        assertTrue(TestServer.idleUntil(() -> main.findViewById(R.id.rl_mini).getVisibility() == View.GONE && !refresh.isRefreshing()));
        server.store.find("courses", "id", 105).addProperty("modeltype", "MINI");
        refresh.autoRefresh();
        assertTrue(TestServer.idleUntil(() -> main.findViewById(R.id.rl_mini).getVisibility() == View.VISIBLE));
    }

    @Test
    public void moreOpensTheListOfflineWithoutCategories() {
        // With the server stopped, a MainActivity built without a sign-in intent shows the network
        // error view, yet tv_more_mini must still open the list frame even though no categories
        // loaded.
        server.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestServer.idleUntil(() -> offline.findViewById(R.id.empty_tv_error_net).isShown()));
        offline.findViewById(R.id.tv_more_mini).performClick();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.rl_frame).getVisibility());
    }

    @Test
    public void noticesListAndDetailWithItsImageBridge() {
        // open confirms that the more-notices click targets InfoListActivity, and that same intent
        // builds the list screen, whose first row is info 1102.
        InfoListActivity list = Robolectric.buildActivity(InfoListActivity.class, open(main.findViewById(R.id.tv_message_more), InfoListActivity.class)).setup().get();
        RecyclerView infos = list.findViewById(R.id.rcy_info);
        assertTrue(TestServer.idleUntil(() -> infos.getChildCount() == 2));
        Intent detail = open(infos.getChildAt(0), InfoDetailActivity.class);
        assertEquals(1102, detail.getIntExtra("infoId", 0));

        InfoDetailActivity info = Robolectric.buildActivity(InfoDetailActivity.class, detail).setup().get();
        TextView time = info.findViewById(R.id.tv_create_time);
        // The detail waits for the time line, which joins the date, source and click count; the
        // stored clickRate is also 46.
        assertTrue(TestServer.idleUntil(() -> time.getText().length() > 0));
        assertEquals("时间:2024-03-03  来源:图书馆  点击:46次", time.getText().toString());
        assertEquals("图书馆开放时间调整", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(46, Store.num(server.store.find("infos", "id", 1102), "clickRate"));
        WebView page = info.findViewById(R.id.tv_content);
        // The body is loaded as HTML through loadDataWithBaseURL, so its text is checked in the
        // loaded data.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("图书馆开放至 22:30"));

        ((InfoDetailActivity.JavaScriptInterface) shadowOf(page).getJavascriptInterface("imagelistner"))
                .openImage("http://server.example/upload/info/1102.png");
        // Calling openImage on the bridge registered as "imagelistner" must start
        // ShowWebImageActivity and pass the address unchanged in the "image" extra.
        Intent image = app.getNextStartedActivity();
        assertEquals(ShowWebImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://server.example/upload/info/1102.png", image.getStringExtra("image"));
    }
}
