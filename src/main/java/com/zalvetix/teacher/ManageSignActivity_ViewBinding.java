/*
 * Connects fourteen views of a ManageSignActivity to its fields and later disconnects them. The
 * constructor looks up each view by resource id in the given source through the Finder, casts it
 * to the field's widget type and stores it straight into the target's field. unbind() sets the
 * same fields back to null and drops the target, so one instance serves a single bind and unbind
 * cycle.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.views.XCDropDownListView;
import com.zalvetix.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Generic over subclasses of ManageSignActivity, so the same binding fills these fields on a
 * subclass target too.
 */
public class ManageSignActivity_ViewBinding<T extends ManageSignActivity> implements Unbinder {
  protected T target;

  public ManageSignActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another type raises an error
    // whose message carries the quoted field text. The layout must therefore hold every one of
    // these ids, both drop-down lists included.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.gr_signin = finder.findRequiredViewAsType(source, R.id.gr_signin, "field 'gr_signin'", RadioGroup.class);
    target.lv_sign = finder.findRequiredViewAsType(source, R.id.lv_sign, "field 'lv_sign'", SwipeMenuRecyclerView.class);
    target.lv_history = finder.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", ListView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.rl_list = finder.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.rl_history_top = finder.findRequiredViewAsType(source, R.id.rl_history_top, "field 'rl_history_top'", RelativeLayout.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.empty_nodata_notice = finder.findRequiredViewAsType(source, R.id.empty_nodata_notice, "field 'empty_nodata_notice'", TextView.class);
    target.tv_add_sign = finder.findRequiredViewAsType(source, R.id.tv_add_sign, "field 'tv_add_sign'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'empty_iv_nodata'", ImageView.class);
    target.drop_down_list_view = finder.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'drop_down_list_view'", XCDropDownListView.class);
    target.drop_down_list_view1 = finder.findRequiredViewAsType(source, R.id.drop_down_list_view1, "field 'drop_down_list_view1'", XCDropDownListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.gr_signin = null;
    target.lv_sign = null;
    target.lv_history = null;
    target.empty_view = null;
    target.rl_list = null;
    target.rl_history_top = null;
    target.iv_loding = null;
    target.empty_nodata_notice = null;
    target.tv_add_sign = null;
    target.refreshLayout = null;
    target.empty_iv_nodata = null;
    target.drop_down_list_view = null;
    target.drop_down_list_view1 = null;

    // Clearing the reference last releases the activity and arms the guard above for any later
    // call.
    this.target = null;
  }
}
