/*
 * Reuses CourseListBean unchanged, including schoolId and every FavoriteCourseBean field.
 */
package com.zalvetix.common.domain;

public class MiniVideoListBean extends CourseListBean {
}
