/*
 * Fills a StudyFragment's view fields from the given source when it is constructed, and clears
 * them again in unbind. The constructor looks up each view id with the Finder, which requires the
 * view to exist and to have the stated type. It keeps the target so that unbind can null the same
 * fields. unbind may run only once, because the target reference is dropped at its end and a
 * second call throws IllegalStateException.
 */
package com.zalvetix.student;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;
import com.zalvetix.common.widget.MyListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StudyFragment_ViewBinding<T extends StudyFragment> implements Unbinder {
  protected T target;

  public StudyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with a message naming the field, when the id is
    // absent or the view has another type, so a layout change makes binding fail here rather than
    // later.
    target.gr_study = finder.findRequiredViewAsType(source, R.id.gr_study, "field 'gr_study'", RadioGroup.class);
    target.rb_collect = finder.findRequiredViewAsType(source, R.id.rb_collect, "field 'rb_collect'", RadioButton.class);
    target.rcy_curr_week = finder.findRequiredViewAsType(source, R.id.rcy_curr_week, "field 'rcy_curr_week'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lv_class = finder.findRequiredViewAsType(source, R.id.lv_class, "field 'lv_class'", MyListView.class);
    target.tv_signin = finder.findRequiredViewAsType(source, R.id.tv_signin, "field 'tv_signin'", TextView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.empty_iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'empty_iv_nodata'", ImageView.class);
    target.empty_nodata_notice = finder.findRequiredViewAsType(source, R.id.empty_nodata_notice, "field 'empty_nodata_notice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gr_study = null;
    target.rb_collect = null;
    target.rcy_curr_week = null;
    target.refreshLayout = null;
    target.lv_class = null;
    target.tv_signin = null;
    target.empty_view = null;
    target.iv_loding = null;
    target.empty_iv_nodata = null;
    target.empty_nodata_notice = null;

    // Dropping the target releases the fragment and marks the bindings as cleared for the check at
    // the start of unbind.
    this.target = null;
  }
}
