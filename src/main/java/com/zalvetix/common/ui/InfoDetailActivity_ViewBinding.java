/*
 * Sets InfoDetailActivity's seven view fields through required, type-checked lookups by id. unbind
 * clears them and then drops the target, so it cannot run twice.
 */
package com.zalvetix.common.ui;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

// Generated code from Butter Knife. Do not modify!
public class InfoDetailActivity_ViewBinding<T extends com.zalvetix.common.ui.InfoDetailActivity> implements Unbinder {
  protected T target;

  public InfoDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_second_title = finder.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_create_time = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_source = finder.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_click = finder.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    // tv_content must be a WebView in the layout, and a different view class under this id fails
    // the cast here.
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_second_title = null;
    target.tv_create_time = null;
    target.tv_source = null;
    target.tv_click = null;
    target.tv_content = null;
    target.iv_back = null;

    this.target = null;
  }
}
