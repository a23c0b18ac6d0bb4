/*
 * Robolectric tests that open HomeWorkActivity from the intents the homework tab and the chapter
 * list send, answer the rows of its exam list, and submit through a confirm popup against a stub
 * server started and signed in before each test. The checks cover the score row stored on the
 * server, the popup text, toasts and view visibility. Most helpers wait for something to appear: a
 * bound list row, or the latest popup once it is showing. failedSubmit makes a send fail on
 * purpose, so that the tests can check the draft kept on the device when the paper is opened
 * again.
 */
package com.zalvetix.video;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.HomeWorkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeWorkTest {
    /**
     * Stopped in tearDown, so each test runs against a server it started itself.
     */
    private StubServer server;
    /**
     * The activity from the most recent open; every open replaces it without destroying the
     * earlier one.
     */
    private HomeWorkActivity screen;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn("student", "study123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The intent HomeWorkFragment (type "1") or ClassListFragment (chapter test "2") sends. */
    private static Intent paper(String type, String cataId, String ccId, String commitStatus) {
        // courseId is always "101". The title depends only on type: "1" gets the homework title
        // and any other value gets the chapter-test title. commitStatus may be null, and the tests
        // use null to get the header view first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWorkActivity.class);
        intent.putExtra("courseId", "101");
        intent.putExtra("cataId", cataId);
        intent.putExtra("ccId", ccId);
        intent.putExtra("type", type);
        intent.putExtra("title", "1".equals(type) ? "课后作业" : "章节测试");
        intent.putExtra("commitStatus", commitStatus);
        return intent;
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the views can
        // be clicked at once.
        screen = Robolectric.buildActivity(HomeWorkActivity.class, intent).setup().get();
    }

    private boolean shows(String text) {
        return VideoPlayerTest.shows(screen.getWindow().getDecorView(), text);
    }

    private View row(int i) {
        RecyclerView list = screen.findViewById(R.id.lv_exam);
        TestServer.idleUntil(() -> list.isShown() && list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private PopupWindow popup() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Takes the newest popup the application has seen and waits until it is showing, so a
        // popup that was dismissed earlier is not returned.
        TestServer.idleUntil(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        return app.getLatestPopupWindow();
    }

    private void submit() {
        screen.findViewById(R.id.tv_commit).performClick();
        // btn_camera is the confirm button of the popup that the commit button opens.
        popup().getContentView().findViewById(R.id.btn_camera).performClick();
    }

    private String popupText() {
        // tv_title carries both the score text after a successful send and the closed-exam
        // message.
        return ((TextView) popup().getContentView().findViewById(R.id.tv_title)).getText().toString();
    }

    /** The paper closes between the confirm popup and the send, so the draft is kept; then it reopens. */
    private void failedSubmit(int exam) {
        screen.findViewById(R.id.tv_commit).performClick();
        PopupWindow confirm = popup();
        // The end time moves into the past only after the confirm popup is up. Validation before
        // the popup therefore passes, and the send itself is refused.
        server.store.find("exams", "id", exam).addProperty("endTime", "2024-06-30 23:59:59");
        confirm.getContentView().findViewById(R.id.btn_camera).performClick();
        assertTrue(TestServer.idleUntil(() -> "提交失败,已保存到本地".equals(ShadowToast.getTextOfLatestToast())));
        // A future end time is restored so that the next submit in the test can succeed.
        server.store.find("exams", "id", exam).addProperty("endTime", "2030-12-31 23:59:59");
    }

    @Test
    public void homeworkFromThePlayerTabIsAnsweredAndScored() {
        // With commitStatus "0" the paper opens straight to the question list, with no header or
        // start button.
        open(paper("1", "201", "211", "0"));
        row(0).findViewById(R.id.tv_answer_content2).performClick();
        row(1).findViewById(R.id.checkBox1).performClick();
        row(1).findViewById(R.id.checkBox2).performClick();
        row(2).findViewById(R.id.tv_answer_true).performClick();
        // a failed submit, then the corrected answer is the one sent
        failedSubmit(801);
        row(0).findViewById(R.id.tv_answer_content4).performClick();
        submit();
        // Answers: option 4 on row 0, boxes 1 and 2 on row 1, true on row 2. Together they score
        // 100, which shows that the answer changed after the failure replaced the draft's option
        // 2.
        assertTrue(TestServer.idleUntil(() -> server.store.find("scores", "userId", 11, "examId", 801) != null));
        assertEquals(100, Store.num(server.store.find("scores", "userId", 11, "examId", 801), "score"));
        assertEquals("得分:100.0", popupText());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_commit).getVisibility());
    }

    @Test
    public void boxesClearedAfterAFailedSubmitAreSentAsNoAnswer() {
        open(paper("1", "201", "211", "0"));
        row(0).findViewById(R.id.tv_answer_content4).performClick();
        row(1).findViewById(R.id.checkBox1).performClick();
        row(1).findViewById(R.id.checkBox2).performClick();
        row(2).findViewById(R.id.tv_answer_true).performClick();
        failedSubmit(801);
        // Clicking the checked boxes again clears them. Compared with the 100 of the test above,
        // the score drops by 30 to 70: the emptied question counts as unanswered and is not filled
        // back from the draft.
        row(1).findViewById(R.id.checkBox1).performClick();
        row(1).findViewById(R.id.checkBox2).performClick();
        submit();
        assertTrue(TestServer.idleUntil(() -> server.store.find("scores", "userId", 11, "examId", 801) != null));
        assertEquals(70, Store.num(server.store.find("scores", "userId", 11, "examId", 801), "score"));
    }

    @Test
    public void draftIsKeptWhenTheSubmitFailsAndAClosedPaperSaysSo() {
        // before HomeWorkFragment has its info, it sends no commitStatus: the header comes first
        open(paper("1", "201", "211", null));
        assertTrue(TestServer.idleUntil(() -> shows("1.1数据结构的基本概念")));
        assertTrue(shows("第1章第一章 绪论"));
        assertTrue(shows("截止日期:2030-12-31 23:59:59"));
        screen.findViewById(R.id.btn_start_exam).performClick();
        row(0).findViewById(R.id.tv_answer_content2).performClick();

        screen.findViewById(R.id.tv_commit).performClick();
        PopupWindow confirm = popup();
        // The same steps as failedSubmit, except that the end time stays in the past, so the
        // reopened paper is closed.
        server.store.find("exams", "id", 801).addProperty("endTime", "2024-06-30 23:59:59");
        confirm.getContentView().findViewById(R.id.btn_camera).performClick();
        assertTrue(TestServer.idleUntil(() -> "提交失败,已保存到本地".equals(ShadowToast.getTextOfLatestToast())));
        // No score is recorded for user 11 after the refused send.
        assertTrue(server.store.where("scores", "userId", 11).isEmpty());

        open(paper("1", "201", "211", "0"));
        // The reopened paper restores the draft's option 2 from the device, not from the server.
        assertTrue(((RadioButton) row(0).findViewById(R.id.tv_answer_content2)).isChecked());
        screen.findViewById(R.id.tv_commit).performClick();
        assertTrue(TestServer.idleUntil(() -> screen.findViewById(R.id.tv_commit).getVisibility() == View.GONE));
        assertEquals("考试已经结束不能提交", popupText());
    }

    @Test
    public void chapterTestFromTheChapterListThenItsScore() {
        // A chapter test uses the chapter id 201 for both cataId and ccId. The same intent is
        // reused for all three opens.
        Intent intent = paper("2", "201", "201", null);
        open(intent);
        assertTrue(TestServer.idleUntil(() -> shows("第一章 绪论")));
        assertTrue(shows("数据结构"));
        screen.findViewById(R.id.btn_start_exam).performClick();
        ((EditText) row(0).findViewById(R.id.et_first)).setText("顺序表");
        ((EditText) row(0).findViewById(R.id.et_second)).setText("链表");
        row(1).findViewById(R.id.tv_answer_content2).performClick();
        // a failed submit keeps the draft: the blank question first, the choice after it
        failedSubmit(802);
        open(intent);
        assertTrue(TestServer.idleUntil(() -> shows("第一章 绪论")));
        screen.findViewById(R.id.btn_start_exam).performClick();
        // Both the fill-in text and the choice survive the failed send and the reopen.
        assertEquals("链表", ((EditText) row(0).findViewById(R.id.et_second)).getText().toString());
        assertTrue(((RadioButton) row(1).findViewById(R.id.tv_answer_content2)).isChecked());
        submit();
        assertTrue(TestServer.idleUntil(() -> server.store.find("scores", "userId", 11, "examId", 802) != null));
        assertEquals("得分:100.0", popupText());

        // Once a score exists, the paper shows it, hides start and commit, and shows the submitted
        // blank again.
        open(intent);
        assertTrue(TestServer.idleUntil(() -> shows("得分:100.0")));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_start_exam).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_commit).getVisibility());
        assertEquals("顺序表", ((EditText) row(0).findViewById(R.id.et_first)).getText().toString());
    }

    @Test
    public void draftsOfTwoPapersAreBothKept() {
        open(paper("1", "201", "211", "0"));
        row(0).findViewById(R.id.tv_answer_content2).performClick();
        failedSubmit(801);
        open(paper("2", "201", "201", null));
        assertTrue(TestServer.idleUntil(() -> shows("第一章 绪论")));
        screen.findViewById(R.id.btn_start_exam).performClick();
        row(1).findViewById(R.id.tv_answer_content2).performClick();
        // Both failures raise the same toast text. Without the reset, the second wait would pass
        // at once on the first toast, before the second send had run.
        ShadowToast.reset();
        failedSubmit(802);

        open(paper("1", "201", "211", "0"));
        // Saving the draft of paper 802 did not overwrite the draft of 801.
        assertTrue(((RadioButton) row(0).findViewById(R.id.tv_answer_content2)).isChecked());
    }

    @Test
    public void aStaleSessionOnThePaperIsToldInsteadOfCrashing() {
        open(paper("1", "201", "211", "0"));
        // Waits for the list to load before the session is spoiled.
        row(0);
        SpUtils.setString(RuntimeEnvironment.getApplication(), "sessionId", "stale");
        assertEquals("登录已失效,请重新登录", TestServer.toast(screen.findViewById(R.id.tv_commit)));
        ShadowToast.reset();
        open(paper("1", "201", "211", null));
        assertTrue(TestServer.idleUntil(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPaperThatCannotLoadSaysSo() {
        // With the server down before the open, the load fails and the network-error view is
        // shown.
        server.stop();
        open(paper("1", "201", "211", "0"));
        assertTrue(TestServer.idleUntil(() -> screen.findViewById(R.id.empty_tv_error_net).isShown()));
    }
}
