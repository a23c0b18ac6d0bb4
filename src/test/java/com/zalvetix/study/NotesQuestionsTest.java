/*
 * Checks, under Robolectric and against the StubServer that StudyBase starts, how a student's
 * course screen lists, pages, refreshes and posts notes, own questions and course discussions.
 * Tests seed rows straight into server.store with add or addPages, open a course with
 * StudyBase.open, take a tab fragment with page, drive its refresh layout through pull and read
 * its list through rows. Each write is checked twice: on screen, by a toast or a row count, and in
 * server.store.find. Several tests stop the server or swap the saved session id to check that a
 * failed call keeps the rows, the page counter and the typed text.
 */
package com.zalvetix.study;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.domain.DiscussListBean;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.student.ClassDetailActivity;
import com.zalvetix.student.ClassNoteFragment;
import com.zalvetix.student.DiscussFragment;
import com.zalvetix.student.MyProActivity;
import com.zalvetix.student.MyProFragment;
import com.zalvetix.student.NoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

import static com.zalvetix.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotesQuestionsTest extends StudyBase {

    /**
     * Inserts eleven rows into the named store table. Each row gets the given key/value pairs,
     * with values turned into strings, plus content table+i and a createTime whose minute rises
     * with i, so "notes" gets notes0 to notes10. Eleven is one more than a page of ten, which is
     * why the lists below show 10 rows first and 12 after one load-more.
     */
    private void add(String table, Object... keyValues) {
        for (int i = 0; i < 11; i++) {
            JsonObject row = new JsonObject();
            // keyValues must alternate a String key and a value, because k steps by two and reads
            // k+1.
            for (int k = 0; k < keyValues.length; k += 2) {
                row.addProperty((String) keyValues[k], String.valueOf(keyValues[k + 1]));
            }
            row.addProperty("content", table + i);
            row.addProperty("createTime", "2024-04-01 10:" + (10 + i) + ":00");
            server.store.add(table, row);
        }
    }

    /**
     * Reads lv_note for the notes tab and lv_pro for the others, then waits until an adapter
     * exists and holds expected rows. It returns the real count rather than expected, so a wait
     * that gives up still fails the caller's assertEquals with the actual number.
     */
    private static int rows(Fragment f, int expected) {
        ListView list = f.getView().findViewById(f instanceof ClassNoteFragment ? R.id.lv_note : R.id.lv_pro);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected);
        return list.getAdapter().getCount();
    }

    private static RefreshLayout pull(Fragment f) {
        // Advances the main looper clock by three seconds so that delayed work left by the
        // previous refresh or load-more runs before the next one is started on the returned
        // layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return f.getView().findViewById(R.id.refreshLayout);
    }

    @Test
    public void notesAndDiscussionsRefreshAndPage() {
        // userId 11 is the signed-in student, the same id the find calls further down match
        // against.
        add("notes", "userId", 11, "courseId", 101, "cataId", 212);
        add("discussions", "userId", 1, "courseId", 101, "type", 2, "parentId", 0);
        ClassDetailActivity a = open(101);
        // Both tabs go through the same cycle: the first page of 10, a load-more that adds the
        // last 2 of 12, a refresh that drops back to the first page, and a second load-more that
        // proves the refresh reset the page counter.
        for (Fragment f : new Fragment[]{page(a, ClassNoteFragment.class), page(a, DiscussFragment.class)}) {
            assertEquals(10, rows(f, 10));
            pull(f).autoLoadmore();
            assertEquals(12, rows(f, 12));
            pull(f).autoRefresh();
            assertEquals(10, rows(f, 10));
            pull(f).autoLoadmore();
            assertEquals(12, rows(f, 12));
        }
        ((ListView) page(a, DiscussFragment.class).getView().findViewById(R.id.lv_pro)).performItemClick(null, 11, 11);
        assertEquals("343", app.getNextStartedActivity().getStringExtra("proId"));
    }

    @Test
    public void myQuestionThreadAndReply() {
        // This tab lists the student's own seeded question only, hence a single row.
        MyProFragment mine = page(open(101), MyProFragment.class);
        assertEquals(1, rows(mine, 1));
        ((ListView) mine.getView().findViewById(R.id.lv_pro)).performItemClick(null, 0, 0);
        // Building the thread screen from the intent that the row click started gives it the same
        // extras the app passed.
        MyProActivity thread = Robolectric.buildActivity(MyProActivity.class, app.getNextStartedActivity()).setup().get();
        View v = thread.getWindow().getDecorView();
        // tv_sum reads "1" once the thread's existing reply has loaded; after the student replies
        // it must reach "2".
        TestServer.idleUntil(() -> text(v, R.id.tv_sum).equals("1"));
        assertEquals("我的问题 线性表和数组有什么区别？", text(v, R.id.tv_myclass) + " " + text(v, R.id.tv_content));
        assertEquals(1, ((ListView) v.findViewById(R.id.lv_teacher_list)).getAdapter().getCount());

        ((EditText) v.findViewById(R.id.et_replay)).setText("明白了");
        v.findViewById(R.id.tv_send).performClick();
        TestServer.idleUntil(() -> text(v, R.id.tv_sum).equals("2"));
        assertEquals("2", text(v, R.id.tv_sum));
        // parentId 341 ties the stored reply to the question that was opened, and userId 11 ties
        // it to the student.
        assertNotNull(server.store.find("discussions", "parentId", 341, "userId", 11, "content", "明白了"));
    }

    @Test
    public void writeANoteOrAQuestion() {
        // The extras are strings, and tag "note" puts the screen into note mode; the same intent
        // is reused below with a different tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class)
                .putExtra("tag", "note").putExtra("courseId", "101").putExtra("cataId", "212");
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        // Sending with an empty field must be refused with a toast, before any request is made.
        note.findViewById(R.id.tv_send).performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        EditText text = note.findViewById(R.id.et_comment);
        // new char[140] is filled with '\0', and each one is replaced, which yields a
        // 140-character text; setText alone must show the length warning, without pressing send.
        text.setText(new String(new char[140]).replace('\0', '字'));
        assertEquals("最多输入140字", ShadowToast.getTextOfLatestToast());
        text.setText("顺序表");
        note.findViewById(R.id.tv_send).performClick();
        // The screen finishes only after the server has accepted the note, so waiting for
        // isFinishing also waits for the round trip.
        TestServer.idleUntil(note::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The intent carries neither userId 11 nor schoolId 1, yet the saved row must hold both
        // next to the given cataId.
        assertNotNull(server.store.find("notes", "userId", 11, "cataId", 212, "schoolId", 1, "content", "顺序表"));

        // putExtra changes the same intent object, so the second screen gets tag "problem", and
        // its text must be saved as a discussion of type 1 with parentId 0.
        NoteActivity ask = Robolectric.buildActivity(NoteActivity.class, intent.putExtra("tag", "problem")).setup().get();
        ((EditText) ask.findViewById(R.id.et_comment)).setText("如何逆置");
        ask.findViewById(R.id.tv_send).performClick();
        TestServer.idleUntil(ask::isFinishing);
        assertNotNull(server.store.find("discussions", "userId", 11, "cataId", 212, "parentId", 0, "type", 1, "content", "如何逆置"));
    }

    /**
     * Each pass adds 11 notes, 11 own questions (type 1, user 11) and 11 teacher topics (type 2,
     * user 1). Two passes give 22 of each, and 23 counting the seeded row, so every tab pages as
     * 10, 10 and 3.
     */
    private void addPages() {
        for (int i = 0; i < 2; i++) {
            add("notes", "userId", 11, "courseId", 101, "cataId", 212);
            add("discussions", "userId", 11, "courseId", 101, "type", 1, "parentId", 0);
            add("discussions", "userId", 1, "courseId", 101, "type", 2, "parentId", 0);
        }
    }

    @Test
    public void aFailedRefreshOrLoadMoreKeepsTheRowsAndThePage() {
        addPages();
        ClassDetailActivity a = open(101);
        Fragment[] tabs = {page(a, ClassNoteFragment.class), page(a, MyProFragment.class), page(a, DiscussFragment.class)};
        for (Fragment f : tabs) {
            assertEquals(10, rows(f, 10));
            pull(f).autoLoadmore();
            assertEquals(20, rows(f, 20));
        }
        // With the server stopped, every refresh and load-more below fails.
        server.stop();
        for (Fragment f : tabs) {
            pull(f).autoRefresh();
            pull(f).autoLoadmore();
        }
        // Gives the failing calls time to come back before the rows are inspected.
        settle();
        // t starts at 1 because the notes tab at index 0 uses lv_note and holds no DiscussListBean
        // rows.
        for (int t = 1; t < 3; t++) {
            ListView list = tabs[t].getView().findViewById(R.id.lv_pro);
            // Clicking position 19 needs all 20 rows to have survived, and the proContent extra
            // must equal that row's own content.
            list.performItemClick(null, 19, 19);
            assertEquals(((DiscussListBean) list.getAdapter().getItem(19)).getContent(),
                    app.getNextStartedActivity().getStringExtra("proContent"));
        }

        // The new server starts with its own seeded store; copying the sessions keeps the app's
        // saved session id valid there.
        StubServer again = TestServer.start();
        again.sessions.putAll(server.sessions);
        // Reassigning the field makes StudyBase's @After stop the new server instead of the
        // already stopped one.
        server = again;
        addPages();
        for (Fragment f : tabs) {
            pull(f).autoLoadmore();
            // 23 is the 20 kept rows plus the 3 on the third page. A failed load-more that had
            // advanced the page, or a failed refresh that had cleared the list, would give a
            // different count.
            assertEquals(23, rows(f, 23));
        }
    }

    @Test
    public void discussionsShowAgainWhenARefreshBringsRows() {
        // Keeps topic 343 so it can be put back after the empty load.
        JsonObject topic = server.store.find("discussions", "id", 343);
        server.store.remove("discussions", "id", 343);
        DiscussFragment f = page(open(101), DiscussFragment.class);
        View list = f.getView().findViewById(R.id.lv_pro);
        // With the only discussion removed, the fragment must show its no-data view.
        assertTrue(TestServer.idleUntil(() -> f.getView().findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE));
        server.store.add("discussions", topic);
        pull(f).autoRefresh();
        assertEquals(1, rows(f, 1));
        // A refresh that brings rows back must show the list again and hide the no-data view.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void aReplyOrAThreadTheServerRefusesIsToldAndKept() {
        // proId 999 matches no stored discussion, so the server refuses the thread and the screen
        // must toast that.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), MyProActivity.class)
                .putExtra("proId", "999").putExtra("proTime", "2024-03-04 20:20:00").putExtra("courseId", "101")
                .putExtra("title", "我的问题");
        Robolectric.buildActivity(MyProActivity.class, gone).setup();
        assertTrue(TestServer.idleUntil(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast())));

        ((ListView) page(open(101), MyProFragment.class).getView().findViewById(R.id.lv_pro)).performItemClick(null, 0, 0);
        MyProActivity thread = Robolectric.buildActivity(MyProActivity.class, app.getNextStartedActivity()).setup().get();
        View v = thread.getWindow().getDecorView();
        TestServer.idleUntil(() -> text(v, R.id.tv_sum).equals("1"));
        // A session id the server does not know makes it reject the reply.
        SpUtils.setString(RuntimeEnvironment.getApplication(), "sessionId", "stale");
        ((EditText) v.findViewById(R.id.et_replay)).setText("明白了");
        assertEquals("登录已失效,请重新登录", TestServer.toast(v.findViewById(R.id.tv_send)));
        // The refused reply must stay in the input so it can be sent again.
        assertEquals("明白了", text(v, R.id.et_replay));
    }

    @Test
    public void aNoteThatIsNotSavedCanBeSentAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class)
                .putExtra("tag", "note").putExtra("courseId", "101").putExtra("cataId", "212");
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        ((EditText) note.findViewById(R.id.et_comment)).setText("顺序表");
        // Keeps the real session id so it can be restored for the second half.
        String session = SpUtils.getString(RuntimeEnvironment.getApplication(), "sessionId");
        SpUtils.setString(RuntimeEnvironment.getApplication(), "sessionId", "stale");
        assertEquals("登录已失效,请重新登录", TestServer.toast(note.findViewById(R.id.tv_send)));
        // A refused note must leave the editor open.
        assertFalse(note.isFinishing());

        SpUtils.setString(RuntimeEnvironment.getApplication(), "sessionId", session);
        // With the server stopped, each send fails at the network level instead of being refused
        // by the server.
        server.stop();
        assertNotNull(TestServer.toast(note.findViewById(R.id.tv_send)));
        // A second send must also give a toast, which shows the button still works after a
        // failure.
        assertNotNull(TestServer.toast(note.findViewById(R.id.tv_send)));
        assertFalse(note.isFinishing());
        assertEquals("顺序表", text(note.getWindow().getDecorView(), R.id.et_comment));
    }
}
