/*
 * Plays one video, given by the "videoUrl" extra and titled by "className", in a MiniVideoView, or
 * shows a toast when no URL arrives. setup picks the media interface, starts playback and creates
 * the sensor manager and auto-fullscreen listener, which onResume registers and onPause
 * unregisters. onPause releases a video that is still preparing and pauses one that is playing.
 * Both the on-screen back button and system back go through onBackPressed.
 */
package com.zalvetix.student;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.zalvetix.R;
import com.zalvetix.common.CustomMediaPlayer.CustomMediaPlayerAssertFolder;
import com.zalvetix.common.CustomMediaPlayer.JZMediaIjkplayer;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.MiniVideoView;

public class MiniVideoPlayerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView iv_back;
    @BindView(R.id.videoplayer)
    MiniVideoView jcVideoPlayerStandard;
    SensorManager mSensorManager;
    /**
     * Listens to the accelerometer so the player can switch between normal and fullscreen as the
     * device turns.
     */
    JZVideoPlayer.JZAutoFullscreenListener mSensorEventListener;
    private String url;

    @Override
    protected void onResume() {
        super.onResume();
        // the sensor manager is only created when a video URL was supplied
        if (mSensorManager != null) {
            Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Resumes playback paused by goOnPlayOnPause in onPause.
        JZVideoPlayer.goOnPlayOnResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mini_videoplayer;
    }


    private String mTitle;
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        // Without the extras, url stays null and the else branch below shows the toast.
        if (null!=getIntent()){
            url = getIntent().getStringExtra("videoUrl");
            mTitle=getIntent().getStringExtra("className");
        }
        if (!TextUtils.isEmpty(url)) {
            jcVideoPlayerStandard.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, mTitle);
            JZVideoPlayer.setMediaInterface(new CustomMediaPlayerAssertFolder());
            // The second setMediaInterface call comes last, so the Ijk interface is the one set
            // when startVideo runs.
            JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            mSensorEventListener = new JZVideoPlayer.JZAutoFullscreenListener();
            jcVideoPlayerStandard.startVideo();
        } else {
            ToastUtil.showLongToastCenter(this.getResources().getString(R.string.nourl));
        }
    }

    @Override
    public void onBackPressed() {
        // Release runs before backPress, so every back press stops playback, even when backPress
        // consumes it and the activity stays open.
        JZVideoPlayer.releaseAllVideos();

        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        // A video still preparing is released outright, while a playing one is only paused so
        // onResume can continue it.
        if (jcVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING) {
            JZVideoPlayer.releaseAllVideos();
        }
        if (jcVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
