/*
 * Hands ButterKnife a binding object that fills MyProFragment's three view fields and clears them
 * through unbind.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProFragment_ViewBinder implements ViewBinder<MyProFragment> {
  @Override
  public Unbinder bind(Finder finder, MyProFragment target, Object source) {
    return new MyProFragment_ViewBinding<>(target, finder, source);
  }
}
