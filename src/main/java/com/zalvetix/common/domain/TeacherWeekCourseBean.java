/*
 * Adds nothing to WeekCourseBean; it has the same shape under another name.
 */
package com.zalvetix.common.domain;

public class TeacherWeekCourseBean extends WeekCourseBean {
}
