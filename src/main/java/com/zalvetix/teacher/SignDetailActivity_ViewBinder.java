/*
 * Creates the view binding for a SignDetailActivity by passing the Finder, target and source to
 * SignDetailActivity_ViewBinding and returning it as the Unbinder.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignDetailActivity_ViewBinder implements ViewBinder<SignDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SignDetailActivity target, Object source) {
    return new SignDetailActivity_ViewBinding<>(target, finder, source);
  }
}
