/*
 * Fills the view fields of a RegTwoActivity by id and clears them again on unbind. The constructor
 * does all lookups at once, so the fields are usable only after binding has run. unbind is the
 * matching release step and may run once per binding.
 */
package com.zalvetix.common.ui;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the activity so unbind can reach it; a null target marks a binding that was already
 * released.
 */
public class RegTwoActivity_ViewBinding<T extends RegTwoActivity> implements Unbinder {
  protected T target;

  public RegTwoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type, and puts
    // the quoted field name in the error; these assignments work because the fields are
    // package-private and this class is in the same package.
    target.tv_close = finder.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_isshcool = finder.findRequiredViewAsType(source, R.id.tv_isshcool, "field 'tv_isshcool'", TextView.class);
    target.rl_no_school = finder.findRequiredViewAsType(source, R.id.rl_no_school, "field 'rl_no_school'", RelativeLayout.class);
    target.rl_mid = finder.findRequiredViewAsType(source, R.id.rl_mid, "field 'rl_mid'", RelativeLayout.class);
    target.rl_bottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_edu_level = finder.findRequiredViewAsType(source, R.id.ll_edu_level, "field 'll_edu_level'", RelativeLayout.class);
    target.ll_edu_level1 = finder.findRequiredViewAsType(source, R.id.ll_edu_level1, "field 'll_edu_level1'", RelativeLayout.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_edu_level = finder.findRequiredViewAsType(source, R.id.tv_edu_level, "field 'tv_edu_level'", TextView.class);
    target.tv_edu_level1 = finder.findRequiredViewAsType(source, R.id.tv_edu_level1, "field 'tv_edu_level1'", TextView.class);
    target.switch_button = finder.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.ll_local = finder.findRequiredViewAsType(source, R.id.ll_local, "field 'll_local'", RelativeLayout.class);
    target.tv_city = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_boy = finder.findRequiredViewAsType(source, R.id.tv_boy, "field 'tv_boy'", TextView.class);
    target.tv_girl = finder.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);
    target.ll_work = finder.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", RelativeLayout.class);
    target.tv_work = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    // Covers the same views RegTwoActivity declares with @BindView, so a new field there needs a
    // line here and in unbind.
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each reference lets the views be collected once the activity is finished.
    target.tv_close = null;
    target.tv_isshcool = null;
    target.rl_no_school = null;
    target.rl_mid = null;
    target.rl_bottom = null;
    target.ll_edu_level = null;
    target.ll_edu_level1 = null;
    target.tv_date = null;
    target.tv_edu_level = null;
    target.tv_edu_level1 = null;
    target.switch_button = null;
    target.ll_local = null;
    target.tv_city = null;
    target.tv_boy = null;
    target.tv_girl = null;
    target.ll_work = null;
    target.tv_work = null;
    target.btn_next_step = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}
