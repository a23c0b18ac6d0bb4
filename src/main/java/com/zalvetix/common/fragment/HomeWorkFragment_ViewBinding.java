/*
 * Assigns the fragment's three bound views by id through findRequiredViewAsType when constructed.
 * unbind clears those fields and the stored target again. A second unbind throws, because the
 * target is already null.
 */
package com.zalvetix.common.fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeWorkFragment_ViewBinding<T extends HomeWorkFragment> implements Unbinder {
  protected T target;

  public HomeWorkFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.btn_start_exam = finder.findRequiredViewAsType(source, R.id.btn_start_exam, "field 'btn_start_exam'", Button.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_nodata = null;
    target.btn_start_exam = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
