/*
 * Assigns FeedBackActivity's five view fields through required, type-checked lookups by id in the
 * constructor. unbind nulls them, and it may run only once.
 */
package com.zalvetix.common.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

// Generated code from Butter Knife. Do not modify!
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  public FeedBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The back field is looked up under the iv_back id as a TextView, so binding fails if the
    // layout holds a different view class there.
    target.tv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'tv_back'", TextView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.et_title = finder.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.tv_send = null;
    target.et_title = null;
    target.et_comment = null;
    target.et_phone = null;

    this.target = null;
  }
}
