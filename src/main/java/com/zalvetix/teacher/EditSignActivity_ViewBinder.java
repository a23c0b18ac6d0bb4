/*
 * Butter Knife binder that hands the activity to a new EditSignActivity_ViewBinding, which does
 * the actual view lookups.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditSignActivity_ViewBinder implements ViewBinder<EditSignActivity> {
  @Override
  public Unbinder bind(Finder finder, EditSignActivity target, Object source) {
    return new EditSignActivity_ViewBinding<>(target, finder, source);
  }
}
