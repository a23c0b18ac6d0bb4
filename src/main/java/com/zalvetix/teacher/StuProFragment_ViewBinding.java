/*
 * Finds lv_pro, tv_nodata and refreshLayout by id in the source, checks each against its expected
 * type, and writes them into the fragment. unbind nulls the three fields and then target, so a
 * second unbind throws IllegalStateException.
 */
package com.zalvetix.teacher;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StuProFragment_ViewBinding<T extends StuProFragment> implements Unbinder {
  protected T target;

  public StuProFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_pro = finder.findRequiredViewAsType(source, R.id.lv_pro, "field 'lv_pro'", ListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // RefreshLayout is an interface, so the view under this id must implement it or the lookup
    // fails.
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
