/*
 * Builds the InfoDetailActivity binding for a finder and view source and returns it as the
 * Unbinder whose unbind later nulls the bound fields.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class InfoDetailActivity_ViewBinder implements ViewBinder<com.zalvetix.common.ui.InfoDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, com.zalvetix.common.ui.InfoDetailActivity target, Object source) {
    return new com.zalvetix.common.ui.InfoDetailActivity_ViewBinding<>(target, finder, source);
  }
}
