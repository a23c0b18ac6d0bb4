/*
 * Butter Knife's entry point for AddSignActivity: bind returns a new AddSignActivity_ViewBinding,
 * which does the work.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddSignActivity_ViewBinder implements ViewBinder<AddSignActivity> {
  @Override public Unbinder bind(Finder finder, AddSignActivity target, Object source) {
    return new AddSignActivity_ViewBinding<>(target, finder, source);
  }
}
