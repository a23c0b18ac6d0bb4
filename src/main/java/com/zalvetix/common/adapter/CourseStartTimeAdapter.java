package com.zalvetix.common.adapter;

import android.content.Context;

import com.zalvetix.common.domain.ListBean;

/**
 * Courses of one week day in the course popup: course name and start time.
 */
public class CourseStartTimeAdapter extends TwoLineAdapter<ListBean> {

    public CourseStartTimeAdapter(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title(ListBean item) {
        return item.getCourseName();
    }

    @Override
    protected CharSequence subtitle(ListBean item) {
        return item.getCallTime();
    }
}
