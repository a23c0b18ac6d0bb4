/*
 * Butter Knife binder that binds the fragment by creating a TeacherDiscussFragment_ViewBinding,
 * returned as the Unbinder.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherDiscussFragment_ViewBinder
    implements ViewBinder<TeacherDiscussFragment> {
  @Override
  public Unbinder bind(Finder finder, TeacherDiscussFragment target, Object source) {
    return new TeacherDiscussFragment_ViewBinding<>(target, finder, source);
  }
}
