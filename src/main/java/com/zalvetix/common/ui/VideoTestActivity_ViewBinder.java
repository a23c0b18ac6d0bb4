/*
 * Binds a VideoTestActivity by creating a VideoTestActivity_ViewBinding, which is returned as the
 * Unbinder.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoTestActivity_ViewBinder implements ViewBinder<VideoTestActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoTestActivity target, Object source) {
    return new VideoTestActivity_ViewBinding<>(target, finder, source);
  }
}
