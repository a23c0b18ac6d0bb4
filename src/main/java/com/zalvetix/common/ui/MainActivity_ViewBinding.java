/*
 * On construction it looks up the activity's content frame, the two tab RadioButtons and the tab
 * RadioGroup and assigns them to its fields; a missing required view makes the lookup fail. unbind
 * nulls the four fields and the target, so the views are not held after teardown.
 */
package com.zalvetix.common.ui;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.rb_homepage = finder.findRequiredViewAsType(source, R.id.rb_homepage, "field 'rb_homepage'", RadioButton.class);
    target.rb_tourism = finder.findRequiredViewAsType(source, R.id.rb_tourism, "field 'rb_tourism'", RadioButton.class);
    target.rgTab = finder.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.rb_homepage = null;
    target.rb_tourism = null;
    target.rgTab = null;

    this.target = null;
  }
}
