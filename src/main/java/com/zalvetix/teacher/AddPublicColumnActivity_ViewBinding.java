/*
 * Finds the five views of AddPublicColumnActivity by id, assigns them to its annotated fields, and
 * sets them back to null on unbind.
 */
package com.zalvetix.teacher;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class AddPublicColumnActivity_ViewBinding<T extends AddPublicColumnActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required and checked against the field type. A layout that lacks one of these
   * ids, or holds a different view class, fails during binding.
   */
  public AddPublicColumnActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_title = finder.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. target is set to null only after all five fields have been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.et_title = null;
    target.et_comment = null;
    target.tv_send = null;

    this.target = null;
  }
}
