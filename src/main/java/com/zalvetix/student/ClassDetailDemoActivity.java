/*
 * Declares a course-detail screen: a tab bar and pager, a header image, title, class name, teacher
 * and count labels, collect and share icons, layout blocks, an empty view and a loading indicator.
 * ButterKnife field binding fills all of these from activity_class_detail_demo. Beyond naming that
 * layout, nothing here sets adapters, listeners or text on them.
 */
package com.zalvetix.student;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;

/**
 * Course detail with a TabLayout; nothing starts it. Holds only the views its binding fills.
 */
public class ClassDetailDemoActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tolearn)
    TextView tv_tolearn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_classname)
    TextView tv_classname;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Declared as ImageView, so the view with id tv_collect must be an image view.
     */
    @BindView(R.id.tv_collect)
    ImageView tv_collect;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rl_add_learn)
    RelativeLayout rl_add_learn;
    @BindView(R.id.rl_mainpic)
    RelativeLayout rl_mainpic;
    @BindView(R.id.rl_left_bottom)
    RelativeLayout rl_left_bottom;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail_demo;
    }
}
