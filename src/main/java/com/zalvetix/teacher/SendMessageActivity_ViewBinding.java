/*
 * Fills the four view fields of a SendMessageActivity from a view source by resource id and type,
 * and clears them again in unbind(). The back control is looked up as a TextView to match its
 * field type in the activity. Each lookup is required, so a missing id fails with the quoted field
 * text. A second unbind() throws IllegalStateException because target is already null.
 */
package com.zalvetix.teacher;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class SendMessageActivity_ViewBinding<T extends SendMessageActivity> implements Unbinder {
  protected T target;

  public SendMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.et_title = finder.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_send = null;
    target.et_title = null;
    target.et_comment = null;

    this.target = null;
  }
}
