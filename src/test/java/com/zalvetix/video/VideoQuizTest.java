package com.zalvetix.video;

import android.content.Intent;
import android.widget.ListView;

import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.ui.VideoTestActivity;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoQuizTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean committed(String answer, String correct) {
        return server.store.find("classWorkAnswers", "userId", 11, "cwId", 851, "answer", answer, "correct", correct) != null;
    }

    @Test
    public void quizAtItsPopupTimeNamesWrongAnswersAndIsDoneWhenRight() {
        TestServer.signIn("student", "study123");
        Robolectric.buildActivity(VideoPlayerActivity.class, VideoPlayerTest.lessonIntent(VideoPlayerTest.lessons().get(0))).setup();
        VideoPlayerTest.play(300);
        Intent quiz = VideoPlayerTest.started(VideoTestActivity.class);
        VideoTestActivity screen = Robolectric.buildActivity(VideoTestActivity.class, quiz).setup().get();
        ListView list = screen.findViewById(R.id.lv_video_test);

        screen.findViewById(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> "请填写答案".equals(ShadowToast.getTextOfLatestToast())));

        list.getChildAt(0).findViewById(R.id.tv_answer_content1).performClick();
        screen.findViewById(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> "第1道题解答错误".equals(ShadowToast.getTextOfLatestToast()) && committed("A", "0")));
        assertFalse(screen.isFinishing());

        list.getChildAt(0).findViewById(R.id.tv_answer_content2).performClick();
        screen.findViewById(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> "提交正确".equals(ShadowToast.getTextOfLatestToast()) && committed("B", "1")));
        assertTrue(screen.isFinishing());
        assertTrue(SpUtils.getDataList().get(0).isDone());
    }
}
