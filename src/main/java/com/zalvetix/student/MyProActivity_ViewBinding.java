/*
 * Fills each @BindView field of MyProActivity from the layout when the binding is constructed, and
 * nulls them all on unbind. findRequiredViewAsType throws if an id is absent or the view has
 * another type, and the quoted field name goes into that error message. The target reference is
 * the only state; unbind uses it to tell a second call from the first.
 */
package com.zalvetix.student;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class MyProActivity_ViewBinding<T extends MyProActivity> implements Unbinder {
  protected T target;

  public MyProActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All nine views are looked up at once, so a missing id fails binding straight away rather
    // than at first use.
    target.lv_teacher_list = finder.findRequiredViewAsType(source, R.id.lv_teacher_list, "field 'lv_teacher_list'", ListView.class);
    target.ll_bottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_minago = finder.findRequiredViewAsType(source, R.id.tv_minago, "field 'tv_minago'", TextView.class);
    target.tv_myclass = finder.findRequiredViewAsType(source, R.id.tv_myclass, "field 'tv_myclass'", TextView.class);
    target.tv_sum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_replay = finder.findRequiredViewAsType(source, R.id.et_replay, "field 'et_replay'", EditText.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_teacher_list = null;
    target.ll_bottom = null;
    target.tv_minago = null;
    target.tv_myclass = null;
    target.tv_sum = null;
    target.tv_content = null;
    target.iv_back = null;
    target.et_replay = null;
    target.tv_send = null;

    this.target = null;
  }
}
