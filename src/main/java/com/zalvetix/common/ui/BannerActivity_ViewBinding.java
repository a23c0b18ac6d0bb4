/*
 * Assigns BannerActivity's WebView and back image from source by id, throwing if either is missing
 * or has the wrong type. unbind clears both fields and the target, and calling it twice throws
 * IllegalStateException.
 */
package com.zalvetix.common.ui;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class BannerActivity_ViewBinding<T extends BannerActivity> implements Unbinder {
  protected T target;

  public BannerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.wv_banner = finder.findRequiredViewAsType(source, R.id.wv_banner, "field 'wv_banner'", WebView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_banner = null;
    target.iv_back = null;

    this.target = null;
  }
}
