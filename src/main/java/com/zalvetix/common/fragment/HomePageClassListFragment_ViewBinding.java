/*
 * Binds the fragment's tv_test field to its required TextView when constructed and sets it back to
 * null on unbind. A second unbind throws, because the first one already cleared target.
 */
package com.zalvetix.common.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class HomePageClassListFragment_ViewBinding<T extends HomePageClassListFragment> implements Unbinder {
  protected T target;

  public HomePageClassListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_test = finder.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_test = null;

    this.target = null;
  }
}
