/*
 * Robolectric tests of the teacher's sign screens against the stub server: the manage list, the
 * add and edit forms, history and its detail, and the row adapter on its own. setUp signs in as
 * the teacher; each test seeds sessions through SignRooms.add or the store, drives the screens and
 * checks both views and store. pick clicks a drop-down entry once enough entries have arrived.
 * swipeMenu opens the first row's right swipe menu and clicks one of its buttons. Both poll with
 * TestServer.idleUntil because data and the menu animation take several idle passes. Some tests
 * keep the JsonObject the store returned and read the server's later changes through it.
 */
package com.zalvetix.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.adapter.ClassSignRcyAdapter;
import com.zalvetix.common.domain.ManageSignBean;
import com.zalvetix.teacher.AddSignActivity;
import com.zalvetix.teacher.EditSignActivity;
import com.zalvetix.teacher.HistorySignDetailActivity;
import com.zalvetix.teacher.ManageSignActivity;
import com.zalvetix.teacher.SignDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static com.zalvetix.TestServer.text;
import static com.zalvetix.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignTeacherTest {
    private StubServer server;
    /**
     * Assigned by each test that builds ManageSignActivity; today() reads it, so it must be set
     * before today() is used.
     */
    private ManageSignActivity manage;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn("teacher", "teach123");
        // Drops activities started during sign-in, so getNextStartedActivity and its ForResult
        // form see only what the test starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SwipeMenuRecyclerView today() {
        return manage.findViewById(R.id.lv_sign);
    }

    /**
     * The entries may not have arrived on the first try, so the drop-down is clicked again until
     * its popup list has an entry at position. Each failed try dismisses its popup so the next
     * click shows a fresh one.
     */
    private void pick(View dropDown, int position) {
        assertTrue(TestServer.idleUntil(() -> {
            dropDown.findViewById(R.id.iv_drop_down).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (((ListView) popup.getContentView()).getCount() > position) {
                return true;
            }
            popup.dismiss();
            return false;
        }));
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The clicked view is built by the adapter for that position, and the position is also
        // passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Works on the first row only; going by the tests, item 0 starts the edit screen and item 1
     * deletes.
     */
    private void swipeMenu(int item) {
        today().smoothOpenRightMenu(0);
        SwipeMenuLayout row = (SwipeMenuLayout) today().getChildAt(0);
        assertTrue(TestServer.idleUntil(() -> {
            // computeScroll moves the menu's smooth scroll on at each try until the menu reports
            // itself open.
            row.computeScroll();
            return row.isRightMenuOpen();
        }));
        // Only a SwipeMenuView that has buttons is clicked, so an empty menu view on the row is
        // skipped.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwipeMenuView && ((ViewGroup) row.getChildAt(i)).getChildCount() > 0) {
                ((ViewGroup) row.getChildAt(i)).getChildAt(item).performClick();
            }
        }
    }

    @Test
    public void createsASessionAndSeesItToday() {
        // The list is built first so the add screen is started for a result, and the list can be
        // told to reload afterwards.
        manage = Robolectric.buildActivity(ManageSignActivity.class).setup().get();
        manage.findViewById(R.id.tv_add_sign).performClick();
        ShadowActivity.IntentForResult add = shadowOf(manage).getNextStartedActivityForResult();
        AddSignActivity a = Robolectric.buildActivity(AddSignActivity.class, add.intent).setup().get();
        // Saving with nothing chosen is refused; the form checks the course first and the call
        // time next.
        assertEquals("请选择课程", toast(a.findViewById(R.id.tv_save)));
        pick(a.findViewById(R.id.drop_down_list_view), 0);
        EditText know = a.findViewById(R.id.drop_down_list_view1).findViewById(R.id.et_drop_down);
        // Picking the first course fills the knowledge point with "第一章 绪论" once the course's
        // points arrive.
        assertTrue(TestServer.idleUntil(() -> "第一章 绪论".equals(know.getText().toString())));
        assertEquals("请选择上课时间", toast(a.findViewById(R.id.tv_save)));
        // The switch changes the knowledge list, after which the chosen point is "数据结构的基本概念",
        // saved below with knowId 211.
        a.findViewById(R.id.switch_button).performClick();
        assertTrue(TestServer.idleUntil(() -> "数据结构的基本概念".equals(know.getText().toString())));

        // Opens the time picker fragment tagged "all" and clicks the third child of its first
        // child; the chosen time is then read back from the label.
        a.findViewById(R.id.rl_choose_time).performClick();
        TestServer.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("all") != null);
        View picker = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("all")).getView();
        ((ViewGroup) ((ViewGroup) picker).getChildAt(0)).getChildAt(2).performClick();
        String callTime = text(a, R.id.tv_choose_time);
        assertEquals("新增签到成功", toast(a.findViewById(R.id.tv_save)));
        assertTrue(a.isFinishing());

        // The new session is found by the call time the form shows, so the test needs no id.
        JsonObject r = server.store.find("signRooms", "callTime", callTime);
        // signStart 10, signTimeLength 10, lateMin 1 and lateMax 10 are the values the form saved
        // with none of its pickers changed.
        assertEquals("101,数据结构,211,数据结构的基本概念,10,10,1,10", String.join(",", r.get("courseId").getAsString(),
                r.get("courseName").getAsString(), r.get("knowId").getAsString(), r.get("knowName").getAsString(),
                r.get("signStart").getAsString(), r.get("signTimeLength").getAsString(), r.get("lateMin").getAsString(),
                r.get("lateMax").getAsString()));
        // Robolectric does not pass the finished add screen's result to the list, so it is
        // delivered here and the list must then show the new session.
        shadowOf(manage).receiveResult(add.intent, Activity.RESULT_OK, null);
        // The new session is already open, so its status counts down to its end.
        assertTrue(TestServer.idleUntil(() -> today().getChildCount() == 1 && text(today().getChildAt(0), R.id.tv_status).endsWith("后结束")));
        assertEquals("课程名称:数据结构", text(today().getChildAt(0), R.id.tv_course_name));
    }

    @Test
    public void editsAndDeletesAComingSession() throws Exception {
        // Three minutes ahead with signStart 1, so the session has not opened and is still
        // editable.
        JsonObject r = SignRooms.add(server, 3, 1, 5, 5, 10);
        // r is the object the store holds, so these changes reach the server's data, and later
        // asserts read the server's edits back through r.
        r.addProperty("knowId", 201);
        r.addProperty("knowName", "第一章 绪论");
        manage = Robolectric.buildActivity(ManageSignActivity.class).setup().get();
        assertTrue(TestServer.idleUntil(() -> today().getChildCount() == 1 && text(today().getChildAt(0), R.id.tv_status).endsWith("后开始签到")));

        // Item 0 starts the edit screen for a result, with the session id as the "signId" extra.
        swipeMenu(0);
        ShadowActivity.IntentForResult edit = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(r.get("id").getAsString(), edit.intent.getStringExtra("signId"));
        EditSignActivity e = Robolectric.buildActivity(EditSignActivity.class, edit.intent).setup().get();
        // The form has loaded once the third number picker shows 5, a value taken from the stored
        // session.
        assertTrue(TestServer.idleUntil(() -> "5".equals(text(e, R.id.purchase_num3))));
        assertEquals("第一章 绪论", text(e.findViewById(R.id.drop_down_list_view1), R.id.et_drop_down));
        // One step up on the fourth picker raises lateMax from 10 to 11.
        e.findViewById(R.id.purchase_num4).findViewById(R.id.np_plus).performClick();
        assertEquals("编辑签到成功", toast(e.findViewById(R.id.tv_save)));
        assertEquals("11", r.get("lateMax").getAsString());
        // The knowledge point set on r before the list opened survives the edit.
        assertEquals("201", r.get("knowId").getAsString());

        // Item 1 removes the session from both the list and the store.
        swipeMenu(1);
        assertTrue(TestServer.idleUntil(() -> today().getChildCount() == 0));
        assertNull(server.store.find("signRooms", "id", r.get("id")));
    }

    @Test
    public void opensAPastSessionFromHistory() throws Exception {
        // Two hours in the past and moved to course 102 after being stored, so it shows in history
        // under a second course.
        SignRooms.add(server, -120, 10, 10, 0, 15).addProperty("courseId", 102);
        manage = Robolectric.buildActivity(ManageSignActivity.class).setup().get();
        manage.findViewById(R.id.rb_history).performClick();
        ListView history = manage.findViewById(R.id.lv_history);
        // History starts with two rows: the seeded past session and this one.
        assertTrue(TestServer.idleUntil(() -> history.getChildCount() == 2));
        // Filtering by the first course keeps only the 数据结构 session; the adapter count and the
        // laid-out rows must both drop to one.
        pick(manage.findViewById(R.id.drop_down_list_view), 0);
        assertTrue(TestServer.idleUntil(() -> history.getAdapter().getCount() == 1 && history.getChildCount() == 1));
        assertEquals("课程名称:数据结构", text(history.getChildAt(0), R.id.tv_name));
        history.getChildAt(0).findViewById(R.id.rl_todetail).performClick();
        HistorySignDetailActivity h = Robolectric.buildActivity(HistorySignDetailActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        // The detail lists 李明 as signed and 张华 as late, and hides the not-signed list.
        assertTrue(TestServer.idleUntil(() -> text(h, R.id.tv_signed_list).contains("李明")));
        assertTrue(text(h, R.id.tv_late_list).contains("张华"));
        assertEquals(View.GONE, h.findViewById(R.id.tv_no_signed_list).getVisibility());
    }

    @Test
    public void aCourseWithoutKnowledgePointsLeavesNoneSelected() {
        // Removing course 102's catalog entries leaves the second course with no knowledge points.
        server.store.remove("catalogs", "cbiId", 102);
        AddSignActivity a = Robolectric.buildActivity(AddSignActivity.class).setup().get();
        pick(a.findViewById(R.id.drop_down_list_view), 0);
        EditText know = a.findViewById(R.id.drop_down_list_view1).findViewById(R.id.et_drop_down);
        assertTrue(TestServer.idleUntil(() -> "第一章 绪论".equals(know.getText().toString())));
        // Switching to the second course raises a toast and must clear the point picked for the
        // first course, as the refused save below shows.
        pick(a.findViewById(R.id.drop_down_list_view), 1);
        assertTrue(TestServer.idleUntil(() -> "该课程没有线下知识点".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("请选择知识点", toast(a.findViewById(R.id.tv_save)));
    }

    @Test
    public void aKnowledgePointPickedFromTheReloadedListIsSaved() throws Exception {
        // The same coming session as in the edit test, with r again the stored object.
        JsonObject r = SignRooms.add(server, 3, 1, 5, 5, 10);
        r.addProperty("knowId", 201);
        r.addProperty("knowName", "第一章 绪论");
        EditSignActivity e = Robolectric.buildActivity(EditSignActivity.class, new Intent().putExtra("signId", r.get("id").getAsString())).setup().get();
        assertTrue(TestServer.idleUntil(() -> "5".equals(text(e, R.id.purchase_num3))));
        // a section added to the course while the form is open
        server.store.add("catalogs", JsonParser.parseString("{id: 213, cbiId: 101, parentId: 201, title: '递归', catalogOrder: 1.3, type: 2}").getAsJsonObject());
        // The switch reloads the knowledge list, which now includes section 213.
        e.findViewById(R.id.switch_button).performClick();
        EditText know = e.findViewById(R.id.drop_down_list_view1).findViewById(R.id.et_drop_down);
        assertTrue(TestServer.idleUntil(() -> "数据结构的基本概念".equals(know.getText().toString())));
        // Position 2 of the reloaded list is the new section, as the saved id and name confirm.
        pick(e.findViewById(R.id.drop_down_list_view1), 2);
        assertEquals("编辑签到成功", toast(e.findViewById(R.id.tv_save)));
        assertEquals("213/递归", r.get("knowId").getAsString() + "/" + r.get("knowName").getAsString());
    }

    @Test
    public void leavingTheSignScreensStopsTheirTickers() throws Exception {
        // A session open now, so both the list row and the detail show a countdown.
        SignRooms.add(server, 0, 10, 15, 6, 30);
        ActivityController<ManageSignActivity> list = Robolectric.buildActivity(ManageSignActivity.class).setup();
        manage = list.get();
        assertTrue(TestServer.idleUntil(() -> today().getChildCount() == 1));
        today().getChildAt(0).findViewById(R.id.rl_todetail).performClick();
        ActivityController<SignDetailActivity> detail = Robolectric.buildActivity(SignDetailActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup();
        assertTrue(TestServer.idleUntil(() -> text(detail.get(), R.id.tv_status).endsWith("后结束")));
        // Both handlers are read by reflection before the screens are destroyed; a pending message
        // 1 is what the check below counts as a live tick.
        Handler[] tickers = {ReflectionHelpers.getField(manage, "handler"), ReflectionHelpers.getField(detail.get(), "handler")};
        // The detail is torn down first, then the list, each through pause, stop and destroy.
        detail.pause().stop().destroy();
        list.pause().stop().destroy();
        // a ticker ends after the second it is sleeping through
        Thread.sleep(1100);
        // The main looper is run between the two sleeps, so any tick posted during the first sleep
        // executes; a ticker that still reschedules would then leave a message for the check.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
        assertFalse(tickers[0].hasMessages(1) || tickers[1].hasMessages(1));
    }

    @Test
    public void eachTodayRowShowsItsOwnStateWhateverOrderItWasBoundIn() {
        // coming starts far in the future and running started far in the past; both late end times
        // lie far ahead, so neither row has ended.
        ManageSignBean.RowsBean coming = row("2999-01-01 08:00:00", "00:10:00");
        ManageSignBean.RowsBean running = row("2000-01-01 08:00:00", "00:05:00");
        List<ManageSignBean.RowsBean> rows = Arrays.asList(coming, running);
        ClassSignRcyAdapter adapter = new ClassSignRcyAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(rows);
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The raw cast lets the test create and bind holders itself without naming the adapter's
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> raw = (RecyclerView.Adapter) adapter;
        // Both holders use view type 0, and the second row is bound before the first.
        RecyclerView.ViewHolder second = raw.createViewHolder(parent, 0);
        raw.bindViewHolder(second, 1);
        RecyclerView.ViewHolder first = raw.createViewHolder(parent, 0);
        raw.bindViewHolder(first, 0);
        // The statuses are checked after notifyData, so each holder must keep the text of its own
        // row whatever the bind order.
        adapter.notifyData(rows);
        assertEquals("00:05:00后结束", text(second.itemView, R.id.tv_status));
        assertEquals("00:10:00后开始签到", text(first.itemView, R.id.tv_status));
    }

    /**
     * Sets only the fields the status uses here, with the late end fixed far ahead.
     */
    private static ManageSignBean.RowsBean row(String signStart, String time) {
        ManageSignBean.RowsBean r = new ManageSignBean.RowsBean();
        r.setSignStartTime(signStart);
        r.setLateEndTime("2999-12-31 08:00:00");
        r.setTime(time);
        return r;
    }
}
