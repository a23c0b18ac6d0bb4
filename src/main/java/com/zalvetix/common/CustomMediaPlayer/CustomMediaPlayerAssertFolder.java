/*
 * Plays a video packaged in the app's assets by overriding only the data-source step of the
 * system-MediaPlayer engine it extends.
 */
package com.zalvetix.common.CustomMediaPlayer;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zalvetix.common.application.LeXunApplication;

import java.io.IOException;

/**
 * 播放引擎：播放assets目录下的视频文件
 */
public class CustomMediaPlayerAssertFolder extends JZMediaIjkplayer {

    @Override
    protected void setDataSource(MediaPlayer mediaPlayer) throws IOException {
        AssetFileDescriptor fd = LeXunApplication.get().getAssets().openFd(currentDataSource.toString());
        // Offset and length bound the read to this asset's bytes within the descriptor.
        mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        fd.close();
    }
}
