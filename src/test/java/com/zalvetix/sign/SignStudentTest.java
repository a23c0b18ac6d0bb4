/*
 * Robolectric tests of the student sign-in screen against the stub server. Each test seeds
 * sessions with SignRooms.add, signs in as the student and opens SignInActivity, then works the
 * today list. The scan helper stands in for the QR scanner: it sets a system property, builds the
 * CaptureActivity the screen started and hands its result back, then returns the toast the screen
 * raises. Assertions read both the screen's views and the server's store. The first test also
 * opens the teacher's detail screen for the same session. setUp grants permissions and a device id
 * before any screen is built, and tearDown clears the scan property and stops the server.
 */
package com.zalvetix.sign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.student.SignInActivity;
import com.zalvetix.teacher.SignDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignStudentTest {
    private StubServer server;
    private SignInActivity screen;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Both permissions are granted up front so the sign button goes straight to the scanner;
        // the permission test denies the camera again to take the other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // The stored sign records this device id as its imei, which the first test asserts.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000011");
    }

    @After
    public void tearDown() {
        // The property is JVM-wide, so it is cleared here to keep one test's scanned code out of
        // the next test.
        System.clearProperty("zxing.scan.text");
        server.stop();
    }

    /**
     * rows counts laid-out child views, not sessions, so in the scrolling test it is the two rows
     * on screen rather than all six sessions.
     */
    private void open(int rows) {
        TestServer.signIn("student", "study123");
        // Drops activities started earlier, so the later getNextStartedActivityForResult calls see
        // only what this screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Waiting for the last row's status as well as the count makes sure the rows carry their
        // state before a test reads them.
        assertTrue(TestServer.idleUntil(() -> today().getChildCount() == rows && !status(rows - 1).isEmpty()));
    }

    private RecyclerView today() {
        return screen.findViewById(R.id.rcy_today);
    }

    private TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /**
     * The index is a child index, which after scrolling names a recycled view and need not match
     * the adapter position.
     */
    private String status(int row) {
        return text(today().getChildAt(row), R.id.tv_status).getText().toString();
    }

    // Taps the row's sign button with the scanner reading code; returns the toast that follows.
    private String scan(int row, String code) {
        System.setProperty("zxing.scan.text", code);
        text(today().getChildAt(row), R.id.tv_tosign).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The tap must have started the capture screen for a result under request code 111; with
        // the camera denied the permission test sees 106 instead.
        assertEquals(111, started.requestCode);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        // The capture activity's result code and intent go back to the sign screen as if the
        // scanner had returned, and the test then expects a sign in the store.
        shadowOf(screen).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Old toasts are cleared here so the wait below ends only on a toast raised by this scan.
        ShadowToast.reset();
        assertTrue(TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void studentSignsByScanningTheCodeAndTheTeacherSeesIt() throws Exception {
        // minutes 0 puts callTime at now and gives the session the code "code-0", which the scan
        // below uses.
        JsonObject room = SignRooms.add(server, 0, 10, 15, 6, 30);
        open(1);
        View row = today().getChildAt(0);
        assertEquals("数据结构", text(row, R.id.title).getText().toString());
        assertEquals("数据结构的基本概念", text(row, R.id.tv_category).getText().toString());
        assertEquals("签到", text(row, R.id.tv_tosign).getText().toString());
        ListView history = screen.findViewById(R.id.lv_history);
        // The store already holds one past sign for the student, so history starts with one row
        // and has two after this sign.
        assertEquals(1, history.getChildCount());
        assertEquals("已签到", text(history.getChildAt(0), R.id.tv_status).getText().toString());

        assertEquals("签到成功", scan(0, "code-0"));
        // The sign is looked up by the session's id and userId 11, the student's id in the store.
        JsonObject sign = server.store.find("signs", "roomId", room.get("id"), "userId", 11);
        assertEquals("sign", sign.get("status").getAsString());
        assertEquals("860000000000011", sign.get("imei").getAsString());
        // A signed session leaves today's list and appears in history.
        assertTrue(TestServer.idleUntil(() -> today().getChildCount() == 0 && history.getChildCount() == 2));

        TestServer.signIn("teacher", "teach123");
        SignDetailActivity detail = Robolectric.buildActivity(SignDetailActivity.class,
                new Intent().putExtra("roomId", room.get("id").getAsString())).setup().get();
        TextView signed = detail.findViewById(R.id.tv_signed);
        assertTrue(TestServer.idleUntil(() -> signed.getText().length() > 0));
        // The course has two students: the one who just signed counts as signed, and the other as
        // not signed.
        assertEquals("1", signed.getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_nosigned)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_people)).getText().toString());
        // The scan icon on the teacher's detail shows a dialog rather than starting a screen.
        detail.findViewById(R.id.iv_saoyisao).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theScannerWaitsForTheCameraPermission() throws Exception {
        // Only the camera is denied; READ_PHONE_STATE stays granted from setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SignRooms.add(server, 0, 10, 15, 6, 30);
        open(1);
        text(today().getChildAt(0), R.id.tv_tosign).performClick();
        // the permission prompt comes up, not the scanner
        assertEquals(106, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        // The permission request must include the camera.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void aSessionNotStartedOrAWrongCodeIsRefused() throws Exception {
        SignRooms.add(server, 0, 10, 15, 6, 30);
        // The second session is three minutes ahead with signStart 1, which the screen shows as
        // "未开始"; its code is "code-3".
        SignRooms.add(server, 3, 1, 5, 5, 10);
        open(2);
        assertEquals("未开始", status(1));
        text(today().getChildAt(1), R.id.tv_tosign).performClick();
        // Tapping a session that has not started starts no scanner at all.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // The second session's code scanned on the first session's row is refused.
        assertEquals("二维码无效", scan(0, "code-3"));
        // One sign for the student is the seeded past one, so a count of one shows that the
        // refused scan stored nothing.
        assertEquals(1, server.store.where("signs", "userId", 11).size());
    }

    @Test
    public void aRowScrolledIntoViewSignsItsOwnSession() throws Exception {
        SignRooms.add(server, 0, 10, 15, 6, 30);
        // Four sessions 30 to 33 minutes ahead are added between the first and the last, making
        // six in all.
        for (int i = 30; i < 34; i++) {
            SignRooms.add(server, i, 1, 5, 5, 10);
        }
        // Added sixth, one minute ahead, with the code "code-1".
        JsonObject last = SignRooms.add(server, 1, 10, 15, 6, 30);
        // Only two rows fit on screen, so open waits for two children, not six.
        open(2);
        today().scrollBy(0, 10000);
        // Adapter position 5 holds the session added sixth; after the scroll its row is a recycled
        // view.
        View row = today().findViewHolderForAdapterPosition(5).itemView;
        // scan and status take child indexes, so the adapter position is turned into the view's
        // index among the children.
        int shown = today().indexOfChild(row);
        // "未开始" is the state of the sessions 30 or more minutes ahead, so waiting for any other
        // non-empty status makes sure the row is bound to the open session.
        assertTrue(TestServer.idleUntil(() -> !status(shown).isEmpty() && !"未开始".equals(status(shown))));
        assertEquals("签到成功", scan(shown, "code-1"));
        // The sign lands on the session of the scrolled-to row.
        assertEquals("sign", server.store.find("signs", "roomId", last.get("id"), "userId", 11).get("status").getAsString());
    }
}
