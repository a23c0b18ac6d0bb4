/*
 * Creates a ClassFragment_ViewBinding for a fragment and its source; the binding assigns the view
 * fields at once, and the returned Unbinder clears them.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassFragment_ViewBinder implements ViewBinder<ClassFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassFragment target, Object source) {
    return new ClassFragment_ViewBinding<>(target, finder, source);
  }
}
