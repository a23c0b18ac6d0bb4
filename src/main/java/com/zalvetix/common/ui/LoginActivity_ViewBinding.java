/*
 * Assigns each bound view field of LoginActivity by looking up its id in the source through the
 * Finder, and nulls those fields again on unbind. The constructor needs the layout to be inflated
 * already, because a required lookup fails when a view is missing or has a different type.
 */
package com.zalvetix.common.ui;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.CircleImageView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view cannot be found or cast.
    target.et_username = finder.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_psd = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.tv_signin = finder.findRequiredViewAsType(source, R.id.tv_signin, "field 'tv_signin'", TextView.class);
    target.tv_login = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.iv_qq = finder.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", CircleImageView.class);
    target.iv_wechat = finder.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", CircleImageView.class);
    target.tv_choose_client = finder.findRequiredViewAsType(source, R.id.tv_choose_client, "field 'tv_choose_client'", TextView.class);
    target.tv_notice_client = finder.findRequiredViewAsType(source, R.id.tv_notice_client, "field 'tv_notice_client'", TextView.class);
    target.tv_notice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_school = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.cb_login = finder.findRequiredViewAsType(source, R.id.cb_login, "field 'cb_login'", CheckBox.class);
    target.rl_choose_school = finder.findRequiredViewAsType(source, R.id.rl_choose_school, "field 'rl_choose_school'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to its views.
    target.et_username = null;
    target.et_psd = null;
    target.tv_signin = null;
    target.tv_login = null;
    target.tv_version = null;
    target.iv_qq = null;
    target.iv_wechat = null;
    target.tv_choose_client = null;
    target.tv_notice_client = null;
    target.tv_notice = null;
    target.tv_school = null;
    target.cb_login = null;
    target.rl_choose_school = null;

    this.target = null;
  }
}
