/*
 * Holds a list of its nested CourseListBean, which names its parent by its full package name
 * because the nested name shadows the package-level class here.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class TeacherCourseBean {
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public static class CourseListBean extends com.zalvetix.common.domain.CourseListBean {
    }
}
