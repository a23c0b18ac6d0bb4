/*
 * Plugs StuManageFragment into ButterKnife's ViewBinder hook by creating a
 * StuManageFragment_ViewBinding for the given target and source.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StuManageFragment_ViewBinder implements ViewBinder<StuManageFragment> {
    @Override
    public Unbinder bind(Finder finder, StuManageFragment target, Object source) {
        return new StuManageFragment_ViewBinding<>(target, finder, source);
    }
}
