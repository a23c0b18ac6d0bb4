/*
 * Attaches the view fields of a TeacherInfoActivity to views found in a layout source, and later
 * detaches them. The constructor looks up each view by its resource id through the Finder, checks
 * it against the field's declared type, and stores it on the target. unbind clears the same fields
 * and drops the target. Construction must come before unbind, and each binding object can be
 * unbound only once.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class TeacherInfoActivity_ViewBinding<T extends TeacherInfoActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public TeacherInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the view is missing or has another type, and the quoted field
    // name is what the resulting error reports.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_education = finder.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_sex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_school = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_mail = finder.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_online_time = finder.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
    target.tv_study_time = finder.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    target.tv_study_course = finder.findRequiredViewAsType(source, R.id.tv_study_course, "field 'tv_study_course'", TextView.class);
    target.tv_note = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_pro = finder.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.tv_dis = finder.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.tv_offline_time = finder.findRequiredViewAsType(source, R.id.tv_offline_time, "field 'tv_offline_time'", TextView.class);
    target.tv_description = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    // The one binding of ListView type; the other fields here are TextViews or an ImageView.
    target.lv_crouse = finder.findRequiredViewAsType(source, R.id.lv_crouse, "field 'lv_crouse'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is dropped at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the views be released with their layout, and later reads through
    // the target see null.
    target.iv_back = null;
    target.tv_name = null;
    target.tv_education = null;
    target.tv_sex = null;
    target.tv_number = null;
    target.tv_school = null;
    target.tv_mail = null;
    target.tv_phone = null;
    target.tv_online_time = null;
    target.tv_study_time = null;
    target.tv_study_course = null;
    target.tv_note = null;
    target.tv_pro = null;
    target.tv_dis = null;
    target.tv_offline_time = null;
    target.tv_description = null;
    target.lv_crouse = null;

    // Dropping the target makes any repeated call fail at the check above.
    this.target = null;
  }
}
