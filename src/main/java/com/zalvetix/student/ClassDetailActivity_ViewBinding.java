/*
 * Holds the view bindings for ClassDetailActivity. The constructor finds sixteen views by id in
 * the source and stores each one in the matching activity field. unbind sets those sixteen fields
 * and the stored target back to null.
 */
package com.zalvetix.student;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;

public class ClassDetailActivity_ViewBinding<T extends ClassDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order and each one is required. The first id that is missing, or that
   * holds a different view type, stops binding with an error naming that field, and the fields
   * after it stay unset.
   */
  public ClassDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcy_tab = finder.findRequiredViewAsType(source, R.id.rcy_tab, "field 'rcy_tab'", RecyclerView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.iv_top = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_tolearn = finder.findRequiredViewAsType(source, R.id.tv_tolearn, "field 'tv_tolearn'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_classname = finder.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.tv_teacher = finder.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tv_collect is bound as an ImageView despite its tv prefix, so the view with this id must be
    // an ImageView.
    target.tv_collect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", ImageView.class);
    target.iv_share = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.rl_mainpic = finder.findRequiredViewAsType(source, R.id.rl_mainpic, "field 'rl_mainpic'", RelativeLayout.class);
    target.rl_left_bottom = finder.findRequiredViewAsType(source, R.id.rl_left_bottom, "field 'rl_left_bottom'", RelativeLayout.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcy_tab = null;
    target.mViewPager = null;
    target.iv_top = null;
    target.iv_back = null;
    target.tv_tolearn = null;
    target.tv_title = null;
    target.tv_classname = null;
    target.tv_teacher = null;
    target.tv_num = null;
    target.tv_collect = null;
    target.iv_share = null;
    target.rl_mainpic = null;
    target.rl_left_bottom = null;
    target.rl_all = null;
    target.empty_view = null;
    target.iv_loding = null;

    // Clearing the target removes this binding's reference to the activity and marks the binding
    // as unbound for the check above.
    this.target = null;
  }
}
