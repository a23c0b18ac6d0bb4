/*
 * Fills and clears ReBindPhoneActivity's four view fields for Butter Knife. The constructor finds
 * each view by id in source, casts it to the field's type and stores it on the target. unbind
 * nulls the target reference and the same four fields, and a repeated unbind throws
 * IllegalStateException.
 */
package com.zalvetix.common.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class ReBindPhoneActivity_ViewBinding<T extends ReBindPhoneActivity> implements Unbinder {
  protected T target;

  public ReBindPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_rebind = finder.findRequiredViewAsType(source, R.id.tv_rebind, "field 'tv_rebind'", TextView.class);
    target.tv_deleteBind = finder.findRequiredViewAsType(source, R.id.tv_deleteBind, "field 'tv_deleteBind'", TextView.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rebind = null;
    target.tv_deleteBind = null;
    target.tv_phone = null;
    target.iv_back = null;
  }
}
