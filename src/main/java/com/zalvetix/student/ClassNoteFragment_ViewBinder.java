/*
 * Butter Knife entry point for ClassNoteFragment: bind builds a ClassNoteFragment_ViewBinding from
 * the finder, fragment and source and returns it as the Unbinder.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassNoteFragment_ViewBinder implements ViewBinder<ClassNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassNoteFragment target, Object source) {
    return new ClassNoteFragment_ViewBinding<>(target, finder, source);
  }
}
