/*
 * Butter Knife entry point for ProDetailActivity: bind returns a new ProDetailActivity_ViewBinding
 * that fills the target's view fields from source.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProDetailActivity_ViewBinder implements ViewBinder<ProDetailActivity> {
  public Unbinder bind(Finder finder, ProDetailActivity target, Object source) {
    return new ProDetailActivity_ViewBinding<>(target, finder, source);
  }
}
