/*
 * Butter Knife binder that binds the activity by creating a TeacherInfoActivity_ViewBinding,
 * returned as the Unbinder.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherInfoActivity_ViewBinder
    implements ViewBinder<TeacherInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherInfoActivity target, Object source) {
    return new TeacherInfoActivity_ViewBinding<>(target, finder, source);
  }
}
