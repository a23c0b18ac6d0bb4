/*
 * Checks where SplashActivity sends a restarted app: to MainActivity after a stored login, and to
 * LoginActivity when nothing is stored, when the server rejects the stored session, or when the
 * server is down. Each test starts the server and sets the stored first_open flag to true.
 * launch() rebuilds the app's in-memory state from preferences and reads the activity the splash
 * starts. A last test checks that the splash swaps its bundled image for a stored one.
 */
package com.zalvetix.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.zalvetix.R;
import com.zalvetix.TestServer;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.ui.MainActivity;
import com.zalvetix.common.ui.SplashActivity;
import com.zalvetix.common.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final LeXunApplication app = (LeXunApplication) RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Set by each launch() call so that a test can check the splash finished after routing.
     */
    private Activity splash;

    @Before
    public void setUp() {
        server = TestServer.start();
        SpUtils.setBoolean(app, "first_open", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The process starts again: the application restores what the login stored, then the launcher routes. */
    private Intent launch() {
        // Clearing the in-memory user and phone makes the route depend only on what onCreate
        // restores from preferences.
        DataProvider.user = null;
        DataProvider.setPhone(null);
        app.onCreate();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // next() idles until an activity starts, so a route that is decided only after a server
        // reply is still caught.
        return TestServer.next();
    }

    @Test
    public void signedInStudentAndTeacherOpenTheMainScreen() {
        // signIn stores the session in preferences, and launch then restores it from there.
        TestServer.signIn("student", "study123");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        TestServer.signIn("teacher", "teach123");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nobodyOrAStaleSessionGoesToLogin() {
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With nothing stored, the splash keeps the image built from R.drawable.splash.
        assertEquals(R.drawable.splash, shadowOf(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable()).getCreatedFromResId());

        // A user id, a phone and a session id that the server never issued, so the stored login
        // looks complete but must be refused.
        SpUtils.setString(app, "userId", "11");
        SpUtils.setString(app, "phone", "13900000011");
        SpUtils.setString(app, "sessionId", "expired");
        next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void offlineTheSplashGoesToLogin() {
        TestServer.signIn("student", "study123");
        // Stopping the server after the login leaves a stored session that the splash cannot
        // check.
        server.stop();
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashShowsTheStoredImage() {
        SpUtils.setString(app, "serviceIot", "http://server.example/");
        SpUtils.setString(app, "splashurl", "upload/splash/splash.png");
        ImageView image = Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(R.id.iv_splash);
        // Passes once the view holds a drawable not made from R.drawable.splash, within the
        // roughly five seconds that idleUntil allows.
        assertTrue(TestServer.idleUntil(() -> image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.splash));
    }
}
