/*
 * Binds an AddDiscussActivity's views by creating an AddDiscussActivity_ViewBinding for it, which
 * it returns as the Unbinder.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddDiscussActivity_ViewBinder implements ViewBinder<AddDiscussActivity> {
  @Override
  public Unbinder bind(Finder finder, AddDiscussActivity target, Object source) {
    return new AddDiscussActivity_ViewBinding<>(target, finder, source);
  }
}
