/*
 * Assigns HomePageFragment's view fields from a layout and later clears them. The constructor
 * looks up each id under source through Butter Knife's Finder and writes the result straight into
 * the target's fields, so the fragment's views are usable as soon as construction returns. unbind
 * nulls every one of those fields and then drops the target. The only state is target, which is
 * non-null from construction until the first unbind.
 */
package com.zalvetix.common.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zalvetix.R;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.views.MyRecyclerView;
import com.zalvetix.common.widget.AutoPlayViewPager;
import com.zalvetix.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null last, which is how a second unbind call is
     * detected.
     */
    protected T target;

    public HomePageFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each findRequiredViewAsType call finds the view with the given id under source and casts
        // it to the named class. Butter Knife's Finder throws when the view is absent or of
        // another type, and the quoted field text names the field in that error. Lookups run in
        // the order written, so the first missing id stops the rest.
        target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.iv_sort = finder.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
        target.iv_center = finder.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
        target.ll_left = finder.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", AutoPlayViewPager.class);
        target.dotLayout = finder.findRequiredViewAsType(source, R.id.ll_dot_layout, "field 'dotLayout'", LinearLayout.class);
        target.h_listview = finder.findRequiredViewAsType(source, R.id.h_listview, "field 'h_listview'", RecyclerView.class);
        target.rcy_mini = finder.findRequiredViewAsType(source, R.id.rcy_mini, "field 'rcy_mini'", RecyclerView.class);
        target.rcy_bottom = finder.findRequiredViewAsType(source, R.id.rcy_bottom, "field 'rcy_bottom'", MyRecyclerView.class);
        target.tv_news = finder.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
        target.lv_left = finder.findRequiredViewAsType(source, R.id.lv_left, "field 'lv_left'", ListView.class);
        target.lv_class = finder.findRequiredViewAsType(source, R.id.lv_class, "field 'lv_class'", ListView.class);
        target.tv_sort = finder.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        target.tv_message_more = finder.findRequiredViewAsType(source, R.id.tv_message_more, "field 'tv_message_more'", TextView.class);
        target.rl_frame = finder.findRequiredViewAsType(source, R.id.rl_frame, "field 'rl_frame'", RelativeLayout.class);
        target.rl_mini = finder.findRequiredViewAsType(source, R.id.rl_mini, "field 'rl_mini'", RelativeLayout.class);
        target.rl_homepage = finder.findRequiredViewAsType(source, R.id.rl_homepage, "field 'rl_homepage'", RelativeLayout.class);
        target.tv_shouqi = finder.findRequiredViewAsType(source, R.id.tv_shouqi, "field 'tv_shouqi'", TextView.class);
        target.tv_more_course = finder.findRequiredViewAsType(source, R.id.tv_more_course, "field 'tv_more_course'", TextView.class);
        target.tv_more_mini = finder.findRequiredViewAsType(source, R.id.tv_more_mini, "field 'tv_more_mini'", TextView.class);
        // view_no uses findRequiredView without a type, so it is assigned as a plain View with no
        // cast check.
        target.view_no = finder.findRequiredView(source, R.id.view_no, "field 'view_no'");
        target.iv_up_arrow = finder.findRequiredViewAsType(source, R.id.iv_up_arrow, "field 'iv_up_arrow'", ImageView.class);
        target.iv_no = finder.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
        target.iv_ad = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
        // Ids and field names do not line up one-to-one here: iv_nodata is filled from
        // R.id.empty_iv_nodata, while iv_left_nodata below takes R.id.iv_nodata. Renaming either
        // id must follow this mapping.
        target.iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'iv_nodata'", ImageView.class);
        target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
        target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
        target.iv_logo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", ScrollView.class);
        // refreshLayout is typed by the RefreshLayout interface from the smartrefresh library, so
        // the view under R.id.refreshLayout must implement it.
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.iv_left_nodata = finder.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_left_nodata'", ImageView.class);
        target.tv_nodata_notice = finder.findRequiredViewAsType(source, R.id.tv_nodata_notice, "field 'tv_nodata_notice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or any unbind after target was cleared, throws IllegalStateException
        // instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here, so the fragment stops referencing
        // views after unbind. A field added to the constructor needs a matching line here.
        target.mDrawerLayout = null;
        target.iv_sort = null;
        target.iv_center = null;
        target.ll_left = null;
        target.mViewPager = null;
        target.dotLayout = null;
        target.h_listview = null;
        target.rcy_mini = null;
        target.rcy_bottom = null;
        target.tv_news = null;
        target.lv_left = null;
        target.lv_class = null;
        target.tv_sort = null;
        target.tv_message_more = null;
        target.rl_frame = null;
        target.rl_mini = null;
        target.rl_homepage = null;
        target.tv_shouqi = null;
        target.tv_more_course = null;
        target.tv_more_mini = null;
        target.view_no = null;
        target.iv_up_arrow = null;
        target.iv_no = null;
        target.iv_ad = null;
        target.iv_nodata = null;
        target.empty_view = null;
        target.iv_loding = null;
        target.iv_logo = null;
        target.rl_all = null;
        target.refreshLayout = null;
        target.iv_left_nodata = null;
        target.tv_nodata_notice = null;

        // Cleared only after the fields, so that the null check above marks this binding as spent.
        this.target = null;
    }
}
