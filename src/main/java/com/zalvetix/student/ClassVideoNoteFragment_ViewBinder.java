/*
 * Butter Knife entry point for ClassVideoNoteFragment: bind builds a
 * ClassVideoNoteFragment_ViewBinding from the finder, fragment and source and returns it as the
 * Unbinder.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassVideoNoteFragment_ViewBinder implements ViewBinder<ClassVideoNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassVideoNoteFragment target, Object source) {
    return new ClassVideoNoteFragment_ViewBinding<>(target, finder, source);
  }
}
