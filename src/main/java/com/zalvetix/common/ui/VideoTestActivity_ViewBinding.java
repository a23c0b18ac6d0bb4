/*
 * Looks up VideoTestActivity's two views by id in source and assigns them to tv_know and
 * lv_video_test. unbind nulls both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.zalvetix.common.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.widget.MyListView;

public class VideoTestActivity_ViewBinding<T extends VideoTestActivity> implements Unbinder {
  protected T target;

  public VideoTestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description is used in the error ButterKnife raises when the view is
    // missing or of another type.
    target.tv_know = finder.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
    target.lv_video_test = finder.findRequiredViewAsType(source, R.id.lv_video_test, "field 'lv_video_test'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_know = null;
    target.lv_video_test = null;

    this.target = null;
  }
}
