/*
 * Lets ButterKnife bind a ClassDetailActivity by creating a ClassDetailActivity_ViewBinding for
 * the given target, finder and source.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassDetailActivity_ViewBinder implements ViewBinder<ClassDetailActivity> {
  @Override public Unbinder bind(Finder finder, ClassDetailActivity target, Object source) {
    return new ClassDetailActivity_ViewBinding<>(target, finder, source);
  }
}
