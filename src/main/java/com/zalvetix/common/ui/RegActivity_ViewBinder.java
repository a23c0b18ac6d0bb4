/*
 * Butter Knife entry point for RegActivity: bind returns a new RegActivity_ViewBinding over the
 * target.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegActivity_ViewBinder implements ViewBinder<RegActivity> {
  public Unbinder bind(Finder finder, RegActivity target, Object source) {
    return new RegActivity_ViewBinding<>(target, finder, source);
  }
}
