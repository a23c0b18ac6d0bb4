/*
 * Lets Butter Knife bind a StuInfoActivity: bind passes target, finder and source to a new
 * StuInfoActivity_ViewBinding and returns it.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StuInfoActivity_ViewBinder implements ViewBinder<StuInfoActivity> {
  @Override public Unbinder bind(Finder finder, StuInfoActivity target, Object source) {
    return new StuInfoActivity_ViewBinding<>(target, finder, source);
  }
}
