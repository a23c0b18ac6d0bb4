/*
 * Gives ButterKnife a binder for this activity: bind puts the target, finder and source into a new
 * HistorySignDetailActivity_ViewBinding, which does the view lookups.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class HistorySignDetailActivity_ViewBinder implements ViewBinder<HistorySignDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HistorySignDetailActivity target, Object source) {
    return new HistorySignDetailActivity_ViewBinding<>(target, finder, source);
  }
}
