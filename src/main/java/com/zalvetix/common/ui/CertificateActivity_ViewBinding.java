/*
 * Fills CertificateActivity's annotated view fields from a view source and clears them again on
 * unbind. The constructor looks up each view by id through the finder, checked against the
 * expected class. unbind nulls the same fields and drops the target, so a second call throws.
 */
package com.zalvetix.common.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;

// Generated code from Butter Knife. Do not modify!
public class CertificateActivity_ViewBinding<T extends com.zalvetix.common.ui.CertificateActivity> implements Unbinder {
  /**
   * The activity whose fields are bound; it becomes null once unbind has run, and that is what
   * marks the bindings as cleared.
   */
  protected T target;

  public CertificateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here, and the
    // quoted text names the field in that failure.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_position = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.iv_left = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.empty_iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'empty_iv_nodata'", ImageView.class);
    target.empty_nodata_notice = finder.findRequiredViewAsType(source, R.id.empty_nodata_notice, "field 'empty_nodata_notice'", TextView.class);
    target.rl_content = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Catches a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_position = null;
    target.iv_left = null;
    target.iv_right = null;
    target.mViewPager = null;
    target.empty_view = null;
    target.iv_loding = null;
    target.empty_iv_nodata = null;
    target.empty_nodata_notice = null;
    target.rl_content = null;

    this.target = null;
  }
}
