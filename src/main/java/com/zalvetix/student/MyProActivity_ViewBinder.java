/*
 * Hands ButterKnife a binding object that fills MyProActivity's view fields and later clears them
 * through unbind.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProActivity_ViewBinder implements ViewBinder<MyProActivity> {
  @Override
  public Unbinder bind(Finder finder, MyProActivity target, Object source) {
    return new MyProActivity_ViewBinding<>(target, finder, source);
  }
}
