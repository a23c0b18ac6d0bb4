/*
 * Looks up thirteen views of the HomeWorkActivity layout by id, assigns each to the activity field
 * of the same name, and on unbind sets every one back to null. Each lookup is required, so a
 * missing id or a view of the wrong class throws during construction. Unbind works once; because
 * the target has been cleared, a second call throws IllegalStateException.
 */
package com.zalvetix.student;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.views.MyRecyclerView;
import com.zalvetix.common.widget.EmptyView;

public class HomeWorkActivity_ViewBinding<T extends HomeWorkActivity> implements Unbinder {
  protected T target;

  public HomeWorkActivity_ViewBinding(T target, Finder finder, Object source) {
    // The reference is held only so unbind can clear the same fields.
    this.target = target;

    target.btn_start_exam = finder.findRequiredViewAsType(source, R.id.btn_start_exam, "field 'btn_start_exam'", Button.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_cata_name = finder.findRequiredViewAsType(source, R.id.tv_cata_name, "field 'tv_cata_name'", TextView.class);
    target.tv_know_name = finder.findRequiredViewAsType(source, R.id.tv_know_name, "field 'tv_know_name'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_commit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_myclass = finder.findRequiredViewAsType(source, R.id.tv_myclass, "field 'tv_myclass'", TextView.class);
    // The field is typed as the custom MyRecyclerView, so the layout's lv_exam view must be that
    // class and not a plain list.
    target.lv_exam = finder.findRequiredViewAsType(source, R.id.lv_exam, "field 'lv_exam'", MyRecyclerView.class);
    target.rl_center = finder.findRequiredViewAsType(source, R.id.rl_center, "field 'rl_center'", RelativeLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_start_exam = null;
    target.iv_back = null;
    target.tv_cata_name = null;
    target.tv_know_name = null;
    target.tv_end_time = null;
    target.tv_commit = null;
    target.tv_score = null;
    target.tv_myclass = null;
    target.lv_exam = null;
    target.rl_center = null;
    target.empty_view = null;
    target.iv_loding = null;
    target.scroll_view = null;

    // Releasing the activity lets it be collected once its views are cleared.
    this.target = null;
  }
}
