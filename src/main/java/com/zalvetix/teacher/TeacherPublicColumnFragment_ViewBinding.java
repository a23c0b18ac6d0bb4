/*
 * Finds the swipe list, the empty-state text and the add button of TeacherPublicColumnFragment by
 * id and assigns them to its fields, failing with the field name if a view is absent or of another
 * type. unbind nulls the three fields and then the target, so a second call throws.
 */
package com.zalvetix.teacher;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalvetix.R;

public class TeacherPublicColumnFragment_ViewBinding<T extends TeacherPublicColumnFragment> implements Unbinder {
  protected T target;

  public TeacherPublicColumnFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_public = finder.findRequiredViewAsType(source, R.id.lv_public, "field 'lv_public'", SwipeMenuListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_add_public = finder.findRequiredViewAsType(source, R.id.tv_add_public, "field 'tv_add_public'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_public = null;
    target.tv_nodata = null;
    target.tv_add_public = null;

    this.target = null;
  }
}
