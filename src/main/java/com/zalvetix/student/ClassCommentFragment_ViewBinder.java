/*
 * Lets ButterKnife bind a ClassCommentFragment by creating a ClassCommentFragment_ViewBinding for
 * the given target, finder and source.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassCommentFragment_ViewBinder implements ViewBinder<ClassCommentFragment> {
  @Override public Unbinder bind(Finder finder, ClassCommentFragment target, Object source) {
    return new ClassCommentFragment_ViewBinding<>(target, finder, source);
  }
}
