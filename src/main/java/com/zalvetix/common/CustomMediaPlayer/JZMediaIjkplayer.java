/*
 * Wraps the system MediaPlayer as a playback engine: prepare builds a player, feeds it the
 * inherited currentDataSource through the overridable setDataSource hook and prepares it
 * synchronously, and start, pause and getDuration then act on that player.
 */
package com.zalvetix.common.CustomMediaPlayer;

import android.media.MediaPlayer;

import java.io.IOException;

import cn.jzvd.JZMediaInterface;

/**
 * 播放引擎：用系统MediaPlayer播放网络地址
 */
public class JZMediaIjkplayer extends JZMediaInterface {
    private MediaPlayer mediaPlayer;

    @Override
    public void prepare() {
        mediaPlayer = new MediaPlayer();
        try {
            setDataSource(mediaPlayer);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    protected void setDataSource(MediaPlayer mediaPlayer) throws IOException {
        mediaPlayer.setDataSource(currentDataSource.toString());
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }
}
