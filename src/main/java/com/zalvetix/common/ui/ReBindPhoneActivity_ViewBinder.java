/*
 * Butter Knife entry point for ReBindPhoneActivity: bind returns a new
 * ReBindPhoneActivity_ViewBinding that fills the target's view fields from source.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReBindPhoneActivity_ViewBinder implements ViewBinder<ReBindPhoneActivity> {
  public Unbinder bind(Finder finder, ReBindPhoneActivity target, Object source) {
    return new ReBindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
