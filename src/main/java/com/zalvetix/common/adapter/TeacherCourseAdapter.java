package com.zalvetix.common.adapter;

import android.content.Context;

/**
 * A teacher's courses: cover, name, teacher, school, students, score.
 */
public class TeacherCourseAdapter extends CourseListAdapter {

    public TeacherCourseAdapter(Context context) {
        super(context);
    }
}
