/*
 * Butter Knife entry point for ClassListFragment: bind hands the finder, fragment and source to a
 * new ClassListFragment_ViewBinding and returns it as the Unbinder.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassListFragment_ViewBinder implements ViewBinder<ClassListFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassListFragment target, Object source) {
    return new ClassListFragment_ViewBinding<>(target, finder, source);
  }
}
