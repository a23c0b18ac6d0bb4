/*
 * Butter Knife binder for MineFragment: bind hands target and source to a new
 * MineFragment_ViewBinding, returned as the Unbinder.
 */
package com.zalvetix.common.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
    @Override public Unbinder bind(Finder finder, MineFragment target, Object source) {
        return new MineFragment_ViewBinding<>(target, finder, source);
    }
}
