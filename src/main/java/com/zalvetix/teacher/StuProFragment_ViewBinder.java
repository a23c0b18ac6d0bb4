/*
 * Plugs StuProFragment into ButterKnife's ViewBinder hook by creating a StuProFragment_ViewBinding
 * for the target and source.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StuProFragment_ViewBinder implements ViewBinder<StuProFragment> {
    @Override
    public Unbinder bind(Finder finder, StuProFragment target, Object source) {
        return new StuProFragment_ViewBinding<>(target, finder, source);
    }
}
