/*
 * Fills MyVideoProFragment's list, empty-state text and refresh layout fields from the view
 * source, and nulls them again on unbind.
 */
package com.zalvetix.student;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyVideoProFragment_ViewBinding<T extends MyVideoProFragment> implements Unbinder {
  protected T target;

  public MyVideoProFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout change shows up at bind time rather than later.
    target.lv_pro = finder.findRequiredViewAsType(source, R.id.lv_pro, "field 'lv_pro'", ListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_pro = null;
    target.tv_nodata = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
