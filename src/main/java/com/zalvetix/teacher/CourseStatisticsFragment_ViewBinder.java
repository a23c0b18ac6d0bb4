/*
 * Creates a CourseStatisticsFragment_ViewBinding, which fills the fragment's thirteen text fields
 * at once and returns the Unbinder that clears them.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseStatisticsFragment_ViewBinder implements ViewBinder<CourseStatisticsFragment> {
  @Override
  public Unbinder bind(Finder finder, CourseStatisticsFragment target, Object source) {
    return new CourseStatisticsFragment_ViewBinding<>(target, finder, source);
  }
}
