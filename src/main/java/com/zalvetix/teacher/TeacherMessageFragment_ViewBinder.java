/*
 * Returns a new TeacherMessageFragment_ViewBinding built from the target fragment, finder and
 * source, which serves as that binding's Unbinder.
 */
package com.zalvetix.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherMessageFragment_ViewBinder implements ViewBinder<TeacherMessageFragment> {
    @Override
    public Unbinder bind(Finder finder, TeacherMessageFragment target, Object source) {
        return new TeacherMessageFragment_ViewBinding<>(target, finder, source);
    }
}
