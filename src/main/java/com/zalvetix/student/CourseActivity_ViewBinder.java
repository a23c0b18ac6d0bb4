/*
 * Butter Knife entry point for CourseActivity: bind returns a new CourseActivity_ViewBinding as
 * the Unbinder.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseActivity_ViewBinder implements ViewBinder<CourseActivity> {
  @Override
  public Unbinder bind(Finder finder, CourseActivity target, Object source) {
    return new CourseActivity_ViewBinding<>(target, finder, source);
  }
}
