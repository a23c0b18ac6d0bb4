/*
 * Fills the activity's seven annotated view fields by looking up each id in the source and casting
 * the view to the field's type; unbind sets every field back to null and drops the target.
 */
package com.zalvetix.teacher;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class TeacherScoreActivity_ViewBinding<T extends TeacherScoreActivity> implements Unbinder {
  protected T target;

  public TeacherScoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    target.tv_name_score = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name_score'", TextView.class);
    target.tv_teacher_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_teacher_score'", TextView.class);
    target.tv_arge = finder.findRequiredViewAsType(source, R.id.tv_arge, "field 'tv_arge'", TextView.class);
    target.tv_weight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.et_score = finder.findRequiredViewAsType(source, R.id.et_score, "field 'et_score'", EditText.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once, because the target reference is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_sure = null;
    target.tv_name_score = null;
    target.tv_teacher_score = null;
    target.tv_arge = null;
    target.tv_weight = null;
    target.et_score = null;
    target.iv_back = null;

    // Clearing the target here is what lets a second unbind call be detected above.
    this.target = null;
  }
}
