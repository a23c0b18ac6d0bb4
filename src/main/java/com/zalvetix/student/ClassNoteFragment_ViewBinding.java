/*
 * Fills the ClassNoteFragment's note list, empty-state text and refresh layout by looking them up
 * by id in the layout. unbind later sets those three fields and the stored target back to null. A
 * second unbind throws IllegalStateException, because the target is already gone by then.
 */
package com.zalvetix.student;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassNoteFragment_ViewBinding<T extends ClassNoteFragment> implements Unbinder {
  protected T target;

  public ClassNoteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_note = finder.findRequiredViewAsType(source, R.id.lv_note, "field 'lv_note'", ListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_note = null;
    target.tv_nodata = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
