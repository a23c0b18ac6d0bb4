/*
 * Hands Butter Knife a DiscussFragment_ViewBinding for the given fragment, which fills its views
 * and undoes that on unbind.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscussFragment_ViewBinder implements ViewBinder<DiscussFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscussFragment target, Object source) {
    return new DiscussFragment_ViewBinding<>(target, finder, source);
  }
}
