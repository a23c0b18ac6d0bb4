/*
 * Supplies ButterKnife's ViewBinder for TeacherMessageDetailActivity. bind builds the matching
 * binding object, which the caller keeps as the Unbinder for later release.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherMessageDetailActivity_ViewBinder implements ViewBinder<TeacherMessageDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherMessageDetailActivity target, Object source) {
    return new TeacherMessageDetailActivity_ViewBinding<>(target, finder, source);
  }
}
