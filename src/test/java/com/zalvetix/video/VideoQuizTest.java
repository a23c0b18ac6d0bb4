/*
 * Robolectric tests of the in-video quiz run against a stub server. Each quiz test signs in as the
 * student, opens the player on the first lesson, plays to 300 through VideoPlayerTest.play, and
 * builds the VideoTestActivity from the intent the player launched. It then clicks option views
 * and the submit view (tv_know). It checks two things: the latest toast, and the answer records
 * the server's store now holds. Results come back asynchronously, so every check on them is polled
 * through TestServer.idleUntil.
 */
package com.zalvetix.video;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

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
    /**
     * A fresh server is started before each test and stopped after it, so questions added to its
     * store by one test never reach the next.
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

    private boolean committed(String answer, String correct) {
        // True once the store holds an answer row for user 11 on class work 851 with exactly this
        // answer letter and this correctness flag ("1" right, "0" wrong). Called inside idleUntil
        // so the poll waits for the submit to land.
        return server.store.find("classWorkAnswers", "userId", 11, "cwId", 851, "answer", answer, "correct", correct) != null;
    }

    /** Adds a multiple-choice question to the lesson's quiz and opens the quiz at its popup time. */
    private VideoTestActivity quizWith(String optionTexts, String answer) {
        JsonObject q = new JsonObject();
        q.addProperty("id", 852);
        q.addProperty("type", 2);
        q.addProperty("quesContent", "下列哪些是线性结构？");
        // Both values are JSON strings keyed by option letter, so the correct set here becomes the
        // letters "AC" once compared with the ticked boxes.
        q.addProperty("optionTexts", optionTexts);
        q.addProperty("answer", answer);
        // The question must be in class work 851's list before sign-in and before the player
        // opens, or the quiz would be built without it. It follows the existing question, so it
        // shows as list row 1; the tests below read two rows.
        server.store.find("classWorks", "id", 851).getAsJsonArray("list").add(q);
        TestServer.signIn("student", "study123");
        Robolectric.buildActivity(VideoPlayerActivity.class, VideoPlayerTest.lessonIntent(VideoPlayerTest.lessons().get(0))).setup();
        VideoPlayerTest.play(300);
        // started() returns the intent the player launched for the quiz, so this screen is the one
        // the player actually asked for.
        return Robolectric.buildActivity(VideoTestActivity.class, VideoPlayerTest.started(VideoTestActivity.class)).setup().get();
    }

    @Test
    public void aMultipleChoiceAnswerIsTheBoxesTickedAtEachSubmit() {
        // Four options, stack, tree, queue and graph; the right ones are A (stack) and C (queue).
        VideoTestActivity screen = quizWith("{\"A\": \"栈\", \"B\": \"树\", \"C\": \"队列\", \"D\": \"图\"}", "{\"A\": \"栈\", \"C\": \"队列\"}");
        ListView list = screen.findViewById(R.id.lv_video_test);
        // Answers question 1 with its second option, B, which the last test shows is right. Only
        // question 2 can then be named wrong.
        list.getChildAt(0).findViewById(R.id.tv_answer_content2).performClick();
        // Ticking A and B gives the stored answer "AB", marked "0", and the toast names question
        // 2. The row is stored under the question id 852 rather than the work id that committed()
        // uses.
        list.getChildAt(1).findViewById(R.id.checkBox1).performClick();
        list.getChildAt(1).findViewById(R.id.checkBox2).performClick();
        screen.findViewById(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> "第2道题解答错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store.find("classWorkAnswers", "userId", 11, "cwId", 852, "answer", "AB", "correct", "0") != null);

        // clearing the boxes leaves no answer
        list.getChildAt(1).findViewById(R.id.checkBox1).performClick();
        // Each click toggles a box, so clicking A and B again leaves none ticked and the submit is
        // refused with the fill-in prompt.
        list.getChildAt(1).findViewById(R.id.checkBox2).performClick();
        screen.findViewById(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> "请填写答案".equals(ShadowToast.getTextOfLatestToast())));

        list.getChildAt(1).findViewById(R.id.checkBox1).performClick();
        // With the boxes cleared, these clicks leave exactly A and C ticked, so the stored answer
        // is "AC", flagged "1".
        list.getChildAt(1).findViewById(R.id.checkBox3).performClick();
        screen.findViewById(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> "提交正确".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.store.find("classWorkAnswers", "userId", 11, "cwId", 852, "answer", "AC", "correct", "1") != null);
    }

    @Test
    public void aMultipleChoiceQuestionWithoutOptionTextsStillShows() {
        ListView list = quizWith("", "{\"A\": \"\"}").findViewById(R.id.lv_video_test);
        // Rows appear only after the quiz loads, so the count is polled. Two rows mean the
        // option-less multiple-choice question is listed next to the first.
        assertTrue(TestServer.idleUntil(() -> list.getChildCount() == 2));
    }

    @Test
    public void quizAtItsPopupTimeNamesWrongAnswersAndIsDoneWhenRight() {
        TestServer.signIn("student", "study123");
        Robolectric.buildActivity(VideoPlayerActivity.class, VideoPlayerTest.lessonIntent(VideoPlayerTest.lessons().get(0))).setup();
        VideoPlayerTest.play(300);
        Intent quiz = VideoPlayerTest.started(VideoTestActivity.class);
        VideoTestActivity screen = Robolectric.buildActivity(VideoTestActivity.class, quiz).setup().get();
        ListView list = screen.findViewById(R.id.lv_video_test);

        // Nothing is picked yet, so submitting only shows the prompt to fill in an answer.
        screen.findViewById(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> "请填写答案".equals(ShadowToast.getTextOfLatestToast())));

        list.getChildAt(0).findViewById(R.id.tv_answer_content1).performClick();
        screen.findViewById(R.id.tv_know).performClick();
        // Option A is wrong for question 1. The toast names it, and its answer is still stored as
        // "A" with flag "0".
        assertTrue(TestServer.idleUntil(() -> "第1道题解答错误".equals(ShadowToast.getTextOfLatestToast()) && committed("A", "0")));
        // A wrong answer keeps the quiz open so the student can try again.
        assertFalse(screen.isFinishing());

        list.getChildAt(0).findViewById(R.id.tv_answer_content2).performClick();
        screen.findViewById(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> "提交正确".equals(ShadowToast.getTextOfLatestToast()) && committed("B", "1")));
        // A right answer closes the quiz and marks the first saved entry in SpUtils done.
        assertTrue(screen.isFinishing());
        assertTrue(SpUtils.getDataList().get(0).isDone());
    }
}
