/*
 * Butter Knife entry point that builds a VideoPlayerActivity_ViewBinding for an activity and its
 * view source.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoPlayerActivity_ViewBinder implements ViewBinder<VideoPlayerActivity> {
  @Override public Unbinder bind(Finder finder, VideoPlayerActivity target, Object source) {
    return new VideoPlayerActivity_ViewBinding<>(target, finder, source);
  }
}
