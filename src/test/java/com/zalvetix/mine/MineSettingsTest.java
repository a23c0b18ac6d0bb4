/*
 * Robolectric tests for the settings screens reached from the mine tab: phone change and
 * unbinding, password change, feedback, the FAQ list and answer, about and update, and
 * certificates. A StubServer is started and stopped around each test. open signs in and builds the
 * screen with a plain intent, and submit fills EditTexts from id and text pairs, clicks a button
 * and returns the toast that follows. Assertions read back server.store rows, server.sessions and
 * SpUtils values, so each action is checked both on the server and in the app's saved state.
 */
package com.zalvetix.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.ui.AboutProActivity;
import com.zalvetix.common.ui.BindPhoneActivity;
import com.zalvetix.common.ui.CertificateActivity;
import com.zalvetix.common.ui.FeedBackActivity;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.ui.ProDetailActivity;
import com.zalvetix.common.ui.ReBindPhoneActivity;
import com.zalvetix.common.ui.RePsdActivity;
import com.zalvetix.common.ui.UsualProActivity;
import com.zalvetix.common.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.zalvetix.TestServer.next;
import static com.zalvetix.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.str;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in and opens a screen with the plain intent the mine tab sends. */
    static <T extends Activity> T open(String account, Class<T> screen) {
        // Only "teacher" gets "teach123"; every other account name signs in with "study123". The
        // sign-in intent is not used, so the screen gets no extras.
        TestServer.signIn(account, account.equals("teacher") ? "teach123" : "study123");
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Fills EditTexts (id, text, ...), clicks the button and returns the toast it brings. */
    static String submit(Activity a, int button, Object... fields) {
        // Arguments alternate an Integer view id and a String. An odd count makes fields[i + 1]
        // throw, and swapped types throw ClassCastException. Text stays set across later calls on
        // the same activity, which the password test relies on.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        return TestServer.toast(a.findViewById(button));
    }

    static boolean shown(Activity a, int id) {
        // INVISIBLE and GONE both count as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String user(int id, String field) {
        return str(server.store.find("users", "id", id), field);
    }

    @Test
    public void changesPhoneWithSmsCode() {
        ReBindPhoneActivity rebind = open("student", ReBindPhoneActivity.class);
        // The masked number keeps three leading and four trailing digits with four stars between
        // them.
        assertEquals("139****0011", text(rebind, R.id.tv_phone));
        rebind.findViewById(R.id.tv_rebind).performClick();
        // The intent started by tv_rebind builds BindPhoneActivity in its change-number form,
        // recognised by the title.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next()).setup().get();
        assertEquals("更换手机号码", text(bind, R.id.title));

        assertEquals("发送成功", submit(bind, R.id.tv_getnum, R.id.et_phone, "13900000099"));
        // The code is read from the smsCodes row for user 11 and the new number, so the test never
        // depends on how codes are made.
        String code = str(server.store.find("smsCodes", "userId", 11, "mobile", "13900000099"), "code");
        // Binding goes on to MainActivity and updates both the users row and the saved phone.
        assertEquals("绑定成功", submit(bind, R.id.btn_sure, R.id.et_passnum, code));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("13900000099", user(11, "mobile"));
        assertEquals("13900000099", SpUtils.getString(bind, "phone"));
    }

    @Test
    public void unbindingPhoneLogsOut() {
        ReBindPhoneActivity rebind = open("student", ReBindPhoneActivity.class);
        String session = SpUtils.getString(rebind, "sessionId");
        // Unbinding empties the stored mobile, removes the session on the server, clears the saved
        // sessionId and sends the user to LoginActivity.
        rebind.findViewById(R.id.tv_deleteBind).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", user(11, "mobile"));
        assertFalse(server.sessions.containsKey(session));
        assertEquals("", SpUtils.getString(rebind, "sessionId"));
    }

    @Test
    public void studentChangesPasswordUnderTheRules() {
        RePsdActivity psd = open("student", RePsdActivity.class);
        int send = R.id.tv_send;
        // Because earlier text persists, each call adds one field. The checks come in order:
        // current password, new password, rule ("ab1" fails), confirmation, then match.
        assertEquals("请输入当前密码", submit(psd, send));
        assertEquals("请输入新密码", submit(psd, send, R.id.et_psd, "study123"));
        assertEquals("请输入正确的密码", submit(psd, send, R.id.et_new_psd, "ab1"));
        assertEquals("请确认您的新密码", submit(psd, send, R.id.et_new_psd, "newpass1"));
        assertEquals("请确认密码一致", submit(psd, send, R.id.et_sure_psd, "newpass2"));
        // A wrong current password gets the same toast as a rule failure and leaves the stored
        // password as "study123".
        assertEquals("请输入正确的密码", submit(psd, send, R.id.et_psd, "wrong1", R.id.et_sure_psd, "newpass1"));
        assertEquals("study123", user(11, "password"));
        assertEquals("修改密码成功", submit(psd, send, R.id.et_psd, "study123"));
        assertEquals("newpass1", user(11, "password"));
        // Success also finishes the activity.
        assertTrue(psd.isFinishing());
    }

    @Test
    public void teacherChangesPassword() {
        RePsdActivity psd = open("teacher", RePsdActivity.class);
        assertEquals("修改密码成功", submit(psd, R.id.tv_send, R.id.et_psd, "teach123", R.id.et_new_psd, "teach456", R.id.et_sure_psd, "teach456"));
        // The teacher is user id 1, unlike the student's 11.
        assertEquals("teach456", user(1, "password"));
    }

    @Test
    public void feedbackReachesTheServer() {
        FeedBackActivity feedback = open("student", FeedBackActivity.class);
        int send = R.id.tv_send;
        // Title, content and contact are checked in that order; the saved row is found by userId
        // 11 and schoolId 1.
        assertEquals("请输入标题", submit(feedback, send));
        assertEquals("请输入内容", submit(feedback, send, R.id.et_title, "视频卡顿"));
        assertEquals("请输入联系方式", submit(feedback, send, R.id.et_comment, "第三章视频总是卡住"));
        assertEquals("提交成功", submit(feedback, send, R.id.et_phone, "13900000011"));
        JsonObject row = server.store.find("feedback", "userId", 11, "schoolId", 1);
        assertEquals("视频卡顿", str(row, "title"));
        assertEquals("13900000011", str(row, "contactWay"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aStaleSessionIsNotTakenForSuccess() {
        FeedBackActivity feedback = open("student", FeedBackActivity.class);
        // With the saved session replaced, the send yields the re-login toast, the screen stays
        // open and no feedback row is written.
        SpUtils.setString(feedback, "sessionId", "expired");
        assertEquals("登录已失效,请重新登录", submit(feedback, R.id.tv_send, R.id.et_title, "视频卡顿",
                R.id.et_comment, "第三章视频总是卡住", R.id.et_phone, "13900000011"));
        assertFalse(feedback.isFinishing());
        assertEquals(null, server.store.find("feedback", "userId", 11));

        // A screen that loads under the stale session starts LoginActivity with NEW_TASK and
        // CLEAR_TASK, so the back stack is dropped.
        Robolectric.buildActivity(UsualProActivity.class).setup();
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());

        Intent rebind = new Intent(feedback, BindPhoneActivity.class).putExtra("rebind", "come");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, rebind).setup().get();
        // The SMS button gets the same toast, and its label must not end with 秒, so a rejected
        // session is not taken as a sent code.
        assertEquals("登录已失效,请重新登录", submit(bind, R.id.tv_getnum, R.id.et_phone, "13900000099"));
        assertFalse(text(bind, R.id.tv_getnum).endsWith("秒"));
    }

    @Test
    public void faqListOpensAnAnswer() {
        TestServer.signIn("student", "study123");
        Activity faq;
        // The stand-in answers one request at a time: holding it keeps the screen loading.
        synchronized (server) {
            faq = Robolectric.buildActivity(UsualProActivity.class).setup().get();
            // While the server is locked, the loading image must be visible.
            assertTrue(shown(faq, R.id.iv_loding));
        }
        RecyclerView list = faq.findViewById(R.id.rcy_info);
        // The wait result is not asserted; if fewer than two rows arrive, getChildAt(1) is null
        // and the click throws.
        TestServer.idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        Activity detail = Robolectric.buildActivity(ProDetailActivity.class, next()).setup().get();
        assertEquals("视频无法播放？", text(detail, R.id.tv_title));
        // The answer text begins with two ideographic spaces as an indent.
        assertEquals("　　请检查网络连接，或在设置中切换到流畅模式。", text(detail, R.id.tv_content));
    }

    @Test
    public void faqShowsEmptyAndNetworkError() {
        // Clearing the problems table before the screen opens gives the empty view and a hidden
        // list; a new instance after the stop shows the network error instead.
        server.table("problems").clear();
        Activity faq = open("student", UsualProActivity.class);
        TestServer.idleUntil(() -> shown(faq, R.id.empty_iv_nodata));
        assertFalse(shown(faq, R.id.rcy_info));
        server.stop();
        Activity offline = Robolectric.buildActivity(UsualProActivity.class).setup().get();
        assertTrue(TestServer.idleUntil(() -> shown(offline, R.id.empty_tv_error_net)));
    }

    @Test
    public void aboutShowsVersionAndUpdates() {
        AboutProActivity about = open("student", AboutProActivity.class);
        TestServer.idleUntil(() -> text(about, R.id.tv_version).startsWith("version"));
        assertEquals("version 1.0 (2024-03-01)", text(about, R.id.tv_version));
        // With only the current version stored, the update check answers with the latest-version
        // toast.
        assertEquals("当前已经是最新版本！", submit(about, R.id.tv_update));

        // A newer client '1' row makes the update show a popup. The size of 2097152 bytes is
        // divided by 1048576 and shown with two decimals as 2.00MB.
        server.store.add("versions", JsonParser.parseString("{client: '1', versionCode: '1.1', versionBig: '2097152', versionType: '0',"
                + " updateInfo: '修复问题', updateUrl: 'upload/apk/app-1.1.apk', creatTime: '2024-06-01 09:00:00'}").getAsJsonObject());
        about.findViewById(R.id.tv_update).performClick();
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = popup.getContentView();
        assertEquals("版本大小：2.00MB", text(pop, R.id.tv_update_msg_size));
        // Granting storage write lets the sure button start the download service with the apk path
        // joined to the server base, and the popup closes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pop.findViewById(R.id.btn_sure).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("http://server.example/upload/apk/app-1.1.apk", service.getStringExtra("apkUrl"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void certificatesOrNone() {
        Activity mine = open("student", CertificateActivity.class);
        // The wait ends once the certificate page is inflated; "1/1" shows the first of one
        // certificate.
        TestServer.idleUntil(() -> mine.findViewById(R.id.tv_classname) != null);
        assertEquals("1/1", text(mine, R.id.tv_position));
        assertEquals("课程名称:C语言程序设计", text(mine, R.id.tv_classname));
        assertEquals("证书等级:合格", text(mine, R.id.tv_level));

        // With the table cleared, a new instance shows the no-certificate notice and hides
        // rl_content.
        server.table("certificates").clear();
        Activity none = Robolectric.buildActivity(CertificateActivity.class).setup().get();
        TestServer.idleUntil(() -> shown(none, R.id.empty_nodata_notice));
        assertEquals("您还未获得任何证书", text(none, R.id.empty_nodata_notice));
        assertFalse(shown(none, R.id.rl_content));
    }
}
