/*
 * Fills lv_pro, tv_nodata and refreshLayout from the fragment's root view on construction, and
 * nulls them on unbind. A missing or mistyped view makes findRequiredViewAsType throw with the
 * field's name. A second unbind throws because the first one cleared target.
 */
package com.zalvetix.student;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyProFragment_ViewBinding<T extends MyProFragment> implements Unbinder {
  protected T target;

  public MyProFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
