/*
 * Butter Knife binder for PublicColumnDetailActivity: bind wraps the activity, finder and source
 * in a PublicColumnDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicColumnDetailActivity_ViewBinder implements ViewBinder<PublicColumnDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PublicColumnDetailActivity target, Object source) {
    return new PublicColumnDetailActivity_ViewBinding<>(target, finder, source);
  }
}
