/*
 * Drives LoginActivity against the running server: account-and-password and student-number logins,
 * refused logins, phone binding, QQ and WeChat logins that go through a web sign-up page, and the
 * splash settings a login stores. Results are read from three places: the activity started next,
 * the SpUtils preferences, and the server's sessions map and store. The umeng.account system
 * property is set before a QQ or WeChat click and cleared after each test, so it cannot reach the
 * next test. bindOnPage and bridge call the page's JavaScript interface by reflection, as the
 * page's own script would.
 */
package com.zalvetix.account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.ui.BindPhoneActivity;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.ui.WebViewRegisterActivity;
import com.zalvetix.common.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.StubServer;

import static com.zalvetix.TestServer.next;
import static com.zalvetix.TestServer.text;
import static com.zalvetix.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("umeng.account");
        server.stop();
    }

    /**
     * Returns the class name of the activity that signIn leads to; throws a NullPointerException
     * if no activity starts within the wait.
     */
    private static String opened(String account, String password) {
        return TestServer.signIn(account, password).getComponent().getClassName();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void accountAndPasswordLogIn() {
        assertEquals(MainActivity.class.getName(), opened("student", "study123"));
        // The session id the app stored must map to user 11 in the server's sessions, which shows
        // the app kept the id the server issued.
        assertEquals(11, (int) server.sessions.get(SpUtils.getString(app, "sessionId")));
        assertEquals(5, SpUtils.getInt(app, "usertype"));
        // The stored psd is empty, so this login leaves no password in preferences.
        assertEquals("", SpUtils.getString(app, "psd"));

        // The same password for student2 opens BindPhoneActivity instead of the main screen.
        assertEquals(BindPhoneActivity.class.getName(), opened("student2", "study123"));
    }

    @Test
    public void loginStoresTheServersSplashImage() {
        TestServer.signIn("student", "study123");
        // splashname is written some time after the login reply, so the test waits for it before
        // it reads splashurl.
        TestServer.idleUntil(() -> "splash.png".equals(SpUtils.getString(app, "splashname")));
        assertEquals("upload/splash/splash.png", SpUtils.getString(app, "splashurl"));

        // With no image on the server the name becomes "no.png", and the address goes at the next login.
        server.table("configs").removeAll(server.store.where("configs", "key", "splash.fileName"));
        // Each pass waits for its own pair: the first expects no.png with upload/splash/splash.png
        // still stored, and the second expects no.png with an empty address.
        for (String url : new String[]{"upload/splash/splash.png", ""}) {
            TestServer.signIn("student", "study123");
            TestServer.idleUntil(() -> "no.png".equals(SpUtils.getString(app, "splashname")) && url.equals(SpUtils.getString(app, "splashurl")));
            assertEquals("no.png", SpUtils.getString(app, "splashname"));
            assertEquals(url, SpUtils.getString(app, "splashurl"));
        }
    }

    @Test
    public void refusedLoginsSayWhyAndSignUpIsNotReady() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, sign-up shows its toast and login is refused with the
        // account-or-password message.
        assertEquals("攻城狮正在努力实现中!", toast(login.findViewById(R.id.tv_signin)));
        assertEquals("账号或密码错误", toast(login.findViewById(R.id.tv_login)));
        // Each row holds an account, a password and the expected toast: first a wrong password for
        // a known account, then an unknown account.
        for (String[] t : new String[][]{{"student", "wrong", "密码错误"}, {"nobody", "x", "账号不存在"}}) {
            type(login, R.id.et_username, t[0]);
            type(login, R.id.et_psd, t[1]);
            assertEquals(t[2], toast(login.findViewById(R.id.tv_login)));
        }
        // After all the refusals the notice stays visible, and no click has started an activity.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_notice).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void studentNumberLogInWithTheSchoolPicked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        type(login, R.id.et_username, "2023001");
        type(login, R.id.et_psd, "study123");
        assertEquals("请选择学校！", toast(login.findViewById(R.id.tv_login)));

        login.findViewById(R.id.tv_school).performClick();
        // The school list opens in a popup after the server replies, so the test waits until that
        // popup is showing.
        TestServer.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_service)).performItemClick(null, 0, 0);
        assertEquals("星河大学", text(login, R.id.tv_school));
        assertFalse(popup.isShowing());

        login.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The student number resolves to user 11, and the stunumber flag records that this kind of
        // login was used.
        assertEquals("11", SpUtils.getString(app, "userId"));
        assertTrue(SpUtils.getBoolean(app, "stunumber"));
    }

    @Test
    public void aStudentWithNoPhoneBindsOne() {
        // signIn returns the BindPhoneActivity intent for student2, so the screen is built with
        // whatever extras the login passed.
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, TestServer.signIn("student2", "study123")).setup().get();
        type(bind, R.id.et_phone, "13900000011");
        // A phone already bound to user 11 is refused.
        assertEquals("该手机号已经被绑定", toast(bind.findViewById(R.id.tv_getnum)));

        type(bind, R.id.et_phone, "13900000012");
        assertEquals("发送成功", toast(bind.findViewById(R.id.tv_getnum)));
        // After a send, the button shows a countdown; the pattern accepts any value from 0 to 69
        // seconds because time passes while the test idles.
        assertTrue(text(bind, R.id.tv_getnum).matches("[1-6]?[0-9]秒"));
        // The code is read from the server's smsCodes row for user 12 and this phone, so the test
        // never has to guess it.
        String code = server.store.find("smsCodes", "userId", 12, "mobile", "13900000012").get("code").getAsString();
        // Types any six digits other than the real code: for example, 111111 if the code is
        // 000000, and 000000 otherwise.
        type(bind, R.id.et_passnum, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码输入错误", toast(bind.findViewById(R.id.btn_sure)));

        type(bind, R.id.et_passnum, code);
        assertEquals("绑定成功", toast(bind.findViewById(R.id.btn_sure)));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // After binding, the phone is found in preferences, in DataProvider and in the server's
        // row for user 12.
        assertEquals("13900000012", SpUtils.getString(app, "phone"));
        assertEquals("13900000012", DataProvider.getPhone());
        assertEquals("13900000012", server.store.find("users", "id", 12).get("mobile").getAsString());
    }

    @Test
    public void qqAndWeChatLogIn() throws Exception {
        System.setProperty("umeng.account", "qq-openid-11:李明");
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.iv_qq).performClick();
        // The QQ account resolves to the existing user 11 and goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("11", SpUtils.getString(app, "userId"));

        System.setProperty("umeng.account", "wx-new:赵敏");
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.iv_wechat).performClick();
        // An unknown WeChat account is sent to the web sign-up page instead.
        Intent register = next();
        assertEquals(WebViewRegisterActivity.class.getName(), register.getComponent().getClassName());

        // The page binds the new account to an existing one and hands the login to the app.
        bindOnPage(register, "student3", "study123");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The session handed over belongs to user 13, the student3 account that was bound on the
        // page.
        assertEquals(13, (int) server.sessions.get(SpUtils.getString(app, "sessionId")));

        // A second page is built from the same intent to test cancelling.
        WebView page = Robolectric.buildActivity(WebViewRegisterActivity.class, register).setup().get().findViewById(R.id.wv_register);
        bridge(page, "cancel");
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        Intent back = next();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Cancel returns to login and clears the task, so back cannot reach the sign-up page.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
    }

    /** Opens the sign-up page the login started, binds the QQ/WeChat account there and hands the login to the app. */
    static void bindOnPage(Intent register, String account, String password) throws Exception {
        WebView page = Robolectric.buildActivity(WebViewRegisterActivity.class, register).setup().get().findViewById(R.id.wv_register);
        String html;
        // The test fetches the page itself, appending the account and password to the last loaded
        // URL as query parameters, and reads the reply.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl() + "&account=" + account + "&password=" + password).openStream()) {
            // The \A delimiter matches only at the start of input, so Scanner returns the whole
            // stream as one token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // Takes the text between the first (' and the first '), then unescapes \' and \\. For
        // example, showInfoFromJs('{"n":"it\'s"}') gives {"n":"it's"}, the argument that the
        // page's script would pass.
        String json = html.substring(html.indexOf("('") + 2, html.indexOf("')")).replace("\\'", "'").replace("\\\\", "\\");
        bridge(page, "showInfoFromJs", json);
    }

    private static void bridge(WebView page, String name, Object... args) throws Exception {
        // This is the object the activity registered on the WebView under the name AndroidWebView.
        Object js = shadowOf(page).getJavascriptInterface("AndroidWebView");
        // Every public method with the given name is invoked with the same args.
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // getMethods lists public methods, but a method of a non-public class still needs
                // setAccessible before it can be invoked reflectively.
                m.setAccessible(true);
                m.invoke(js, args);
            }
        }
    }
}
