/*
 * Builds an InfoListActivity_ViewBinding that fills the target's views from source through the
 * finder, and returns it as the Unbinder.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoListActivity_ViewBinder implements ViewBinder<InfoListActivity> {
  @Override public Unbinder bind(Finder finder, InfoListActivity target, Object source) {
    return new InfoListActivity_ViewBinding<>(target, finder, source);
  }
}
