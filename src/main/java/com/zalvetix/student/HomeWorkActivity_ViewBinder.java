/*
 * Lets Butter Knife create the HomeWorkActivity_ViewBinding that populates and later clears that
 * activity's view fields.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkActivity_ViewBinder implements ViewBinder<HomeWorkActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeWorkActivity target, Object source) {
    return new HomeWorkActivity_ViewBinding<>(target, finder, source);
  }
}
