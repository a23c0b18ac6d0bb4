/*
 * Fills a ClassListFragment's lv_expand ExpandableListView when constructed and clears it again in
 * unbind.
 */
package com.zalvetix.student;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class ClassListFragment_ViewBinding<T extends ClassListFragment> implements Unbinder {
  protected T target;

  public ClassListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ExpandableListView,
    // naming the field.
    target.lv_expand = finder.findRequiredViewAsType(source, R.id.lv_expand, "field 'lv_expand'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_expand = null;

    this.target = null;
  }
}
