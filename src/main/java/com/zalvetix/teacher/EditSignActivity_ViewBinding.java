/*
 * Assigns the activity's annotated view fields by looking up each resource id in the source
 * through the Finder, and clears them again on unbind. The constructor does every lookup at once.
 * findRequiredViewAsType fails with the quoted field name in its message when a view is missing or
 * of the wrong type. unbind nulls each view field and then its own target reference.
 */
package com.zalvetix.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.NumberPickerView;
import com.zalvetix.common.views.XCDropDownListView;
import com.suke.widget.SwitchButton;

public class EditSignActivity_ViewBinding<T extends EditSignActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind relies on that to detect a repeated call.
   */
  protected T target;

  public EditSignActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_calendar = finder.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_choose_time = finder.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.dropDownListView1 = finder.findRequiredViewAsType(source, R.id.drop_down_list_view1, "field 'dropDownListView1'", XCDropDownListView.class);
    target.purchase_num1 = finder.findRequiredViewAsType(source, R.id.purchase_num1, "field 'purchase_num1'", NumberPickerView.class);
    target.purchase_num2 = finder.findRequiredViewAsType(source, R.id.purchase_num2, "field 'purchase_num2'", NumberPickerView.class);
    target.purchase_num3 = finder.findRequiredViewAsType(source, R.id.purchase_num3, "field 'purchase_num3'", TextView.class);
    target.tv_save = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.switch_button = finder.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.purchase_num4 = finder.findRequiredViewAsType(source, R.id.purchase_num4, "field 'purchase_num4'", NumberPickerView.class);
    target.dropDownListView = finder.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", XCDropDownListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_calendar = null;
    target.iv_back = null;
    target.tv_choose_time = null;
    target.dropDownListView1 = null;
    target.purchase_num1 = null;
    target.purchase_num2 = null;
    target.purchase_num3 = null;
    target.tv_save = null;
    target.switch_button = null;
    target.purchase_num4 = null;
    target.dropDownListView = null;

    // Clearing target last is what makes the check above reject any later call.
    this.target = null;
  }
}
