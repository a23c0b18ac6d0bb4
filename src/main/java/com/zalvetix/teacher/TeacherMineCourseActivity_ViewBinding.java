/*
 * Assigns the eighteen view fields of TeacherMineCourseActivity from views looked up by id in the
 * given source, and nulls them on unbind. Each lookup uses Finder.findRequiredViewAsType, so
 * binding stops with an error that names the field if an id is absent or the view has another
 * type. The fields must be assigned before the activity's setup touches iv_back and the text
 * views. unbind clears the same fields in the same order, then drops its own reference to the
 * activity.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.widget.EmptyView;

public class TeacherMineCourseActivity_ViewBinding<T extends TeacherMineCourseActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; while non-null, the activity still holds its
   * views.
   */
  protected T target;

  public TeacherMineCourseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_course = finder.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_start_time = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_study_time = finder.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    target.tv_finish = finder.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_work = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_note = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_discuss = finder.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tv_discuss'", TextView.class);
    target.tv_pro = finder.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_grade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.shiyan = finder.findRequiredViewAsType(source, R.id.shiyan, "field 'shiyan'", TextView.class);
    target.tv_all_grade = finder.findRequiredViewAsType(source, R.id.tv_all_grade, "field 'tv_all_grade'", TextView.class);
    target.tv_ce_level = finder.findRequiredViewAsType(source, R.id.tv_ce_level, "field 'tv_ce_level'", TextView.class);
    target.tv_offline_time = finder.findRequiredViewAsType(source, R.id.tv_offline_time, "field 'tv_offline_time'", TextView.class);
    // Typed ImageView to match the activity's field, whereas the message fragment binds this id as
    // MonIndicator.
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", ImageView.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    // The type check in the lookup requires the layout's view to be EmptyView or a subclass of it.
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_course = null;
    target.iv_back = null;
    target.tv_start_time = null;
    target.tv_study_time = null;
    target.tv_finish = null;
    target.tv_work = null;
    target.tv_note = null;
    target.tv_discuss = null;
    target.tv_pro = null;
    target.tv_score = null;
    target.tv_grade = null;
    target.shiyan = null;
    target.tv_all_grade = null;
    target.tv_ce_level = null;
    target.tv_offline_time = null;
    target.iv_loding = null;
    target.rl_all = null;
    target.empty_view = null;

    // Clearing the reference last is what lets the guard above detect a repeated call.
    this.target = null;
  }
}
