/*
 * Lets Butter Knife bind a ShowWebImageActivity: bind passes the target, finder and source to a
 * new ShowWebImageActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowWebImageActivity_ViewBinder implements ViewBinder<ShowWebImageActivity> {
  @Override public Unbinder bind(Finder finder, ShowWebImageActivity target, Object source) {
    return new ShowWebImageActivity_ViewBinding<>(target, finder, source);
  }
}
