/*
 * Fills a TeacherMessageDetailActivity's back icon, time, content and name labels and round head
 * image when constructed. unbind nulls those five fields and its own target.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.CircleImageView;

public class TeacherMessageDetailActivity_ViewBinding<T extends TeacherMessageDetailActivity> implements Unbinder {
  protected T target;

  public TeacherMessageDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws during construction if its id is missing or the view is not of the
    // requested class, naming the field.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head_image = finder.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_name = null;
    target.iv_head_image = null;

    this.target = null;
  }
}
