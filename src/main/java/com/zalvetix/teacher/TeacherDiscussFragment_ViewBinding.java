/*
 * Fills the fragment's four bound view fields by resource id when constructed, and clears them on
 * unbind. A second unbind throws, because the target reference is dropped after the first.
 */
package com.zalvetix.teacher;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalvetix.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TeacherDiscussFragment_ViewBinding<T extends TeacherDiscussFragment> implements Unbinder {
  protected T target;

  public TeacherDiscussFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding another view type
    // there, makes binding fail rather than leave a null field.
    target.lv_pro = finder.findRequiredViewAsType(source, R.id.lv_pro, "field 'lv_pro'", SwipeMenuListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_add_discuss = finder.findRequiredViewAsType(source, R.id.tv_add_discuss, "field 'tv_add_discuss'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_pro = null;
    target.tv_nodata = null;
    target.tv_add_discuss = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
