/*
 * Fills and clears RePsdActivity's five view fields for Butter Knife. The constructor finds each
 * view by id in source through the finder, casts it to the declared type (ImageView, TextView or
 * EditText) and stores it on the target. unbind drops the target reference and nulls all five
 * fields. Calling unbind again finds target null and throws IllegalStateException, so bind and
 * unbind pair one to one.
 */
package com.zalvetix.common.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class RePsdActivity_ViewBinding<T extends RePsdActivity> implements Unbinder {
  protected T target;

  public RePsdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.et_psd = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.et_new_psd = finder.findRequiredViewAsType(source, R.id.et_new_psd, "field 'et_new_psd'", EditText.class);
    target.et_sure_psd = finder.findRequiredViewAsType(source, R.id.et_sure_psd, "field 'et_sure_psd'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_send = null;
    target.et_psd = null;
    target.et_new_psd = null;
    target.et_sure_psd = null;
  }
}
