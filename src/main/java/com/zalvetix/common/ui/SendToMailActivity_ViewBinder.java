/*
 * Factory that binds a SendToMailActivity's views by wrapping it in a new
 * SendToMailActivity_ViewBinding.
 */
package com.zalvetix.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendToMailActivity_ViewBinder implements ViewBinder<SendToMailActivity> {
  @Override public Unbinder bind(Finder finder, SendToMailActivity target, Object source) {
    return new SendToMailActivity_ViewBinding<>(target, finder, source);
  }
}
