/*
 * Looks up the three views of a SendToMailActivity by id when constructed and clears them on
 * unbind; a missing id or a mismatched type fails the lookup and names the field.
 */
package com.zalvetix.common.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class SendToMailActivity_ViewBinding<T extends SendToMailActivity> implements Unbinder {
  protected T target;

  public SendToMailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_mid = finder.findRequiredViewAsType(source, R.id.tv_mid, "field 'tv_mid'", TextView.class);
    target.tv_close = finder.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.btnGetcode = finder.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already released, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mid = null;
    target.tv_close = null;
    target.btnGetcode = null;

    this.target = null;
  }
}
