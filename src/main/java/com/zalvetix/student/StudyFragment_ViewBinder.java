/*
 * Creates a StudyFragment_ViewBinding for the given target, finder and source, and returns it as
 * the Unbinder.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyFragment_ViewBinder implements ViewBinder<StudyFragment> {
  @Override
  public Unbinder bind(Finder finder, StudyFragment target, Object source) {
    return new StudyFragment_ViewBinding<>(target, finder, source);
  }
}
