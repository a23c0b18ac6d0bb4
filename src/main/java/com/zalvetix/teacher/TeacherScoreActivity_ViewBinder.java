/*
 * Butter Knife binder that hands each TeacherScoreActivity to a new
 * TeacherScoreActivity_ViewBinding, which does the view lookups.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherScoreActivity_ViewBinder implements ViewBinder<TeacherScoreActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherScoreActivity target, Object source) {
    return new TeacherScoreActivity_ViewBinding<>(target, finder, source);
  }
}
