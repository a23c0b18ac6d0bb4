/*
 * Shared setup for the study tests: before each test a fresh StubServer is started, the seeded
 * student signs in, and the resulting main intent and the application shadow are kept. After each
 * test the umeng.account property is cleared and whatever server the field then holds is stopped.
 * Static helpers open a course detail screen and wait until it has loaded, find a tab fragment by
 * class, and let in-flight requests finish.
 */
package com.zalvetix.study;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.student.ClassDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Signs the seeded student in against the server stand-in; opens courses as StudyFragment does. */
@RunWith(RobolectricTestRunner.class)
public abstract class StudyBase {
    /**
     * Subclasses may replace this field with a restarted server, and stop() always stops the
     * current value.
     */
    StubServer server;
    ShadowApplication app;
    /**
     * The intent that signIn returns; StudyTabTest starts MainActivity with it.
     */
    Intent main;

    @Before
    public void signIn() {
        server = TestServer.start();
        main = TestServer.signIn("student", "study123");
        app = shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        System.clearProperty("umeng.account");
        server.stop();
    }

    static ClassDetailActivity open(int courseId) {
        // courseId is put as an int extra here, whereas other callers pass strings.
        return open(new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("courseId", courseId));
    }

    static ClassDetailActivity open(Intent intent) {
        ClassDetailActivity a = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.tv_classname);
        // The course name appears only once the detail request has been answered, so callers get a
        // screen whose tab fragments are attached.
        TestServer.idleUntil(() -> name.length() > 0);
        return a;
    }

    /**
     * Returns the first attached fragment of the given class, or null if none matches.
     */
    static <T extends Fragment> T page(ClassDetailActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Runs the main looper for half a second, time enough for the requests on their way to be answered or fail. */
    static void settle() {
        // Uses wall-clock time, not looper time: idleUntil keeps running the looper until half a
        // second of real time has passed.
        long end = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
