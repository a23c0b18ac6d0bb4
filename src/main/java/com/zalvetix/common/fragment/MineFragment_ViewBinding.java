/*
 * Looks up each view MineFragment uses from a source through the Finder and stores it in the
 * fragment's own fields, then clears those fields again on unbind. The constructor does every
 * lookup at once, so it must run once the layout exists. unbind reverses the constructor and works
 * only once per binding, because it drops its target reference afterward.
 */
package com.zalvetix.common.fragment;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.CircleImageView;
import com.zalvetix.common.widget.EmptyView;
import com.suke.widget.SwitchButton;

/**
 * Keeps the fragment it filled so unbind can null the same fields. T may be any subclass of
 * MineFragment.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: if an id is absent from source or the view is not of the given class,
   * Finder throws an error that quotes the description string, and the assignments after it are
   * skipped.
   */
  public MineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_cache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_stu_info = finder.findRequiredViewAsType(source, R.id.tv_stu_info, "field 'tv_stu_info'", TextView.class);
    target.rl_feedback = finder.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    target.rl_usual_pro = finder.findRequiredViewAsType(source, R.id.rl_usual_pro, "field 'rl_usual_pro'", RelativeLayout.class);
    target.rl_repsd = finder.findRequiredViewAsType(source, R.id.rl_repsd, "field 'rl_repsd'", RelativeLayout.class);
    target.rl_stu_info = finder.findRequiredViewAsType(source, R.id.rl_stu_info, "field 'rl_stu_info'", RelativeLayout.class);
    target.rl_rebind = finder.findRequiredViewAsType(source, R.id.rl_rebind, "field 'rl_rebind'", RelativeLayout.class);
    target.rl_aboutpro = finder.findRequiredViewAsType(source, R.id.rl_aboutpro, "field 'rl_aboutpro'", RelativeLayout.class);
    target.rl_my_book = finder.findRequiredViewAsType(source, R.id.rl_my_book, "field 'rl_my_book'", RelativeLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Field names and ids differ here: switchButton comes from switch_button and switchButton1
    // from switch_button1, so renaming either side must keep this pairing.
    target.switchButton = finder.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.rl_switch = finder.findRequiredViewAsType(source, R.id.rl_switch, "field 'rl_switch'", RelativeLayout.class);
    target.switchButton1 = finder.findRequiredViewAsType(source, R.id.switch_button1, "field 'switchButton1'", SwitchButton.class);
    target.switch_button_video = finder.findRequiredViewAsType(source, R.id.switch_button_video, "field 'switch_button_video'", SwitchButton.class);
    target.rl_switch1 = finder.findRequiredViewAsType(source, R.id.rl_switch1, "field 'rl_switch1'", RelativeLayout.class);
    target.iv_head_image = finder.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", CircleImageView.class);
    target.tv_changeimage = finder.findRequiredViewAsType(source, R.id.tv_changeimage, "field 'tv_changeimage'", TextView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.rl_to_line = finder.findRequiredViewAsType(source, R.id.rl_to_line, "field 'rl_to_line'", RelativeLayout.class);
    target.btn_out_login = finder.findRequiredViewAsType(source, R.id.btn_out_login, "field 'btn_out_login'", Button.class);
  }

  /**
   * Nulls every field the constructor set so the fragment stops holding views; this list must stay
   * in step with the constructor.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cache = null;
    target.tv_stu_info = null;
    target.rl_feedback = null;
    target.rl_usual_pro = null;
    target.rl_repsd = null;
    target.rl_stu_info = null;
    target.rl_rebind = null;
    target.rl_aboutpro = null;
    target.rl_my_book = null;
    target.empty_view = null;
    target.scrollView = null;
    target.switchButton = null;
    target.rl_switch = null;
    target.switchButton1 = null;
    target.switch_button_video = null;
    target.rl_switch1 = null;
    target.iv_head_image = null;
    target.tv_changeimage = null;
    target.username = null;
    target.rl_to_line = null;
    target.btn_out_login = null;

    // Clearing the target last releases the fragment and marks this binding as spent for the check
    // above.
    this.target = null;
  }
}
