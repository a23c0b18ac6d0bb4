/*
 * Looks up the four views of AddDiscussActivity by id, stores them in its annotated fields, and
 * clears them again on unbind.
 */
package com.zalvetix.teacher;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class AddDiscussActivity_ViewBinding<T extends AddDiscussActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed. A missing id or a view of the wrong class fails here
   * instead of leaving a field null.
   */
  public AddDiscussActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.et_comment = null;
    target.tv_send = null;
    target.tv_title = null;

    this.target = null;
  }
}
