// Stand-in for JiaoZiVideoPlayer 6.x's JZVideoPlayer (cn.jzvd), the video renderer: nothing is
// decoded. It keeps state, url, position and duration, drives the media engine set with
// setMediaInterface (prepare, start, pause, release, getDuration); while playing, the position
// follows the clock up to the engine's duration and is reported each second. No fullscreen window.
package cn.jzvd;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class JZVideoPlayer extends FrameLayout {

    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static boolean SAVE_PROGRESS = true;
    /**
     * Progress is kept only in this static map keyed by url, so it is lost when the process ends.
     * The library instead saves it in SharedPreferences.
     */
    private static final Map<String, Long> savedProgress = new HashMap<>();

    public int currentState = -1;
    public int currentScreen = -1;
    public String url;
    private long position;
    private long duration;
    private long playStart;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updatePosition();
            onProgress(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
            if (duration > 0 && position >= duration) {
                onStateAutoComplete();
            } else if (currentState == CURRENT_STATE_PLAYING) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setMediaInterface(JZMediaInterface mediaInterface) {
        JZMediaManager.jzMediaInterface = mediaInterface;
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        currentScreen = screen;
        onStateNormal();
    }

    public void startVideo() {
        releaseAllVideos();
        JZMediaManager.currentJzvd = this;
        Long saved = savedProgress.get(url);
        position = SAVE_PROGRESS && saved != null ? saved : 0;
        JZMediaManager.jzMediaInterface.currentDataSource = url;
        onStatePreparing();
        JZMediaManager.jzMediaInterface.prepare();
        handler.post(new Runnable() {
            @Override
            public void run() {
                onPrepared();
            }
        });
    }

    public void onPrepared() {
        if (currentState != CURRENT_STATE_PREPARING) {
            return;
        }
        duration = JZMediaManager.jzMediaInterface.getDuration();
        JZMediaManager.jzMediaInterface.start();
        onStatePlaying();
    }

    public void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
        handler.removeCallbacks(tick);
    }

    public void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
    }

    public void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
        playStart = SystemClock.uptimeMillis() - position;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
        updatePosition();
        handler.removeCallbacks(tick);
    }

    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        handler.removeCallbacks(tick);
    }

    private void updatePosition() {
        position = SystemClock.uptimeMillis() - playStart;
        if (duration > 0) {
            position = Math.min(position, duration);
        }
    }

    public void onProgress(int progress, long position, long duration) {
    }

    public long getCurrentPositionWhenPlaying() {
        return position;
    }

    public static void releaseAllVideos() {
        JZVideoPlayer player = JZMediaManager.currentJzvd;
        if (player != null) {
            JZMediaManager.currentJzvd = null;
            if (player.currentState == CURRENT_STATE_PLAYING) {
                player.updatePosition();
            }
            if (SAVE_PROGRESS) {
                savedProgress.put(player.url, player.position);
            }
            player.onStateNormal();
            JZMediaManager.jzMediaInterface.release();
        }
    }

    public static boolean backPress() {
        return false;
    }

    public static void goOnPlayOnPause() {
        JZVideoPlayer player = JZMediaManager.currentJzvd;
        if (player != null && player.currentState == CURRENT_STATE_PLAYING) {
            player.onStatePause();
            JZMediaManager.jzMediaInterface.pause();
        }
    }

    public static void goOnPlayOnResume() {
        JZVideoPlayer player = JZMediaManager.currentJzvd;
        if (player != null && player.currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.jzMediaInterface.start();
            player.onStatePlaying();
        }
    }

    // Turns the player to fullscreen on a sideways tilt in the library; no fullscreen here.
    public static class JZAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
