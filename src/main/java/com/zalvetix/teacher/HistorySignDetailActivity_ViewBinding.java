/*
 * Links the activity's view fields to its layout and later unlinks them. The constructor looks up
 * each id in source through the finder, checks the view's type and assigns it to the matching
 * field. unbind sets those same fields to null and then clears its own target, so it may be called
 * only once.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class HistorySignDetailActivity_ViewBinding<T extends HistorySignDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as a repeated call.
   */
  protected T target;

  public HistorySignDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the error raised when a view is missing or of the
    // wrong type, so the layout must hold all fifteen ids with these types.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cateory = finder.findRequiredViewAsType(source, R.id.tv_cateory, "field 'tv_cateory'", TextView.class);
    target.tv_course_num = finder.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
    target.tv_sign_time = finder.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    target.tv_start_class = finder.findRequiredViewAsType(source, R.id.tv_start_class, "field 'tv_start_class'", TextView.class);
    target.tv_sign_range = finder.findRequiredViewAsType(source, R.id.tv_sign_range, "field 'tv_sign_range'", TextView.class);
    target.tv_late_range = finder.findRequiredViewAsType(source, R.id.tv_late_range, "field 'tv_late_range'", TextView.class);
    target.tv_course_people = finder.findRequiredViewAsType(source, R.id.tv_course_people, "field 'tv_course_people'", TextView.class);
    target.tv_signed = finder.findRequiredViewAsType(source, R.id.tv_signed, "field 'tv_signed'", TextView.class);
    target.tv_signed_list = finder.findRequiredViewAsType(source, R.id.tv_signed_list, "field 'tv_signed_list'", TextView.class);
    target.tv_late = finder.findRequiredViewAsType(source, R.id.tv_late, "field 'tv_late'", TextView.class);
    target.tv_late_list = finder.findRequiredViewAsType(source, R.id.tv_late_list, "field 'tv_late_list'", TextView.class);
    target.tv_no_signed = finder.findRequiredViewAsType(source, R.id.tv_no_signed, "field 'tv_no_signed'", TextView.class);
    target.tv_no_signed_list = finder.findRequiredViewAsType(source, R.id.tv_no_signed_list, "field 'tv_no_signed_list'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_cateory = null;
    target.tv_course_num = null;
    target.tv_sign_time = null;
    target.tv_start_class = null;
    target.tv_sign_range = null;
    target.tv_late_range = null;
    target.tv_course_people = null;
    target.tv_signed = null;
    target.tv_signed_list = null;
    target.tv_late = null;
    target.tv_late_list = null;
    target.tv_no_signed = null;
    target.tv_no_signed_list = null;
    target.iv_back = null;

    // Cleared last, after every view field, so the guard above fires on any later call.
    this.target = null;
  }
}
