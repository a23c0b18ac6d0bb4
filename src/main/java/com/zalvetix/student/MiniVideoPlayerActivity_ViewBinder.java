/*
 * Builds the MiniVideoPlayerActivity_ViewBinding that fills and later clears that activity's
 * player and back-button fields.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MiniVideoPlayerActivity_ViewBinder implements ViewBinder<MiniVideoPlayerActivity> {
  @Override
  public Unbinder bind(Finder finder, MiniVideoPlayerActivity target, Object source) {
    return new MiniVideoPlayerActivity_ViewBinding<>(target, finder, source);
  }
}
