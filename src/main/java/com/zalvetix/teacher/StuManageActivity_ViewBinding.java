/*
 * Butter Knife binding for StuManageActivity: the constructor looks up each of the nine views by
 * id in the source and stores it in the matching field, and unbind sets those fields back to null.
 * Lookups use findRequiredViewAsType, so a missing id or a wrong view type makes binding fail at
 * once, naming the quoted field in the message.
 */
package com.zalvetix.teacher;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

// Generated code from Butter Knife. Do not modify!
public class StuManageActivity_ViewBinding<T extends StuManageActivity> implements Unbinder {
  protected T target;

  public StuManageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_stu = finder.findRequiredViewAsType(source, R.id.lv_stu, "field 'lv_stu'", ListView.class);
    target.tv_people_num = finder.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search_stu = finder.findRequiredViewAsType(source, R.id.et_search_stu, "field 'et_search_stu'", EditText.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.rl_bottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.cb_all_stu = finder.findRequiredViewAsType(source, R.id.cb_all_stu, "field 'cb_all_stu'", CheckBox.class);
    target.tv_send_message = finder.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tv_send_message'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_stu = null;
    target.tv_people_num = null;
    target.tv_title = null;
    target.et_search_stu = null;
    target.iv_back = null;
    target.tv_send = null;
    target.rl_bottom = null;
    target.cb_all_stu = null;
    target.tv_send_message = null;

    // Releases the activity so this binding can't reach it again.
    this.target = null;
  }
}
