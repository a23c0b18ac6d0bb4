/*
 * Binds an AddPublicColumnActivity by creating an AddPublicColumnActivity_ViewBinding, which it
 * returns so the caller can unbind later.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPublicColumnActivity_ViewBinder implements ViewBinder<AddPublicColumnActivity> {
  @Override
  public Unbinder bind(Finder finder, AddPublicColumnActivity target, Object source) {
    return new AddPublicColumnActivity_ViewBinding<>(target, finder, source);
  }
}
