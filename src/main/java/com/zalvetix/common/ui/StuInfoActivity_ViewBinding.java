/*
 * Fills and clears the Butter Knife–bound view fields of a StuInfoActivity. The constructor looks
 * up each of the eighteen ids in source through the finder and writes the typed view into the
 * matching field of the target. unbind sets those same fields to null and then drops the target. A
 * binding can be cleared only once; a second unbind throws.
 */
package com.zalvetix.common.ui;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class StuInfoActivity_ViewBinding<T extends StuInfoActivity> implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  protected T target;

  public StuInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails with an error when the id is missing or the view has another type.
    // The quoted field name is the label used in that error message.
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
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_school_level = finder.findRequiredViewAsType(source, R.id.tv_school_level, "field 'tv_school_level'", TextView.class);
    target.lv_crouse = finder.findRequiredViewAsType(source, R.id.lv_crouse, "field 'lv_crouse'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a target that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.tv_score = null;
    target.tv_school_level = null;
    target.lv_crouse = null;

    // The target is cleared last, so any later unbind call trips the guard above.
    this.target = null;
  }
}
