/*
 * Creates the binding that fills TeacherPublicColumnFragment's three view fields from the source
 * and returns it, so they can be cleared later through unbind.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherPublicColumnFragment_ViewBinder implements ViewBinder<TeacherPublicColumnFragment> {
  @Override
  public Unbinder bind(Finder finder, TeacherPublicColumnFragment target, Object source) {
    return new TeacherPublicColumnFragment_ViewBinding<>(target, finder, source);
  }
}
