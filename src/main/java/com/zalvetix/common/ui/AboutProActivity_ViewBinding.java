/*
 * Looks up AboutProActivity's five annotated views by id in source and assigns them, and
 * findRequiredViewAsType throws if one is missing or has the wrong type. R.id.tv_content goes into
 * tv_content_mid, not into the popup's own tv_content field. unbind nulls those fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.zalvetix.common.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class AboutProActivity_ViewBinding<T extends AboutProActivity> implements Unbinder {
  protected T target;

  public AboutProActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_logo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_update = finder.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_content_mid = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content_mid'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_logo = null;
    target.tv_version = null;
    target.tv_update = null;
    target.tv_content_mid = null;

    this.target = null;
  }
}
