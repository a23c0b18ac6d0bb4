/*
 * Assigns the activity's show_webimage_imageview field from the required ImageView on construction
 * and sets it back to null on unbind. Unbinding twice throws IllegalStateException, because the
 * target reference is cleared the first time.
 */
package com.zalvetix.common.ui;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;

public class ShowWebImageActivity_ViewBinding<T extends ShowWebImageActivity> implements Unbinder {
  protected T target;

  public ShowWebImageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.show_webimage_imageview = finder.findRequiredViewAsType(source, R.id.show_webimage_imageview, "field 'show_webimage_imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.show_webimage_imageview = null;

    this.target = null;
  }
}
