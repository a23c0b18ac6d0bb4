/*
 * Lets Butter Knife bind a UsualProActivity: bind passes target, finder and source to a new
 * UsualProActivity_ViewBinding and returns it.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsualProActivity_ViewBinder implements ViewBinder<UsualProActivity> {
  @Override public Unbinder bind(Finder finder, UsualProActivity target, Object source) {
    return new UsualProActivity_ViewBinding<>(target, finder, source);
  }
}
