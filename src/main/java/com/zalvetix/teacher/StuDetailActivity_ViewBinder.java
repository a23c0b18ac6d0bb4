/*
 * Butter Knife entry point that binds StuDetailActivity by creating a
 * StuDetailActivity_ViewBinding for the given target, finder and view source.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class StuDetailActivity_ViewBinder implements ViewBinder<StuDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, StuDetailActivity target, Object source) {
    return new StuDetailActivity_ViewBinding<>(target, finder, source);
  }
}
