/*
 * Robolectric tests for VideoPlayerActivity, its lesson tabs and MiniVideoPlayerActivity, run
 * against a stub server. lessons() parses two fixed chapter-1 lessons, stores them through SpUtils
 * and registers each video URL with ShadowMediaPlayer at the lesson's length. play() then advances
 * playback by idling the main looper. Reported watch time is read back from the server's "watches"
 * store, and started() pulls the next intent for a given activity from the application's queue.
 * shows() and the lesson helpers are static so that HomeWorkTest can reuse them.
 */
package com.zalvetix.video;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.domain.ListBean;
import com.zalvetix.common.fragment.HomeWorkFragment;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.VideoTestActivity;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.views.MiniVideoView;
import com.zalvetix.common.views.VideoView;
import com.zalvetix.student.HomeWorkActivity;
import com.zalvetix.student.MiniVideoPlayerActivity;
import com.zalvetix.student.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import server.Store;
import server.StubServer;

import static cn.jzvd.JZVideoPlayer.CURRENT_STATE_PAUSE;
import static cn.jzvd.JZVideoPlayer.CURRENT_STATE_PLAYING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.num;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    // Chapter 1 of course 101 as the chapter list (COURSE_DETAIL) gives it, for a student who has watched nothing.
    static final String LESSONS = "[{id:211,cbiId:101,classType:1,title:'数据结构的基本概念',teachVideo:'upload/video/211.mp4',"
            + "videoLength:600,resVideoResolutionsJson:{fluencyModel:'upload/video/211-fluent.mp4'}},"
            + "{id:212,cbiId:101,classType:1,title:'算法与时间复杂度',teachVideo:'upload/video/212.mp4',"
            + "videoLength:900,resVideoResolutionsJson:{fluencyModel:'upload/video/212-fluent.mp4'}}]";
    /**
     * A fresh server per test. Each test signs in itself, so different users can be used.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static List<ListBean> lessons() {
        // The anonymous TypeToken subclass keeps the generic List<ListBean> type for Gson.
        List<ListBean> list = new Gson().fromJson(LESSONS, new TypeToken<List<ListBean>>() {
        }.getType());
        SpUtils.setmUrlList(list);
        for (ListBean l : list) {
            // The length is in seconds and the media info wants milliseconds: 600 becomes 600000.
            // Both the standard and the fluent URL are registered, so either source the player
            // picks can play.
            media(l.getTeachVideo(), l.getVideoLength() * 1000);
            media(l.getResVideoResolutionsJson().getFluencyModel(), l.getVideoLength() * 1000);
        }
        return list;
    }

    /** Waits for the app to start the given screen, skipping any other started before it. */
    static Intent started(Class<?> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestServer.idleUntil(() -> {
            // Intents for other screens are consumed as they are passed. A match is only peeked,
            // so it stays at the head of the queue.
            for (Intent i; (i = app.peekNextStartedActivity()) != null; app.getNextStartedActivity()) {
                if (i.getComponent().getClassName().equals(screen.getName())) {
                    return true;
                }
            }
            return false;
        });
        // Pops the matching intent. If the wait ran out, this returns whatever is next, possibly
        // null.
        return app.getNextStartedActivity();
    }

    static void media(String url, int millis) {
        // The second argument is a preparation delay of 0, so the player is prepared as soon as
        // the looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** The intent ClassListFragment sends for a lesson of an "obo" course. */
    static Intent lessonIntent(ListBean l) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("videoUrlFluent", l.getResVideoResolutionsJson().getFluencyModel());
        intent.putExtra("videoUrl", l.getTeachVideo());
        intent.putExtra("className", l.getTitle());
        intent.putExtra("cataName", "第一章 绪论");
        // Numeric ids and lengths are sent as strings, the way the screen reads them.
        intent.putExtra("courseId", "" + l.getCbiId());
        intent.putExtra("cataId", "" + l.getId());
        intent.putExtra("videoTotal", "" + l.getVideoLength());
        intent.putExtra("totalHour", "" + l.getTotalHour());
        intent.putExtra("videoIsfinish", "" + l.getVideoIsFinish());
        intent.putExtra("isSpoc", "obo");
        return intent;
    }

    static void play(int seconds) {
        // Adds half a second over the requested time: play(20) idles 20500 ms, so the tick at the
        // last whole second has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 500));
    }

    static boolean shows(View view, String text) {
        // Only a visible TextView matches, and the text may be a substring of its content.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Walks the children depth-first. For a view that is not a ViewGroup the loop condition
        // fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private int watched(String userId, String catId) {
        // runTime of the watch row for this user and lesson id.
        return num(server.store.find("watches", "userId", userId, "catId", catId), "runTime");
    }

    @Test
    public void watchLessonPauseResumeAndGoOnToTheNextLesson() {
        // student2 is user "12" in the watch rows checked below.
        TestServer.signIn("student2", "study123");
        List<ListBean> lessons = lessons();
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class,
                lessonIntent(lessons.get(0))).setup();
        VideoView player = screen.get().findViewById(R.id.videoplayer);
        // Without a "fluent" preference the fluent source is chosen.
        assertEquals("upload/video/211-fluent.mp4", player.url);
        play(20);
        assertEquals(CURRENT_STATE_PLAYING, player.currentState);

        screen.pause();
        assertEquals(CURRENT_STATE_PAUSE, player.currentState);
        // Pausing reports the 20 seconds played so far for lesson 211.
        assertTrue(TestServer.idleUntil(() -> watched("12", "211") == 20));
        screen.resume();
        assertEquals(CURRENT_STATE_PLAYING, player.currentState);

        // At the 300-second mark the player pauses itself and starts VideoTestActivity with
        // testPos "0".
        play(280);
        assertEquals(CURRENT_STATE_PAUSE, player.currentState);
        assertEquals("0", started(VideoTestActivity.class).getStringExtra("testPos"));
        // Pause and resume continue playback after the quiz screen.
        screen.pause().resume();
        play(300);
        // Playing to the end of the 600-second lesson reports 600, then loads lesson 212 and saves
        // its id as cataId.
        assertTrue(TestServer.idleUntil(() -> watched("12", "211") == 600));
        assertEquals("upload/video/212-fluent.mp4", player.url);
        assertEquals("212", SpUtils.getString(screen.get(), "cataId"));
        play(5);
        assertEquals(CURRENT_STATE_PLAYING, player.currentState);
        screen.get().findViewById(R.id.tv_back).performClick();
        // back keeps the next lesson's six seconds (the last half second of the wait, then 5.5) under its own id
        assertTrue(TestServer.idleUntil(() -> watched("12", "212") == 6));
    }

    @Test
    public void standardSourceAndTheLessonTabs() {
        TestServer.signIn("student", "study123");
        // With fluent set to false, the standard source is played.
        SpUtils.setBoolean(RuntimeEnvironment.getApplication(), "fluent", false);
        ListBean lesson = lessons().get(0);
        // totalHour becomes the player's max time, read back as "600".
        lesson.setTotalHour(600);
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class, lessonIntent(lesson)).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("upload/video/211.mp4", ((VideoView) screen.findViewById(R.id.videoplayer)).url);
        assertEquals("600", ((VideoView) screen.findViewById(R.id.videoplayer)).getMaxTime());

        assertTrue(TestServer.idleUntil(() -> shows(root, "数据结构 = 数据元素")));
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(TestServer.idleUntil(() -> shows(root, "线性表和数组有什么区别")));
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(2).select();
        assertTrue(TestServer.idleUntil(() -> shows(root, "截止日期:2030-12-31 23:59:59")));

        screen.findViewById(R.id.btn_start_exam).performClick();
        Intent homework = started(HomeWorkActivity.class);
        // The four extras are joined so they can be checked in one assertion.
        assertEquals("211 201 1 0", homework.getStringExtra("ccId") + " " + homework.getStringExtra("cataId") + " "
                + homework.getStringExtra("type") + " " + homework.getStringExtra("commitStatus"));

        // back reports the watch time again
        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
        // The watch row's modifyTime no longer has its seeded year, so back sent an update.
        assertTrue(TestServer.idleUntil(() -> !Store.str(server.store.find("watches", "id", 321), "modifyTime").startsWith("2024")));
    }

    @Test
    public void aStaleSessionOnTheHomeworkTabGoesToLogin() {
        TestServer.signIn("student", "study123");
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class, lessonIntent(lessons().get(0))).setup().get();
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(2).select();
        assertTrue(TestServer.idleUntil(() -> shows(screen.getWindow().getDecorView(), "截止日期:2030-12-31 23:59:59")));
        SpUtils.setString(RuntimeEnvironment.getApplication(), "sessionId", "expired");
        // With these flags, LoginActivity replaces the whole task stack.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

        // Both the start button and a pull-to-refresh of the homework tab must send an expired
        // session to login.
        screen.findViewById(R.id.btn_start_exam).performClick();
        assertEquals(newTask, started(LoginActivity.class).getFlags());
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeWorkFragment) {
                ((RefreshLayout) f.getView().findViewById(R.id.refreshLayout)).autoRefresh();
            }
        }
        assertEquals(newTask, started(LoginActivity.class).getFlags());
    }

    @Test
    public void miniVideoPlaysOrSaysThereIsNoAddress() {
        // 180000 ms is the 03:00 shown as the total.
        media("upload/video/611.mp4", 180_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniVideoPlayerActivity.class);
        intent.putExtra("videoUrl", "upload/video/611.mp4");
        intent.putExtra("className", "三分钟看懂快速排序");
        MiniVideoPlayerActivity screen = Robolectric.buildActivity(MiniVideoPlayerActivity.class, intent).setup().get();
        MiniVideoView player = screen.findViewById(R.id.videoplayer);
        play(5);
        assertEquals(CURRENT_STATE_PLAYING, player.currentState);
        assertTrue(shows(player, "00:05 / 03:00"));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());

        // Without videoUrl, the screen shows the nourl string as a toast.
        intent.removeExtra("videoUrl");
        Robolectric.buildActivity(MiniVideoPlayerActivity.class, intent).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nourl), ShadowToast.getTextOfLatestToast());
    }
}
