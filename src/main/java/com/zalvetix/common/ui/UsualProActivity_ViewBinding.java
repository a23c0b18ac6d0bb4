/*
 * Fills and clears the four Butter Knife–bound view fields of a UsualProActivity. The constructor
 * looks each id up in source as a required view of the given type. unbind nulls those fields and
 * then the target, so a second unbind throws IllegalStateException.
 */
package com.zalvetix.common.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;

public class UsualProActivity_ViewBinding<T extends UsualProActivity> implements Unbinder {
  protected T target;

  public UsualProActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name labels the error raised when this id is missing from source.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rcy_info = finder.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcy_info'", RecyclerView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.rcy_info = null;
    target.empty_view = null;
    target.iv_loding = null;

    this.target = null;
  }
}
