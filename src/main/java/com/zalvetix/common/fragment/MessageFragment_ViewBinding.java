/*
 * Fills every @BindView field of MessageFragment from the given source, then clears them again on
 * request. The constructor looks up the ten views by id through the Finder, which requires each to
 * exist and have the named type. It keeps the fragment so unbind can null the same fields and then
 * let go of it.
 */
package com.zalvetix.common.fragment;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * The lookups run in declaration order; the quoted field name is used to describe the field when
   * a view is missing or has the wrong type.
   */
  public MessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_delete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.rb_sysnew = finder.findRequiredViewAsType(source, R.id.rb_sysnew, "field 'rb_sysnew'", RadioButton.class);
    target.rb_mynew = finder.findRequiredViewAsType(source, R.id.rb_mynew, "field 'rb_mynew'", RadioButton.class);
    target.gr_study = finder.findRequiredViewAsType(source, R.id.gr_study, "field 'gr_study'", RadioGroup.class);
    target.lv_message = finder.findRequiredViewAsType(source, R.id.lv_message, "field 'lv_message'", ListView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.empty_iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'empty_iv_nodata'", ImageView.class);
    target.empty_nodata_notice = finder.findRequiredViewAsType(source, R.id.empty_nodata_notice, "field 'empty_nodata_notice'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the inflated views.
    target.tv_delete = null;
    target.rb_sysnew = null;
    target.rb_mynew = null;
    target.gr_study = null;
    target.lv_message = null;
    target.empty_view = null;
    target.iv_loding = null;
    target.empty_iv_nodata = null;
    target.empty_nodata_notice = null;
    target.refreshLayout = null;

    // Dropping the fragment reference marks these bindings as cleared.
    this.target = null;
  }
}
