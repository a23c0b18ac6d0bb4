/*
 * Looks up WebViewRegisterActivity's web view and back image by id in source and assigns them to
 * wv_register and iv_back. unbind nulls both fields and drops the target, so calling it again
 * throws IllegalStateException.
 */
package com.zalvetix.common.ui;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class WebViewRegisterActivity_ViewBinding<T extends WebViewRegisterActivity> implements Unbinder {
  protected T target;

  public WebViewRegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description appears in the error ButterKnife raises if the view is absent
    // or not of the given type.
    target.wv_register = finder.findRequiredViewAsType(source, R.id.wv_register, "field 'wv_register'", WebView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_register = null;
    target.iv_back = null;

    this.target = null;
  }
}
