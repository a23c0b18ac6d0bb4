/*
 * Butter Knife entry point for HomePageFragment: bind constructs a HomePageFragment_ViewBinding,
 * which assigns the views in its constructor, and returns it as the Unbinder.
 */
package com.zalvetix.common.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageFragment_ViewBinder implements ViewBinder<HomePageFragment> {
    @Override
    public Unbinder bind(Finder finder, HomePageFragment target, Object source) {
        return new HomePageFragment_ViewBinding<>(target, finder, source);
    }
}
