/*
 * Connects the fourteen view fields of a SignDetailActivity to views found by resource id in the
 * given source, and releases them in unbind(). Each lookup is required and typed, so the layout
 * must hold every id with a matching widget type, or the constructor fails with the quoted field
 * text in its message. After unbind() all of these fields are null again.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class SignDetailActivity_ViewBinding<T extends SignDetailActivity> implements Unbinder {
  protected T target;

  public SignDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // iv_saoyisao serves both as the QR image target and as the click view that opens the enlarged
    // dialog, while iv_knock only shows the status icon.
    target.iv_saoyisao = finder.findRequiredViewAsType(source, R.id.iv_saoyisao, "field 'iv_saoyisao'", ImageView.class);
    target.iv_knock = finder.findRequiredViewAsType(source, R.id.iv_knock, "field 'iv_knock'", ImageView.class);
    target.tv_course = finder.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_cata = finder.findRequiredViewAsType(source, R.id.tv_cata, "field 'tv_cata'", TextView.class);
    target.tv_class_num = finder.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tv_class_num'", TextView.class);
    target.tv_sign_time = finder.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    target.tv_people = finder.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_signed = finder.findRequiredViewAsType(source, R.id.tv_signed, "field 'tv_signed'", TextView.class);
    target.tv_late = finder.findRequiredViewAsType(source, R.id.tv_late, "field 'tv_late'", TextView.class);
    target.tv_late_time = finder.findRequiredViewAsType(source, R.id.tv_late_time, "field 'tv_late_time'", TextView.class);
    target.tv_startclass_time = finder.findRequiredViewAsType(source, R.id.tv_startclass_time, "field 'tv_startclass_time'", TextView.class);
    target.tv_nosigned = finder.findRequiredViewAsType(source, R.id.tv_nosigned, "field 'tv_nosigned'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws, because target is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_saoyisao = null;
    target.iv_knock = null;
    target.tv_course = null;
    target.tv_status = null;
    target.tv_cata = null;
    target.tv_class_num = null;
    target.tv_sign_time = null;
    target.tv_people = null;
    target.tv_signed = null;
    target.tv_late = null;
    target.tv_late_time = null;
    target.tv_startclass_time = null;
    target.tv_nosigned = null;

    this.target = null;
  }
}
