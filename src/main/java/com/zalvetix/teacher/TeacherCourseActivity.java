/*
 * Shows one of a teacher's courses under a title bar with six tabs: basic info, student
 * management, teacher_stu_pro, statistics, public column and discussion. setup reads the int
 * course id and the tab titles, then posts the id to COURSE_DETAIL. The reply fills the status,
 * name and detail fields and the title, and only then does initViews attach the pager adapter and
 * link the tabs. The pages read those fields through the public getters.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CourseDetailAllBean;
import com.zalvetix.common.domain.CourseDetailBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.TeacherClassDetailBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * One course of the teacher. The tabs are built once the course detail has arrived, because the
 * pages read it from here when they attach.
 */
public class TeacherCourseActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private TabLayout mTablayout;
    private ViewPager mViewPager;

    /**
     * Stays 0 when the intent carries no courseId extra, and is sent as text, so 0 becomes "0".
     */
    private int mCourseId;
    private String mStatus;
    private String mCourseName;
    private TeacherClassDetailBean mCourseDetailBean;
    private String[] mTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_course;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        mTablayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewPager);
        ViewHelper.click(this, iv_back);
        if (getIntent() != null) {
            // Read with getIntExtra, so the caller must put courseId as an int; a String value
            // under that key yields the default 0.
            mCourseId = getIntent().getIntExtra("courseId", 0);
        }
        // Title order must match getItem's positions, and the array length also sets getCount and
        // the offscreen limit.
        mTitles = new String[]{getResources().getString(R.string.baseinfo), getResources().getString(R.string.teacher_stu_manage),
                getResources().getString(R.string.teacher_stu_pro), getResources().getString(R.string.teacher_statistics),
                getResources().getString(R.string.publiccolumn), getResources().getString(R.string.discuss)};
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCourseId + "");
        Net.build(new ConstantNetUtils().COURSE_DETAIL, map, new NetCallBack<Result<CourseDetailAllBean>>() {
            @Override
            public void onResponse(Result<CourseDetailAllBean> response, int id) {
                // On 316 no adapter is attached, and login starts on a cleared task.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    CourseDetailBean detail = response.getData().getCourseDetail();
                    // Stored before initViews runs, so pages created afterwards find it through
                    // getmCourseDetailBean.
                    mCourseDetailBean = detail;
                    mStatus = detail.getInClassStatus();
                    mCourseName = detail.getName();
                    tv_title.setText(mCourseName);
                    initViews();
                }
            }

            // A failed request leaves the title empty and builds no tabs.
            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    private void initViews() {
        // getItem makes a new fragment each time it is called. FragmentPagerAdapter calls it only
        // when the fragment manager holds no fragment for that position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TeacherBasicInformationFragment();
                    case 1:
                        return new StuManageFragment();
                    case 2:
                        return new StuProFragment();
                    case 3:
                        return new CourseStatisticsFragment();
                    case 4:
                        return new TeacherPublicColumnFragment();
                    // Position 5, the last of the six titles, reaches default; getCount keeps
                    // positions below 6.
                    default:
                        return new TeacherDiscussFragment();
                }
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // With six titles the limit is 5, so every created page stays alive and switching tabs
        // never rebuilds one.
        mViewPager.setOffscreenPageLimit(mTitles.length - 1);
        // The tabs take their labels from getPageTitle, one per title in order.
        mTablayout.setupWithViewPager(mViewPager);
    }

    /**
     * Getters used by the pages. Status, name and detail stay null until the COURSE_DETAIL reply
     * has been handled.
     */
    public int getCourseId() {
        return mCourseId;
    }

    public String getmStatus() {
        return mStatus;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public TeacherClassDetailBean getmCourseDetailBean() {
        return mCourseDetailBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
