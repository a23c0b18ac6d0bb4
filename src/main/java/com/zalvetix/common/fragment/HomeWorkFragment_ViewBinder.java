/*
 * Butter Knife entry point that builds a HomeWorkFragment_ViewBinding for the fragment and source
 * and returns it as the Unbinder.
 */
package com.zalvetix.common.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkFragment_ViewBinder implements ViewBinder<HomeWorkFragment> {
  @Override public Unbinder bind(Finder finder, HomeWorkFragment target, Object source) {
    return new HomeWorkFragment_ViewBinding<>(target, finder, source);
  }
}
