/*
 * Butter Knife entry point for RePsdActivity: bind returns a new RePsdActivity_ViewBinding that
 * fills the target's view fields from source.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RePsdActivity_ViewBinder implements ViewBinder<RePsdActivity> {
  public Unbinder bind(Finder finder, RePsdActivity target, Object source) {
    return new RePsdActivity_ViewBinding<>(target, finder, source);
  }
}
