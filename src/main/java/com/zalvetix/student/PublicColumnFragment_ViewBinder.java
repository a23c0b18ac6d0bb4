/*
 * Butter Knife binder for PublicColumnFragment: bind builds a PublicColumnFragment_ViewBinding,
 * whose unbind later clears the fragment's list and no-data view.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicColumnFragment_ViewBinder implements ViewBinder<PublicColumnFragment> {
  @Override
  public Unbinder bind(Finder finder, PublicColumnFragment target, Object source) {
    return new PublicColumnFragment_ViewBinding<>(target, finder, source);
  }
}
