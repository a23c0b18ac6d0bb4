/*
 * Fills RegActivity's two view fields by id through the finder and nulls them again in unbind,
 * which throws IllegalStateException if called a second time.
 */
package com.zalvetix.common.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class RegActivity_ViewBinding<T extends RegActivity> implements Unbinder {
  protected T target;

  public RegActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_close = finder.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
    target.btn_next_step = null;
  }
}
