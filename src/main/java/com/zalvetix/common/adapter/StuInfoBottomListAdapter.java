/*
 * Shows a student's joined courses as two-line rows, with the course name as title and the join
 * time as subtitle.
 */
package com.zalvetix.common.adapter;

import android.content.Context;

import com.zalvetix.common.domain.CoursesInfoBean;

/**
 * Courses a student has joined: course name and join time.
 */
public class StuInfoBottomListAdapter extends TwoLineAdapter<CoursesInfoBean> {

    public StuInfoBottomListAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(CoursesInfoBean item) {
        return item.getCourseName();
    }

    @Override
    protected CharSequence subtitle(CoursesInfoBean item) {
        return item.getJoinTime();
    }
}
