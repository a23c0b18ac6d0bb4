/*
 * Butter Knife entry point that binds StuManageActivity by creating a
 * StuManageActivity_ViewBinding for the given target, finder and view source.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class StuManageActivity_ViewBinder implements ViewBinder<StuManageActivity> {
  @Override
  public Unbinder bind(Finder finder, StuManageActivity target, Object source) {
    return new StuManageActivity_ViewBinding<>(target, finder, source);
  }
}
