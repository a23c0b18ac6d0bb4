/*
 * Plugs TeacherBasicInformationFragment into ButterKnife's ViewBinder hook by creating its
 * _ViewBinding for the given target and source.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherBasicInformationFragment_ViewBinder implements ViewBinder<TeacherBasicInformationFragment> {
    @Override
    public Unbinder bind(Finder finder, TeacherBasicInformationFragment target, Object source) {
        return new TeacherBasicInformationFragment_ViewBinding<>(target, finder, source);
    }
}
