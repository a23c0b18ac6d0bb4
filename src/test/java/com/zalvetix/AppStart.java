/*
 * Robolectric test that starts TestServer, launches the app's launcher intent and follows the
 * activities the app starts by itself until a LoginActivity is in front. It then prints that
 * activity's class and writes a PNG of its window. launch performs the walk and screenshot the
 * rendering; both are public static.
 */
package com.zalvetix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.zalvetix.common.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the server stand-in, the launcher activity, and the app's own navigation up to
 * the login screen. Run with mvn -q test -Dtest=AppStart; the screenshot goes to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        try {
            Activity activity = launch();
            System.out.println("foreground activity: " + activity.getClass().getName());
            screenshot(activity, "target/app-start.png");
        } finally {
            server.stop();
        }
    }

    /** Starts the launcher intent and follows the app's own navigation up to the login screen. */
    public static Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = build(launcher);
        // The walk takes at most 10 steps and stops early once the front activity is a
        // LoginActivity. If no step reaches login, the last activity built is returned.
        for (int step = 0; step < 10 && !(activity instanceof LoginActivity); step++) {
            // peekNextStartedActivity only looks at the queue. getNextStartedActivity below
            // removes the start, so each step sees only newer ones.
            TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The button is looked up first, but a queued start is always followed before any
            // click.
            View start = activity.findViewById(R.id.btn_start);
            if (next != null) {
                System.out.println("started " + next.getComponent().getClassName());
                activity = build(next);
            } else if (start != null) {
                // The first-launch guide waits for its start button.
                start.performClick();
            }
        }
        TestServer.idleUntil(() -> false);
        return activity;
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so only explicit intents work; one without
        // a component throws NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // fully shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void screenshot(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Measuring and laying out at the display size fixes the window to the configured screen:
        // 360x640 dp at xhdpi, twice the density, gives 720x1280 pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored. try-with-resources closes the
            // file even when compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
