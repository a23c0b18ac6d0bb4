/*
 * Holds the view bindings for ClassCommentFragment. The constructor looks up five views by id in
 * the source and assigns them to the fragment's fields. unbind sets those fields and the stored
 * target to null, so a second unbind throws IllegalStateException.
 */
package com.zalvetix.student;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.HalfRatingBar;
import com.zalvetix.common.views.MyRecyclerView;

public class ClassCommentFragment_ViewBinding<T extends ClassCommentFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: if a view is missing from the source or has the wrong type,
   * findRequiredViewAsType fails with an error that names the field.
   */
  public ClassCommentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ratingBar = finder.findRequiredViewAsType(source, R.id.star, "field 'ratingBar'", HalfRatingBar.class);
    target.rcy_comment = finder.findRequiredViewAsType(source, R.id.rcy_comment, "field 'rcy_comment'", MyRecyclerView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_all_comment = finder.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    target.iv_to_comment = finder.findRequiredViewAsType(source, R.id.iv_to_comment, "field 'iv_to_comment'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ratingBar = null;
    target.rcy_comment = null;
    target.tv_score = null;
    target.tv_all_comment = null;
    target.iv_to_comment = null;

    this.target = null;
  }
}
