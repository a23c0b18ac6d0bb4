/*
 * Robolectric tests for the message list on MainActivity's talent tab, run against a StubServer
 * that is started for each test and stopped after it. setUp signs in the student account and
 * clicks the talent radio button. It then idles the main looper and looks up the fragment's root
 * view and its message ListView. The tests act through list rows and popup windows, and they check
 * both the screen and the matching rows in server.store, so each UI action is confirmed to have
 * changed server data.
 */
package com.zalvetix.home;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.ui.MainActivity;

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
public class HomeMessageTest {
    private StubServer server;
    private ShadowApplication app;
    private MainActivity main;
    /**
     * Both are captured once in setUp and reused, so they describe the fragment as it was when the
     * tab was first opened.
     */
    private View page;
    private ListView list;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = shadowOf((Application) RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class, TestServer.signIn("student", "study123")).setup().get();
        main.findViewById(R.id.rb_talent).performClick();
        // Idling lets the fragment transaction started by the click finish; without it
        // findFragmentByTag("talent") could be null and getView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        page = main.getSupportFragmentManager().findFragmentByTag("talent").getView();
        list = page.findViewById(R.id.lv_message);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads only the first visible row; callers check the child count first, because getChildAt(0)
     * is null on an empty list.
     */
    private String row(int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * The count check short-circuits, so getChildAt(0) is never read on an empty list; the result
     * is true only for exactly one row whose read-state icon came from the given drawable
     * resource.
     */
    private boolean showsIcon(int drawable) {
        return list.getChildCount() == 1
                && shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.iv_isread)).getDrawable()).getCreatedFromResId() == drawable;
    }

    /**
     * Asserting isShowing makes a dismissed popup fail the test instead of handing back views that
     * are no longer on screen.
     */
    private View popup(int id) {
        PopupWindow popup = app.getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void readsTeacherAndSystemMessagesAndMarksOneRead() {
        assertTrue(TestServer.idleUntil(() -> showsIcon(R.drawable.noread)));
        assertEquals("第二章测试提醒", row(R.id.tv_title));
        assertEquals("发件人:王建国", row(R.id.tv_send_people));
        // The row click opens a popup with the full text, and tv_know must flip the icon to isread
        // and add user id "11" to the stored message's readBy.
        shadowOf(list).performItemClick(0);
        assertEquals("第二章章节测试本周五截止，请按时完成。", ((TextView) popup(R.id.tv_content)).getText().toString());
        popup(R.id.tv_know).performClick();
        assertTrue(TestServer.idleUntil(() -> showsIcon(R.drawable.isread)));
        assertEquals("11", Store.str(server.store.find("messages", "id", 1002), "readBy"));

        // Switching to the system tab reloads the list with its single system message.
        page.findViewById(R.id.rb_sysnew).performClick();
        assertTrue(TestServer.idleUntil(() -> list.getChildCount() == 1 && "系统维护通知".equals(row(R.id.tv_title))));
    }

    @Test
    public void deletesSelectedMessagesAfterConfirmingAndRefreshes() {
        assertTrue(TestServer.idleUntil(() -> list.getChildCount() == 1));
        TextView delete = page.findViewById(R.id.tv_delete);
        // Entering edit mode swaps the button label, which is how the test sees that selection
        // mode is on.
        delete.performClick();
        assertEquals("取消", delete.getText().toString());
        // Deleting with nothing selected only raises the select-a-message toast; after select-all,
        // delete asks for confirmation through tv_sure.
        popup(R.id.iv_delete).performClick();
        assertEquals("请选择消息!", ShadowToast.getTextOfLatestToast());
        popup(R.id.all_select).performClick();
        popup(R.id.iv_delete).performClick();
        popup(R.id.tv_sure).performClick();
        assertTrue(TestServer.idleUntil(() -> delete.getVisibility() == View.GONE));
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("您还未收到任何消息", ((TextView) page.findViewById(R.id.empty_nodata_notice)).getText().toString());
        // Only message 1002 gets deletedBy "11"; message 1001 keeps an empty value.
        assertEquals("11", Store.str(server.store.find("messages", "id", 1002), "deletedBy"));
        assertEquals("", Store.str(server.store.find("messages", "id", 1001), "deletedBy"));

        // A row added directly to the store appears only after a refresh, and the delete button
        // becomes visible again once the list has a row.
        server.store.add("messages", JsonParser.parseString("{type: '2', title: '作业已批改', receivers: '11', createTime: '2024-04-01 09:00:00'}").getAsJsonObject());
        ((RefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(TestServer.idleUntil(() -> list.getChildCount() == 1 && "作业已批改".equals(row(R.id.tv_title))));
        assertEquals(View.VISIBLE, delete.getVisibility());
    }
}
