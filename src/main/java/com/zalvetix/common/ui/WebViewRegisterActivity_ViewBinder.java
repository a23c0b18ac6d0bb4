/*
 * Binds a WebViewRegisterActivity by creating a WebViewRegisterActivity_ViewBinding, which is
 * returned as its Unbinder.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewRegisterActivity_ViewBinder implements ViewBinder<WebViewRegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewRegisterActivity target, Object source) {
    return new WebViewRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
