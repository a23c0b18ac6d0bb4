/*
 * Butter Knife entry point: bind builds a HomePageClassListFragment_ViewBinding for the target and
 * returns it as the Unbinder the caller keeps for a later unbind.
 */
package com.zalvetix.common.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageClassListFragment_ViewBinder implements ViewBinder<HomePageClassListFragment> {
    @Override
    public Unbinder bind(Finder finder, HomePageClassListFragment target, Object source) {
        return new HomePageClassListFragment_ViewBinding<>(target, finder, source);
    }
}
