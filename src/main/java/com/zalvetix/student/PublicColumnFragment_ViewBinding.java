/*
 * Binds PublicColumnFragment's MyListView and no-data TextView from the view source, and nulls
 * both on unbind.
 */
package com.zalvetix.student;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.widget.MyListView;

public class PublicColumnFragment_ViewBinding<T extends PublicColumnFragment> implements Unbinder {
  protected T target;

  public PublicColumnFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type throws at bind time, naming the field.
    target.lv_public = finder.findRequiredViewAsType(source, R.id.lv_public, "field 'lv_public'", MyListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_public = null;
    target.tv_nodata = null;

    this.target = null;
  }
}
