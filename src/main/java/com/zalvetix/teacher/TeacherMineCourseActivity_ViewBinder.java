/*
 * Hands TeacherMineCourseActivity to a new binding, which looks up its views and is returned so
 * they can later be released through unbind.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherMineCourseActivity_ViewBinder implements ViewBinder<TeacherMineCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherMineCourseActivity target, Object source) {
    return new TeacherMineCourseActivity_ViewBinding<>(target, finder, source);
  }
}
