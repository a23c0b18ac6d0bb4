/*
 * Fills and clears ProDetailActivity's four view fields for Butter Knife. The constructor looks up
 * each view by id in source through the finder, casts it to the field's type and stores it on the
 * target. unbind drops the target reference and nulls the same four fields, so a second unbind
 * finds target null and throws IllegalStateException.
 */
package com.zalvetix.common.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class ProDetailActivity_ViewBinding<T extends ProDetailActivity> implements Unbinder {
  protected T target;

  public ProDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_second_title = finder.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_second_title = null;
    target.tv_content = null;
    target.iv_back = null;
  }
}
