/*
 * Factory that binds a RegTwoActivity's views by wrapping it in a new RegTwoActivity_ViewBinding.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegTwoActivity_ViewBinder implements ViewBinder<RegTwoActivity> {
  @Override public Unbinder bind(Finder finder, RegTwoActivity target, Object source) {
    return new RegTwoActivity_ViewBinding<>(target, finder, source);
  }
}
