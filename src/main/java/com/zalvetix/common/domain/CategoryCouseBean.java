/*
 * Wraps one list of CourseListBean entries behind a getter, with no setter.
 */
package com.zalvetix.common.domain;

import java.util.List;

public class CategoryCouseBean {
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }
}
