/*
 * Binds the fragment's photo ImageView and five TextViews by id from the source and stores them in
 * its fields. findRequiredViewAsType fails when an id is missing or its view has another type, so
 * each id must stay in the layout with the type named here. unbind nulls all six fields and then
 * target.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class TeacherBasicInformationFragment_ViewBinding<T extends TeacherBasicInformationFragment> implements Unbinder {
  protected T target;

  public TeacherBasicInformationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field names are only the descriptions passed with each lookup, and they match the
    // field each result is assigned to.
    target.iv_headimg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", ImageView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_teacher_name = finder.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacherPosition = finder.findRequiredViewAsType(source, R.id.tv_teacherPosition, "field 'tv_teacherPosition'", TextView.class);
    target.tv_school_name = finder.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_class_info = finder.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tv_class_info'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_headimg = null;
    target.tv_content = null;
    target.tv_teacher_name = null;
    target.tv_teacherPosition = null;
    target.tv_school_name = null;
    target.tv_class_info = null;

    this.target = null;
  }
}
