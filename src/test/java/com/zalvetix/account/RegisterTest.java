/*
 * Walks the two-step sign-up form field by field and then the mail confirmation screen. It then
 * checks that a teacher account bound through WeChat, after a student has signed in on the same
 * device, gets the teacher tab labels. Popups are read from the application shadow's latest popup
 * window and dialogs from ShadowDialog. Where a result only appears after main-looper work, a
 * click is followed by an idle.
 */
package com.zalvetix.account;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.ui.RegActivity;
import com.zalvetix.common.ui.RegTwoActivity;
import com.zalvetix.common.ui.SendToMailActivity;
import com.zalvetix.common.ui.WebViewRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import server.StubServer;

import static com.zalvetix.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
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

    @Test
    public void registerStepsFillInTheForm() throws Exception {
        // No field on the first step is filled, and next still starts RegTwoActivity; that intent
        // is reused so step two receives its extras.
        Robolectric.buildActivity(RegActivity.class).setup().get().findViewById(R.id.btn_next_step).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RegTwoActivity.class.getName(), intent.getComponent().getClassName());
        Activity two = Robolectric.buildActivity(RegTwoActivity.class, intent).setup().get();

        two.findViewById(R.id.tv_girl).performClick();
        // Choosing girl makes the left compound drawable the nv_focus icon.
        assertEquals(R.drawable.nv_focus, shadowOf(((TextView) two.findViewById(R.id.tv_girl)).getCompoundDrawables()[0]).getCreatedFromResId());

        // Toggling the switch sets the school answer to 否 and shows the no-school section.
        two.findViewById(R.id.switch_button).performClick();
        assertEquals("否", text(two, R.id.tv_isshcool));
        assertEquals(View.VISIBLE, two.findViewById(R.id.rl_no_school).getVisibility());

        two.findViewById(R.id.ll_edu_level1).performClick();
        // Opens the education-level popup; choosing tv_ben fills the level and closes the popup.
        PopupWindow levels = shadowOf(app).getLatestPopupWindow();
        levels.getContentView().findViewById(R.id.tv_ben).performClick();
        assertEquals("本科", text(two, R.id.tv_edu_level1));
        assertFalse(levels.isShowing());

        two.findViewById(R.id.tv_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 4 means May and the field reads 2001-05-06.
        date.updateDate(2001, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date field is written only after the positive button's click has been processed on
        // the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2001-05-06", text(two, R.id.tv_date));

        two.findViewById(R.id.ll_local).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        // The region dialog's confirm button is found by its 确定 text, and confirming without
        // moving the wheels gives 北京市北京市.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        assertEquals("北京市北京市", text(two, R.id.tv_city));

        two.findViewById(R.id.ll_work).performClick();
        PopupWindow work = shadowOf(app).getLatestPopupWindow();
        NumberPickerView picker = work.getContentView().findViewById(R.id.picker);
        // a scroll of the wheel to the ninth sector
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        scroll.invoke(picker, 8, true);
        assertEquals(app.getResources().getStringArray(R.array.work)[8], text(two, R.id.tv_work));
        work.getContentView().findViewById(R.id.btn_choose_sure).performClick();
        assertFalse(work.isShowing());

        two.findViewById(R.id.btn_next_step).performClick();
        // The started-activity queue is read in order: first SendToMailActivity from next, then
        // LoginActivity from close.
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SendToMailActivity.class.getName(), intent.getComponent().getClassName());
        two.findViewById(R.id.tv_close).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The mail screen is built from the intent that step two sent.
        Activity mail = Robolectric.buildActivity(SendToMailActivity.class, intent).setup().get();
        assertEquals("我们已向你的u****r@mail.example邮箱发送了一封验证邮件、请注意查收", text(mail, R.id.tv_mid));
        // Idling 61 seconds lets the 60-second countdown run out, so the button offers a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text(mail, R.id.btn_getcode));
        mail.findViewById(R.id.btn_getcode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Asking again restarts the countdown at 60.
        assertEquals("60 S重新发送", text(mail, R.id.btn_getcode));
        mail.findViewById(R.id.tv_close).performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Closing the mail screen returns to login with only FLAG_ACTIVITY_CLEAR_TOP set, not a
        // new or cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }

    @Test
    public void aTeacherSigningUpOnAStudentsPhoneGetsTheTeachersTabs() throws Exception {
        // A student signs in first, so that student's login is stored on the device before the
        // teacher account is bound.
        TestServer.signIn("student", "study123");
        System.setProperty("umeng.account", "wx-teacher:王建国");
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.iv_wechat).performClick();
        Intent register = TestServer.next();
        assertEquals(WebViewRegisterActivity.class.getName(), register.getComponent().getClassName());

        LoginTest.bindOnPage(register, "teacher", "teach123");
        Activity main = Robolectric.buildActivity(MainActivity.class, TestServer.next()).setup().get();
        // Binding to the teacher account labels rb_tourism 课程, as the teacher login does in
        // HomeMainTest.
        assertEquals("课程", text(main, R.id.rb_tourism));
    }
}
