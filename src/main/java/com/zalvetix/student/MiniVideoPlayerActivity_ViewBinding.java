/*
 * Binds the activity's video player and back button, and nulls both on unbind, which throws if run
 * a second time.
 */
package com.zalvetix.student;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MiniVideoView;

public class MiniVideoPlayerActivity_ViewBinding<T extends MiniVideoPlayerActivity> implements Unbinder {
  protected T target;

  public MiniVideoPlayerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field names differ from their ids: jcVideoPlayerStandard comes from R.id.videoplayer and
    // iv_back from R.id.back.
    target.jcVideoPlayerStandard = finder.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'", MiniVideoView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jcVideoPlayerStandard = null;
    target.iv_back = null;

    this.target = null;
  }
}
