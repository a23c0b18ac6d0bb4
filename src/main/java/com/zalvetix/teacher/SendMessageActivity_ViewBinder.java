/*
 * Creates the view binding for a SendMessageActivity by passing the Finder, target and source to
 * SendMessageActivity_ViewBinding and returning it as the Unbinder.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendMessageActivity_ViewBinder implements ViewBinder<SendMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, SendMessageActivity target, Object source) {
    return new SendMessageActivity_ViewBinding<>(target, finder, source);
  }
}
