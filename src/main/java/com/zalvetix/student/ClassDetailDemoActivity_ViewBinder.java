/*
 * Maps ClassDetailDemoActivity to its binding: bind builds a ClassDetailDemoActivity_ViewBinding
 * from the target, finder and source, and returns it as the Unbinder.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassDetailDemoActivity_ViewBinder implements ViewBinder<ClassDetailDemoActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassDetailDemoActivity target, Object source) {
    return new ClassDetailDemoActivity_ViewBinding<>(target, finder, source);
  }
}
