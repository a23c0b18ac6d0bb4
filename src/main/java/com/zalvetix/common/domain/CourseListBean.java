/*
 * Adds an int schoolId to everything FavoriteCourseBean already carries.
 */
package com.zalvetix.common.domain;

public class CourseListBean extends FavoriteCourseBean {
    private int schoolId;

    public int getSchoolId() {
        return schoolId;
    }
}
