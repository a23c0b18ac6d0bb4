/*
 * Fills the three views DiscussFragment declares with @BindView (the list, the no-data text and
 * the refresh layout) and nulls them on unbind, which throws if run twice.
 */
package com.zalvetix.student;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DiscussFragment_ViewBinding<T extends DiscussFragment> implements Unbinder {
  protected T target;

  public DiscussFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_pro = finder.findRequiredViewAsType(source, R.id.lv_pro, "field 'lv_pro'", ListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // The field is typed as the RefreshLayout interface, so the view at this id must implement it
    // or the lookup throws.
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
