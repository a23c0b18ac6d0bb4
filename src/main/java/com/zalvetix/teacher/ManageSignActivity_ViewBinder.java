/*
 * Butter Knife hook that binds ManageSignActivity's annotated views by creating a
 * ManageSignActivity_ViewBinding for target and source.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManageSignActivity_ViewBinder implements ViewBinder<ManageSignActivity> {
  @Override
  public Unbinder bind(Finder finder, ManageSignActivity target, Object source) {
    return new ManageSignActivity_ViewBinding<>(target, finder, source);
  }
}
