/*
 * Fills PublicColumnDetailActivity's two title views, its content view and its back image from the
 * view source, and nulls them again on unbind.
 */
package com.zalvetix.student;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class PublicColumnDetailActivity_ViewBinding<T extends PublicColumnDetailActivity> implements Unbinder {
  protected T target;

  public PublicColumnDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, with the field name
    // in the message.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_second_title = finder.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; the target reference is dropped at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_second_title = null;
    target.tv_content = null;
    target.iv_back = null;

    this.target = null;
  }
}
