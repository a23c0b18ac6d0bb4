/*
 * Butter Knife binder for NoteActivity: bind returns a new NoteActivity_ViewBinding over the given
 * finder, activity and source.
 */
package com.zalvetix.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteActivity_ViewBinder implements ViewBinder<NoteActivity> {
  @Override
  public Unbinder bind(Finder finder, NoteActivity target, Object source) {
    return new NoteActivity_ViewBinding<>(target, finder, source);
  }
}
