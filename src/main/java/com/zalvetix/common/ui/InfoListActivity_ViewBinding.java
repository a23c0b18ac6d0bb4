/*
 * Fills the iv_back and rcy_info fields of InfoListActivity by looking up their required view ids
 * in source, and nulls them again on unbind.
 */
package com.zalvetix.common.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class InfoListActivity_ViewBinding<T extends InfoListActivity> implements Unbinder {
  protected T target;

  public InfoListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rcy_info = finder.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcy_info'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once. target is cleared at the end, so a second call throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.rcy_info = null;

    this.target = null;
  }
}
