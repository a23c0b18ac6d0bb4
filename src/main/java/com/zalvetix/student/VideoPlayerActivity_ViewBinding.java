/*
 * Binds VideoPlayerActivity's @BindView fields to views looked up through a Butter Knife Finder
 * and clears them again on unbind. The constructor fills every field at once. unbind nulls them,
 * and it can run only once per binding instance.
 */
package com.zalvetix.student;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.VideoView;

public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
  protected T target;

  public VideoPlayerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed; the quoted field name is used in the error raised if an
    // id is missing or its view has the wrong type.
    target.jcVideoPlayerStandard = finder.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'", VideoView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.back, "field 'iv_back'", ImageView.class);
    target.problem = finder.findRequiredViewAsType(source, R.id.problem, "field 'problem'", ImageView.class);
    target.note = finder.findRequiredViewAsType(source, R.id.note, "field 'note'", ImageView.class);
    target.mTablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tv_current = finder.findRequiredViewAsType(source, R.id.current, "field 'tv_current'", TextView.class);
    target.tv_back = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.btn_back = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", TextView.class);
    target.fl_text = finder.findRequiredViewAsType(source, R.id.fl_text, "field 'fl_text'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jcVideoPlayerStandard = null;
    target.iv_back = null;
    target.problem = null;
    target.note = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.tv_current = null;
    target.tv_back = null;
    target.btn_back = null;
    target.fl_text = null;

    // Releases the activity reference so the binding no longer keeps it alive.
    this.target = null;
  }
}
