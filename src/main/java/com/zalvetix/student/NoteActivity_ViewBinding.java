/*
 * Fills a NoteActivity's back, title, send and comment views from the source when constructed.
 * unbind nulls all four views and the binding's own target, after which a second unbind throws.
 */
package com.zalvetix.student;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class NoteActivity_ViewBinding<T extends NoteActivity> implements Unbinder {
  protected T target;

  public NoteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // iv_back is requested as a TextView, so the layout's iv_back view must be a TextView or
    // subclass, or construction fails.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.tv_send = null;
    target.et_comment = null;

    this.target = null;
  }
}
