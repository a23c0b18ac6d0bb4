/*
 * Butter Knife binding that finds each of the eleven views by id in the source and assigns it to
 * the matching StuDetailActivity field, then clears those fields again on unbind.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

// Generated code from Butter Knife. Do not modify!
public class StuDetailActivity_ViewBinding<T extends StuDetailActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if a view is missing from the layout or has another type, naming
   * the quoted field in the message. Binding therefore fails at once rather than leaving a null
   * field.
   */
  public StuDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_send_message = finder.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tv_send_message'", TextView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_stu_info = finder.findRequiredViewAsType(source, R.id.tv_stu_info, "field 'tv_stu_info'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_homework = finder.findRequiredViewAsType(source, R.id.tv_homework, "field 'tv_homework'", TextView.class);
    target.tv_cata_over = finder.findRequiredViewAsType(source, R.id.tv_cata_over, "field 'tv_cata_over'", TextView.class);
    target.tv_avg_score = finder.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tv_avg_score'", TextView.class);
    target.tv_grade_score = finder.findRequiredViewAsType(source, R.id.tv_grade_score, "field 'tv_grade_score'", TextView.class);
    target.tv_all_score = finder.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tv_all_score'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_send_message = null;
    target.tv_score = null;
    target.tv_stu_info = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_homework = null;
    target.tv_cata_over = null;
    target.tv_avg_score = null;
    target.tv_grade_score = null;
    target.tv_all_score = null;

    // Dropping the reference lets the activity be collected and marks this binding as spent.
    this.target = null;
  }
}
