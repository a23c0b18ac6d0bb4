/*
 * Adds only the XML-inflation constructor to JZVideoPlayerStandard, so it behaves as the base
 * player.
 */
package com.zalvetix.common.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * 微课视频播放器
 */
public class MiniVideoView extends JZVideoPlayerStandard {

    public MiniVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
