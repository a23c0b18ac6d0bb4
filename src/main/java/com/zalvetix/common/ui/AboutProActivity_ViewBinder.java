/*
 * Supplies ButterKnife's ViewBinder for AboutProActivity by building an
 * AboutProActivity_ViewBinding, which fills the fields right away.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutProActivity_ViewBinder implements ViewBinder<AboutProActivity> {
  @Override public Unbinder bind(Finder finder, AboutProActivity target, Object source) {
    return new AboutProActivity_ViewBinding<>(target, finder, source);
  }
}
