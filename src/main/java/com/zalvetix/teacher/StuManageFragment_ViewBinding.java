/*
 * Looks up the three images by id in the source and stores them in the fragment's fields, then
 * nulls them again on unbind. findRequiredViewAsType fails when a view is missing or of another
 * type, so the layout must keep these ids as ImageViews.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class StuManageFragment_ViewBinding<T extends StuManageFragment> implements Unbinder {
  protected T target;

  public StuManageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_our_school_stu = finder.findRequiredViewAsType(source, R.id.iv_our_school_stu, "field 'iv_our_school_stu'", ImageView.class);
    target.iv_no_our_school_stu = finder.findRequiredViewAsType(source, R.id.iv_no_our_school_stu, "field 'iv_no_our_school_stu'", ImageView.class);
    target.iv_not_school_stu = finder.findRequiredViewAsType(source, R.id.iv_not_school_stu, "field 'iv_not_school_stu'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_our_school_stu = null;
    target.iv_no_our_school_stu = null;
    target.iv_not_school_stu = null;

    this.target = null;
  }
}
