/*
 * Butter Knife binder for MyVideoProFragment: bind creates a MyVideoProFragment_ViewBinding, and
 * the returned Unbinder later clears the fragment's view fields.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoProFragment_ViewBinder implements ViewBinder<MyVideoProFragment> {
  @Override
  public Unbinder bind(Finder finder, MyVideoProFragment target, Object source) {
    return new MyVideoProFragment_ViewBinding<>(target, finder, source);
  }
}
